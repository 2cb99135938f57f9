// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    static Server server = new Server();

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static Player getPlayer(String name) {
        // Unlike Bukkit, no prefix matching.
        return server.players.get(name.toLowerCase());
    }
}
