/*
 * Named sound constants with a playback volume; the constructor prefixes each name with the
 * simpletools namespace, so snowman becomes simpletools:snowman.
 */
package ru.bravazo.tools.manager;

public class SoundManager {
    public String name;
    public float volume;

    public String getName() {
        return this.name;
    }

    public float getVolume() {
        return this.volume;
    }

    public static SoundManager SNOWMAN = new SoundManager("snowman",0.6F);
    public static SoundManager SNOWMAN_HURT = new SoundManager("snowmanHurt",0.6F);
    public static SoundManager ATTACK_FIRE = new SoundManager("attack.fire",0.6F);


    public SoundManager(String name, float volume)
    {
        this.name = "simpletools:"+name;
        this.volume = volume;
    }
}
