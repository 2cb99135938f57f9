// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;

/**
 * Bukkit's ItemMeta is an interface; here it is a class over a plain map.
 */
public class ItemMeta implements Cloneable {

    protected Map<String, Object> values = new LinkedHashMap<>();
    private Set<ItemFlag> itemFlags = EnumSet.noneOf(ItemFlag.class);

    public void setDisplayName(String displayName) {
        values.put("name", displayName);
    }

    public void setLore(List<String> lore) {
        values.put("lore", lore);
    }

    public void setLocalizedName(String localizedName) {
        values.put("localized", localizedName);
    }

    public void setCustomModelData(Integer customModelData) {
        // A null is kept as a value, where Bukkit clears the data.
        values.put("model", customModelData);
    }

    public void addItemFlags(ItemFlag... flags) {
        Collections.addAll(itemFlags, flags);
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.values = new LinkedHashMap<>(values);
            copy.itemFlags = EnumSet.copyOf(itemFlags);
            return copy;
        } catch (CloneNotSupportedException x) {
            throw new AssertionError(x);
        }
    }

    @Override
    public String toString() {
        return "meta" + values + ", flags=" + itemFlags;
    }
}
