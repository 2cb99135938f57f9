// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ENCHANTS
}
