package me.tordarix;

import org.bukkit.entity.EntityType;
import org.bukkit.inventory.meta.ItemMeta;

/*
* You can use this class to handle spawner types
*/
interface SpawnerMeta extends ItemMeta {

    void setType(EntityType type);

    EntityType getType();

    /**
     * Narrows the return type so a clone needs no cast back to SpawnerMeta.
     */
    @Override
    SpawnerMeta clone();
}
