/*
 * Checks the event ingredient items, the snowman and the penguin on one client launcher with its
 * integrated server, which is shared by every test in the class and stopped after the last one.
 * Each test works in the first server world at its own x (0, 100, 200, 300, 400), so floors and
 * mobs from different tests do not overlap. player() lays a floor and finds or joins a named
 * player, spawn() puts a mob into the world, texture() draws the mob and reads the bound texture,
 * and tickUntil() drives the server. Most tests call func_70106_y on the mobs they spawned before
 * they return.
 */
package ru.bravazo.tools;

import cpw.mods.fml.common.Launcher;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.bravazo.tools.common.entity.EntityPeacefulUntilAttackedBase;
import ru.bravazo.tools.common.entity.EntityPenguin;
import ru.bravazo.tools.common.entity.EntitySnowman;
import ru.bravazo.tools.common.item.ItemEventIngredient;

import static org.junit.jupiter.api.Assertions.*;

/** Event ingredients, the snowman and the penguin, on a client with its integrated server. */
public class MobTest {
    /**
     * Shared by all tests: created once in start() and stopped once in stop().
     */
    static Launcher l;
    static World world;

    @BeforeAll
    static void start() {
        l = Launcher.start(Side.CLIENT);
        // Every test spawns into and reads from this first world of the server's array.
        world = l.server.field_71305_c[0];
    }

    @AfterAll
    static void stop() {
        l.stop();
    }

    /** A player on a stone floor at (x, 64, 0). */
    static EntityPlayerMP player(String name, int x, boolean creative) {
        // Offsets -4..4 give a 9x9 square centred on (x, 0), one block below the player's feet at
        // y 64.
        for (int dx = -4; dx <= 4; dx++) {
            for (int dz = -4; dz <= 4; dz++) {
                world.func_147449_b(x + dx, 63, dz, Blocks.field_150348_b);
            }
        }
        // Reuses a player already logged in under that name, such as Steve after joinSinglePlayer,
        // so calling this twice with one name never adds a second player.
        EntityPlayerMP p = l.server.func_71203_ab().func_152612_a(name);
        p = p != null ? p : l.server.func_71203_ab().join(name);
        p.func_70107_b(x + 0.5, 64, 0.5);
        // Later checks depend on this flag: a creative player spawns mobs from ingredients and
        // never angers a mob.
        p.field_71075_bZ.field_75098_d = creative;
        return p;
    }

    /**
     * z is always 0.5, so mobs stand in the same row as the players made by player().
     */
    static <T extends Entity> T spawn(T mob, double x, double y) {
        mob.func_70107_b(x, y, 0.5);
        world.func_72838_d(mob);
        return mob;
    }

    /** The texture the mob's registered renderer binds when it draws the mob. */
    static String texture(Entity mob) {
        // Draws at the origin with zero angles; the drawing itself is discarded, and only the
        // texture it leaves bound is read.
        RenderManager.field_78727_a.func_78713_a(mob).func_76986_a(mob, 0, 0, 0, 0, 0);
        return l.minecraft.field_71446_o.bound.toString();
    }

    static void tickUntil(java.util.function.BooleanSupplier done, int max) {
        // The condition is checked before each tick, so it may run zero ticks; with () -> false it
        // runs exactly max ticks.
        for (int i = 0; i < max && !done.getAsBoolean(); i++) {
            l.server.tick();
        }
    }

    @Test
    public void ingredientSpawnsItsMob() {
        // Joining single player makes Steve on the server, so player() finds him instead of
        // joining, and it gives the client player used for tooltips below.
        l.minecraft.joinSinglePlayer("Steve");
        EntityPlayerMP p = player("Steve", 0, true);
        ItemEventIngredient item = SimpleTools.getInstance().getRegistry().getItemEventIngredient();
        assertSame(SimpleTools.getCreativeTab(), item.func_77640_w());
        List<ItemStack> stacks = new ArrayList<>();
        // Fills the list with the item's sub-stacks for its own tab; exactly two are expected.
        item.func_150895_a(item, item.func_77640_w(), stacks);
        Map<String, IIcon> icons = new HashMap<>();
        // Each icon name gets a fresh anonymous IIcon that is remembered, so func_77617_a(i) can
        // be checked by identity against the icon registered under
        // "simpletools:event/<name>_event".
        item.func_94581_a(name -> icons.computeIfAbsent(name, n -> new IIcon() { }));

        // Per stack: the tooltip's first line, a text the joined tooltip must contain, and the
        // part of the icon name; index i is also passed to func_77617_a.
        String[][] expected = {{"Пряник", "1 очко", "gingerbread"}, {"Сахарное печенье", "5 очков", "sugar_cookie"}};
        Class<?>[] kinds = {EntitySnowman.class, EntityPenguin.class};
        assertEquals(2, stacks.size());
        for (int i = 0; i < 2; i++) {
            ItemStack stack = stacks.get(i);
            List<String> tooltip = stack.func_82840_a(l.minecraft.field_71439_g, false);
            assertEquals(expected[i][0], tooltip.get(0));
            assertEquals("Можно получить и сдать на /warp newyear", tooltip.get(1));
            assertTrue(String.join(" ", tooltip).contains(expected[i][1]), tooltip.toString());
            assertSame(icons.get("simpletools:event/" + expected[i][2] + "_event"), item.func_77617_a(i));
            assertNotNull(item.func_77617_a(i));

            // The new mob is taken as the last entry of the entity list, and the size check proves
            // that exactly one was added.
            int before = world.field_72996_f.size();
            assertSame(stack, item.func_77659_a(stack, world, p));
            Entity mob = world.field_72996_f.get(world.field_72996_f.size() - 1);
            assertEquals(before + 1, world.field_72996_f.size());
            assertInstanceOf(kinds[i], mob);
            // Steve stands at (0.5, 64, 0.5), so the mob appears exactly at the player's position.
            assertEquals(0.5, mob.field_70165_t);
            assertEquals(64.0, mob.field_70163_u);
            mob.func_70106_y();
        }
        // Once the player is no longer creative, using the same stack adds no entity.
        p.field_71075_bZ.field_75098_d = false;
        int before = world.field_72996_f.size();
        item.func_77659_a(stacks.get(0), world, p);
        assertEquals(before, world.field_72996_f.size());
    }

    @Test
    public void hurtMobTurnsAngryAndItsHitSlows() {
        EntityPlayerMP p = player("Alex", 100, false);
        // Alex is not creative and the penguin stands one block east of him.
        EntityPenguin mob = spawn(new EntityPenguin(world), 101.5, 64);
        assertEquals(80, EntityRegistry.entities.get("simpletools.penguin").trackingRange);
        assertEquals("simpletools:textures/entity/entity_penguin.png", texture(mob));
        // Forty quiet ticks: an unprovoked penguin neither slows nor damages the player, whose
        // health stays 20.
        tickUntil(() -> false, 40);
        assertNull(p.func_70660_b(Potion.field_76421_d));
        assertEquals(20.0F, p.func_110143_aJ());

        // One point of damage from the player sets anger to 400, makes the player its target and
        // swaps in the angry texture.
        assertTrue(mob.func_70097_a(DamageSource.func_76365_a(p), 1.0F));
        assertEquals(400, mob.angerLevel);
        assertSame(p, mob.field_70789_a);
        assertEquals("simpletools:textures/entity/entity_penguin_angry.png", texture(mob));

        // Waits up to 40 ticks for the penguin to reach the player and land its hit.
        tickUntil(() -> p.func_70660_b(Potion.field_76421_d) != null, 40);
        PotionEffect slow = p.func_70660_b(Potion.field_76421_d);
        assertNotNull(slow);
        // The hit applies slowness with amplifier 2 for 100 ticks, and health is down from 20 to 5
        // by the time it appears.
        assertEquals(2, slow.func_76458_c());
        assertEquals(100, slow.func_76459_b());
        assertSame(p, mob.getAttackTarget());
        assertEquals(5.0F, p.func_110143_aJ());
        // Pushed along the penguin's facing (towards -x, away from it).
        assertEquals(-1.25, p.field_70159_w, 1.0E-3);
        // Besides the sideways push, the hit lifts the player by 0.1.
        assertEquals(0.1, p.field_70181_x, 1.0E-3);
        mob.func_70106_y();
    }

    @Test
    public void creativePlayerNeverAngersIt() {
        EntityPlayerMP p = player("Builder", 200, true);
        EntitySnowman mob = spawn(new EntitySnowman(world), 201.5, 64);
        // The damage still lands, leaving 499.0 as against 490.0 after 10 in the save test, but
        // the creative attacker sets no anger.
        mob.func_70097_a(DamageSource.func_76365_a(p), 1.0F);
        assertFalse(mob.isAngry());
        assertEquals(499.0F, mob.func_110143_aJ());
        // After 40 ticks the mob still has no target, the player is not slowed and the calm
        // texture is used.
        tickUntil(() -> false, 40);
        assertNull(mob.getAttackTarget());
        assertNull(p.func_70660_b(Potion.field_76421_d));
        assertEquals("simpletools:textures/entity/entity_snowman.png", texture(mob));
        mob.func_70106_y();
    }

    @Test
    public void angerSurvivesSaveAndLoad() {
        EntityPlayerMP p = player("Saver", 300, false);
        // Never added to the world; only its saved and loaded state is checked.
        EntitySnowman mob = new EntitySnowman(world);
        mob.func_70097_a(DamageSource.func_76365_a(p), 10.0F);
        NBTTagCompound tag = new NBTTagCompound();
        // The anger level is written under "Anger" and read back as a short.
        mob.func_70014_b(tag);
        assertEquals(400, tag.func_74765_d("Anger"));

        // Held as the base type, so loading goes through EntityPeacefulUntilAttackedBase; a fresh
        // mob starts calm.
        EntityPeacefulUntilAttackedBase loaded = new EntitySnowman(world);
        assertFalse(loaded.isAngry());
        // Loading restores anger 400 and health 490 (10 less than the 500 left by the two earlier
        // hits' arithmetic), and the texture turns angry.
        loaded.func_70037_a(tag);
        assertEquals(400, loaded.angerLevel);
        assertEquals(490.0F, loaded.func_110143_aJ());
        assertEquals("simpletools:textures/entity/entity_snowman_angry.png", texture(loaded));
    }

    @Test
    public void penguinFallIsSlowed() {
        // Both mobs start at y 100, twenty blocks apart, with no floor laid beneath them.
        EntityPenguin penguin = spawn(new EntityPenguin(world), 400.5, 100);
        EntitySnowman snowman = spawn(new EntitySnowman(world), 420.5, 100);
        tickUntil(() -> false, 10);
        double penguinFall = 100 - penguin.field_70163_u, snowmanFall = 100 - snowman.field_70163_u;
        // After 10 ticks the penguin must have dropped, but by less than half as far as the
        // snowman.
        assertTrue(penguinFall > 0 && penguinFall < snowmanFall / 2, penguinFall + " vs " + snowmanFall);
        // Falling sets flapIntensity to 1.0, and flapLength runs 1.8 ahead of lastFlapLength.
        assertEquals(1.0F, penguin.flapIntensity);
        assertEquals(1.8F, penguin.flapLength - penguin.lastFlapLength, 1.0E-4);
        penguin.func_70106_y();
        snowman.func_70106_y();
    }
}
