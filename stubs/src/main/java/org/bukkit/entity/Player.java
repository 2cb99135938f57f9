// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    private boolean allowFlight;
    private boolean flying;

    public Player(String name) {
        super(name, false);
    }

    /** As on an offline-mode server: the same name gives the same id in every run. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
    }

    /** Each change is printed with the player's name, as is one of flying. */
    public void setAllowFlight(boolean allowFlight) {
        if (this.allowFlight != allowFlight) {
            System.out.println(getName() + " allow-flight: " + allowFlight);
        }
        this.allowFlight = allowFlight;
    }

    public void setFlying(boolean flying) {
        if (this.flying != flying) {
            System.out.println(getName() + " flying: " + flying);
        }
        this.flying = flying;
    }
}
