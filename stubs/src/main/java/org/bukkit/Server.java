// Stand-in for the Bukkit API's Server, and a console server program that loads the plug-in named
// by plugin.yml on the class path and plays its players from console lines (see the README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final PrintStream out;
    private final World world = new World("world");
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = new CommandSender() {
        public String getName() {
            return "console";
        }

        public void sendMessage(String message) {
            out.println("[console] " + message);
        }

        public boolean hasPermission(String permission) {
            return true;
        }
    };

    /** Makes the plug-in's main class, with a command for each one plugin.yml declares, and enables it. */
    public Server(PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        Bukkit.server = this;
        // A server keeps each plug-in's data folder under plugins/.
        new File("plugins").mkdir();
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new PluginCommand((String) name));
        }
        ((JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance()).onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                server.run(line);
            } catch (Exception ex) {
                ex.printStackTrace(server.out);
            }
        }
    }

    /** Carries out one console line (see the README). */
    public void run(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split(" +");
        String rest = words.length > 2 ? line.trim().split(" +", 3)[2] : "";
        Player player = players.get(words[words[0].equals("join") || words[0].equals("quit") ? 1 : 0]);
        if (words[0].equals("join")) {
            player = new Player(words[1], new Location(world, 0, 64, 0, 0, 0), Arrays.asList(words).subList(2, words.length));
            players.put(words[1], player);
            // Bukkit sends no join or quit line when a listener sets it to null; this stub prints
            // null.
            out.println(fire(new PlayerJoinEvent(player, "§e" + words[1] + " joined the game")).getMessage());
        } else if (words[0].equals("quit")) {
            out.println(fire(new PlayerQuitEvent(player, "§e" + words[1] + " left the game")).getMessage());
            players.remove(words[1]);
        } else if (words[1].startsWith("/")) {
            PluginCommand command = commands.get(words[1].substring(1));
            // In Bukkit, a plug-in command whose executor was never set falls back to the plug-in
            // itself and is not answered as unknown; this stub answers it as unknown.
            if (command == null || command.getExecutor() == null) {
                out.println("Unknown command. Type \"/help\" for help.");
            } else {
                CommandSender sender = words[0].equals("console") ? console : player;
                // A command that returns false is answered with its usage, as on a server.
                if (!command.getExecutor().onCommand(sender, command, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length))) {
                    // In Bukkit, a plug-in command with no usage in plugin.yml sends nothing when
                    // it returns false; this stub sends a slash and the name.
                    sender.sendMessage(command.getUsage());
                }
            }
        } else if (words[1].equals("move")) {
            float yaw = words.length > 5 ? Float.parseFloat(words[5]) : 0;
            float pitch = words.length > 6 ? Float.parseFloat(words[6]) : 0;
            player.moveTo(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), yaw, pitch));
        } else if (words[1].equals("chat")) {
            AsyncPlayerChatEvent event = fire(new AsyncPlayerChatEvent(player, rest));
            out.println(event.isCancelled() ? "chat cancelled: " + rest : "<" + words[0] + "> " + rest);
        } else if (words[1].equals("click")) {
            out.println(fire(new InventoryClickEvent(new InventoryView(rest))).isCancelled() ? "click cancelled" : "click allowed");
        } else if (words[1].equals("drag")) {
            out.println(fire(new InventoryDragEvent(new InventoryView(rest))).isCancelled() ? "drag cancelled" : "drag allowed");
        }
    }

    private <T> T fire(T event) throws ReflectiveOperationException {
        // Bukkit logs an exception from a handler and carries on with the others; here it leaves
        // run wrapped in a reflection exception.
        pluginManager.callEvent(event);
        return event;
    }

    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }
}
