// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {

    public String getOwner() {
        return (String) values.get("owner");
    }

    /**
     * Bukkit's setOwner returns a boolean.
     */
    public void setOwner(String owner) {
        values.put("owner", owner);
    }
}
