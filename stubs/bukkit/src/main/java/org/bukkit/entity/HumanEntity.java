// Stand-in (stubs/bukkit) of Bukkit's HumanEntity: who clicks in a menu.
package org.bukkit.entity;

public interface HumanEntity {
    boolean hasPermission(String permission);
}
