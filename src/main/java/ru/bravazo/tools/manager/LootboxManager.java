/*
 * Builds the runtime lootboxes from the mod config and splits them by name: those whose name
 * starts with econ_ become blocks and the rest become items, so each lootbox yields exactly one of
 * the two. Lookups by name ignore case.
 */
package ru.bravazo.tools.manager;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.common.block.BlockLootbox;
import ru.bravazo.tools.common.item.ItemLootbox;
import ru.bravazo.tools.manager.lootbox.Lootbox;

public class LootboxManager {
    private List<Lootbox> lootboxes;

    public void setLootboxes(List<Lootbox> lootboxes) {
        this.lootboxes = lootboxes;
    }

    public List<Lootbox> getLootboxes() {
        return this.lootboxes;
    }

    /**
     * One Lootbox per configured case, in config order. Their item lists stay empty until
     * loadItems is called on each.
     */
    public LootboxManager(SimpleTools modInstance) {
        lootboxes = modInstance.getConfig().getCases().stream()
                .map(Lootbox::new).collect(Collectors.toList());
    }

    public List<ItemLootbox> createItems() {
        // The prefix test is case-sensitive, so a lootbox named Econ_x becomes an item here even
        // though findLootbox would match it for econ_x.
        return this.lootboxes.stream()
                .filter(lootbox -> !lootbox.getName().startsWith("econ_"))
                .map(ItemLootbox::new).collect(Collectors.toList());
    }

    public List<BlockLootbox> createBlocks() {
        return this.lootboxes.stream()
                .filter(lootbox -> lootbox.getName().startsWith("econ_"))
                .map(BlockLootbox::new).collect(Collectors.toList());
    }

    public Optional<Lootbox> findLootbox(String name) {
        // Returns the first match in config order; if two names differ only in case, the later one
        // is never found.
        return lootboxes.stream()
                .filter(lootbox -> lootbox.getName().equalsIgnoreCase(name))
                .findFirst();
    }

}
