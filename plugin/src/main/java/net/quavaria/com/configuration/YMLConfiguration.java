/*
 * Backs Configuration with a YAML file. Each constructor fixes the file, may seed it, and then
 * calls reload to parse it into an in-memory FileConfiguration. Reads and set calls act only on
 * that in-memory copy. Changes reach disk only through save, and reload throws away unsaved edits
 * by parsing the file again. The constructors differ in how they seed a missing file: from the
 * bundled resource into the data folder, from the bundled resource into a given directory, or as
 * an empty file when asked.
 */
package net.quavaria.com.configuration;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import lombok.SneakyThrows;
import net.quavaria.com.QuavaRia;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class YMLConfiguration extends Configuration {

    final private File file;
    /**
     * Replaced as a whole by reload; every constructor ends with reload, so it is set once
     * construction finishes.
     */
    private FileConfiguration configuration;

    public YMLConfiguration(String name, QuavaRia quavaRia){
        this.file = new File(quavaRia.getPlugin().getDataFolder(), name+".yml");
        if(!this.file.exists()){
            // With replace set to false, an existing file is never overwritten; the jar must
            // contain a resource named name.yml.
            quavaRia.getPlugin().saveResource(name+".yml", false);
        }
        this.reload();
    }

    /**
     * Lombok rethrows checked IOExceptions from the copy out of the constructor without declaring
     * them.
     */
    @SneakyThrows
    public YMLConfiguration(String directory, String name, QuavaRia quavaRia){
        this.file = new File(directory, name+".yml");
        // On first run, copies the bundled resource of the same name into directory.
        if(!this.file.exists()){
            // Creates any missing parent directories first, because Files.copy does not create
            // them.
            this.file.getParentFile().mkdirs();
            try(InputStream in = quavaRia.getPlugin().getResource(name+".yml")){
                Files.copy(in, this.file.toPath());
            }
        }
        this.reload();
    }

    @SneakyThrows
    public YMLConfiguration(String directory, String name, QuavaRia quavaRia, boolean createEmptyFile){
        this.file = new File(directory, name+".yml");
        // When createEmptyFile is false and no file exists, nothing is written and reload yields
        // an empty configuration.
        if(!this.file.exists() && createEmptyFile){
            this.file.createNewFile();
        }
        this.reload();
    }

    @Override
    public boolean save() {
        try{
            this.configuration.save(this.file);
        }catch (IOException x){
            x.printStackTrace();
            // A save failure is reported through the return value instead of being thrown.
            return false;
        }
        return true;
    }

    @Override
    public boolean delete() {
        try{
            // File.delete returns false instead of throwing when the file is absent or cannot be
            // removed; the in-memory configuration stays loaded either way.
            if(!this.file.delete()){
                return false;
            }
        }catch (Exception x){
            x.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public boolean reload() {
        this.configuration = YamlConfiguration.loadConfiguration(this.file);
        return true;
    }

    @Override
    public void set(String path, Object value) {
        this.configuration.set(path, value);
    }

    @Override
    public String getString(String path) {
        return this.configuration.getString(path);
    }

    @Override
    public int getInt(String path) {
        return this.configuration.getInt(path);
    }

    @Override
    public double getDouble(String path) {
        return this.configuration.getDouble(path);
    }

    @Override
    public float getFloat(String path) {
        // Parses the raw string, so a missing path gives null and Float.parseFloat throws
        // NullPointerException, and text that is not a number throws NumberFormatException.
        return Float.parseFloat(this.getString(path));
    }

    @Override
    public boolean getBoolean(String path) {
        return this.configuration.getBoolean(path);
    }

    @Override
    public List<String> getStringList(String path) {
        return this.configuration.getStringList(path);
    }

    @Override
    public List<Integer> getIntegerList(String path) {
        return this.configuration.getIntegerList(path);
    }

    @Override
    public Set<String> getConfigurationSection(String path, boolean deep) {
        // When no section exists at path, the lookup returns null and this throws
        // NullPointerException; with deep set to true, nested keys come back as dotted paths.
        return this.configuration.getConfigurationSection(path).getKeys(deep);
    }

    @Override
    public boolean contains(String path) {
        return this.configuration.contains(path);
    }

    @Override
    public void createSection(String path) {
        this.configuration.createSection(path);
    }

    @Override
    public Object get(String path) {
        return this.configuration.get(path);
    }

    public File getFile() {
        return this.file;
    }
}
