/*
 * Lifts a name ban on a moderator's request. The sender must hold pcn.moderator and the name must
 * be banned right now in Bukkit's NAME ban list. Then the name is pardoned and every online player
 * is told who unbanned whom.
 */
package org.test.test;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class UnBanCommand implements CommandExecutor {
    private final Test plugin;

    public UnBanCommand (Test plugin) {this.plugin = plugin;}

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        // Expects <player>. Returning false makes Bukkit show the command's usage text.
        if(args.length < 1){
            return false;
        }
        String name = args[0];
        String sourse = sender.getName();
        BanList bans = Bukkit.getBanList(BanList.Type.NAME);
        // The permission check runs after the argument check, so a sender without rights who gives
        // no name gets the usage text, not the refusal.
        if(!sender.hasPermission("pcn.moderator")){
            sender.sendMessage(ChatColor.WHITE + "PertyCraft " + ChatColor.YELLOW+ "> " + ChatColor.RED + "У Вас недостаточно прав для использования данной комманды.");return true;
        }
        // A name that is not banned gets a notice and returns true, so no usage follows and
        // nothing is broadcast.
        if(!bans.isBanned(name)){
            sender.sendMessage(ChatColor.GOLD + "Игрок " + name + " не забанен.");
            return true;
        }
        bans.pardon(name);
        // сообщение для всех об удачном разбане игрока
        Bukkit.broadcastMessage(ChatColor.BLUE + sourse + ChatColor.YELLOW + " > " + ChatColor.RED + "Игрок " + ChatColor.YELLOW + name + ChatColor.RED + " был разбанен");
        return true;
    }
}
