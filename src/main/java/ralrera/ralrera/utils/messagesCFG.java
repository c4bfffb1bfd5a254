/*
 * Creates messages.yml under the plug-in folder and fills it with the default chat texts when it
 * has no keys. cfg is loaded once when the class loads, and callers read the texts from it.
 */
package ralrera.ralrera.utils;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * messages.yml holds the texts the commands send. Loaded when the class loads.
 */
public class messagesCFG {

    public static File file = new File("plugins/RalreRa/messages.yml");
    public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    public static void messagesCFGSetup() {
        // mkdir makes only the last folder, so its parent must already exist.
        ManagerCFG.folder.mkdir();
        try {
            // createNewFile leaves an existing file as it is. On a first start, cfg was loaded
            // from the missing file and is empty, so the file setup that follows writes the
            // defaults.
            file.createNewFile();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void messagesCFGFileSetup() {
        // Defaults are written only when the file has no top-level keys.
        if(cfg.getKeys(false).isEmpty()) {
            cfg.set("Sethome.set", "§aYour home §6%name% §ahas been set");
            cfg.set("Sethome.exists", "§cYou already have a home with this name");
            cfg.set("Sethome.limit", "§cYou have reached your home limit");
            cfg.set("Spawn.teleport", "§aYou have been teleported to the spawn");
            cfg.set("Spawn.wrong", "§cNo spawn has been set");
            cfg.set("Tpall.target", "§aYou have been teleported to §6%player%");
            cfg.set("Tpall.player", "§aAll players have been teleported to you");
            cfg.set("Vanish.join", "§aYou are now vanished");
            cfg.set("Vanish.leave", "§cYou are no longer vanished");
            try {
                cfg.save(file);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
