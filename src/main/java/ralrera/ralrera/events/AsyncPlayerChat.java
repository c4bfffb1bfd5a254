/*
 * Blocks all chat while the "Chattoggle.active" setting in manager.yml is true, except for players
 * with the bypass permission.
 */
package ralrera.ralrera.events;

import ralrera.ralrera.utils.ManagerCFG;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AsyncPlayerChat implements Listener {

    @EventHandler
    public static void onAsyncPlayerChat(AsyncPlayerChatEvent e) {
        if(!e.getPlayer().hasPermission("Chattoggle.bypass")) {
            // The setting is read on every message, so a change to cfg applies to the next chat
            // line without re-registering.
            if(ManagerCFG.cfg.getBoolean("Chattoggle.active")) {
                e.setCancelled(true);
            }
        }
    }
}
