// Stand-in for the Bukkit API: a command declared in plugin.yml.
package org.bukkit.command;

public class Command {
    private final String usage;
    private CommandExecutor executor;

    public Command(String usage) { this.usage = usage; }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    // When the executor returns false, the sender gets the usage with <command> replaced by the label.
    public void execute(CommandSender sender, String label, String[] args) {
        // Returns nothing here, whereas Bukkit's Command.execute returns a boolean.
        if (!executor.onCommand(sender, this, label, args) && usage != null) {
            sender.sendMessage(usage.replace("<command>", label));
        }
    }
}
