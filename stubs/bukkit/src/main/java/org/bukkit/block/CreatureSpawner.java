// Stand-in (stubs/bukkit) of Bukkit's CreatureSpawner: the snapshot of a spawner block and its mob.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public class CreatureSpawner extends BlockState {
    private EntityType spawnedType;

    CreatureSpawner(Block block) {
        super(block);
        this.spawnedType = block.spawnedType;
    }

    public EntityType getSpawnedType() {
        return spawnedType;
    }

    public void setSpawnedType(EntityType type) {
        this.spawnedType = type;
    }

    @Override
    public void update() {
        super.update();
        block.spawnedType = spawnedType;
    }
}
