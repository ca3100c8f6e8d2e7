/*
 * Holds the mod's identity constants plus runtime flags telling which companion mods are present
 * and whether a holiday window is active. All flags start false and are only set by init(), which
 * SimpleTools calls first in preInit, so reading them earlier gives false. The holiday flags come
 * from the current date at that moment and are not recomputed while the game runs.
 */
package ru.bravazo.tools;

import cpw.mods.fml.common.Loader;

import java.util.Calendar;

public class SimpleToolsEnvironment {
    public static final String MOD_ID = "simpletools";
    public static final String MOD_NAME = "SimpleTools";
    /**
     * Mod id followed by a colon, for example "simpletools:"; the creative tab uses it as the
     * prefix when looking up lootbox entries by registry name.
     */
    public static final String TEXTURE_PATH = MOD_ID + ":";
    public static final String VERSION = "1.2.0";
    /**
     * Forge dependency string: the mod requires simplecore and loads after it.
     */
    public static final String DEPENDENCIES = "required-after:simplecore;";

    /**
     * Set by checkHolidayReward() in init(); stays false outside its date window.
     */
    private boolean additionalRewards = false;

    public boolean isAdditionalRewards() {
        return additionalRewards;
    }

    private boolean christmasHoliday = false;

    public boolean isChristmasHoliday() {
        return christmasHoliday;
    }

    private boolean bloodTechnologyLoaded = false;

    public boolean isBloodTechnologyLoaded() {
        return bloodTechnologyLoaded;
    }

    private boolean avaritiaLoaded = false;

    public boolean isAvaritiaLoaded() {
        return avaritiaLoaded;
    }

    private boolean thaumcraftLoaded = false;

    public boolean isThaumcraftLoaded() {
        return thaumcraftLoaded;
    }

    private boolean extraMagicLoaded = false;

    public boolean isExtraMagicLoaded() {
        return extraMagicLoaded;
    }

    private boolean extraAELoaded = false;

    public boolean isExtraAELoaded() {
        return extraAELoaded;
    }

    private boolean extraBotaniaLoaded = false;

    public boolean isExtraBotaniaLoaded() {
        return extraBotaniaLoaded;
    }

    private boolean botaniaLoaded = false;

    public boolean isBotaniaLoaded() {
        return botaniaLoaded;
    }

    private boolean neiLoaded = false;

    public boolean isNeiLoaded() {
        return neiLoaded;
    }

    private boolean thermalLoaded = false;

    public boolean isThermalLoaded() {
        return thermalLoaded;
    }

    private boolean chaoticLoaded = false;

    public boolean isChaoticLoaded() {
        return chaoticLoaded;
    }

    /**
     * Each flag becomes whatever Loader.isModLoaded reports for the listed mod id at preInit time.
     * The holiday checks run after mod detection and take no input besides the date.
     */
    public void init() {
        bloodTechnologyLoaded = Loader.isModLoaded("bloodtechnology");
        avaritiaLoaded = Loader.isModLoaded("Avaritia");
        thaumcraftLoaded = Loader.isModLoaded("Thaumcraft");
        extraMagicLoaded = Loader.isModLoaded("extramagic");
        extraAELoaded = Loader.isModLoaded("extraae");
        extraBotaniaLoaded = Loader.isModLoaded("extrabotania");
        botaniaLoaded = Loader.isModLoaded("Botania");
        neiLoaded = Loader.isModLoaded("NotEnoughItems");
        thermalLoaded = Loader.isModLoaded("ThermalExpansion");
        chaoticLoaded = Loader.isModLoaded("chaoticevolution");

        checkHoliday();
        checkHolidayReward();
    }

    /**
     * The window is December 16 through January 18 inclusive. It uses the JVM's time zone and is
     * checked only once, at startup.
     */
    private void checkHoliday() {
        Calendar calendar = Calendar.getInstance();
        if ((calendar.get(Calendar.MONTH) == Calendar.DECEMBER && calendar.get(Calendar.DAY_OF_MONTH) >= 16)
                || (calendar.get(Calendar.MONTH) == Calendar.JANUARY && calendar.get(Calendar.DAY_OF_MONTH) <= 18)) {
            christmasHoliday = true;
        }
    }

    /**
     * Window is December 29 through January 3 inclusive, with the same once-at-startup and
     * JVM-time-zone behaviour as checkHoliday. It lies inside the December 16 – January 18 window:
     * a start on January 2 sets both flags, while a start on January 10 sets only
     * christmasHoliday.
     */
    private void checkHolidayReward() {
        Calendar calendar = Calendar.getInstance();
        if ((calendar.get(Calendar.MONTH) == Calendar.DECEMBER && calendar.get(Calendar.DAY_OF_MONTH) >= 29)
                || (calendar.get(Calendar.MONTH) == Calendar.JANUARY && calendar.get(Calendar.DAY_OF_MONTH) <= 3)) {
            additionalRewards = true;
        }
    }
}
