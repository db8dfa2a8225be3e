/*
 * Changes the mob type of the spawner block a player is looking at, using the mob name given as
 * the first argument of spawnerchange. After the shared language and permission checks, it
 * silently rejects blocked mob names and parses the name into an EntityType. It then finds the
 * targeted block within ten blocks and confirms it is a spawner before editing its state. Each
 * other failure sends a message key from the language file and ends the command.
 */
package me.tordarix.commands;

import java.io.File;
import java.util.HashSet;

import com.cryptomorin.xseries.XMaterial;
import me.tordarix.main;

import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class SpawnerCMD implements CommandExecutor, Listener {

    private main plugin;

    public SpawnerCMD(main instanceOfMainClass) {
        this.plugin = instanceOfMainClass;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        String language = this.plugin.getConfig().getString("LanguageFile");
        File f = new File(this.plugin.getDataFolder(), "messages_" + language + ".yml");
        FileConfiguration msg = YamlConfiguration.loadConfiguration(f);
        if (!(sender instanceof Player)) {
        	sender.sendMessage(msg.getString("Console").replace('&', '§'));
        	return true;
		}
         Player p = (Player)sender;
        
 
        if(cmd.getName().equalsIgnoreCase("spawnerchange")){
        	if(!sender.hasPermission(this.plugin.getConfig().getString("CommandPermission")) || !sender.isOp()) {
            	sender.sendMessage(msg.getString("PermissionMessage").replace('&', '§'));
        		return true;
        	}
            if(args.length == 0) {
            	p.sendMessage(msg.getString("WrongUsage").replace('&', '§'));
            	return true;
            }
            // blocked mob types are silently ignored
            for(String blockedMob : this.plugin.getConfig().getStringList("BlockedMobs")) {
            	// The match ignores case, so ZOMBIE in the list also blocks zombie.
            	if(args[0].equalsIgnoreCase(blockedMob)) return true;
            }
            // yonelik yere baktigin yeri kontrol ediyor
        	Block b;
        	EntityType type;
            try {
            	// Upper-casing turns pig into PIG; any name not in EntityType throws and yields
            	// WrongName.
            	type = EntityType.valueOf(args[0].toUpperCase());
            } catch(Exception e) {
            	p.sendMessage(msg.getString("WrongName").replace('&', '§'));
            	return true;
            }
            // A null transparent set lets the lookup pass only through air, stopping at the first
            // other block up to 10 blocks away.
            b=p.getTargetBlock((HashSet<Byte>)null, 10);
	        if (b==null) { p.sendMessage(msg.getString("LookBlock").replace('&', '§'));return true; }
	        // XMaterial resolves the spawner material for the running server version, so the
	        // comparison works whichever name that version uses.
	        if (!b.getType().equals(XMaterial.SPAWNER.parseMaterial())) {p.sendMessage(msg.getString("WrongType").replace('&', '§'));return true;}
	        CreatureSpawner s = (CreatureSpawner) b.getState();
            s.setSpawnedType(type);
            b.getState().update();
            // getState returns a snapshot; s.update() is what writes the new type onto the block
            // in the world.
            s.update();
        	// For type PIG, the %type% placeholder in Changed becomes PIG.
        	p.sendMessage(msg.getString("Changed").replace("%type%", type.toString().toUpperCase()).replace('&', '§'));
        	return true;

            
        }
        // Returns true for every command name, so Bukkit never prints usage text from this
        // executor.
        return true;
    }

}
