/*
 * Turns &-prefixed colour codes in config text into chat colours.
 */
package me.github.com.utils;

import org.bukkit.ChatColor;

public class ColorsAPI {

    public static String colors(String text){
        return ChatColor.translateAlternateColorCodes('&',text);
    }

}
