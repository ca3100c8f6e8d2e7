// Stand-in for FML 1.7.10's GameRegistry (host, not shipped).
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

/** Names are "<active mod id>:<name>"; the active mod is the one whose loading handler runs now. */
public class GameRegistry {
    private static String prefixed(String name) {
        ModContainer mod = Loader.instance().activeModContainer();
        return (mod != null ? mod.getModId() : "minecraft") + ":" + name;
    }

    /** Registers the item under the active mod's id. */
    public static Item registerItem(Item item, String name) {
        Item.field_150901_e.register(prefixed(name), item);
        return item;
    }

    public static Block registerBlock(Block block, String name) {
        return registerBlock(block, ItemBlock.class, name);
    }

    /** Registers the block and an item of the given class (built with the block) under the same name. */
    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name) {
        String full = prefixed(name);
        Block.field_149771_c.register(full, block);
        if (itemClass != null) {
            try {
                Item.field_150901_e.register(full, itemClass.getConstructor(Block.class).newInstance(block));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot build " + itemClass.getName() + " for " + full, e);
            }
        }
        return block;
    }

    /** The id saved in NBT for this tile entity class. */
    public static void registerTileEntity(Class<? extends TileEntity> tileClass, String id) {
        TileEntity.func_145826_a(tileClass, id);
    }
}
