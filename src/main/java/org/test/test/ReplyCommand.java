/*
 * Lets a player answer whoever last sent them a private message. It looks that name up in the
 * plug-in's lastSenders map and hands a fresh MessageCommand the same arguments with the name put
 * in front.
 */
package org.test.test;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReplyCommand implements CommandExecutor {
    private final Test plugin;

    public ReplyCommand (Test plugin) {this.plugin = plugin;}

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        // The player who last sent this sender a /msg.
        String name = plugin.lastSenders.get(sender.getName());
        if(name == null){
            sender.sendMessage(ChatColor.GOLD + "Вам некому ответить.");
            return true;
        }
        // Runs as /msg <name> <message>.
        String[] msgArgs = new String[args.length + 1];
        msgArgs[0] = name;
        // For /r hello with last sender Admin, args [hello] become [Admin, hello]. With no
        // arguments msgArgs is just [Admin].
        System.arraycopy(args, 0, msgArgs, 1, args.length);
        // Whatever MessageCommand returns goes back as this command's result, so a false brings up
        // the usage of the command typed, not that of /msg.
        return new MessageCommand(plugin).onCommand(sender, cmd, label, msgArgs);
    }
}
