/*
 * Stores a recipe-generator mode (a Generator constant) in the stack's NBT under "generatorType",
 * flips it between VANILLA and CUSTOM in func_77659_a, and reads it in func_77648_a to ask the
 * recipe maker manager for a recipe string for the clicked tile entity. A generated recipe goes to
 * the player in a MessageClipboard, and a failed one becomes an error chat message. The tooltip
 * and the toast show the mode through the translation key "simpletools.recipe_maker." followed by
 * the lowercased mode. A stack with no stored mode counts as VANILLA.
 */
package ru.bravazo.tools.common.item;

import java.util.List;
import java.util.Optional;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;

import ru.bravazo.simplecore.api.util.ItemStackHelper;
import ru.bravazo.simplecore.mod.client.gui.widgets.toast.SimpleToast;
import ru.bravazo.simplecore.mod.util.ChatHelper;
import ru.bravazo.simplecore.mod.util.chat.MessageType;
import ru.bravazo.ticglib.api.utils.helpers.StringUtils;
import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.manager.network.MessageClipboard;
import ru.bravazo.tools.manager.recipemaker.RecipeMaker.Generator;

public class ItemRecipeMaker extends ItemMods {

    public ItemRecipeMaker() {
        super("recipe_maker");
        this.func_77625_d(1);
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, @NotNull World world, @NotNull EntityPlayer player) {
        // With the field_75098_d flag set the mode is toggled; without it the stack count is
        // lowered by one on each use.
        if (player.field_71075_bZ.field_75098_d) {
            Generator currentType = getGeneratorType(stack);

            // Only VANILLA turns into CUSTOM; any other stored mode goes back to VANILLA.
            if (currentType == Generator.VANILLA) {
                currentType = Generator.CUSTOM;
            } else {
                currentType = Generator.VANILLA;
            }
            // Writing the mode back to the stack NBT is what lets the tooltip and func_77648_a see
            // the new mode.
            setGeneratorType(stack, currentType);

            //Сообщим об успехе
            if (world.field_72995_K) {
                // The empty dark-gray text component exists only so its formatting applies to the
                // appended translated mode name.
                SimpleToast.addOrUpdate(SimpleToast.Icon.INFO, SimpleToast.Type.SUCCESS, new ChatComponentText(EnumChatFormatting.BLACK + "Режим инструмента"), new ChatComponentText(EnumChatFormatting.DARK_GRAY + "")
                        .func_150257_a(translateToLocal(currentType)));
            }
        } else {
            stack.field_77994_a--;

            //Удаление итема
            if (world.field_72995_K) {
                SimpleToast.addOrUpdate(SimpleToast.Icon.INFO, SimpleToast.Type.SUCCESS, new ChatComponentText("Предмет удалён"), new ChatComponentText("Poshel nahui umnik."));
            }
        }

        return stack;
    }

    @Override
    public boolean func_77648_a(ItemStack itemStack, EntityPlayer player, @NotNull World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        if (player.field_71075_bZ.field_75098_d) {
            // Only blocks with a tile entity are handled; for any other block false is returned.
            TileEntity tileEntity = world.func_147438_o(x, y, z);
            if (tileEntity == null) {
                return false;
            }

            // The generation and the send run only when field_72995_K is false, and the cast
            // assumes the player is an EntityPlayerMP there.
            if (!world.field_72995_K) {
                Optional<String> recipe = SimpleTools.getInstance().getRecipeMakerManager().generateRecipe(tileEntity, getGeneratorType(itemStack));

                // An empty Optional means the manager produced nothing for this tile entity in the
                // current mode.
                if (recipe.isPresent()) {
                    MessageClipboard message = new MessageClipboard(recipe.get());
                    SimpleTools.getInstance().getNetworkManager().sendTo(message, (EntityPlayerMP) player);
                } else {
                    ChatHelper.sendMessage(player, MessageType.ERROR, "Вы выбрали неподходящий режим или данный блок не поддерживается.");
                }
            }
        }

        // True is also returned when the flag is unset or when field_72995_K is true.
        return true;
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) {
        StringUtils.addSpecialTooltip(tooltip, "Текущий режим: " + translateToLocal(stack) , "Для активации режима нажмите SHIFT и ПКМ. Чтобы записать информацию, нажмите SHIFT и ПКМ по блоку.", 45);
    }

    /**
     * Перевод режима на локальный
     *
     * @param stack - стек айтема
     */
    private String translateToLocal(ItemStack stack) {
        // For CUSTOM the key is "simpletools.recipe_maker.custom"; unlike the overload below, this
        // one translates into a plain String at once.
        return StatCollector.func_74838_a("simpletools.recipe_maker." + getGeneratorType(stack).toString().toLowerCase());
    }

    /**
     * Перевод режима на локальный
     *
     * @param type - тип генератора
     */
    @NotNull
    private IChatComponent translateToLocal(@NotNull Generator type) {
        return new ChatComponentTranslation("simpletools.recipe_maker." + type.toString().toLowerCase());
    }

    /**
     * @param itemStack {@link ItemStack}
     * @return generator type: {@link Generator}
     */
    public Generator getGeneratorType(ItemStack itemStack) {
        NBTTagCompound nbt = ItemStackHelper.getPreparedTagCompound(itemStack);
        // valueOf throws IllegalArgumentException when the stored string is not the name of a
        // Generator constant.
        return nbt.func_74764_b("generatorType") ? Generator.valueOf(nbt.func_74779_i("generatorType")) : Generator.VANILLA;
    }

    /**
     * @param itemStack - {@link ItemStack}
     * @param type -тип генератора {@link Generator}
     */
    public void setGeneratorType(ItemStack itemStack, Generator type) {
        NBTTagCompound nbt = ItemStackHelper.getPreparedTagCompound(itemStack);
        // getGeneratorType parses this value back with valueOf, so both methods depend on toString
        // returning the constant's name.
        nbt.func_74778_a("generatorType", type.toString());
    }
}
