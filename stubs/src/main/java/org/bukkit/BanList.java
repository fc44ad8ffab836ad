// Stand-in for the Bukkit API: the server's list of banned names.
package org.bukkit;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BanList {
    public enum Type { NAME }

    private record Entry(String target, String reason, Date expires, String source) {}

    // Names are kept in lower case, as a player's name is not case-sensitive.
    private final Map<String, Entry> bans = new HashMap<>();

    /**
     * Returns nothing here, unlike Bukkit's addBan, which returns the new entry.
     */
    public void addBan(String target, String reason, Date expires, String source) {
        bans.put(target.toLowerCase(), new Entry(target, reason, expires, source));
    }

    // An expired ban no longer counts; a ban with no expiry lasts for ever.
    public boolean isBanned(String target) {
        Entry ban = bans.get(target.toLowerCase());
        return ban != null && (ban.expires() == null || ban.expires().after(new Date()));
    }

    public void pardon(String target) { bans.remove(target.toLowerCase()); }
}
