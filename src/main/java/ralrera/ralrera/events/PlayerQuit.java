/*
 * Replaces the default quit message with a custom one that contains the player's name.
 */
package ralrera.ralrera.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener {

    @EventHandler
    public static void onPlayerQuit(PlayerQuitEvent e) {
        e.setQuitMessage("§8[§c«§8] §6" + e.getPlayer().getName() + " §cleft the Server");
    }
}
