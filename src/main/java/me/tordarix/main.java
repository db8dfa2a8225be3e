/*
 * Enables the Bukkit plugin by preparing its files, reporting settings through metrics charts, and
 * wiring up event listeners and command executors. The default config.yml is written first, then
 * English, Turkish and Spanish message files are created in the data folder if missing. The
 * message file chosen by the LanguageFile setting is then read to print a colored startup line to
 * the console. Listeners and commands are registered last, so a failure while reading the message
 * file stops enabling before any of them are attached.
 */
package me.tordarix;

import java.io.File;
import java.io.IOException;

import me.tordarix.commands.HelpCMD;
import me.tordarix.commands.InfoCMD;
import me.tordarix.commands.ReloadCMD;
import me.tordarix.commands.SpawnerCMD;
import me.tordarix.commands.SpawnerGiveCMD;
import me.tordarix.listeners.BreakSpawner;
import me.tordarix.listeners.GUI;
import me.tordarix.listeners.PlaceSpawner;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin instance is passed as `this` to every listener and command executor constructor.
 */
public class main extends JavaPlugin implements Listener {
    @Override
    public void onEnable() {
        // Writes config.yml from the jar only when it is absent. Because that write also creates
        // the data folder, it runs before the message methods, whose createNewFile calls need the
        // folder to exist.
        this.saveDefaultConfig();
        // Each language file has its own try block. An IOException in one is printed and does not
        // prevent the other files from being created or the plugin from enabling.
        try {
            this.setmessages_en();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            this.setmessages_tr();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            this.setmessages_es();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Metrics metrics = new Metrics(this);
        // Selects messages_<LanguageFile>.yml from the data folder, e.g. "tr" gives
        // messages_tr.yml. Only en, tr and es are generated. Any other value needs a matching file
        // that already holds a PluginEnabled key, because it is read below before listeners
        // and commands are registered.
        String language = getConfig().getString("LanguageFile");
        // Each supplier calls getConfig() again every time it runs, so a chart reports the config
        // value current at that moment rather than the one read at enable time. The first argument
        // is the chart id and the second the reported value.
        metrics.addCustomChart(new Metrics.SimplePie("silk_touch", () -> this.getConfig().getString("SilkTouchRequired")));
        metrics.addCustomChart(new Metrics.SimplePie("sound", () -> this.getConfig().getString("Sound.Sound")));
        metrics.addCustomChart(new Metrics.SimplePie("hologram", () -> this.getConfig().getString("Hologram")));
        metrics.addCustomChart(new Metrics.SimplePie("particle", () -> this.getConfig().getString("Particle")));
        metrics.addCustomChart(new Metrics.SimplePie("break_permission", () -> this.getConfig().getString("BreakPermissionRequired")));

        // Registers a SpawnerCMD as an event listener. The instance set as the spawnerchange
        // executor in registerCommands is a separate object, so the two do not share instance
        // fields.
        Bukkit.getPluginManager().registerEvents(new SpawnerCMD(this), this);
        // If LanguageFile is missing from the config, language is null and this path becomes
        // messages_null.yml.
        File f = new File(this.getDataFolder(), "messages_" + language + ".yml");
        FileConfiguration msg = YamlConfiguration.loadConfiguration(f);
        // %version% is replaced with the version from the plugin description. If the file lacks
        // the key, getString returns null and this call throws, which aborts onEnable before
        // registration.
        String PluginEnabled = msg.getString("PluginEnabled").replace("%version%", this.getDescription().getVersion());
        // Every ampersand becomes the section sign Minecraft uses for formatting, including any
        // ampersand meant literally. For example, "&7[&fTordaRix" is sent as "§7[§fTordaRix",
        // which shows gray and white text.
        Bukkit.getConsoleSender().sendMessage(PluginEnabled.replace("&", "§"));
        
        registerListeners();
        registerCommands();
    }
    /**
     * Listeners are built with the plugin instance and registered against it, so Bukkit
     * unregisters them when the plugin is disabled.
     */
    private void registerListeners() {
        getServer().getPluginManager().registerEvents(new BreakSpawner(this), this);
        getServer().getPluginManager().registerEvents(new PlaceSpawner(this), this);
        getServer().getPluginManager().registerEvents(new GUI(this), this);
    }

    /**
     * getPluginCommand returns null for a name not declared in the plugin's plugin.yml, so each of
     * these five names must be declared there or setExecutor fails during enabling. Note that
     * "spawner" is handled by HelpCMD.
     */
    private void registerCommands() {
        Bukkit.getPluginCommand("spawnerchange").setExecutor(new SpawnerCMD(this));
        Bukkit.getPluginCommand("spawnergive").setExecutor(new SpawnerGiveCMD(this));
        Bukkit.getPluginCommand("spawnerreload").setExecutor(new ReloadCMD(this));
        Bukkit.getPluginCommand("spawner").setExecutor(new HelpCMD(this));
        Bukkit.getPluginCommand("spawnerinfo").setExecutor(new InfoCMD(this));
    }
    
    /**
     * Creates messages_en.yml with default English texts, but only when the file does not exist
     * yet. An existing file is never rewritten, so keys added here later do not reach files that
     * users already have. The Turkish and Spanish methods write the same set of keys.
     */
    public void setmessages_en() throws IOException {
        File mesaj = new File(this.getDataFolder(), "messages_en.yml");
        if (!mesaj.exists()) {
            // createNewFile leaves an empty file, which loadConfiguration reads as a configuration
            // with no keys. That empty configuration is then filled and saved.
            mesaj.createNewFile();
            FileConfiguration msg = YamlConfiguration.loadConfiguration(mesaj);
            msg.set("GuiName", "&c&lTordaRix");
            msg.set("Console", "&7[&fTordaRix&7] &cYou are not a player!");
            msg.set("GuiOpened", "&7[&fTordaRix&7] &aGui succesfully &eopened&a!");
            // Placeholders in these texts are filled by the code that reads them. %version% is
            // replaced in onEnable, while %mob% and %type% are replaced wherever BlockedMob,
            // Changed, SpawnerName, HologramMessage and SpawnerGived are used.
            msg.set("PluginEnabled", "&7[&fTordaRix&7] &aPlugin successfully enabled! Version: &e%version%");
            msg.set("BlockedMob", "&7[&fTordaRix&7] &f%mob% &cis blocked!");
            msg.set("Changed", "&7[&fTordaRix&7] &aSpawner successfully changed to &e%type%!");
            msg.set("InventoryFull", "&7[&fTordaRix&7] &cPlease clear up some inventory space before mining a spawner!");
            msg.set("NeedSilkTouch", "&7[&fTordaRix&7] &cYou must use a pickaxe with silk touch to mine a spawner!");

            // One display-name key for each of the 18 mob types. All three language methods use
            // the same key names, so any language file can serve every lookup.
            msg.set("ZombieName", "&a&lClick to set &e&lZombie");
            msg.set("SkeletonName", "&a&lClick to set &e&lSkeleton");
            msg.set("SpiderName", "&a&lClick to set &e&lSpider");
            msg.set("SheepName", "&a&lClick to set &e&lSheep");
            msg.set("CowName", "&a&lClick to set &e&lCow");
            msg.set("ChickenName", "&a&lClick to set &e&lChicken");
            msg.set("PigName", "&a&lClick to set &e&lPig");
            msg.set("EndermanName", "&a&lClick to set &e&lEnderman");
            msg.set("IronGolemName", "&a&lClick to set &e&lIron Golem");
            msg.set("BlazeName", "&a&lClick to set &e&lBlaze");
            msg.set("PigmanName", "&a&lClick to set &e&lPigman");
            msg.set("VillagerName", "&a&lClick to set &e&lVillager");
            msg.set("WitchName", "&a&lClick to set &e&lWitch");
            msg.set("HorseName", "&a&lClick to set &e&lHorse");
            msg.set("SlimeName", "&a&lClick to set &e&lSlime");
            msg.set("MagmaName", "&a&lClick to set &e&lMagma");
            msg.set("MooshroomName", "&a&lClick to set &e&lMooshroom");
            msg.set("RabbitName", "&a&lClick to set &e&lRabbit");

            // SpawnerLore ends with a color code and has no placeholder. SpawnerName and
            // HologramMessage instead carry %type%.
            msg.set("SpawnerLore", "&aMob Name: &f");
            msg.set("SpawnerName", "&aMob: &f%type%");
            msg.set("HologramMessage", "&aMob Spawner Type: &f%type%");
            msg.set("PermissionMessage", "&7[&fTordaRix&7] &cYou don't have a permission!");
            msg.set("WrongType", "&7[&fTordaRix&7] &cThat is not a mob spawner!");
            msg.set("LookBlock", "&7[&fTordaRix&7] &cYou did not look block!");
            msg.set("WrongName", "&7[&fTordaRix&7] &cThat is not valid input!");
            msg.set("WrongUsage", "&7[&fTordaRix&7] &aUsage: &e/spawnerchange (mob) &ato change mob type!");
            msg.set("GiveWrongName", "&7[&fTordaRix&7] &cThat is not valid input!");
            msg.set("GiveWrongUsage", "&7[&fTordaRix&7] &aUsage: &e/givespawner &f(mob) &ato take mob spawner! &e(Mob Name!)");
            msg.set("SpawnerGived", "&7[&fTordaRix&7] &aSuccessfully gived &e%type% &aspawner!");
            msg.set("Reloaded", "&7[&fTordaRix&7] &aPlugin successfully reloaded!");
            msg.set("ReloadError", "&7[&fTordaRix&7] &aAn error occured while reloading plugin!");
            // Writes every key set above to disk. Without this call the file would stay empty, and
            // the PluginEnabled lookup in onEnable would fail for this language.
            msg.save(mesaj);
        }
    }

    /**
     * Turkish counterpart of setmessages_en. It writes the same keys, only when messages_tr.yml is
     * absent, and selecting it needs LanguageFile set to "tr".
     */
    public void setmessages_tr() throws IOException {
        File mesajtr = new File(this.getDataFolder(), "messages_tr.yml");
        if (!mesajtr.exists()) {
            mesajtr.createNewFile();
            FileConfiguration msgtr = YamlConfiguration.loadConfiguration(mesajtr);

            msgtr.set("GuiName", "&c&lTordaRix");
            msgtr.set("Console", "&7[&fTordaRix&7] &cSen oyuncu degilsin!");
            msgtr.set("GuiOpened", "&7[&fTordaRix&7] &aGui basariyla acildi&a!");
            msgtr.set("BlockedMob", "&7[&fTordaRix&7] &f%mob% &cadli yaratik deaktif!");
            msgtr.set("PluginEnabled", "&7[&fTordaRix&7] &aPlugin basariyla aktiflestirildi! Surum: &e%version%");
            msgtr.set("Changed", "&7[&fTordaRix&7] &aSpawner basariyla &e%type% &aadli yaratik oldu!");
            msgtr.set("InventoryFull", "&7[&fTordaRix&7] &cEnvanterin dolu oldugu icin bunu kiramazsin!");
            msgtr.set("NeedSilkTouch", "&7[&fTordaRix&7] &cBunu kirmak icin ipeksi dokunus gerekli!");

            // The Turkish mob names place the mob between two phrases, each with its own color and
            // bold codes, rather than ending the text with the mob as the English texts do.
            msgtr.set("ZombieName", "&a&lTikla ve &e&lZombi &a&lYap");
            msgtr.set("SkeletonName", "&a&lTikla ve &e&lIskelet &a&lYap");
            msgtr.set("SpiderName", "&a&lTikla ve &e&lOrumcek &a&lYap");
            msgtr.set("SheepName", "&a&lTikla ve &e&lKoyun &a&lYap");
            msgtr.set("CowName", "&a&lTikla ve &e&lInek &a&lYap");
            msgtr.set("ChickenName", "&a&lTikla ve &e&lTavuk &a&lYap");
            msgtr.set("PigName", "&a&lTikla ve &e&lDomuz &a&lYap");
            msgtr.set("EndermanName", "&a&lTikla ve &e&lEnderman &a&lYap");
            msgtr.set("IronGolemName", "&a&lTikla ve &e&lDemir Golem &a&lYap");
            msgtr.set("BlazeName", "&a&lTikla ve &e&lBlaze &a&lYap");
            msgtr.set("PigmanName", "&a&lTikla ve &e&lPigman &a&lYap");
            msgtr.set("VillagerName", "&a&lTikla ve &e&lVillager &a&lYap");
            msgtr.set("WitchName", "&a&lTikla ve &e&lCadi &a&lYap");
            msgtr.set("HorseName", "&a&lTikla ve &e&lAt &a&lYap");
            msgtr.set("SlimeName", "&a&lTikla ve &e&lBalcik &a&lYap");
            msgtr.set("MagmaName", "&a&lTikla ve &e&lMagma &a&lYap");
            msgtr.set("MooshroomName", "&a&lTikla ve &e&lMooshroom &a&lYap");
            msgtr.set("RabbitName", "&a&lTikla ve &e&lTavsan &a&lYap");

            msgtr.set("SpawnerLore", "&aYaratik Ismi: &f");
            msgtr.set("SpawnerName", "&aYaratik: &f%type%");
            msgtr.set("HologramMessage", "&aCanavar Yaraticisi Turu: &f%type%");
            msgtr.set("PermissionMessage", "&7[&fTordaRix&7] &cBunun icin yeterli yetkin yok!");
            msgtr.set("LookBlock", "&7[&fTordaRix&7] &cBir Spawner'e bakmalisin!");
            msgtr.set("WrongType", "&7[&fTordaRix&7] &cBu bir Spawner degil!");
            msgtr.set("WrongName", "&7[&fTordaRix&7] &cDogru isim degil!");
            msgtr.set("WrongUsage", "&7[&fTordaRix&7] &aDogru Kullanim: &e/spawnerchange (mob)&a!");
            msgtr.set("GiveWrongName", "&7[&fTordaRix&7] &cDogru isim degil!");
            msgtr.set("GiveWrongUsage", "&7[&fTordaRix&7] &aDogru Kullanim: &e/givespawner &f(mob) &e(Yaratik Ismi!)");
            msgtr.set("SpawnerGived", "&7[&fTordaRix&7] &aBasariyla &e%type% &aadli spawner verildi!");
            msgtr.set("Reloaded", "&7[&fTordaRix&7] &aPlugin basariyla yenilendi!");
            msgtr.set("ReloadError", "&7[&fTordaRix&7] &aPlugin yenilenirken bir hata olustu!");
            // Saving is inside the existence check, so a user's edited messages_tr.yml survives
            // restarts.
            msgtr.save(mesajtr);
        }

    }
    /**
     * Spanish counterpart of setmessages_en. It writes the same keys, only when messages_es.yml is
     * absent, and selecting it needs LanguageFile set to "es".
     */
    public void setmessages_es() throws IOException {
        File mesajes = new File(this.getDataFolder(), "messages_es.yml");
        if (!mesajes.exists()) {
            mesajes.createNewFile();
            FileConfiguration msges = YamlConfiguration.loadConfiguration(mesajes);
            msges.set("GuiName", "&c&lTordaRix");
            msges.set("Console", "&7[&fTordaRix&7] &cNo eres un jugador!");
            // Several Spanish texts contain accented characters. They are stored through the
            // configuration's save call and shown in game unchanged apart from the ampersand
            // conversion done by readers.
            msges.set("GuiOpened", "&7[&fTordaRix&7] &aGui exitosamente &eabrió&a!");
            msges.set("PluginEnabled", "&7[&fTordaRix&7] &aPlugin habilitado exitosamente! Version: &e%version%");
            msges.set("BlockedMob", "&7[&fTordaRix&7] &f%mob% &cestá bloqueado!");
            msges.set("Changed", "&7[&fTordaRix&7] &aSpawner cambiado exitosamente a &e%type%!");
            msges.set("InventoryFull", "&7[&fTordaRix&7] &cPor favor, ¿limpiar un poco de espacio de inventario antes de explotar un engendro?");
            msges.set("NeedSilkTouch", "&7[&fTordaRix&7] &cDebes usar un pico con toque de seda para minar un Spawner!");

            msges.set("ZombieName", "&a&lHaga clic para establecer &e&lZombie");
            msges.set("SkeletonName", "&a&lHaga clic para establecer &e&lSkeleton");
            msges.set("SpiderName", "&a&lHaga clic para establecer &e&lSpider");
            msges.set("SheepName", "&a&lHaga clic para establecer &e&lSheep");
            msges.set("CowName", "&a&lHaga clic para establecer &e&lCow");
            msges.set("ChickenName", "&a&lHaga clic para establecer &e&lChicken");
            msges.set("PigName", "&a&lHaga clic para establecer &e&lPig");
            msges.set("EndermanName", "&a&lHaga clic para establecer &e&lEnderman");
            msges.set("IronGolemName", "&a&lHaga clic para establecer &e&lIron Golem");
            msges.set("BlazeName", "&a&lHaga clic para establecer &e&lBlaze");
            msges.set("PigmanName", "&a&lHaga clic para establecer &e&lPigman");
            msges.set("VillagerName", "&a&lHaga clic para establecer &e&lVillager");
            msges.set("WitchName", "&a&lHaga clic para establecer &e&lWitch");
            msges.set("HorseName", "&a&lHaga clic para establecer &e&lHorse");
            msges.set("SlimeName", "&a&lHaga clic para establecer &e&lSlime");
            msges.set("MagmaName", "&a&lHaga clic para establecer &e&lMagma");
            msges.set("MooshroomName", "&a&lHaga clic para establecer &e&lMooshroom");
            msges.set("RabbitName", "&a&lHaga clic para establecer &e&lRabbit");

            msges.set("SpawnerLore", "&aMob Nombre: &f");
            msges.set("SpawnerName", "&aMob: &f%type%");
            msges.set("HologramMessage", "&aMob Spawner Tipo: &f%type%");
            msges.set("PermissionMessage", "&7[&fTordaRix&7] &cNo tienes permiso!");
            msges.set("WrongType", "&7[&fTordaRix&7] &cEso no es un spawner de la mafia!");
            msges.set("LookBlock", "&7[&fTordaRix&7] &cNo miraste bloque!");
            msges.set("WrongName", "&7[&fTordaRix&7] &cEsa no es una entrada válida!");
            msges.set("WrongUsage", "&7[&fTordaRix&7] &aUso: &e/spawnerchange (mob) &apara cambiar el tipo de mafia!");
            msges.set("GiveWrongName", "&7[&fTordaRix&7] &cEsa no es una entrada válida!");
            msges.set("GiveWrongUsage", "&7[&fTordaRix&7] &aUso: &e/givespawner &f(mob) &atomar spawner de la mafia! &e(Mob Nombre)");
            msges.set("SpawnerGived", "&7[&fTordaRix&7] &aDa con éxito &e%type% &aspawner!");
            msges.set("Reloaded", "&7[&fTordaRix&7] &aPlugin recargado exitosamente!");
            msges.set("ReloadError", "&7[&fTordaRix&7] &aOcurrió un error al recargar el complemento!");
            // This is the last file written at enable time. Once all three files exist, later
            // starts skip every write and only read the file that LanguageFile selects.
            msges.save(mesajes);
        }

    }
}
