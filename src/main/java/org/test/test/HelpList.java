/*
 * Answers the help command with a list of commands whose length depends on the sender's
 * permissions. Senders holding both permissions checked below see the short list plus ban, unban,
 * mute and unmute entries, with usage hints for their arguments. Everyone else sees only the help,
 * fly, msg and r entries.
 */
package org.test.test;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class HelpList implements CommandExecutor {
    private final Test plugin;

    public HelpList (Test plugin) {this.plugin = plugin;}

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Both checks must pass; holding just one of the two permissions falls through to the
        // short list.
        if(sender.hasPermission("pcn.moderator") && (sender.hasPermission("pnc.vipplus"))){
                sender.sendMessage(ChatColor.YELLOW + "======= Помощь =======");
                sender.sendMessage(ChatColor.WHITE + "/help: " + ChatColor.YELLOW + "Доступные команды");
                sender.sendMessage(ChatColor.WHITE + "/fly: " + ChatColor.YELLOW + "Управление полётом");
                sender.sendMessage(ChatColor.WHITE + "/msg: " + ChatColor.GRAY + "<игрок> <сообщение>"+ ChatColor.YELLOW +" Чат с Игроками");
                sender.sendMessage(ChatColor.WHITE + "/r: " + ChatColor.GRAY + " Быстрый ответ на сооьщение" +  ChatColor.BOLD + ChatColor.GOLD +" (В разработке)");
                sender.sendMessage(ChatColor.WHITE + "/ban: " + ChatColor.GRAY + "<игрок> <время> <причина>"+ ChatColor.YELLOW + " Бан игрока");
                sender.sendMessage(ChatColor.WHITE + "/unban: " + ChatColor.GRAY + "<игрок>" + ChatColor.YELLOW +" Разбан игрока");
                sender.sendMessage(ChatColor.WHITE + "/mute: " + ChatColor.GRAY + "<игрок> <время> <причина>" + ChatColor.YELLOW + " Мут игрока" + ChatColor.GOLD +" (В разработке)");
                sender.sendMessage(ChatColor.WHITE + "/unmute: " + ChatColor.GRAY + "<игрок>" + ChatColor.YELLOW + " Размут игрока" + ChatColor.GOLD +" (В разработке)");
        }
        else {
                // The short list repeats the first five lines of the full list, so a change to a
                // shared entry has to be made in both branches.
                sender.sendMessage(ChatColor.YELLOW + "======= Помощь =======");
                sender.sendMessage(ChatColor.WHITE + "/help: " + ChatColor.YELLOW + "Доступные команды");
                sender.sendMessage(ChatColor.WHITE + "/fly: " + ChatColor.YELLOW + "Управление полётом");
                sender.sendMessage(ChatColor.WHITE + "/msg:" + ChatColor.GRAY + " <игрок> <сообщение>" + ChatColor.YELLOW + " Чат с Игроками"  );
                sender.sendMessage(ChatColor.WHITE + "/r: " + ChatColor.GRAY + " Быстрый ответ на сооьщение" + ChatColor.GOLD +" (В разработке)");
        }
        // Always true, so Bukkit never prints the usage text, whatever arguments were given.
        return true;
    }
}
