// Stand-in for Minecraft 1.7.10's WorldInfo (host, not shipped).
package net.minecraft.world.storage;

/** The world's spawn point and clock. */
public class WorldInfo {
    private int spawnX, spawnY = 64, spawnZ;
    private long totalTime;

    public int func_76079_c() {
        return spawnX;
    }

    public int func_76075_d() {
        return spawnY;
    }

    public int func_76074_e() {
        return spawnZ;
    }

    public long getWorldTotalTime() {
        return totalTime;
    }

    public void setWorldTotalTime(long time) {
        totalTime = time;
    }
}
