/*
 * Bans a named online player by name for a number of minutes, kicks them with a screen showing
 * reason, banner and expiry, then announces the ban to everyone. Argument parsing comes first,
 * then the permission check, then the online check, and only then are the ban list, kick and
 * broadcast touched, in that order.
 */
package org.test.test;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BanCommand implements CommandExecutor {
    private final Test plugin;

    public BanCommand (Test plugin) {this.plugin = plugin;}

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss dd.MM.yyyy");
        // Needs player, minutes and reason; returning false makes Bukkit print the command's usage
        // text.
        if(args.length < 3){
            return false;
        }
        String name = args[0];
        // время бана: минуты в миллисекунды
        long time;
        // Worked example: "30" gives 1,800,000 ms; a non-number returns false before permission is
        // even checked.
        try {time = Long.parseLong(args[1]) * 60000;} catch (NumberFormatException e) {return false;}
        Date expires = new Date(time + System.currentTimeMillis());
        // Only the third argument is the reason; any later words are dropped.
        String reason = args[2];
        String sourse = sender.getName();

        Player offender = Bukkit.getPlayer(name);
        if(!sender.hasPermission("pcn.moderator")){
            sender.sendMessage(ChatColor.WHITE + "PertyCraft " + ChatColor.YELLOW+ "> " + ChatColor.RED + "У Вас недостаточно прав для использования данной комманды.");return true;
        }
        // An offline or unknown name returns false, so no ban is written.
        if(offender == null){
            return false;
        }
        Bukkit.getBanList(BanList.Type.NAME).addBan(name, reason, expires, sourse);
        offender.kickPlayer(ChatColor.GRAY + "* * * * * * * * * * * * * * * * * * * * * *\n"
                + ChatColor.RED + "Вы были забанены\n"
                + ChatColor.RED + "Причина: " + ChatColor.YELLOW + reason + "\n"
                + ChatColor.RED + "Вас забанил: " + ChatColor.YELLOW + sourse + "\n"
                + ChatColor.RED + "Время снятия бана: " + ChatColor.YELLOW + format.format(expires) + "\n"
                + ChatColor.BLUE + ChatColor.UNDERLINE + "Обжаловать можно в тех. поддержке \n"
                + ChatColor.GRAY + "* * * * * * * * * * * * * * * * * * * * * *"
        );
        // сообщение для всех об удачном бане игрока
        Bukkit.broadcastMessage(ChatColor.BLUE + sourse + ChatColor.YELLOW + " > " + ChatColor.RED + "Игрок " + ChatColor.YELLOW + name + ChatColor.RED + " был забанен по причине: " + ChatColor.YELLOW + reason + ChatColor.RED+ " до " + ChatColor.YELLOW + format.format(expires));
        return true;

    }
}
