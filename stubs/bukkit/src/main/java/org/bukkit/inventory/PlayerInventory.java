// Stand-in (stubs/bukkit) of Bukkit's PlayerInventory: 36 slots, one of them in hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
    private int heldSlot;

    public PlayerInventory() {
        super(null, 36, "Inventory");
    }

    /** An AIR stack, never null, for an empty hand. */
    public ItemStack getItemInHand() {
        ItemStack item = getItem(heldSlot);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public int getHeldItemSlot() {
        return heldSlot;
    }

    public void setHeldItemSlot(int slot) {
        heldSlot = slot;
    }

    /** -1 when full. */
    public int firstEmpty() {
        for (int slot = 0; slot < getSize(); slot++) {
            if (getItem(slot) == null) {
                return slot;
            }
        }
        return -1;
    }

    /** Each item goes to the first empty slot; items that find none are lost. Stacking is not modelled. */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            int slot = firstEmpty();
            if (slot != -1) {
                setItem(slot, item);
            }
        }
    }
}
