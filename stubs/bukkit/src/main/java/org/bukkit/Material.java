// Stand-in (stubs/bukkit) of Bukkit's Material: the 1.12 names that XMaterial picks, and a few a player holds.
package org.bukkit;

public enum Material {
    AIR, STONE, DIAMOND_PICKAXE, MOB_SPAWNER, MONSTER_EGG;

    /** Null for an unknown name, as XMaterial expects. */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
