// Stand-in (stubs/bukkit) of Bukkit's Block: one place in the world, with its material and, for a spawner, its mob.
package org.bukkit.block;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private Material type = Material.AIR;
    EntityType spawnedType;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return type;
    }

    /** A new spawner spawns pigs, as in the game. */
    public void setType(Material type) {
        this.type = type;
        spawnedType = type == Material.MOB_SPAWNER ? EntityType.PIG : null;
    }

    /** A snapshot: changes to it reach the world only through update(). */
    public BlockState getState() {
        return type == Material.MOB_SPAWNER ? new CreatureSpawner(this) : new BlockState(this);
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    /** Spawners drop no item in the game. */
    public Collection<ItemStack> getDrops() {
        return new ArrayList<>();
    }

    @Override
    public String toString() {
        return type + (spawnedType == null ? "" : " (" + spawnedType + ")") + " at " + x + " " + y + " " + z;
    }
}
