// Stand-in for NEI's PositionedStack (other mod, not shipped).
package codechicken.nei;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;

/** One slot of an NEI page: the stacks it cycles through and the one shown now. */
public class PositionedStack {
    private static final int WILDCARD = 32767;

    public int relx;
    public int rely;
    public ItemStack[] items;
    public ItemStack item;

    /** object is an ItemStack, an ItemStack[] or a List of ItemStacks. */
    public PositionedStack(Object object, int x, int y) {
        relx = x;
        rely = y;
        if (object instanceof ItemStack) {
            items = new ItemStack[]{(ItemStack) object};
        } else if (object instanceof ItemStack[]) {
            items = ((ItemStack[]) object).clone();
        } else {
            items = ((List<?>) object).toArray(new ItemStack[0]);
        }
        setPermutationToRender(0);
    }

    /** Expands a stack with the wildcard damage into the item's sub-items. */
    @SuppressWarnings("unchecked")
    public void generatePermutations() {
        List<ItemStack> permutations = new ArrayList<>();
        for (ItemStack stack : items) {
            if (stack == null) {
                continue;
            }
            if (stack.func_77960_j() == WILDCARD) {
                List<ItemStack> subItems = new ArrayList<>();
                stack.func_77973_b().func_150895_a(stack.func_77973_b(), null, subItems);
                for (ItemStack sub : subItems) {
                    ItemStack copy = sub.func_77946_l();
                    copy.field_77994_a = stack.field_77994_a;
                    permutations.add(copy);
                }
            } else {
                permutations.add(stack.func_77946_l());
            }
        }
        items = permutations.toArray(new ItemStack[0]);
        setPermutationToRender(0);
    }

    public void setPermutationToRender(int index) {
        item = items.length == 0 || items[index] == null ? null : items[index].func_77946_l();
    }

    public boolean contains(ItemStack ingredient) {
        return Arrays.stream(items).anyMatch(stack -> NEIServerUtils.areStacksSameTypeCrafting(stack, ingredient));
    }
}
