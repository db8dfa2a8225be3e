// Stand-in (stubs/bukkit) of Bukkit's BlockState: a snapshot of a block, written back by update().
package org.bukkit.block;

import org.bukkit.Material;

public class BlockState {
    final Block block;
    private final Material type;

    BlockState(Block block) {
        this.block = block;
        this.type = block.getType();
    }

    public void update() {
        block.setType(type);
    }
}
