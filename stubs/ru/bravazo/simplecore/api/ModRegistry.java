// Stand-in for simplecore's ModRegistry (registers a mod's content with the host; library, not shipped).
package ru.bravazo.simplecore.api;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.MinecraftForge;

import ru.bravazo.simplecore.api.block.IHasItemBlock;
import ru.bravazo.simplecore.api.gui.IGuiProvider;
import ru.bravazo.simplecore.api.network.NetworkManager;
import ru.bravazo.simplecore.api.network.message.AbstractMessage;
import ru.bravazo.simplecore.api.registry.IHasRegistrationName;
import ru.bravazo.simplecore.api.renderer.item.IHasItemRendererModel;
import ru.bravazo.simplecore.api.renderer.model.SimpleModel;
import ru.bravazo.simplecore.api.renderer.tileentity.AbstractTileEntityModelRenderer;
import ru.bravazo.simplecore.api.renderer.tileentity.IHasTileRendererModel;

/** Also gives each GUI provider (block or item) an id from the mod's GuiManager. */
public abstract class ModRegistry<T extends IMod> {
    private static final Set<Class<?>> TILE_CLASSES = new HashSet<>();

    protected final T modInstance;
    private boolean guiHandlerRegistered;

    public ModRegistry(T modInstance) {
        this.modInstance = modInstance;
    }

    /** Returns the block it was given. */
    public Block registerBlock(Block block, boolean clientSide) {
        String name = registrationName(block);
        Class<? extends ItemBlock> itemClass = block instanceof IHasItemBlock
                ? ((IHasItemBlock<?>) block).getItemClass() : ItemBlock.class;
        GameRegistry.registerBlock(block, itemClass, name);

        if (block instanceof BlockContainer) {
            TileEntity tile = ((BlockContainer) block).func_149915_a(null, 0);
            if (tile != null) {
                // One id per tile class, even when several blocks share it (the lootboxes).
                if (TILE_CLASSES.add(tile.getClass())) {
                    GameRegistry.registerTileEntity(tile.getClass(), modInstance.getModId() + ":" + name);
                }
                if (clientSide && block instanceof IHasTileRendererModel) {
                    registerTileRenderer((IHasTileRendererModel<?>) block, tile.getClass(), name);
                }
            }
        }
        if (block instanceof IGuiProvider) {
            registerGuiProvider((IGuiProvider<?, ?>) block);
        }
        return block;
    }

    /** Returns the item it was given. */
    public Item registerItem(Item item, boolean clientSide) {
        GameRegistry.registerItem(item, registrationName(item));
        if (clientSide && item instanceof IHasItemRendererModel) {
            IHasItemRendererModel<?> model = (IHasItemRendererModel<?>) item;
            IItemRenderer renderer = model.createSpecialRenderer();
            if (renderer instanceof AbstractTileEntityModelRenderer) {
                ((AbstractTileEntityModelRenderer<?>) renderer).setModel(
                        new SimpleModel(modInstance.getModId(), model.getModelName()));
            }
            MinecraftForgeClient.registerItemRenderer(item, renderer);
        }
        if (item instanceof IGuiProvider) {
            registerGuiProvider((IGuiProvider<?, ?>) item);
        }
        return item;
    }

    public void registerMessage(Class<? extends AbstractMessage<?>> messageClass) {
        NetworkManager network = modInstance.getNetworkManager();
        if (network.getChannel() == null) {
            network.setChannel(modInstance.getModId());
        }
        network.registerMessage(messageClass);
    }

    /** On Forge's bus and on FML's bus (player/tick events). */
    public void registerEventHandler(Object handler) {
        MinecraftForge.EVENT_BUS.register(handler);
        if (FMLCommonHandler.instance().bus() != MinecraftForge.EVENT_BUS) {
            FMLCommonHandler.instance().bus().register(handler);
        }
    }

    private void registerGuiProvider(IGuiProvider<?, ?> provider) {
        if (!guiHandlerRegistered) {
            NetworkRegistry.INSTANCE.registerGuiHandler(modInstance, modInstance.getGuiManager());
            guiHandlerRegistered = true;
        }
        provider.setGuiId(modInstance.getGuiManager().register(provider));
    }

    private void registerTileRenderer(IHasTileRendererModel<?> block, Class<?> tileClass, String name) {
        TileEntitySpecialRenderer renderer;
        try {
            renderer = block.getSpecialRendererClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create renderer " + block.getSpecialRendererClass(), e);
        }
        if (renderer instanceof AbstractTileEntityModelRenderer) {
            ((AbstractTileEntityModelRenderer<?>) renderer).setModel(
                    new SimpleModel(modInstance.getModId(), block.getModelName()));
        }
        ClientRegistry.bindTileEntitySpecialRenderer((Class<? extends TileEntity>) tileClass, renderer);
        Object itemBlock = Item.field_150901_e.func_82594_a(modInstance.getModId() + ":" + name);
        if (renderer instanceof IItemRenderer && itemBlock instanceof Item) {
            MinecraftForgeClient.registerItemRenderer((Item) itemBlock, (IItemRenderer) renderer);
        }
    }

    private static String registrationName(Object entry) {
        if (entry instanceof IHasRegistrationName) {
            return ((IHasRegistrationName) entry).getRegistrationName();
        }
        throw new IllegalArgumentException(entry.getClass().getName() + " has no registration name");
    }
}
