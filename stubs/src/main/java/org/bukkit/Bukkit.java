// Stand-in for the Bukkit API: the static door to the one stand-in Server.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }

    // The stand-in server registers listeners itself.
    public static Server getPluginManager() { return server; }

    public static Player getPlayer(String name) { return server.getPlayer(name); }

    /**
     * The type is ignored; Bukkit keeps separate name and IP lists.
     */
    public static BanList getBanList(BanList.Type type) { return server.banList; }

    public static void broadcastMessage(String message) { server.broadcastMessage(message); }
}
