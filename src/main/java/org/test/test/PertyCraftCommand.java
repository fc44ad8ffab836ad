/*
 * Handles the server's admin command: help text for admins, a joke reply for others on the bare
 * "pertycraft" label, and a broadcast followed by a server reload for restart. All branches
 * compare one rebuilt command string, and every path returns true, so Bukkit never shows usage
 * text.
 */
package org.test.test;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class PertyCraftCommand implements CommandExecutor {
    private final Test plugin;

    public PertyCraftCommand (Test plugin) {this.plugin = plugin;}

    /**
     * Checks run in sequence on what was typed, the label and its arguments. Whatever none of
     * them takes gets one refusal at the end.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Example: label "pc" with args ["restart"] gives "pc restart"; with no args trim removes
        // the trailing space, leaving "pc".
        String typed = (label + " " + String.join(" ", args)).trim();
        if(typed.equals("pertycraft") && (!sender.hasPermission("pertycraft.admin"))){
            sender.sendMessage(ChatColor.WHITE+ "PertyCraft" + ChatColor.YELLOW + " > " + ChatColor.GREEN + "Поздравляем, Вы нашли Админскую комманду!");
            return true;
        }
        if(sender.hasPermission("pertycraft.admin") && (typed.equals("pertycraft"))){
            sender.sendMessage(ChatColor.YELLOW + "=====" + ChatColor.WHITE + "PertyCraft" + ChatColor.YELLOW + "=====");
            sender.sendMessage(ChatColor.WHITE + "/pc " + ChatColor.GRAY+ "restart " + ChatColor.YELLOW + "Перезагрузка сервера");
            return true;
        }
        // Admins typing plain "pc" match none of these strings and get the refusal below.
        if (sender.hasPermission("pertycraft.admin") && (typed.equals("pc help"))){
            sender.sendMessage(ChatColor.YELLOW + "=====" + ChatColor.WHITE + "PertyCraft" + ChatColor.YELLOW + "=====");
            sender.sendMessage(ChatColor.WHITE + "/pc " + ChatColor.GRAY+ "restart " + ChatColor.YELLOW + "Перезагрузка сервера");
            return true;
        }
        if (sender.hasPermission("pertycraft.admin") && (typed.equals("pc restart"))) {
            // Broadcasts go out before the reload so players see them first.
            Bukkit.broadcastMessage(ChatColor.BOLD + "PertyCraft" + ChatColor.YELLOW + " > " + ChatColor.GREEN + "Перезагрузка сервера.");
            Bukkit.broadcastMessage(ChatColor.BOLD + "PertyCrafrt");
            Bukkit.getServer().reload();
            return true;
        }
        else{
            // Also reached by non-admins typing "pc" with any arguments, including "help" and
            // "restart".
            sender.sendMessage("PertyCraft" + ChatColor.YELLOW + " > " + ChatColor.RED + "У Вас недостаточно прав для выполения данного действия");
        }
        return true;
    }
}
