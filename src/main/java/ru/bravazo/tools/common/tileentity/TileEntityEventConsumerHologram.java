package ru.bravazo.tools.common.tileentity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cpw.mods.fml.common.FMLCommonHandler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.bravazo.ticglib.api.common.tileentity.BaseTileEntity;
import ru.bravazo.ticglib.api.utils.helpers.StringUtils;
import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.common.tileentity.component.hologram.HologramSettings;

public class TileEntityEventConsumerHologram extends BaseTileEntity {

    /**
     * Holds the text lines written by processCommonTick and is kept across saves by writeCustomNBT
     * and readCustomNBT.
     */
    private final HologramSettings hologramSettings = new HologramSettings();

    public HologramSettings getHologramSettings() {
        return hologramSettings;
    }

    /**
     * The path is fixed once, when the class loads, from the user.dir system property.
     */
    private static final Path PATH = Paths.get(System.getProperty("user.dir") + "/event_consumer.json");

    public TileEntityEventConsumerHologram() {
        super("event_consumer_hologram", 0, 1);
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemStack) {
        // Every item is refused for every slot, and func_102007_a delegates here, so inserting
        // from any side is refused too.
        return false;
    }

    @Override
    protected void processCommonTick() {
        if (FMLCommonHandler.instance().getEffectiveSide().isServer() && canTick(1200)) {
            try {
                hologramSettings.setTextLine("§cМировой квест", 0);
                // Rank lines of an older, longer board are cleared before the current ranks.
                for (int line = 1; line <= 10; line++) {
                    hologramSettings.setTextLine(null, line);
                }
                // The counter advances once per score group, not per player, so tied players share
                // a rank; with scores 50, 50 and 30, both 50s are rank 1 and the 30 is rank 2.
                int counter = 1;
                for (Map.Entry<Integer, List<String>> entry : getSortedScoreGroups()) {
                    int rank = counter++;
                    int countItems = entry.getKey();

                    List<String> playersList = entry.getValue();
                    // The names are joined and then square brackets are removed, so ["A","B"]
                    // becomes "A, B".
                    String players = String.join(", ", playersList).replaceAll("[\\[\\]]", "");

                    // Ranks 1 to 3 get bold green and yellow styling, and every later rank is gray
                    // and white.
                    String formattedNames = rank <= 3
                            ? "§a§l#" + rank + "§r§l - §e§l" + players + "§r§l - §f§l"
                            : "§7#" + rank + "§r - §f" + players + "§r - §f";

                    // The rank doubles as the text line index, and dependName picks one of the
                    // three word forms according to countItems.
                    hologramSettings.setTextLine(formattedNames + " " + StringUtils.formatInt(countItems) + " " + StringUtils.dependName(countItems, "очко", "очка", "очков"), rank);
                    if (rank >= 10) {
                        break;
                    }
                }
                hologramSettings.setTextLine("§7Таблица обновляется раз в минуту...", 11);
            } catch (IOException e) {
                // When the read fails, the title and the cleared lines set above stay in place.
                SimpleTools.getInstance().getLogger().error("Can't read event_consumer.json", e);
            }
        }
    }

    /**
     * Получить место игрока
     */
    public int getPlayerRank(String playerName) {
        // The rank is 1-based. It is 0 for an empty name, an unknown name or a score of 0.
        try {
            if (playerName == null || playerName.isEmpty()) {
                return 0;
            }

            int counter = 1;
            // Every call reads and parses the file again.
            for (Map.Entry<Integer, List<String>> entry : getSortedScoreGroups()) {
                int rank = counter++;
                int countItems = entry.getKey();
                List<String> playersList = entry.getValue();
                // A player tied with others gets their group's rank.
                if (playersList.stream().anyMatch(playerName::equalsIgnoreCase) && countItems > 0) {
                    return rank;
                }
            }
        } catch (IOException e) {
            // Unlike processCommonTick, which logs it, this rethrows the IOException unchecked.
            throw new RuntimeException(e);
        }

        return 0;
    }

    /**
     * Парсинг json файла
     */
    private List<Map.Entry<Integer, List<String>>> getSortedScoreGroups() throws IOException {

        // With no file, the result is an empty list, so the board shows only the title and footer,
        // getPlayerRank returns 0, and the error is logged on every call.
        if (!Files.exists(PATH)) {
            SimpleTools.getInstance().getLogger().error("File event_consumer.json not found!");
            return new ArrayList<>();
        }

        String jsonString = readFile(PATH.toString());
        Map<Integer, List<String>> playerMap = getPlayerMap(jsonString);
        List<Map.Entry<Integer, List<String>>> sortedEntries = new ArrayList<>(playerMap.entrySet());
        // Sorting puts the highest score first, and no two entries share a key because they come
        // from a map.
        sortedEntries.sort((a, b) -> b.getKey().compareTo(a.getKey()));
        return sortedEntries;
    }

    @Override
    protected void processClientTick() {

    }

    @Override
    public int[] func_94128_d(int side) {
        return new int[0];
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack itemStack, int side) {
        return func_94041_b(slot, itemStack);
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack itemStack, int side) {
        return false;
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbt) {
        super.writeCustomNBT(nbt);
        hologramSettings.writeToNBT(nbt);
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbt) {
        super.readCustomNBT(nbt);
        hologramSettings.readFromNBT(nbt);
    }

    private Map<Integer, List<String>> getPlayerMap(String jsonString) {
        // If a player object has no playerName or countItems field, get returns null and the next
        // call throws an unchecked exception, which the IOException handlers do not catch.
        JsonElement jsonElement = new JsonParser().parse(jsonString);
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        JsonArray playersArray = jsonObject.getAsJsonArray("players");

        // LinkedHashMap keeps scores in the order they first appear, and names inside each group
        // stay in file order.
        Map<Integer, List<String>> playerMap = new LinkedHashMap<>();

        for (JsonElement playerElement : playersArray) {
            JsonObject playerObject = playerElement.getAsJsonObject();
            String playerName = playerObject.get("playerName").getAsString();
            int countItems = playerObject.get("countItems").getAsInt();

            if (playerMap.containsKey(countItems)) {
                playerMap.get(countItems).add(playerName);
            } else {
                List<String> playersList = new ArrayList<>();
                playersList.add(playerName);
                playerMap.put(countItems, playersList);
            }
        }
        return playerMap;
    }

    public static String readFile(String filePath) throws IOException {
        // The bytes are decoded with the platform default charset.
        return new String(Files.readAllBytes(Paths.get(filePath)));
    }
}
