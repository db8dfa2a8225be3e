// Stand-in (stubs/bukkit) of Bukkit's EntityType: 1.12 names of the mobs the plugin knows, a few more, and the
// armor stand.
package org.bukkit.entity;

public enum EntityType {
    ZOMBIE, SKELETON, SPIDER, SHEEP, COW, CHICKEN, PIG, HORSE, WITCH, VILLAGER, PIG_ZOMBIE, BLAZE, IRON_GOLEM,
    ENDERMAN, MUSHROOM_COW, SLIME, MAGMA_CUBE, RABBIT, CREEPER, CAVE_SPIDER, GHAST, SILVERFISH, WOLF, ARMOR_STAND
}
