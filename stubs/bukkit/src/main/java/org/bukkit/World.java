// Stand-in (stubs/bukkit) of Bukkit's World: the stand-in server's one world, its blocks and its entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
    private final Server server;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    /** Entities spawned since the server last showed them. */
    final List<Entity> spawned = new ArrayList<>();

    World(Server server) {
        this.server = server;
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(this, x, y, z));
    }

    /**
     * Only prints to the console, while Bukkit's World shows the effect to nearby players.
     */
    public void playEffect(Location location, Effect effect, int data) {
        server.print("* effect " + effect + " data " + data + " at " + location);
    }

    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = type == EntityType.ARMOR_STAND ? new ArmorStand(location) : new Entity(type, location);
        entities.add(entity);
        spawned.add(entity);
        return entity;
    }

    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    /** Called by Entity.remove(). */
    public void removeEntity(Entity entity) {
        if (entities.remove(entity)) {
            server.print("* removed " + entity);
        }
    }
}
