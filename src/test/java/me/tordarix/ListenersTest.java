/*
 * Pins down the edge cases of breaking and placing spawners, the menu and the hologram guard. Each
 * test starts the plugin through StandIn on a fresh temporary folder, with chosen config.yml lines
 * replaced. It then compares what the player's actions print, often exactly, so that a missing
 * message or sound is proven too. Block types and inventory slots are read back afterwards to show
 * that a cancelled action left the world as it was.
 */
package me.tordarix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules of breaking and placing spawners, the menu and the hologram guard. */
class ListenersTest {
    @TempDir
    File folder;

    @Test
    void breakingWithoutSilkTouchNeedsThePermission() throws Exception {
        StandIn mc = new StandIn(folder);
        mc.run("setblock 1 64 0 MOB_SPAWNER", "look 1 64 0", "give DIAMOND_PICKAXE");
        // A plain pickaxe under the default config is refused with a message, and the break is
        // cancelled.
        assertEquals("[Steve] §7[§fTordaRix§7] §cYou must use a pickaxe with silk touch to mine a spawner!\n* break: cancelled\n",
                mc.run("break"));
        assertTrue(mc.run("look 1 64 0").contains("MOB_SPAWNER (PIG)"));
        // tordarix.silktouch lets the same plain pickaxe mine the spawner.
        assertTrue(mc.run("perm tordarix.silktouch", "break").contains("* break: done"));
    }

    @Test
    void breakingCanRequireThePermission() throws Exception {
        // The key of "  Sound: false" keeps its two leading spaces, so it only replaces a Sound
        // line indented by exactly two spaces.
        StandIn mc = new StandIn(folder, "BreakPermissionRequired: true", "SilkTouchRequired: false", "  Sound: false");
        mc.run("setblock 1 64 0 MOB_SPAWNER", "look 1 64 0");
        assertEquals("[Steve] §7[§fTordaRix§7] §cYou don't have a permission!\n* break: cancelled\n", mc.run("break"));
        // The output is compared exactly: with Sound off, the break prints no sound line.
        assertEquals("* break: done\n", mc.run("perm tordarix.break", "break"));
        assertTrue(mc.run("inv").contains("slot 0: MOB_SPAWNER"));
    }

    @Test
    void breakingNeedsAFreeSlot() throws Exception {
        StandIn mc = new StandIn(folder);
        mc.run("setblock 1 64 0 MOB_SPAWNER", "look 1 64 0", "give DIAMOND_PICKAXE SILK_TOUCH");
        // Slots 1 to 35 get stone, so with the pickaxe in slot 0 there are 36 items and no free
        // slot.
        for (int slot = 1; slot < 36; slot++) {
            mc.run("give STONE");
        }
        assertTrue(mc.run("break").endsWith("§cPlease clear up some inventory space before mining a spawner!\n* break: cancelled\n"));
    }

    @Test
    void placingWithoutParticleOrHologram() throws Exception {
        StandIn mc = new StandIn(folder, "Hologram: false");
        String placed = mc.run("op", "/givespawner slime", "place 2 64 0");
        assertTrue(placed.contains("* effect MOBSPAWNER_FLAMES"));
        assertFalse(placed.contains("spawned"));
        // A second server on its own subfolder gets this config written fresh instead of reusing
        // the first one's.
        mc = new StandIn(new File(folder, "again"), "Particle: false");
        placed = mc.run("op", "/givespawner rabbit", "place 4 64 0");
        // The output is compared exactly: with Particle off, placing prints no effect, hologram or
        // sound line.
        assertEquals("[Steve] §7[§fTordaRix§7] §aSuccessfully gived §eRABBIT §aspawner!\n* place: done\n", placed);
        assertTrue(mc.run("look 4 64 0").contains("MOB_SPAWNER (RABBIT)"));
    }

    @Test
    void aSpawnerItemWithoutLoreStaysAPigSpawner() throws Exception {
        StandIn mc = new StandIn(folder);
        // A spawner item with no name or lore is placed without any plugin output.
        assertEquals("* place: done\n", mc.run("give MOB_SPAWNER", "place 2 64 0"));
        assertTrue(mc.run("look 2 64 0").contains("MOB_SPAWNER (PIG)"));
    }

    @Test
    void aMobSwitchedOffInTheConfigIsBlockedInTheMenu() throws Exception {
        StandIn mc = new StandIn(folder, "Zombie: false");
        mc.run("setblock 1 64 0 MOB_SPAWNER", "op", "look 1 64 0", "rightclick");
        assertTrue(mc.run("click 0").contains("[Steve] §7[§fTordaRix§7] §fZOMBIE §cis blocked!\n* click 0: cancelled"));
        assertTrue(mc.run("look 1 64 0").contains("MOB_SPAWNER (PIG)"));
    }

    @Test
    void noMenuWithoutThePermission() throws Exception {
        StandIn mc = new StandIn(folder);
        mc.run("setblock 1 64 0 MOB_SPAWNER", "perm tordarix.command", "look 1 64 0");
        assertEquals("* rightclick: done\n", mc.run("rightclick"));
        // A chest renamed to the menu's title, holding an item named as an egg, is no menu.
        mc.run("give STONE", "name 0 §a§lClick to set §e§lZombie", "open §c§lTordaRix");
        // Slot 27 lies past the 27-slot chest, so it hits the player's slot 0, the renamed stone;
        // neither click is cancelled.
        assertEquals("* click 5: done\n* click 27: done\n", mc.run("click 5", "click 27"));
        assertTrue(mc.run("look 1 64 0").contains("MOB_SPAWNER (PIG)"));
    }

    @Test
    void visibleArmorStandsAreNotGuarded() throws Exception {
        StandIn mc = new StandIn(folder);
        // This armor stand is spawned straight into the world, not by placing a spawner.
        mc.server.getWorld().spawnEntity(new Location(mc.server.getWorld(), 0, 64, 0), EntityType.ARMOR_STAND);
        assertTrue(mc.run("manipulate").contains("* manipulate: done"));
    }
}
