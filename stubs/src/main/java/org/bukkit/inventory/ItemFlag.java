// Stand-in for the Bukkit API, which no reachable registry serves.
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ENCHANTS
}
