// Stand-in for Minecraft 1.7.10's client Minecraft (host, not shipped).
package net.minecraft.client;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Minecraft {
    private static Minecraft instance;

    public EntityClientPlayerMP field_71439_g;
    public World field_71441_e;
    public GuiScreen field_71462_r;
    /** Display size in pixels. */
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public final FontRenderer field_71466_p = new FontRenderer();
    public final TextureManager field_71446_o = new TextureManager();
    public final GameSettings field_71474_y = new GameSettings();
    private final SoundHandler soundHandler = new SoundHandler();
    private MinecraftServer integratedServer;
    private NetHandlerPlayClient connection;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    public SoundHandler func_147118_V() {
        return soundHandler;
    }

    public boolean func_71356_B() {
        return integratedServer != null;
    }

    public MinecraftServer func_71401_C() {
        return integratedServer;
    }

    public NetHandlerPlayClient func_147114_u() {
        return connection;
    }

    /**
     * Stand-in: joins the integrated server as the named player. The client player exists before the
     * server's login events (what they send reaches it), then shares the server player's inventory.
     */
    public EntityClientPlayerMP joinSinglePlayer(String name) {
        MinecraftServer server = MinecraftServer.func_71276_C();
        integratedServer = server;
        enter(new World(server.field_71305_c[0], true), name);
        field_71439_g.shareWith(server.func_71203_ab().join(name));
        return field_71439_g;
    }

    /** Stand-in: a client-only player on a remote server; what it sends stays on func_147114_u().sent. */
    public EntityClientPlayerMP connectRemote(String name) {
        integratedServer = null;
        enter(new World(), name);
        return field_71439_g;
    }

    private void enter(World world, String name) {
        onClient(() -> {
            connection = new NetHandlerPlayClient();
            field_71441_e = world;
            field_71439_g = new EntityClientPlayerMP(this, world, new GameProfile(null, name));
            func_147108_a(null);
        });
    }

    /**
     * Shows a screen (null closes; with no world that is the main menu). GuiOpenEvent may cancel or
     * replace it; the old screen is told it closed; the new one gets the scaled size.
     */
    public void func_147108_a(GuiScreen screen) {
        onClient(() -> show(screen));
    }

    private void show(GuiScreen screen) {
        if (screen == null && field_71441_e == null) screen = new GuiMainMenu();
        GuiOpenEvent event = new GuiOpenEvent(screen);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        screen = event.gui;
        GuiScreen old = field_71462_r;
        if (old != null && old != screen) old.func_146281_b();
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution res = new ScaledResolution(this, field_71443_c, field_71440_d);
            screen.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
        }
    }

    /** One client tick: ClientTickEvent START, the screen's input and update, ClientTickEvent END. */
    public void runTick() {
        onClient(this::tick);
    }

    private void tick() {
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        input();
        if (field_71462_r != null) field_71462_r.func_73876_c();
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** One frame: the in-game overlay (in a world), then the screen at the mouse and DrawScreenEvent.Post. */
    public void renderFrame() {
        onClient(this::frame);
    }

    private void frame() {
        ScaledResolution res = new ScaledResolution(this, field_71443_c, field_71440_d);
        int mouseX = Mouse.getX() * res.func_78326_a() / field_71443_c;
        int mouseY = res.func_78328_b() - Mouse.getY() * res.func_78328_b() / field_71440_d - 1;
        if (field_71441_e != null) {
            RenderGameOverlayEvent frame = new RenderGameOverlayEvent(0.0F, res, mouseX, mouseY);
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(frame, RenderGameOverlayEvent.ElementType.ALL));
        }
        GuiScreen screen = field_71462_r;
        if (screen != null) {
            screen.func_73863_a(mouseX, mouseY, 0.0F);
            MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.DrawScreenEvent.Post(screen, mouseX, mouseY, 0.0F));
        }
    }

    /** Chat from the server: ClientChatReceivedEvent, then the player's chat unless cancelled. */
    public void receiveChat(IChatComponent message) {
        ClientChatReceivedEvent event = new ClientChatReceivedEvent(message);
        if (!MinecraftForge.EVENT_BUS.post(event) && field_71439_g != null) field_71439_g.func_145747_a(event.message);
    }

    // Stand-in input helpers: the player's mouse and keys at GUI coordinates, handled by the screen.

    public void click(int x, int y, int button) {
        int[] d = toDisplay(x, y);
        Mouse.addEvent(d[0], d[1], button, true);
        Mouse.addEvent(d[0], d[1], button, false);
        handleInput();
    }

    /** Press at the first point, move to the second (the screen draws once there), release. */
    public void drag(int fromX, int fromY, int toX, int toY) {
        int[] from = toDisplay(fromX, fromY);
        int[] to = toDisplay(toX, toY);
        Mouse.addEvent(from[0], from[1], 0, true);
        Mouse.addEvent(to[0], to[1], -1, false);
        handleInput();
        renderFrame();
        Mouse.addEvent(to[0], to[1], 0, false);
        handleInput();
    }

    public void moveMouse(int x, int y) {
        int[] d = toDisplay(x, y);
        Mouse.setCursorPosition(d[0], d[1]);
    }

    public void type(char character, int keyCode) {
        Keyboard.addEvent(character, keyCode, true);
        Keyboard.addEvent(character, keyCode, false);
        handleInput();
    }

    /** The current screen handles queued input. Without one, Escape in a world opens the in-game menu. */
    private void handleInput() {
        onClient(this::input);
    }

    private void input() {
        if (field_71462_r == null) {
            while (Mouse.next()) { /* the world view takes it */ }
            while (field_71462_r == null && Keyboard.next()) {
                if (Keyboard.getEventKeyState() && Keyboard.getEventKey() == 1 && field_71441_e != null) {
                    func_147108_a(new GuiIngameMenu());
                }
            }
        }
        if (field_71462_r != null) field_71462_r.func_146269_k();
    }

    /** The display pixel (origin bottom-left) that the screen reads back as GUI point (x, y). */
    private int[] toDisplay(int x, int y) {
        ScaledResolution res = new ScaledResolution(this, field_71443_c, field_71440_d);
        int w = res.func_78326_a();
        int h = res.func_78328_b();
        return new int[]{(x * field_71443_c + w - 1) / w, ((h - 1 - y) * field_71440_d + h - 1) / h};
    }

    /** Runs client code with the effective side CLIENT. */
    private static void onClient(Runnable r) {
        Side old = FMLCommonHandler.setEffectiveSide(Side.CLIENT);
        try {
            r.run();
        } finally {
            FMLCommonHandler.setEffectiveSide(old);
        }
    }
}
