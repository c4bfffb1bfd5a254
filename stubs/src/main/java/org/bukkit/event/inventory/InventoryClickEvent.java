// Stand-in for the Bukkit API: a click in an inventory view.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent extends InventoryInteractEvent {
    public InventoryClickEvent(InventoryView view) {
        super(view);
    }
}
