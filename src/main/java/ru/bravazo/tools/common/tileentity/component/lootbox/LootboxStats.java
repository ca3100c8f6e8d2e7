/*
 * Tracks a lootbox's activity: number of openings, total turnover, time of the last opening and
 * count of rare items. These are saved in a nested compound named "lootboxStats". Turnover goes
 * through a decimal string so the BigDecimal keeps its exact value.
 */
package ru.bravazo.tools.common.tileentity.component.lootbox;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;
import net.minecraft.nbt.NBTTagCompound;

import ru.bravazo.simplecore.api.nbt.INBTWritable;

public class LootboxStats implements INBTWritable {

    @Getter
    @Setter
    private int opening;

    @Getter
    @Setter
    private BigDecimal turnover = BigDecimal.ZERO;

    @Getter
    @Setter
    private long lastOpening = 0L;

    @Getter
    @Setter
    private int rareItem = 0;

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        NBTTagCompound statsNBT = new NBTTagCompound();
        statsNBT.func_74768_a("opening", opening);
        // toPlainString avoids exponent notation, e.g. a turnover of 1E+3 is written as "1000",
        // which the BigDecimal string constructor reads back exactly.
        statsNBT.func_74778_a("turnover", turnover.toPlainString());
        statsNBT.func_74772_a("lastOpening", lastOpening);
        statsNBT.func_74768_a("rareItem", rareItem);

        nbt.func_74782_a("lootboxStats", statsNBT);
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        // If the compound is missing, the current statistics are left unchanged.
        if (nbt.func_74764_b("lootboxStats")) {
            NBTTagCompound statsNBT = nbt.func_74775_l("lootboxStats");

            turnover = new BigDecimal(statsNBT.func_74779_i("turnover"));
            opening = statsNBT.func_74762_e("opening");
            lastOpening = statsNBT.func_74763_f("lastOpening");
            rareItem = statsNBT.func_74762_e("rareItem");
        }
    }

}
