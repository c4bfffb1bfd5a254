/*
 * Makes inventory views whose title contains the enderchest prefix read-only by cancelling every
 * click in them.
 */
package ralrera.ralrera.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;

public class InventoryClick implements Listener {

    @EventHandler
    public static void onInventoryClick(InventoryClickEvent e) {
        // This is a substring test on the view title, so any view whose title contains this text
        // is locked.
        if (e.getView().getTitle().contains("§5Enderchest from ")) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public static void onInventoryDrag(InventoryDragEvent e) {
        // Drags in the same views are cancelled too.
        if (e.getView().getTitle().contains("§5Enderchest from ")) {
            e.setCancelled(true);
        }
    }
}
