// Stand-in for a Minecraft server, which no reachable registry serves: it enables the plug-in that
// plugin.yml names, then runs the console lines of standard input that README.md lists.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * In Bukkit, Server is an interface; this stub is a class whose main runs one plug-in from console
 * lines.
 */
public class Server {

    final PluginManager pluginManager = new PluginManager();
    final Map<String, Player> players = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Server server = Bukkit.server = new Server();
        JavaPlugin plugin = (JavaPlugin) Class.forName(JavaPlugin.DESCRIPTION.getString("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        System.out.println(JavaPlugin.DESCRIPTION.getString("name") + (plugin.isEnabled() ? " is enabled" : " is disabled"));
        CommandSender console = new CommandSender("CONSOLE", true);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            try {
                if (words[0].equals("join")) {
                    Player player = new Player(words[1]);
                    server.players.put(words[1].toLowerCase(), player);
                    server.pluginManager.callEvent(new PlayerJoinEvent(player));
                } else if (words[0].equals("perm")) {
                    online(words[1]).addPermission(words[2]);
                } else if (words[0].startsWith("/")) {
                    dispatch(plugin, console, words);
                } else {
                    dispatch(plugin, online(words[0]), Arrays.copyOfRange(words, 1, words.length));
                }
            } catch (Exception x) {
                System.out.println("Not done: " + line + " (" + x + ")");
            }
        }
    }

    private static Player online(String name) {
        return Objects.requireNonNull(Bukkit.getPlayer(name), name + " is not online");
    }

    /** words[0] is "/label". A disabled plug-in's command is unknown. */
    private static void dispatch(JavaPlugin plugin, CommandSender sender, String[] words) {
        String label = words[0].substring(1);
        PluginCommand command = plugin.getCommand(label);
        if (!words[0].startsWith("/") || command == null || !command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage("Unknown command: " + words[0]);
        }
    }
}
