// Stand-in for the Bukkit server, which plays the host's part for one plug-in. main's arguments
// are the online players, each "Name" or "Name=perm1,perm2"; then each line of standard input,
// "<sender> <text>", is run (see run), and at its end the plug-in is disabled.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    // Online players by lower-case name.
    public final Map<String, Player> players = new LinkedHashMap<>();
    public final CommandSender console = new CommandSender("CONSOLE", null);
    final BanList banList = new BanList();
    // Declared commands by name or alias.
    private final Map<String, Command> commands = new HashMap<>();
    // Each registered listener with one of its @EventHandler methods.
    private final List<Object[]> handlers = new ArrayList<>();
    private final JavaPlugin plugin;

    // Puts the players online, loads the plug-in that plugin.yml names and enables it.
    public Server(String... online) throws ReflectiveOperationException {
        Bukkit.server = this;
        for (String player : online) {
            String[] parts = player.split("=", 2);
            players.put(parts[0].toLowerCase(), new Player(parts[0], parts.length > 1 ? Set.of(parts[1].split(",")) : Set.of()));
        }
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        ((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, declared) -> {
            Map<String, Object> properties = declared == null ? Map.of() : declared;
            Command command = new Command((String) properties.get("usage"));
            commands.put(name, command);
            for (String alias : (List<String>) properties.getOrDefault("aliases", List.of())) {
                commands.put(alias, command);
            }
        });
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            server.run(line);
        }
        server.plugin.onDisable();
    }

    // Runs one line "<sender> <text>": sender is an online player's name or "console"; a
    // player's text is chat unless it begins with '/', the console's is always a command.
    public void run(String line) throws ReflectiveOperationException {
        String[] words = line.split(" ", 2);
        CommandSender sender = words[0].equalsIgnoreCase("console") ? console : getPlayer(words[0]);
        if (sender == null || words.length < 2) {
            System.out.println("Expected <online player or console> <text>: " + line);
        } else if (sender instanceof Player player && !words[1].startsWith("/")) {
            chat(player, words[1]);
        } else {
            // The first word is the label, the rest are the arguments.
            String[] args = words[1].replaceFirst("^/", "").split(" ");
            Command command = commands.get(args[0].toLowerCase());
            try {
                if (command == null) {
                    sender.sendMessage("Unknown command: /" + args[0]);
                } else {
                    command.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
                }
            } catch (RuntimeException e) {
                sender.sendMessage("/" + args[0] + " failed: " + e);
            }
        }
    }

    // Fires AsyncPlayerChatEvent, then sends the line to every online player in its format.
    private void chat(Player player, String message) throws ReflectiveOperationException {
        // The event is fired on the calling thread, with no recipients or cancel flag, unlike
        // Bukkit's asynchronous chat event.
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player);
        for (Object[] handler : handlers) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(handler[0], event);
            }
        }
        String line = String.format(event.getFormat(), player.getName(), message);
        players.values().forEach(online -> online.sendMessage(line));
    }

    /**
     * Returns nothing, unlike Bukkit's broadcastMessage, which returns the number of recipients.
     */
    public void broadcastMessage(String message) {
        players.values().forEach(online -> online.sendMessage(message));
        console.sendMessage(message);
    }

    public Player getPlayer(String name) { return players.get(name.toLowerCase()); }

    public Command getCommand(String name) { return commands.get(name); }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Bukkit has this method on its PluginManager, not on Server; here the plugin argument is
        // ignored.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    // Disables the plug-in, drops its listeners and enables it again.
    public void reload() {
        // Enables the same plug-in instance again, whereas Bukkit's reload loads its plug-ins
        // afresh.
        plugin.onDisable();
        handlers.clear();
        plugin.onEnable();
    }
}
