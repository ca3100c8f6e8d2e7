// Stand-in for FML's start of Minecraft 1.7.10 with Forge (host part only, not shipped).
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.event.FMLStateEvent;
import cpw.mods.fml.relauncher.Side;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

/**
 * Builds the mods in dependency order, calls their @Mod.EventHandler methods through the lifecycle
 * with events carrying the side, runs the server, and fires server stopping at the end.
 */
public class Launcher {
    /** The @Mod classes, dependencies first. */
    static final String[] MOD_CLASSES = {"ru.bravazo.simplecore.mod.SimpleCore", "ru.bravazo.tools.SimpleTools"};

    public final Side side;
    public final MinecraftServer server;
    /** The client (CLIENT side only). */
    public final Minecraft minecraft;
    private boolean stopped;

    private Launcher(Side side) {
        this.side = side;
        FMLCommonHandler.instance().side = side;
        // a dedicated server exists before the mods load; an integrated one starts after
        MinecraftServer dedicated = side.isServer() ? new MinecraftServer(true) : null;
        Side previous = FMLCommonHandler.setEffectiveSide(side);
        try {
            minecraft = side.isClient() ? new Minecraft() : null;
            for (String name : MOD_CLASSES) {
                construct(name);
            }
            fire(new FMLPreInitializationEvent());
            fire(new FMLInitializationEvent());
            fire(new FMLPostInitializationEvent());
        } finally {
            FMLCommonHandler.setEffectiveSide(previous);
        }
        server = dedicated != null ? dedicated : new MinecraftServer(false);
        fire(new FMLServerStartingEvent(server));
    }

    /** Loads the mods and starts the server (on CLIENT: the integrated one, with the client built first). */
    public static Launcher start(Side side) {
        return new Launcher(side);
    }

    /** Fires FMLServerStoppingEvent (once). */
    public void stop() {
        if (!stopped) {
            stopped = true;
            fire(new FMLServerStoppingEvent());
        }
    }

    private static void construct(String className) {
        try {
            Class<?> type = Class.forName(className);
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null) {
                throw new IllegalStateException(className + " is not a @Mod class");
            }
            Object instance = type.getDeclaredConstructor().newInstance();
            Loader.instance().mods.add(new ModContainer() {
                @Override
                public String getModId() {
                    return mod.modid();
                }

                @Override
                public Object getMod() {
                    return instance;
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build mod " + className, e);
        }
    }

    /** Calls each mod's handlers for the event, in mod order, with that mod active. */
    private static void fire(FMLStateEvent event) {
        Loader loader = Loader.instance();
        for (ModContainer mc : new ArrayList<>(loader.mods)) {
            loader.active = mc;
            try {
                for (Method m : mc.getMod().getClass().getMethods()) {
                    if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes().length == 1
                            && m.getParameterTypes()[0].isInstance(event)) {
                        m.invoke(mc.getMod(), event);
                    }
                }
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(mc.getModId() + " failed in " + event.getClass().getSimpleName(), e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } finally {
                loader.active = null;
            }
        }
    }

    /** args[0] = server|client. Ticks the server 20 times a second until "stop" or the end of stdin. */
    public static void main(String[] args) throws Exception {
        Configurator.setRootLevel(Level.INFO);
        Launcher l = start(args.length > 0 && args[0].equalsIgnoreCase("client") ? Side.CLIENT : Side.SERVER);
        System.out.println("Started " + l.side + " with mods " + Loader.instance().loadedIds());
        Thread ticker = new Thread(() -> {
            while (!Thread.interrupted()) {
                l.server.tick();
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "Server thread");
        ticker.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            System.out.println("Type \"stop\" to stop the server");
        }
        ticker.interrupt();
        ticker.join();
        l.stop();
        System.out.println("Stopped");
        System.exit(0); // as the host ends its JVM: mods' own threads (a block's scheduler) don't keep it up
    }
}
