/*
 * Runs the library once from a plain main. It writes one key to example/config.yml, saves and
 * reloads it, and prints the value read back. It then sends a configured message to a console
 * sender, makes a homes folder, and prints a glowing sword built by ItemBuilder.
 */
package net.quavaria.com;

import java.io.File;
import java.util.List;

import net.quavaria.com.configuration.YMLConfiguration;
import net.quavaria.com.utils.DataHandler;
import net.quavaria.com.utils.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A plug-in's code calling QuavaRia, with the data folder example/: Example KEY VALUE.
 */
public class Example {

    public static void main(String[] args) {
        // An anonymous subclass, because JavaPlugin is abstract; the File constructor fixes the
        // data folder.
        JavaPlugin plugin = new JavaPlugin(new File("example")) {
        };
        YMLConfiguration config = new YMLConfiguration("config", new QuavaRia(plugin));
        // Needs two arguments; with fewer, the array access throws ArrayIndexOutOfBoundsException.
        config.set(args[0], args[1]);
        config.save();
        // Reload reads back what save wrote, so the print shows the stored value.
        config.reload();
        System.out.println(args[0] + ": " + config.getString(args[0]));
        config.getMessage("Messages.fly-enabled").send(new CommandSender("CONSOLE", true));
        new DataHandler(plugin).createFolder("homes");
        System.out.println(new ItemBuilder(Material.DIAMOND_SWORD).setName("&bBlade").setLore(List.of("Sharp")).addGlowing(true).getItemStack());
    }
}
