/*
 * Keeps per-player numeric attributes named "Lootbox_<name>:guaranteedFreeOpen" for lootboxes.
 * register adds one per qualifying lootbox to the player's func_110140_aT map and keeps the last
 * one in a single field. get, set, add and sub work on that field's name after ensureExistence,
 * while hasAttribute, getAttribute and setAttribute build the name from a lootbox name the caller
 * passes and register nothing.
 */
package ru.bravazo.tools.manager.lootbox.attribute;

import net.minecraft.entity.ai.attributes.BaseAttribute;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.player.EntityPlayer;

import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.manager.lootbox.Lootbox;

/**
 * Guaranteed lootbox open for free
 */
public class LootboxAttributeGuaranteedFreeOpen {

    /**
     * Shared by every player this object serves; it stays null until register has created at least
     * one attribute.
     */
    private IAttribute attribute;

    public IAttribute getAttribute() {
        return this.attribute;
    }

    /**
     * Only lootboxes that are non-empty, not bonus, donate and named with the "econ_" prefix get
     * an attribute; donate boxes without the prefix hit the continue, and the rest fall through
     * the nested ifs. Each match overwrites the field, so with "econ_a" then "econ_b" it ends
     * holding the "econ_b" attribute.
     */
    public void register(EntityPlayer player) {
        for (Lootbox lootbox : SimpleTools.getInstance().getLootBoxManager().getLootboxes()) {
            if (!lootbox.isEmpty()) {
                if (!lootbox.isBonus()) {
                    if (lootbox.isDonate()) {
                        if (!lootbox.getName().startsWith("econ_")) {
                            continue;
                        }

                        this.attribute = new BaseAttribute("Lootbox_" + lootbox.getName() + ":guaranteedFreeOpen", 0) {
                            @Override
                            public double func_111109_a(double m) {
                                return Math.max(0, Math.min(0, m));
                            }
                        }.func_111112_a(true);
                        player.func_110140_aT().func_111150_b(this.attribute);
                    }
                }
            }
        }
    }

    public void ensureExistence(EntityPlayer player) {
        // Looked up by name: the field holds the instance last registered, maybe on another player.
        if (this.attribute == null || player.func_110140_aT()
                .func_111152_a(this.attribute.func_111108_a()) == null) {
            register(player);
        }
    }

    /**
     * Reads the field directly, so it throws NullPointerException before any attribute has been
     * registered.
     */
    public double getDefaultValue() {
        return this.attribute.func_111110_b();
    }

    public double get(EntityPlayer player) {
        this.ensureExistence(player);
        return player.func_110140_aT()
                .func_111152_a(this.attribute.func_111108_a())
                .func_111125_b();
    }

    public boolean hasAttribute(EntityPlayer player, String name) {
        return player.func_110140_aT().func_111152_a("Lootbox_" + name + ":guaranteedFreeOpen") != null;
    }

    /**
     * Throws NullPointerException when the player has no attribute under that name; hasAttribute
     * tells the two cases apart.
     */
    public double getAttribute(EntityPlayer player, String name) {
        return player.func_110140_aT()
                .func_111152_a("Lootbox_" + name + ":guaranteedFreeOpen")
                .func_111125_b();
    }

    public void set(EntityPlayer player, double val) {
        this.ensureExistence(player);
        player.func_110140_aT()
                .func_111152_a(this.attribute.func_111108_a())
                .func_111128_a(val);
    }

    public void setAttribute(EntityPlayer player, double value, String name) {
        player.func_110140_aT()
                .func_111152_a("Lootbox_" + name + ":guaranteedFreeOpen")
                .func_111128_a(value);
    }

    /**
     * Clamps the new value to the range 0 to Integer.MAX_VALUE: with a stored 3, add(-5) gives -2
     * and stores 0.
     */
    public void add(EntityPlayer player, double value) {
        set(player, Math.max(0, Math.min(get(player) + value, Integer.MAX_VALUE)));
    }

    public void sub(EntityPlayer player, double value) {
        add(player, -value);
    }
}
