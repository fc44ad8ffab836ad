// Stand-in for the Bukkit API: a player or the console. Each line it receives is printed as
// "[Name] text" and kept in received.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CommandSender {
    private final String name;
    // null holds every permission, as the console does.
    private final Set<String> permissions;
    /**
     * Bukkit has no such list; the tests read sent lines from it.
     */
    public final List<String> received = new ArrayList<>();

    public CommandSender(String name, Set<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() { return name; }

    public boolean hasPermission(String permission) {
        return permissions == null || permissions.contains(permission);
    }

    public void sendMessage(String message) {
        for (String line : message.split("\n")) {
            received.add(line);
            System.out.println("[" + name + "] " + line);
        }
    }
}
