// Stand-in (stubs/bukkit) of Bukkit's InventoryClickEvent: a click on a slot while a menu is open.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final Inventory inventory;
    private final ItemStack currentItem;
    private final HumanEntity whoClicked;

    public InventoryClickEvent(Inventory inventory, ItemStack currentItem, HumanEntity whoClicked) {
        this.inventory = inventory;
        this.currentItem = currentItem;
        this.whoClicked = whoClicked;
    }

    /** The open menu. */
    public Inventory getInventory() {
        return inventory;
    }

    /** Null for an empty slot. */
    public ItemStack getCurrentItem() {
        return currentItem;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }
}
