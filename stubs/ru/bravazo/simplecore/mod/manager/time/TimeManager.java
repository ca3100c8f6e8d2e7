// Stand-in for simplecore's time manager (played time today per player; library, not shipped).
package ru.bravazo.simplecore.mod.manager.time;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

/** Plain state that the launcher or a test sets with {@link #setTodayTime}. */
public class TimeManager {
    private final Map<String, Time> times = new ConcurrentHashMap<>();

    public void setTodayTime(String playerName, long millis) {
        times.computeIfAbsent(playerName, name -> new Time(name, 0)).setTodayTime(millis);
    }

    public Optional<Time> findByPlayer(EntityPlayer player) {
        return Optional.ofNullable(times.get(player.func_70005_c_()));
    }

    /** The client player's time (client side only). */
    public Optional<Time> getPlayerTime() {
        Minecraft minecraft = Minecraft.func_71410_x();
        if (minecraft == null || minecraft.field_71439_g == null) {
            return Optional.empty();
        }
        return findByPlayer(minecraft.field_71439_g);
    }
}
