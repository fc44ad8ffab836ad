/*
 * Delivers a private message from the sender to one online player, echoes it back to the sender,
 * and records the pair in the plugin's shared reply map so the recipient can answer.
 */
package org.test.test;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MessageCommand implements CommandExecutor {
    private final Test plugin;

    public MessageCommand(Test plugin){this.plugin = plugin;}

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        if(args.length==0){
            sender.sendMessage(ChatColor.YELLOW + "Используйте: /msg \"игрок\" \"сообщение\"");
            return true;
        }

        String senderName = sender.getName();
        String name = args[0];
        Player p = Bukkit.getPlayer(name);
        String message = "";
        // Arguments after the name are joined with a trailing space each: "/msg Bob hi there"
        // yields "hi there ".
        for(int i = 1;i< args.length; i ++){
            message = message + args[i] + " ";
        }
        // The recipient check runs before the empty-message check, so an unknown name with no text
        // reports the missing player.
        if(p == null){
            sender.sendMessage(ChatColor.GOLD + "Игрок " + name + " не найден.");
            return true;
        }
        if(message== ""){
            sender.sendMessage(ChatColor.YELLOW + "Используйте: /msg \"игрок\" \"сообщение\"");
            return true;
        }

        // Messaging yourself by your exact, case-sensitive name ends silently.
        if(name.equals(sender.getName())){
            return true;
        }
        sender.sendMessage(ChatColor.YELLOW + "[Вы" + ChatColor.WHITE + " -> " + ChatColor.YELLOW+ name + "] " + ChatColor.WHITE+ message);
        p.sendMessage(ChatColor.YELLOW + "[" + senderName + ChatColor.WHITE + " -> " + ChatColor.YELLOW+ "Вы] " + ChatColor.WHITE+ message );
        // Whom the recipient answers with /reply.
        plugin.lastSenders.put(p.getName(), senderName);

        return true;
    }
}
