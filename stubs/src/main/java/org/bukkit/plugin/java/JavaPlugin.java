// Stand-in for the Bukkit API: the plug-in's main class, which the server creates and enables.
package org.bukkit.plugin.java;

import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    // Prints each line as "[Plugin] text".
    private final Logger logger = new Logger(getClass().getSimpleName(), null) {
        @Override
        public void log(LogRecord record) { System.out.println("[" + getName() + "] " + record.getMessage()); }
    };

    public void onEnable() {}

    public void onDisable() {}

    public Command getCommand(String name) { return Bukkit.getServer().getCommand(name); }

    public Logger getLogger() { return logger; }
}
