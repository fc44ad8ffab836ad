/*
 * Main plugin class: onEnable binds each command name to its executor and registers this class for
 * chat events, and onChat rewrites every chat line's format. It owns the reply map that command
 * executors reach through the plugin reference they are given.
 */
package org.test.test;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Test extends JavaPlugin implements Listener {
    // Whom each player answers with /reply: recipient's name -> name of the last /msg sender.
    final Map<String, String> lastSenders = new HashMap<>();

    @Override
    public void onEnable(){
        getCommand("help").setExecutor(new HelpList(this));
        getCommand("ban").setExecutor(new BanCommand(this));
        getCommand("unban").setExecutor(new UnBanCommand(this));
        getCommand("msg").setExecutor(new MessageCommand(this));
        getCommand("reply").setExecutor(new ReplyCommand(this));
        getCommand("pc").setExecutor(new PertyCraftCommand(this));
        getCommand("pc help").setExecutor(new PertyCraftCommand(this));
        getCommand("pc restart").setExecutor(new PertyCraftCommand(this));
        // Without this registration onChat would never be called.
        Bukkit.getPluginManager().registerEvents(this, this);
        getLogger().info("Enabled!");
    }
    @EventHandler
    public void onChat(AsyncPlayerChatEvent e){
        if(!e.getPlayer().hasPermission("gladmin")){
            // %2$s is the slot Bukkit fills with the message; the name is baked in as text, so §7
            // shows it gray and §f the message white.
            e.setFormat("§7" + e.getPlayer().getName() + ": §f" + "%2$s");
        }
        else{
            e.setFormat("§3[Dev] " + e.getPlayer().getName() + "§e > §f" + "%2$s");

        }

    }
    @Override
    public void onDisable(){
        getLogger().info("Disabled!");
    }
}
