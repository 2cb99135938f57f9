// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

public class CommandSender {

    private final String name;
    private final boolean op;
    private final Set<String> permissions = new HashSet<>();

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    /** An op, such as the console, holds every permission; others hold those they were given. */
    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission);
    }

    public void addPermission(String permission) {
        permissions.add(permission);
    }

    public void sendMessage(String message) {
        System.out.println(name + " <- " + message);
    }
}
