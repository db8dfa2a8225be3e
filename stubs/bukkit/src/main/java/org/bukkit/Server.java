// Stand-in (stubs/bukkit) of a Minecraft server: no game runs. It loads one plugin, keeps one world and one
// player, and reads the player's actions and console commands line by line, printing what they would see.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File folder;
    private final PrintStream out;
    private final World world = new World(this);
    private final Player player;
    private final PluginManager pluginManager = new PluginManager(this);
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<SimpleEntry<Long, Runnable>> tasks = new ArrayList<>();
    private long ticks;
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            print("[console] " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }

        @Override
        public boolean isOp() {
            return true;
        }
    };

    /** A server whose working folder is folder, printing to out. */
    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        // One player is online from the start, unlike a real server, which has none until someone
        // joins.
        this.player = new Player(this, "Steve", new Location(world, 0, 64, 0));
        // Each new Server replaces the one Bukkit answers with, whereas Bukkit's setServer refuses
        // a second server.
        Bukkit.server = this;
    }

    /** Starts with the plugin jar given, in the current folder, then reads lines until stop or end of input. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && server.run(line)) {
            continue;
        }
    }

    /**
     * Loads the plugin from a jar or a folder of classes: reads its plugin.yml, makes its commands, gives it the
     * data folder plugins/name and enables it.
     */
    @SuppressWarnings("unchecked")
    public void load(File location) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {location.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            Map<String, Object> options = entry.getValue() == null ? Collections.emptyMap() : entry.getValue();
            List<String> aliases = (List<String>) options.getOrDefault("aliases", Collections.emptyList());
            PluginCommand command = new PluginCommand(entry.getKey(), (String) options.getOrDefault("usage", "/<command>"));
            commands.put(entry.getKey().toLowerCase(), command);
            for (String alias : aliases) {
                commands.putIfAbsent(alias.toLowerCase(), command);
            }
        }
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new PluginDescriptionFile(String.valueOf(description.get("version"))), new File(folder, "plugins/" + name));
        try {
            plugin.onEnable();
        } catch (Throwable e) {
            report("enabling " + name, e);
        }
    }

    /** Carries out one line of input; false for stop. */
    public boolean run(String line) {
        String[] words = line.trim().split("\\s+");
        PlayerInventory inventory = player.getInventory();
        try {
            switch (words[0]) {
            case "":
                break;
            case "stop":
                return false;
            case "setblock":
                blockAt(words).setType(Material.valueOf(words[4]));
                break;
            case "look":
                Block looked = words.length < 4 ? null : blockAt(words);
                player.setTargetBlock(looked);
                print("* looking at " + (looked == null ? "nothing" : looked));
                break;
            case "give":
                ItemStack item = new ItemStack(Material.valueOf(words[1]));
                if (words.length > 2) {
                    item.addEnchantment(Enchantment.valueOf(words[2]), 1);
                }
                inventory.addItem(item);
                break;
            case "hold":
                inventory.setHeldItemSlot(Integer.parseInt(words[1]));
                break;
            case "inv":
                for (int slot = 0; slot < inventory.getSize(); slot++) {
                    if (inventory.getItem(slot) != null) {
                        print("  slot " + slot + ": " + inventory.getItem(slot) + (slot == inventory.getHeldItemSlot() ? " (in hand)" : ""));
                    }
                }
                break;
            case "break":
                Block target = need(player.getTargetBlock(null, 10), "looking at nothing");
                if (call("break", new BlockBreakEvent(target, player))) {
                    target.setType(Material.AIR);
                }
                break;
            case "place":
                ItemStack hand = need(inventory.getItem(inventory.getHeldItemSlot()), "nothing in hand");
                Block block = blockAt(words);
                BlockState before = block.getState();
                block.setType(hand.getType());
                if (call("place", new BlockPlaceEvent(block, hand, player))) {
                    inventory.setItem(inventory.getHeldItemSlot(), null);
                } else {
                    before.update();
                }
                break;
            case "open":
                // A chest renamed to the title in an anvil, with the chest as its owner.
                player.openInventory(new Inventory(new InventoryHolder() { }, 27, line.trim().split("\\s+", 2)[1]));
                break;
            case "name":
                ItemStack named = need(inventory.getItem(Integer.parseInt(words[1])), "nothing in that slot");
                ItemMeta meta = named.getItemMeta();
                meta.setDisplayName(line.trim().split("\\s+", 3)[2]);
                named.setItemMeta(meta);
                break;
            case "rightclick":
                Block clicked = need(player.getTargetBlock(null, 10), "looking at nothing");
                call("rightclick", new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, clicked));
                break;
            case "click":
                Inventory menu = need(player.getOpenInventory(), "no menu open");
                int slot = Integer.parseInt(words[1]);
                // Slots past the menu are the player's own inventory, as in the game's view.
                ItemStack current = slot < menu.getSize() ? menu.getItem(slot) : inventory.getItem(slot - menu.getSize());
                call("click " + slot, new InventoryClickEvent(menu, current, player));
                break;
            case "manipulate":
                ArmorStand stand = null;
                for (Entity entity : world.getEntities()) {
                    stand = entity instanceof ArmorStand ? (ArmorStand) entity : stand;
                }
                call("manipulate", new PlayerArmorStandManipulateEvent(need(stand, "no armor stand")));
                break;
            case "op":
            case "deop":
                player.setOp(words[0].equals("op"));
                break;
            case "perm":
                player.addPermission(words[1]);
                break;
            case "wait":
                runTasks(ticks + 20L * Integer.parseInt(words[1]));
                break;
            default:
                boolean byPlayer = words[0].startsWith("/");
                dispatch(byPlayer ? player : console, byPlayer ? words[0].substring(1) : words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        } catch (RuntimeException e) {
            print("* can't do \"" + line + "\": " + e);
        }
        for (Entity entity : world.spawned) {
            print("* spawned " + entity);
        }
        world.spawned.clear();
        return true;
    }

    /** Fires the event, prints whether it was cancelled and answers true when it was not. */
    private boolean call(String what, Event event) {
        pluginManager.callEvent(event);
        print("* " + what + (event.isCancelled() ? ": cancelled" : ": done"));
        return !event.isCancelled();
    }

    private static <T> T need(T value, String missing) {
        if (value == null) {
            throw new IllegalStateException(missing);
        }
        return value;
    }

    /** The block at the x y z that follow the line's verb. */
    private Block blockAt(String[] words) {
        return world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }

    /** Runs a command as real servers do: unknown ones say so, and an executor that answers false shows the usage. */
    private void dispatch(CommandSender sender, String label, String[] args) {
        PluginCommand command = getPluginCommand(label);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            if (command.getExecutor() == null || !command.getExecutor().onCommand(sender, command, label, args)) {
                sender.sendMessage(command.getUsage().replace("<command>", label));
            }
        } catch (Throwable e) {
            report("running /" + label, e);
        }
    }

    private void runTasks(long until) {
        while (true) {
            SimpleEntry<Long, Runnable> next = null;
            for (SimpleEntry<Long, Runnable> task : tasks) {
                next = task.getKey() <= until && (next == null || task.getKey() < next.getKey()) ? task : next;
            }
            if (next == null) {
                break;
            }
            tasks.remove(next);
            ticks = next.getKey();
            try {
                next.getValue().run();
            } catch (Throwable e) {
                report("running a task", e);
            }
        }
        ticks = until;
    }

    /** Runs the task once the clock, which only the wait line moves, has gone on by that many ticks. */
    public void runTaskLater(Runnable task, long delay) {
        // A delay of 100 ticks fires on the fifth second waited, since each waited second adds 20
        // ticks; a real server would run it about five seconds later in real time, with no input
        // needed.
        tasks.add(new SimpleEntry<>(ticks + delay, task));
    }

    /** Prints a plugin's exception, as real servers do, and goes on. */
    public void report(String what, Throwable e) {
        print("* error " + what + ":");
        e.printStackTrace(out);
    }

    public void print(String text) {
        out.println(text);
        out.flush();
    }

    public World getWorld() {
        return world;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }
}
