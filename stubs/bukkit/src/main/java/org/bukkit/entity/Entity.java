// Stand-in (stubs/bukkit) of Bukkit's Entity: something spawned in the world, shown by type and name.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
    private final EntityType type;
    private final Location location;
    private String customName;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public void setCustomName(String name) {
        this.customName = name;
    }

    public void remove() {
        location.getWorld().removeEntity(this);
    }

    @Override
    public String toString() {
        return type + (customName == null ? "" : " \"" + customName + "\"") + " at " + location;
    }
}
