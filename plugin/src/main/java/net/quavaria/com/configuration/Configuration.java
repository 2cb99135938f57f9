/*
 * Defines an abstract store of settings keyed by path. Subclasses supply persistence (save,
 * delete, reload) and the typed reads and writes. The concrete helpers here build only on those
 * primitives: setLocation stores through set, getMessage wraps getString in a Message, and
 * getColoredStringList maps each list entry through ColorsAPI.colors.
 */
package net.quavaria.com.configuration;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import me.github.com.utils.ColorsAPI;
import net.quavaria.com.spigot.Message;

import org.bukkit.Location;

public abstract class Configuration {

    abstract public boolean save();

    abstract public boolean delete();

    abstract public boolean reload();

    abstract public void set(String path, Object value);

    abstract public String getString(String path);

    abstract public int getInt(String path);

    abstract public double getDouble(String path);

    abstract public float getFloat(String path);

    abstract public boolean getBoolean(String path);

    abstract public List<String> getStringList(String path);

    abstract public List<Integer> getIntegerList(String path);

    abstract public Set<String> getConfigurationSection(String path, boolean deep);

    abstract public boolean contains(String path);

    abstract public void createSection(String path);

    abstract public Object get(String path);

    /**
     * Hands the Location object to set as it is, so how it gets serialized depends on the
     * subclass.
     */
    public void setLocation(String path, Location location){
        this.set(path, location);
    }

    public Message getMessage(String path){
        // Whatever getString returns is passed straight to the Message constructor, including the
        // value for a missing path.
        return new Message(getString(path));
    }


    /**
     * Returns a new list in the same order and size as getStringList(path), each entry passed
     * through ColorsAPI.colors.
     */
    public List<String> getColoredStringList(String path){
        List<String> results = new ArrayList<>();
        for (String s : this.getStringList(path)){
            results.add(ColorsAPI.colors(s));
        }
        return results;
    }
}
