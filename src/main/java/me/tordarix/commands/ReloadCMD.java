/*
 * Reloads the plugin's configuration when a permitted player runs spawnerreload with no arguments.
 * The messages file is read first and then written back to disk. After that, the default config is
 * written only if it is absent, and the config is re-read from disk.
 */
package me.tordarix.commands;

import java.io.File;
import java.io.IOException;

import me.tordarix.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class ReloadCMD implements CommandExecutor, Listener {

    private main plugin;

    public ReloadCMD(main instanceOfMainClass) {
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
        
 
        if(cmd.getName().equalsIgnoreCase("spawnerreload")){
        	if(!sender.hasPermission(this.plugin.getConfig().getString("CommandPermission")) || !sender.isOp()) {
            	sender.sendMessage(msg.getString("PermissionMessage").replace('&', '§'));
        		return true;

        	}
            if(args.length == 0) {
            	// The Reloaded message is sent before the save and reload run, so it appears even
            	// when they then fail.
            	p.sendMessage(msg.getString("Reloaded").replace('&', '§'));
            	try {
                	msg.save(f);
                    // saveDefaultConfig leaves an existing config.yml untouched; reloadConfig then
                    // replaces the in-memory config with the file's contents.
                    this.plugin.saveDefaultConfig();
                    this.plugin.reloadConfig();
				} catch (IOException e) {
					// An IOException from writing the messages file skips both config calls, so
					// the old in-memory config stays.
					p.sendMessage(msg.getString("ReloadError").replace('&', '§'));
					e.printStackTrace();
				}
            }
            return true;
        }
        return false;
    }

}
