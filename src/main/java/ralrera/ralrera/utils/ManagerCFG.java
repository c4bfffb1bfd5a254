/*
 * Loads manager.yml, which holds the chat prefix, the no-permission text, on/off switches for
 * commands and events, the chat-toggle flag and the home limits per tier. The file is loaded when
 * the class is first used. ManagerCFGSetup creates it, and ManagerCFGFileSetup fills in defaults
 * only when it is empty. The static accessors read the current in-memory copy, which
 * ManagerCFGReload replaces.
 */
package ralrera.ralrera.utils;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.jetbrains.annotations.Nullable;

public class ManagerCFG {

    public static File folder = new File("plugins/RalreRa");
    public static File file = new File("plugins/RalreRa/manager.yml");
    /**
     * Read at class initialization; if the file does not exist yet this is an empty configuration
     * until a reload.
     */
    public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    public static void ManagerCFGSetup() {
        if(!folder.exists()) folder.mkdir();
        if(!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    public static void ManagerCFGSave() {
        try {
            cfg.save(file);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    public static void ManagerCFGReload() {
        cfg = YamlConfiguration.loadConfiguration(file);
    }

    public static void ManagerCFGFileSetup() {
        // Defaults are written only when there are no top-level keys, so a partial file gets none;
        // a manager.yml holding only Prefix reads every Command and Event switch as false and
        // every limit as 0.
        if(cfg.getKeys(false).isEmpty()) {
            cfg.set("Prefix", "§8[§4§lB§6§lE§8] §8» ");
            cfg.set("NoPermissions", "§cyou have no permissions for this command");
            cfg.set("Command.Fly", true);
            cfg.set("Command.Gamemode", true);
            cfg.set("Command.Vanish", true);
            cfg.set("Command.Feed", true);
            cfg.set("Command.Heal", true);
            cfg.set("Command.Day", true);
            cfg.set("Command.Night", true);
            cfg.set("Command.ChatClear", true);
            cfg.set("Command.Spawn", true);
            cfg.set("Command.SetSpawn", true);
            cfg.set("Command.RemoveSpawn", true);
            cfg.set("Command.Chattoggle", true);
            cfg.set("Command.Kit", true);
            cfg.set("Command.Home", true);
            cfg.set("Command.Sethome", true);
            cfg.set("Command.Delhome", true);
            cfg.set("Command.Homes", true);
            cfg.set("Command.Workbench", true);
            cfg.set("Command.Enderchest", true);
            cfg.set("Command.Anvil", true);
            cfg.set("Command.Rename", true);
            cfg.set("Command.Setlore", true);
            cfg.set("Command.Repair", true);
            cfg.set("Command.Tp", true);
            cfg.set("Command.Tphere", true);
            cfg.set("Command.Tpall", true);
            cfg.set("Command.ReloadConfigs", true);
            cfg.set("TabCompleter.TabComplete", true);
            cfg.set("Event.Chattoggle", true);
            cfg.set("Event.PlayerJoin", true);
            cfg.set("Event.PlayerQuit", true);
            cfg.set("Event.InventoryClick", true);
            // Chat starts unblocked; AsyncPlayerChat reads this flag on each message.
            cfg.set("Chattoggle.active", false);
            // These limits are the values Sethome compares the home count against, one per
            // permission tier.
            cfg.set("Home.default.limit", 1);
            cfg.set("Home.premium.limit", 3);
            cfg.set("Home.admin.limit", 6);
            ManagerCFGSave();
        }
    }

    /**
     * Returns null when the key is missing, and string concatenation in the commands then prints
     * "null" before the message.
     */
    @Nullable
    public static String Prefix() {
        return cfg.getString("Prefix");
    }
    public static String NoPermissions() {
        return cfg.getString("NoPermissions");
    }
    /**
     * The key is "Command." followed by cmd exactly as given, so the case must match the stored
     * key, as in "Tpall"; an absent key gives false.
     */
    public static boolean isRegisteredCommand(String cmd) {
        return cfg.getBoolean("Command." + cmd);
    }
    /**
     * Works like isRegisteredCommand under "Event.", for example "PlayerJoin".
     */
    public static boolean isRegisteredEvent(String event) {
        return cfg.getBoolean("Event." + event);
    }
}
