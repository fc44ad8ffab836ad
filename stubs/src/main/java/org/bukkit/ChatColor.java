// Stand-in for the Bukkit API: the colours and styles the plug-in uses, each a '§' format code.
package org.bukkit;

public enum ChatColor {
    /**
     * Bukkit defines many more constants.
     */
    BLUE('9'), GREEN('a'), RED('c'), GOLD('6'), YELLOW('e'), GRAY('7'), WHITE('f'), BOLD('l'), UNDERLINE('n');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "§" + code; }
}
