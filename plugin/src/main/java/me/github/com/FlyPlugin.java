/*
 * Starts the plugin: stores a static instance, creates one FlyManager, writes the default config,
 * then opens the MySQL connection. The join listener and the fly command get that same FlyManager,
 * and they are registered only after the connection succeeds.
 */
package me.github.com;

import me.github.com.commands.FlyCommand;
import me.github.com.events.JoinEvent;
import me.github.com.object.FlyManager;
import me.github.com.utils.MySQL;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class FlyPlugin extends JavaPlugin {

    private static FlyPlugin instance;

    private FlyManager flyManager;

    @Override
    public void onEnable() {
        instance = this;

        flyManager = new FlyManager();

        getConfig().options().copyDefaults();

        saveDefaultConfig();

        MySQL.connect();

        // On a failed connection the plugin disables itself and returns before registering
        // anything, so no handler runs without the database.
        if(!MySQL.isConnected()){
            setEnabled(false);
            return;
        }

        registerEvents();
        registerCommands();
    }

    private void registerEvents(){
        PluginManager pm = Bukkit.getPluginManager();

        pm.registerEvents(new JoinEvent(this,flyManager), this);
    }

    private void registerCommands(){
        getCommand("fly").setExecutor(new FlyCommand(this,flyManager));
    }

    public static FlyPlugin getInstance() {
        return instance;
    }
}
