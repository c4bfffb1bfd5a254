// Stand-in for the Bukkit API: a click or drag in an inventory view; a cancelled one changes nothing.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

public class InventoryInteractEvent {
    private final InventoryView view;
    private boolean cancelled;

    public InventoryInteractEvent(InventoryView view) {
        this.view = view;
    }

    public InventoryView getView() {
        return view;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
