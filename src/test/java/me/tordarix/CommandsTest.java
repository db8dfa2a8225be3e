/*
 * Drives the plugin's five commands through StandIn, which enables the plugin on a fresh JUnit
 * temporary folder, replays console lines and player commands, and answers only what that one run
 * call printed. The tests pin down the permission gate, the refusal messages of /spawnerchange and
 * /givespawner, /spawnerreload picking up an edited config.yml, edited files surviving a second
 * start on the same folder, and the Turkish message file.
 */
package me.tordarix;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules that the five commands rest on. */
class CommandsTest {
    /**
     * Each command carries a valid argument where it takes one, so an allowed command prints no
     * refusal for a missing argument.
     */
    private static final String[] COMMANDS = {"/spawner", "/spawnerchange zombie", "/givespawner zombie", "/spawnerreload", "/spawnerinfo"};
    /**
     * This is the whole expected output of a refusal, so assertEquals also proves that nothing
     * else was printed.
     */
    private static final String REFUSED = "[Steve] §7[§fTordaRix§7] §cYou don't have a permission!\n";

    @TempDir
    File folder;

    @Test
    void everyCommandNeedsThePermissionAndOp() throws Exception {
        StandIn mc = new StandIn(folder);
        for (String command : COMMANDS) {
            assertEquals(REFUSED, mc.run(command), command);
        }
        // The permission alone still gets every command refused.
        mc.run("perm tordarix.command");
        for (String command : COMMANDS) {
            assertEquals(REFUSED, mc.run(command), command);
        }
        // Op is added while the permission is still held; op alone is not tried here.
        mc.run("op");
        for (String command : COMMANDS) {
            // Only the absence of the refusal is checked, since each command answers differently.
            assertFalse(mc.run(command).contains("You don't have a permission!"), command);
        }
    }

    @Test
    void spawnerChangeRefusals() throws Exception {
        StandIn mc = new StandIn(folder);
        mc.run("setblock 1 64 0 MOB_SPAWNER", "setblock 2 64 0 STONE", "op", "look 1 64 0");
        assertEquals("[Steve] §7[§fTordaRix§7] §aUsage: §e/spawnerchange (mob) §ato change mob type!\n", mc.run("/spawnerchange"));
        // A blocked mob prints nothing at all, and the next line shows that the spawner kept its
        // type.
        assertEquals("", mc.run("/spawnerchange Wither"));
        assertTrue(mc.run("look 1 64 0").contains("MOB_SPAWNER (PIG)"));
        assertEquals("[Steve] §7[§fTordaRix§7] §cThat is not valid input!\n", mc.run("/spawnerchange dragonfly"));
        // A bare look sets no target and prints "* looking at nothing" first, so the second line
        // is the command's own answer.
        assertEquals("[Steve] §7[§fTordaRix§7] §cYou did not look block!\n", mc.run("look", "/spawnerchange cow").split("\n", 2)[1]);
        assertTrue(mc.run("look 2 64 0", "/spawnerchange cow").endsWith("[Steve] §7[§fTordaRix§7] §cThat is not a mob spawner!\n"));
    }

    @Test
    void spawnerGiveRefusals() throws Exception {
        StandIn mc = new StandIn(folder);
        mc.run("op");
        assertTrue(mc.run("/spawnergive").contains("§aUsage: §e/givespawner §f(mob) §ato take mob spawner!"));
        assertEquals("", mc.run("/givespawner ender_dragon"));
        assertEquals("[Steve] §7[§fTordaRix§7] §cThat is not valid input!\n", mc.run("/givespawner dragonfly"));
        // inv prints only filled slots, so empty output means the blocked give added no item.
        assertEquals("", mc.run("inv"));
    }

    @Test
    void reloadAppliesAnEditedConfig() throws Exception {
        StandIn mc = new StandIn(folder);
        File config = new File(mc.data, "config.yml");
        String edited = new String(Files.readAllBytes(config.toPath()), UTF_8).replace("SilkTouchRequired: true", "SilkTouchRequired: false");
        Files.write(config.toPath(), edited.getBytes(UTF_8));
        // The file was edited after enable, so the loaded value stays true until the reload.
        assertTrue(mc.run("op", "/spawnerinfo").contains("§aSilk Touch Permission: §ftrue"));
        mc.run("/spawnerreload");
        assertTrue(mc.run("/spawnerinfo").contains("§aSilk Touch Permission: §ffalse"));
    }

    @Test
    void aRestartKeepsEditedFiles() throws Exception {
        File messages = new File(new StandIn(folder).data, "messages_en.yml");
        String edited = new String(Files.readAllBytes(messages.toPath()), UTF_8).replace("have a permission!", "have it!");
        Files.write(messages.toPath(), edited.getBytes(UTF_8));
        // A second start on the same folder shows the edited text, so the existing messages file
        // was kept rather than written again.
        assertEquals("[Steve] §7[§fTordaRix§7] §cYou don't have it!\n", new StandIn(folder).run("/spawner"));
    }

    @Test
    void turkishMessages() throws Exception {
        StandIn mc = new StandIn(folder, "LanguageFile: tr");
        assertTrue(mc.enabled.contains("§aPlugin basariyla aktiflestirildi! Surum: §e1.0"));
        assertTrue(mc.run("op", "/givespawner pig").contains("§aBasariyla §ePIG §aadli spawner verildi!"));
        assertTrue(mc.run("inv").contains("\"§aYaratik: §fPIG\" lore [§aYaratik Ismi: §fPIG]"));
        assertTrue(mc.run("place 0 64 1", "look 0 64 1").contains("MOB_SPAWNER (PIG)"));
    }
}
