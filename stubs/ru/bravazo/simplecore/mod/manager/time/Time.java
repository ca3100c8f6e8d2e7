// Stand-in for simplecore's Time (a player's played time; library, not shipped).
package ru.bravazo.simplecore.mod.manager.time;

public class Time {
    private final String playerName;
    private volatile long todayTime;

    public Time(String playerName, long todayTime) {
        this.playerName = playerName;
        this.todayTime = todayTime;
    }

    /** Milliseconds played today. */
    public long getTodayTime() {
        return todayTime;
    }

    public void setTodayTime(long todayTime) {
        this.todayTime = todayTime;
    }
}
