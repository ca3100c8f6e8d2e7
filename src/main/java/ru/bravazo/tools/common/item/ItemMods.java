/*
 * Base item that uses one name as its unlocalized name via func_77655_b, as its texture path under
 * simpletools: and as its registration name, with a stack size of 64 and the mod's creative tab.
 */
package ru.bravazo.tools.common.item;

import net.minecraft.item.Item;

import org.jetbrains.annotations.NotNull;

import ru.bravazo.simplecore.api.registry.IHasRegistrationName;
import ru.bravazo.tools.SimpleTools;

public class ItemMods extends Item implements IHasRegistrationName {

    private final String name;

    public String getName() {
        return name;
    }

    public ItemMods(String name) {
        super();
        this.func_77655_b(name);
        func_111206_d("simpletools:" + name);
        this.func_77625_d(64);
        this.func_77637_a(SimpleTools.getCreativeTab());
        this.name = name;
    }

    @NotNull
    @Override
    public String getRegistrationName() {
        return name;
    }
}
