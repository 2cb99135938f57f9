// Stand-in for the Bukkit API, which no reachable registry serves.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {

    public String getOwner() {
        return (String) values.get("owner");
    }

    public void setOwner(String owner) {
        values.put("owner", owner);
    }
}
