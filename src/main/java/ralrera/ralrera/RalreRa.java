/*
 * Plug-in entry point: onEnable first makes sure the data folder and the manager, home and message
 * files exist, then reads the manager.yml switches to decide which commands get executors and
 * which listeners are registered. Nothing runs outside onEnable, and a feature that is switched
 * off stays inert until the next enable.
 */
package ralrera.ralrera;

import ralrera.ralrera.commands.Sethome;
import ralrera.ralrera.commands.Spawn;
import ralrera.ralrera.commands.Tpall;
import ralrera.ralrera.commands.Vanish;
import ralrera.ralrera.events.AsyncPlayerChat;
import ralrera.ralrera.events.InventoryClick;
import ralrera.ralrera.events.PlayerJoin;
import ralrera.ralrera.events.PlayerQuit;
import ralrera.ralrera.utils.HomeCFG;
import ralrera.ralrera.utils.ManagerCFG;
import ralrera.ralrera.utils.messagesCFG;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Sets up the files under plugins/RalreRa, then registers each command and listener whose switch
 * in manager.yml is true.
 */
public class RalreRa extends JavaPlugin {

    @Override
    public void onEnable() {
        // The setup calls come before any switch is read, so the checks below find manager.yml in
        // place, with its defaults on a first start.
        ManagerCFG.ManagerCFGSetup();
        ManagerCFG.ManagerCFGFileSetup();
        HomeCFG.HomeCFGSetup();
        messagesCFG.messagesCFGSetup();
        messagesCFG.messagesCFGFileSetup();

        // getCommand finds only commands declared in plugin.yml and gives null for any other name;
        // a switched-off command gets no executor here.
        if(ManagerCFG.isRegisteredCommand("Sethome")) getCommand("sethome").setExecutor(new Sethome());
        if(ManagerCFG.isRegisteredCommand("Spawn")) getCommand("spawn").setExecutor(new Spawn());
        if(ManagerCFG.isRegisteredCommand("Tpall")) getCommand("tpall").setExecutor(new Tpall());
        if(ManagerCFG.isRegisteredCommand("Vanish")) getCommand("vanish").setExecutor(new Vanish());

        PluginManager pm = getServer().getPluginManager();
        if(ManagerCFG.isRegisteredEvent("Chattoggle")) pm.registerEvents(new AsyncPlayerChat(), this);
        if(ManagerCFG.isRegisteredEvent("PlayerJoin")) pm.registerEvents(new PlayerJoin(), this);
        if(ManagerCFG.isRegisteredEvent("PlayerQuit")) pm.registerEvents(new PlayerQuit(), this);
        if(ManagerCFG.isRegisteredEvent("InventoryClick")) pm.registerEvents(new InventoryClick(), this);
    }
}
