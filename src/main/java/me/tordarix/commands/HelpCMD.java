/*
 * Answers the spawner command by listing the plugin's commands to a player who passes both the
 * permission check and the operator check. The messages file is named from the LanguageFile config
 * entry and is re-read on every call. Edits to the console and permission replies therefore show
 * up without a reload, while the command list itself is fixed text.
 */
package me.tordarix.commands;

import java.io.File;

import me.tordarix.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class HelpCMD implements CommandExecutor, Listener {

    private main plugin;

    public HelpCMD(main instanceOfMainClass) {
        this.plugin = instanceOfMainClass;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        String language = this.plugin.getConfig().getString("LanguageFile");
        // With LanguageFile set to en, this resolves to messages_en.yml inside the plugin's data
        // folder.
        File f = new File(this.plugin.getDataFolder(), "messages_" + language + ".yml");
        FileConfiguration msg = YamlConfiguration.loadConfiguration(f);
        if (!(sender instanceof Player)) {
        	sender.sendMessage(msg.getString("Console").replace('&', '§'));
        	return true;
		}

        Player p = (Player)sender;
        
 
        if(cmd.getName().equalsIgnoreCase("spawner")){
        	// Access needs both the permission named by CommandPermission and operator status;
        	// lacking either sends PermissionMessage and ends the command.
        	if(!sender.hasPermission(this.plugin.getConfig().getString("CommandPermission")) || !sender.isOp()) {
            	sender.sendMessage(msg.getString("PermissionMessage").replace('&', '§'));
        		return true;
        	}
            // Any arguments skip the listing, yet the command still reports success.
            if(args.length == 0) {
            	p.sendMessage("§f§l§m---------------------------------------------");
            	p.sendMessage("§a/spawner §f| §eYou can see commands with this command");
            	p.sendMessage("§a/spawnerchange §f| §eYou can change spawner type with this command");
            	p.sendMessage("§a/givespawner §f| §eYou can take spawner with this command");
            	p.sendMessage("§a/spawnerreload §f| §eYou can reload plugin with this command");
            	p.sendMessage("§a/spawnerinfo §f| §eYou can see some settings with this command");
            	p.sendMessage("§f§l§m---------------------------------------------");
            }
            return true;
        }
        // Returning false for other command names lets Bukkit show the command's usage text.
        return false;
    }

}
