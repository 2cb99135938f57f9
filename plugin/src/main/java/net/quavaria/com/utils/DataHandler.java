/*
 * Creates and checks folders under the plugin's data folder, and creates empty .yml files in a
 * directory the caller gives.
 */
package net.quavaria.com.utils;

import java.io.File;

import lombok.SneakyThrows;
import org.bukkit.plugin.java.JavaPlugin;

public class DataHandler {

    private final JavaPlugin plugin;

    public DataHandler(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public void createFolder(String name) {
        File file = new File(this.plugin.getDataFolder(), name);

        if (!file.exists()) {
            // mkdir creates only the last level, so the data folder itself must already exist.
            file.mkdir();
        }
    }

    public boolean folderExist(String name) {
        File file = new File(this.plugin.getDataFolder(), name);

        if (file.exists()) {
            return true;
        }
        return false;
    }

    @SneakyThrows
    public void createEmptyFile(String name, String directory) {
        // Joined by plain concatenation, so directory must end with a separator: "data/" plus
        // "players" gives data/players.yml.
        File file = new File(directory + name + ".yml");
        if (!file.exists()) {
            file.createNewFile();
        }
    }
}
