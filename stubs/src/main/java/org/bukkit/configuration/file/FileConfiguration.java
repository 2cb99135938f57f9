// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;
import org.yaml.snakeyaml.representer.Representer;

/** Values in nested maps, reached by dotted paths such as "Messages.fly-enabled". */
public class FileConfiguration {

    private final Map<String, Object> map;

    FileConfiguration(Map<String, Object> map) {
        this.map = map;
    }

    static Yaml yaml() {
        LoaderOptions loading = new LoaderOptions();
        // Only a Location is read back from its class tag.
        loading.setTagInspector(tag -> tag.getClassName().equals("org.bukkit.Location"));
        DumperOptions dumping = new DumperOptions();
        dumping.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(new Constructor(loading), new Representer(dumping), dumping, loading);
    }

    public FileConfiguration options() {
        return this;
    }

    /** Whether defaults are copied into the file; this stand-in keeps no defaults. */
    public boolean copyDefaults() {
        return false;
    }

    public Object get(String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = map;
        for (int i = 0; i < keys.length - 1; i++) {
            section = (Map<String, Object>) section.compute(keys[i], (k, old) -> old instanceof Map ? old : new LinkedHashMap<>());
        }
        // Bukkit removes the key when the value is null; this stub stores the null.
        section.put(keys[keys.length - 1], value);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public double getDouble(String path) {
        return get(path) instanceof Number number ? number.doubleValue() : 0;
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean bool && bool;
    }

    public List<String> getStringList(String path) {
        // Bukkit keeps only strings and primitive wrappers; this stub turns every element into a
        // string.
        return list(path).stream().map(String::valueOf).toList();
    }

    public List<Integer> getIntegerList(String path) {
        // Bukkit also parses strings and characters to integers; this stub drops them.
        return list(path).stream().filter(Number.class::isInstance).map(n -> ((Number) n).intValue()).toList();
    }

    private List<?> list(String path) {
        return get(path) instanceof List<?> list ? list : List.of();
    }

    @SuppressWarnings("unchecked")
    public FileConfiguration getConfigurationSection(String path) {
        return get(path) instanceof Map<?, ?> section ? new FileConfiguration((Map<String, Object>) section) : null;
    }

    /** The keys of this section; deep adds those of nested sections as dotted paths. */
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        for (String key : map.keySet()) {
            keys.add(key);
            FileConfiguration section = getConfigurationSection(key);
            if (deep && section != null) {
                section.getKeys(true).forEach(sub -> keys.add(key + "." + sub));
            }
        }
        return keys;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    /**
     * Returns nothing, where Bukkit returns the new section.
     */
    public void createSection(String path) {
        set(path, new LinkedHashMap<>());
    }

    public void save(File file) throws IOException {
        // Bukkit creates missing parent folders first; this stub does not.
        Files.writeString(file.toPath(), yaml().dump(map));
    }
}
