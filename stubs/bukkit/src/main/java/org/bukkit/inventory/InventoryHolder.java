// Stand-in (stubs/bukkit) of Bukkit's InventoryHolder: who owns an inventory (menus have none).
package org.bukkit.inventory;

public interface InventoryHolder {
}
