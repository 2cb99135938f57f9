/*
 * Wraps the JavaPlugin given at construction, which YMLConfiguration reads for its data folder and
 * bundled resources.
 */
package net.quavaria.com;

import org.bukkit.plugin.java.JavaPlugin;

public class QuavaRia {

    final private JavaPlugin plugin;

    public QuavaRia(JavaPlugin plugin){
        this.plugin = plugin;
        this.start();
    }

    private void start(){
    }

    public JavaPlugin getPlugin(){
        return this.plugin;
    }

}
