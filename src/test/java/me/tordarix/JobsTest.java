/*
 * Checks one job per test, as a player or an admin sees it. StandIn starts the plugin on a fresh
 * temporary folder, optionally with config.yml lines replaced first, and each run call returns
 * only the output of its own lines. Lines that start with a slash are Steve's commands, bare ones
 * go to the console, and world verbs such as setblock, look, give, break, place, rightclick and
 * click stand for the player's actions. Results are read back with look and inv, and wait moves
 * the clock in whole seconds to time the hologram.
 */
package me.tordarix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One test for each job in JOBS.md, driven as a player or an admin would drive the server. */
class JobsTest {
    @TempDir
    File folder;

    @Test
    void enableWritesTheFilesAndRegistersEverything() throws Exception {
        StandIn mc = new StandIn(folder);
        for (String file : new String[] {"config.yml", "messages_en.yml", "messages_tr.yml", "messages_es.yml"}) {
            assertTrue(new File(mc.data, file).isFile(), file);
        }
        // enabled holds everything printed during the start, console messages included.
        assertTrue(mc.enabled.contains("[console] §7[§fTordaRix§7] §aPlugin successfully enabled! Version: §e1.0"));
        for (String command : new String[] {"spawner", "spawnerchange", "spawnergive", "spawnerreload", "spawnerinfo"}) {
            // Without a leading slash the line is sent from the console, and every command turns
            // the console away.
            assertEquals("[console] §7[§fTordaRix§7] §cYou are not a player!\n", mc.run(command));
        }
        // There is no op or permission here: a silk-touch pickaxe alone is enough under the
        // default config.
        mc.run("setblock 1 64 0 MOB_SPAWNER", "look 1 64 0", "give DIAMOND_PICKAXE SILK_TOUCH");
        assertTrue(mc.run("break").contains("* break: done"));
        // The pickaxe sits in slot 0, so the mined spawner lands in slot 1.
        assertTrue(mc.run("inv").contains("slot 1: MOB_SPAWNER"));
    }

    @Test
    void languageFilePicksTheMessages() throws Exception {
        StandIn mc = new StandIn(folder, "LanguageFile: es");
        assertTrue(mc.enabled.contains("Plugin habilitado exitosamente! Version: §e1.0"));
        assertTrue(mc.run("/spawner").contains("§cNo tienes permiso!"));
    }

    @Test
    void spawnerListsTheCommands() throws Exception {
        StandIn mc = new StandIn(folder);
        String help = mc.run("op", "/spawner");
        assertTrue(help.contains("§a/spawnerchange §f| §eYou can change spawner type with this command"));
        assertTrue(help.contains("§a/givespawner §f| §eYou can take spawner with this command"));
    }

    @Test
    void spawnerInfoShowsTheSettings() throws Exception {
        StandIn mc = new StandIn(folder);
        String info = mc.run("op", "/spawnerinfo");
        assertTrue(info.contains("§aLanguage File: §fen"));
        // The directory shown is the full path of the chosen messages file inside the data folder.
        assertTrue(info.contains("§aLanguage File Directory: §f" + new File(mc.data, "messages_en.yml")));
        // Only the first line of the answer carries the TordaRix prefix; later lines are just
        // "[Steve] " and the text.
        assertTrue(info.contains("§aBreak Permission: §ffalse\n[Steve] §aSilk Touch Permission: §ftrue\n[Steve] §aSound: §ftrue"));
        assertTrue(info.contains("§aBlocked Mobs:\n[Steve] §a§l+ §r§fENDER_DRAGON\n[Steve] §a§l+ §r§fWITHER"));
    }

    @Test
    void spawnerReloadRestoresADeletedConfig() throws Exception {
        StandIn mc = new StandIn(folder);
        File config = new File(mc.data, "config.yml");
        // The file is removed while the plugin runs; the reload writes the default back and reads
        // it.
        assertTrue(config.delete());
        assertTrue(mc.run("op", "/spawnerreload").contains("§aPlugin successfully reloaded!"));
        assertTrue(config.isFile());
        assertTrue(mc.run("/spawnerinfo").contains("§aLanguage File: §fen"));
    }

    @Test
    void spawnerChangeSetsTheLookedAtSpawner() throws Exception {
        StandIn mc = new StandIn(folder);
        String changed = mc.run("setblock 1 64 0 MOB_SPAWNER", "op", "look 1 64 0", "/spawnerchange zombie");
        assertTrue(changed.contains("[Steve] §7[§fTordaRix§7] §aSpawner successfully changed to §eZOMBIE!"));
        assertTrue(mc.run("look 1 64 0").contains("MOB_SPAWNER (ZOMBIE)"));
    }

    @Test
    void giveSpawnerPutsANamedSpawnerInTheInventory() throws Exception {
        StandIn mc = new StandIn(folder);
        assertTrue(mc.run("op", "/givespawner blaze").contains("§aSuccessfully gived §eBLAZE §aspawner!"));
        assertTrue(mc.run("inv").contains("slot 0: MOB_SPAWNER \"§aMob: §fBLAZE\" lore [§aMob Name: §fBLAZE]"));
    }

    @Test
    void breakingASpawnerGivesItsType() throws Exception {
        StandIn mc = new StandIn(folder);
        // Deop after the change, so the break below runs as a plain player.
        mc.run("setblock 1 64 0 MOB_SPAWNER", "op", "look 1 64 0", "/spawnerchange witch", "deop");
        String broken = mc.run("give DIAMOND_PICKAXE SILK_TOUCH", "break");
        // The sound is printed before "break: done", so it is played while the event is being
        // handled.
        assertTrue(broken.contains("* sound ENTITY_EXPERIENCE_ORB_PICKUP volume 1.0 pitch 1.0\n* break: done"));
        // The break was not cancelled, so the block is set to air.
        assertTrue(mc.run("look 1 64 0").contains("AIR"));
        assertTrue(mc.run("inv").contains("slot 1: MOB_SPAWNER \"§aMob: §fWITCH\" lore [§aMob Name: §fWITCH]"));
    }

    @Test
    void placingASpawnerItemSetsItsTypeAndShowsAHologram() throws Exception {
        StandIn mc = new StandIn(folder);
        String placed = mc.run("op", "/givespawner creeper", "place 2 64 0");
        assertTrue(placed.contains("* effect MOBSPAWNER_FLAMES data 10 at 2.0 64.0 0.0"));
        // The hologram stands half a block in from the corner on x and z and half a block lower: 2
        // 64 0 gives 2.5 63.5 0.5.
        assertTrue(placed.contains("* spawned ARMOR_STAND \"§aMob Spawner Type: §fCREEPER\" at 2.5 63.5 0.5 invisible"));
        assertTrue(placed.contains("* sound ENTITY_EXPERIENCE_ORB_PICKUP"));
        assertTrue(mc.run("look 2 64 0").contains("MOB_SPAWNER (CREEPER)"));
        // wait 4 moves the clock 80 ticks and wait 1 another 20, so the hologram is removed
        // between 81 and 100 ticks after placing.
        assertFalse(mc.run("wait 4").contains("removed"));
        assertTrue(mc.run("wait 1").contains("* removed ARMOR_STAND"));
    }

    @Test
    void hologramsCannotBeManipulated() throws Exception {
        StandIn mc = new StandIn(folder);
        mc.run("op", "/givespawner cow", "place 2 64 0");
        // manipulate targets the last armor stand in the world's entity list, which here is the
        // hologram.
        assertTrue(mc.run("manipulate").contains("* manipulate: cancelled"));
    }

    @Test
    void theMenuSetsTheLookedAtSpawner() throws Exception {
        StandIn mc = new StandIn(folder);
        // tordarix.menu alone opens the menu, without op.
        String opened = mc.run("setblock 1 64 0 MOB_SPAWNER", "perm tordarix.menu", "look 1 64 0", "rightclick");
        assertTrue(opened.contains("§aGui succesfully §eopened§a!\n* menu opened: \"§c§lTordaRix\""));
        assertTrue(opened.contains("slot 17: MONSTER_EGG \"§a§lClick to set §e§lRabbit\""));
        assertTrue(mc.run("click 20").contains("* click 20: cancelled"));
        mc.run("rightclick");
        assertTrue(mc.run("click 3").contains("§aSpawner successfully changed to §eSHEEP!"));
        assertTrue(mc.run("look 1 64 0").contains("MOB_SPAWNER (SHEEP)"));
    }

    @Test
    void usageChartsReadTheConfig() throws Exception {
        StandIn mc = new StandIn(folder, "Hologram: false", "BreakPermissionRequired: true");
        // Each chart's value is printed at enable; two come from the replaced settings and the
        // rest from the defaults.
        assertTrue(mc.enabled.contains("Metrics: silk_touch = true\n[console] Metrics: sound = true\n"
                + "[console] Metrics: hologram = false\n[console] Metrics: particle = true\n"
                + "[console] Metrics: break_permission = true"));
    }
}
