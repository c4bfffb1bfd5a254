/*
 * Sets a custom join message and hides every vanished player from the one who joins.
 */
package ralrera.ralrera.events;

import ralrera.ralrera.commands.Vanish;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

    @EventHandler
    public static void onPlayerJoin(PlayerJoinEvent e) {
        e.setJoinMessage("§8[§a»§8] §6" + e.getPlayer().getName() + " §ajoined the Server");
        for (Player pl : Bukkit.getOnlinePlayers()) {
            // Hiding is done from the newcomer's side, because Vanish only called hidePlayer for
            // players online at the time.
            if (Vanish.vanish.contains(pl.getUniqueId())) e.getPlayer().hidePlayer(pl);
        }
    }
}
