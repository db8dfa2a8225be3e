// Stand-in (stubs/bukkit) of Bukkit's PlayerArmorStandManipulateEvent: a player takes or puts an item on a stand.
package org.bukkit.event.player;

import org.bukkit.entity.ArmorStand;
import org.bukkit.event.Event;

public class PlayerArmorStandManipulateEvent extends Event {
    private final ArmorStand stand;

    public PlayerArmorStandManipulateEvent(ArmorStand stand) {
        this.stand = stand;
    }

    public ArmorStand getRightClicked() {
        return stand;
    }
}
