// Stand-in (stubs/bukkit) of Bukkit's Inventory: titled slots with an owner; an empty slot holds null.
package org.bukkit.inventory;

public class Inventory {
    private final ItemStack[] items;
    private final String title;
    private final InventoryHolder holder;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
        this.holder = holder;
    }

    /** Null for a menu that a plugin made without an owner. */
    public InventoryHolder getHolder() {
        return holder;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }
}
