// Stand-in for the Bukkit API: an online player.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public Player(String name, Set<String> permissions) { super(name, permissions); }

    // Shows the kick screen, then takes the player offline.
    public void kickPlayer(String message) {
        // Bukkit shows this text on disconnect, not in chat.
        sendMessage(message);
        Bukkit.getServer().players.remove(getName().toLowerCase());
    }
}
