// Stand-in (stubs/bukkit) of Bukkit's ArmorStand.
package org.bukkit.entity;

import org.bukkit.Location;

public class ArmorStand extends Entity {
    private boolean visible = true;

    public ArmorStand(Location location) {
        super(EntityType.ARMOR_STAND, location);
    }

    /** Nothing falls in the stand-in. */
    public void setGravity(boolean gravity) {
    }

    /** Nothing lies around to pick up in the stand-in. */
    public void setCanPickupItems(boolean pickup) {
    }

    /** The stand-in shows every name. */
    public void setCustomNameVisible(boolean flag) {
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public String toString() {
        return super.toString() + (visible ? " visible" : " invisible");
    }
}
