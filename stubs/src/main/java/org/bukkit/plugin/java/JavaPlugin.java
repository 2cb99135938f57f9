// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {

    public static final FileConfiguration DESCRIPTION = bundled("plugin.yml");

    private final File dataFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;
    /**
     * Starts true; in Bukkit a plug-in stays disabled until its loader enables it.
     */
    private boolean enabled = true;

    /** As the server makes it: the data folder is plugins/<name>/. */
    public JavaPlugin() {
        this(new File("plugins", DESCRIPTION.getString("name")));
    }

    /** For code that runs a plug-in outside the server. */
    protected JavaPlugin(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    private static FileConfiguration bundled(String name) {
        return YamlConfiguration.loadConfiguration(new InputStreamReader(JavaPlugin.class.getResourceAsStream("/" + name)));
    }

    public void onEnable() {
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** The data folder's config.yml, or the bundled one while that file is missing. */
    public FileConfiguration getConfig() {
        if (config == null) {
            File file = new File(dataFolder, "config.yml");
            // Bukkit loads the file and uses the bundled config.yml as defaults; here the bundled
            // file replaces a missing one, and an existing file gets no defaults.
            config = file.exists() ? YamlConfiguration.loadConfiguration(file) : bundled("config.yml");
        }
        return config;
    }

    public void saveDefaultConfig() {
        if (!new File(dataFolder, "config.yml").exists()) {
            saveResource("config.yml", false);
        }
    }

    public InputStream getResource(String name) {
        return getClass().getResourceAsStream("/" + name);
    }

    public void saveResource(String name, boolean replace) {
        File file = new File(dataFolder, name);
        try (InputStream in = getResource(name)) {
            if (in == null) {
                throw new IllegalArgumentException("The embedded resource '" + name + "' cannot be found");
            }
            if (replace || !file.exists()) {
                file.getParentFile().mkdirs();
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException x) {
            // Bukkit logs a failed save; this stub throws instead.
            throw new IllegalStateException(x);
        }
    }

    /** A command that plugin.yml declares with its usage, or null. */
    public PluginCommand getCommand(String name) {
        String usage = DESCRIPTION.getString("commands." + name + ".usage");
        return usage == null ? null : commands.computeIfAbsent(name, n -> new PluginCommand(this, usage));
    }

    public boolean isEnabled() {
        return enabled;
    }

    protected void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
