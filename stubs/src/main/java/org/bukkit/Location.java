// Stand-in for the Bukkit API.
package org.bukkit;

/**
 * Unlike Bukkit's Location, holds no world, yaw or pitch.
 */
public class Location {

    public double x;
    public double y;
    public double z;

    public Location() {
    }

    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
