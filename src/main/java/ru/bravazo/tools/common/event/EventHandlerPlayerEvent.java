/*
 * Forge event subscribers for player-related events, sharing two lootbox attribute helpers. On the
 * client, a chat message containing an angle-bracket identifier is made clickable so that it runs
 * /settoclipboard. On the server, a player running the minetweaker or crafttweaker "hand"
 * subcommand is sent a clipboard packet. On login, and every 600 ticks near world spawn, players
 * are sent config and event-consumer data. Lootbox attributes are created for each constructed
 * player and copied across clones, and lootbox and event-consumer blocks are restricted to holders
 * of "group.adminhelper".
 */
package ru.bravazo.tools.common.event;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.event.ClickEvent;
import net.minecraft.event.HoverEvent;
import net.minecraft.init.Items;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.world.BlockEvent;

import org.jetbrains.annotations.NotNull;

import ru.bravazo.simplecore.api.ModComponent;
import ru.bravazo.simplecore.mod.SimpleCore;
import ru.bravazo.simplecore.mod.util.ChatHelper;
import ru.bravazo.simplecore.mod.util.chat.MessageType;
import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.common.block.BlockEventConsumer;
import ru.bravazo.tools.common.block.BlockEventConsumerHologram;
import ru.bravazo.tools.common.block.BlockLootbox;
import ru.bravazo.tools.manager.lootbox.Lootbox;
import ru.bravazo.tools.manager.lootbox.attribute.LootboxAttributeGuaranteedFreeOpen;
import ru.bravazo.tools.manager.lootbox.attribute.LootboxAttributeGuaranteedRareItem;
import ru.bravazo.tools.manager.network.MessageClipboard;
import ru.bravazo.tools.manager.network.MessageConfigSync;
import ru.bravazo.tools.manager.network.MessageEventConsumerSync;
import ru.bravazo.tools.utils.RecipeMakerUtils;

/**
 * Игровые события относящиеся к игроку.
 */
public class EventHandlerPlayerEvent extends ModComponent<SimpleTools> {

    /**
     * Holds the per-player attribute logic for lootboxes. It is created once per handler and used
     * by both the constructing and clone handlers, so both read and write the same attribute keys.
     */
    private final LootboxAttributeGuaranteedFreeOpen freeOpen = new LootboxAttributeGuaranteedFreeOpen();
    private final LootboxAttributeGuaranteedRareItem rareItem = new LootboxAttributeGuaranteedRareItem();

    public EventHandlerPlayerEvent(SimpleTools modInstance) {
        super(modInstance);
    }

    /**
     * Делает сообщения с идентификатором в формате <*> кликабельными для копирования в буфер
     *
     * @param event данные события {@link ClientChatReceivedEvent}.
     * @see ClientChatReceivedEvent
     */
    @SubscribeEvent
    public void onChat(@NotNull ClientChatReceivedEvent event) {
        IChatComponent message = event.message;
        // The regex below runs on this whole text string, and the click command also uses the
        // whole string, not only the matched part.
        String messageText = message.func_150260_c();
        // Matches a word in angle brackets with an optional ":name" and an optional ":number"
        // part: "<minecraft:stone:3>" and "<ore>" both match, and "<a b>" does not. The pattern is
        // recompiled for every chat message.
        Pattern pattern = Pattern.compile("<\\w+(?::[\\w._-]+)?(?::\\d+)?>");
        Matcher matcher = pattern.matcher(messageText);
        // One match is enough, and the style then applies to the entire message.
        if (matcher.find()) {
            HoverEvent hoverEvent = new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText(EnumChatFormatting.BLUE + "CLICK TO COPY"));
            // Every literal occurrence of "Is in" is removed before the text is appended to the
            // command. Other surrounding text stays in the command.
            ClickEvent clickEvent = new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/settoclipboard " + messageText.replaceAll("Is in", ""));
            // This replaces the component's style with a fresh one that carries only the hover and
            // click events.
            message.func_150255_a(new ChatStyle().func_150209_a(hoverEvent).func_150241_a(clickEvent));
        }
    }

    /**
     * Проверка на использование minetweaker или crafttweaker от имени игрока, для копирования в буфер обмена
     * предмета в руке.
     *
     * @param event данные события {@link CommandEvent}.
     * @see CommandEvent
     */
    @SubscribeEvent
    public void onCommand(CommandEvent event) {
        // Senders that are not players, such as the server console, are ignored.
        if (event.sender instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.sender;
            // Comparisons are case-sensitive: "Hand" as the first argument does not trigger the
            // clipboard packet. The event is not cancelled, so the command itself still runs.
            if ((event.command.func_71517_b().equals("minetweaker") || event.command.func_71517_b().equals("crafttweaker"))
                    && event.parameters.length > 0 && event.parameters[0].equals("hand")) {
                MessageClipboard messageClipboard = new MessageClipboard(RecipeMakerUtils.getRegisterName(player.func_71045_bC()));
                // The cast assumes the sender is a server-side player instance.
                SimpleTools.getInstance().getNetworkManager().sendTo(messageClipboard, (EntityPlayerMP) player);
            }
        }
    }

    /**
     * Отсылает конфиг при подключении {@link EntityPlayer}.
     *
     * @see MessageConfigSync
     */
    @SubscribeEvent
    public void onPlayerLoginEvent(PlayerEvent.PlayerLoggedInEvent event) throws IOException {
        if (event.player instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) event.player;
            // Config is sent first, and event-consumer data follows with logging enabled.
            SimpleTools.getInstance().getNetworkManager().sendTo(new MessageConfigSync(SimpleTools.getInstance().getConfig()), player);
            SimpleTools.getInstance().getLogger().info("Send STConfiguration to {}.", player.func_70005_c_());
            sendEventConsumerConfig(player, true);
        }
    }

    /**
     * Каждые 600 тиков(30 секунд) отправляет {@link EntityPlayer} данные потребителей событий,
     * если он находится не дальше 50 блоков от точки спавна мира.
     */
    @SubscribeEvent
    public void onUpdateEventConsumerTableInfo(LivingEvent.LivingUpdateEvent event) throws IOException {
        if (event.entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.entity;
            // The world flag check limits this handler to one side. The modulo check fires once
            // per 600 values of the player's tick counter.
            if (!player.field_70170_p.field_72995_K && player.field_70173_aa % 600 == 0) {
                // The int casts truncate toward zero, so x = -0.7 becomes 0, not -1.
                int x = (int) player.field_70165_t;
                int y = (int) player.field_70163_u;
                int z = (int) player.field_70161_v;
                int spawnX = player.field_70170_p.func_72912_H().func_76079_c();
                int spawnY = player.field_70170_p.func_72912_H().func_76075_d();
                int spawnZ = player.field_70170_p.func_72912_H().func_76074_e();
                // Player at (10,64,10) with spawn at (0,64,0): the distance is sqrt(200) ≈ 14.1,
                // so data is sent.
                if (checkPosition(x, y, z, spawnX, spawnY, spawnZ))
                    sendEventConsumerConfig(player, false);
            }
        }
    }

    /**
     * Отправляет игроку данные потребителей событий.
     */
    private void sendEventConsumerConfig(EntityPlayer player, boolean sendLog) throws IOException {
        // The message is built without arguments.
        MessageEventConsumerSync message = new MessageEventConsumerSync();
        // Callers must pass a server player, or the cast fails. The periodic path passes sendLog =
        // false, so only logins write a log line.
        SimpleTools.getInstance().getNetworkManager().sendTo(message, (EntityPlayerMP) player);
        if (sendLog)
            SimpleTools.getInstance().getLogger().info("Send ECConfiguration to {}.", player.func_70005_c_());
    }

    /**
     * Проверка положения {@link EntityPlayer} на дистанцию.
     *
     * @param x1 Координата x
     * @param y1 Координата y
     * @param z1 Координата z
     * @param x2 Позиция x2
     * @param y2 Позиция y2
     * @param z2 Позиция z2
     * @return true если дистанция меньше, либо равна 50
     */

    private boolean checkPosition(int x1, int y1, int z1, int x2, int y2, int z2) {
        // Euclidean distance over the integer coordinates. With (30,40,0) against (0,0,0) it is
        // exactly 50, and the inclusive check returns true.
        double distance = Math.sqrt(Math.pow((x2 - x1), 2) + Math.pow((y2 - y1), 2) + Math.pow((z2 - z1), 2));
        return distance <= 50;
    }

    /**
     * Both attributes are ensured on every constructed player, so the clone handler can query them
     * on the new entity.
     */
    @SubscribeEvent
    public void onPlayerConstructing(EntityEvent.EntityConstructing event) {
        if (event.entity instanceof EntityPlayer) {
            freeOpen.ensureExistence((EntityPlayer) event.entity);
            rareItem.ensureExistence((EntityPlayer) event.entity);
        }
    }

    /**
     * Only non-empty donate lootboxes are copied. Names starting with "econ_" copy the freeOpen
     * value, unless isAllIn is set. All other names copy the rareItem value.
     */
    @SubscribeEvent
    public void onPlayerClone(net.minecraftforge.event.entity.player.PlayerEvent.Clone event) {
        for (Lootbox lootbox : SimpleTools.getInstance().getLootBoxManager().getLootboxes())
            if (!lootbox.isEmpty() && lootbox.isDonate()) {
                if (!lootbox.getName().startsWith("econ_")) {
                    // The value is copied only when hasAttribute returns true for the new player.
                    if (rareItem.hasAttribute(event.entityPlayer, lootbox.getName()))
                        rareItem.setAttribute(event.entityPlayer, rareItem.getAttribute(event.original, lootbox.getName()), lootbox.getName());
                } else if (!lootbox.isAllIn()) {
                    if (freeOpen.hasAttribute(event.entityPlayer, lootbox.getName()))
                        freeOpen.setAttribute(event.entityPlayer, freeOpen.getAttribute(event.original, lootbox.getName()), lootbox.getName());
                }
            }
    }

    @SubscribeEvent
    public void onPlace(BlockEvent.PlaceEvent event) {
        // Hologram blocks are guarded against placement only; the break handler does not check
        // them.
        if (event.block instanceof BlockLootbox || event.block instanceof BlockEventConsumer || event.block instanceof BlockEventConsumerHologram) {
            if (hasNotPermission(event.player)) {
                ChatHelper.sendMessage(event.player, MessageType.ERROR, "Данный блок может устанавливать только администрация");
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public void onBreak(BlockEvent.BreakEvent event) {
        if (event.block instanceof BlockLootbox || event.block instanceof BlockEventConsumer) {
            // A break with no player passes through uncancelled.
            if (event.getPlayer() != null && hasNotPermission(event.getPlayer())) {
                ChatHelper.sendMessage(event.getPlayer(), MessageType.ERROR, "Данный блок может ломать только администрация");
                event.setCanceled(true);
            } else if (event.getPlayer() != null && event.getPlayer().func_71045_bC() != null &&
                    event.getPlayer().func_71045_bC().func_77973_b() == Items.field_151045_i) {
                ChatHelper.sendMessage(event.getPlayer(), MessageType.ERROR, "Данный блок может ломать только администрация(diamond)");
                event.setCanceled(true);
            }
        }
    }

    /**
     * Returns the inverse of the permission check for "group.adminhelper". Both the place and
     * break handlers use it.
     */
    public boolean hasNotPermission(EntityPlayer player) {
        return !SimpleCore.getInstance().getIntegrationManager().hasPermission(player, "group.adminhelper");
    }
}
