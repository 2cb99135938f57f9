/*
 * Handles /fly by toggling flight from the flag FlyManager reads from the database, not from the
 * player's current allowFlight state. With no arguments the sender toggles themself. With one
 * argument, a sender who also holds flysql.use.others toggles the named online player. Each toggle
 * sets allowFlight, sends a configured message, then writes the new flag back. Any other argument
 * count returns false, so Bukkit shows the command's usage text.
 */
package me.github.com.commands;

import me.github.com.FlyPlugin;
import me.github.com.object.FlyManager;
import me.github.com.utils.ColorsAPI;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCommand implements CommandExecutor {

    private FlyPlugin plugin;
    private FlyManager flyManager;

    public FlyCommand(FlyPlugin plugin, FlyManager flyManager) {
        this.plugin = plugin;
        this.flyManager = flyManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // This check guards both forms, so toggling another player needs flysql.use as well as
        // flysql.use.others.
        if(!sender.hasPermission("flysql.use")){
            sender.sendMessage(ColorsAPI.colors(plugin.getConfig().getString("Messages.no-permissions")));
            return true;
        }

        if (args.length == 0){
            // Toggling yourself needs a Player, so the console gets the only-players message.
            if (!(sender instanceof Player)){
                sender.sendMessage(ColorsAPI.colors(plugin.getConfig().getString("Messages.only-players")));
                return true;
            }
            Player player = (Player) sender;

            // The stored flag picks the direction. A flag of 1 turns flight off; anything else,
            // including a missing row, turns it on.
            if (flyManager.isFlyEnabled(player)){
                player.setAllowFlight(false);
                player.sendMessage(ColorsAPI.colors(plugin.getConfig().getString("Messages.fly-disabled")));
                flyManager.updateFlyStatus(player,false);
            }else {
                player.setAllowFlight(true);
                player.sendMessage(ColorsAPI.colors(plugin.getConfig().getString("Messages.fly-enabled")));
                flyManager.updateFlyStatus(player,true);
            }

            return true;

        } else if (args.length == 1) {
            if (!sender.hasPermission("flysql.use.others")){
                sender.sendMessage(ColorsAPI.colors(plugin.getConfig().getString("Messages.no-permissions")));
                return true;
            }

            // Bukkit.getPlayer only matches online players, so an offline name leads to the
            // not-found message.
            Player target = Bukkit.getPlayer(args[0]);

            if (target == null){
                sender.sendMessage(ColorsAPI.colors(plugin.getConfig().getString("Messages.player-not-found")));
                return true;
            }

            if (flyManager.isFlyEnabled(target)){
                target.setAllowFlight(false);
                // {player} is replaced with the sender's name after the colour codes are
                // translated, so the target sees who toggled them.
                target.sendMessage(ColorsAPI.colors(plugin.getConfig().getString("Messages.fly-disabled-other")).replace("{player}",sender.getName()));
                flyManager.updateFlyStatus(target,false);
            }else {
                target.setAllowFlight(true);
                target.sendMessage(ColorsAPI.colors(plugin.getConfig().getString("Messages.fly-enabled-other")).replace("{player}",sender.getName()));
                flyManager.updateFlyStatus(target,true);
            }

            return true;
        }
        return false;
    }

}
