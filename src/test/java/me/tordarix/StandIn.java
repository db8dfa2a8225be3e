package me.tordarix;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Server;

/**
 * The stand-in server on a test's folder, loading the plugin from its built classes and plugin.yml as a server
 * loads the jar.
 */
class StandIn {
    final Server server;
    final File data;
    /** What the server printed while it enabled the plugin. */
    final String enabled;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    /** Settings such as "Hologram: false" replace that line of the shipped config.yml before the start. */
    StandIn(File folder, String... settings) throws Exception {
        data = new File(folder, "plugins/TordaRix");
        if (settings.length > 0) {
            data.mkdirs();
            String config = new String(Files.readAllBytes(Paths.get(main.class.getResource("/config.yml").toURI())), UTF_8);
            for (String setting : settings) {
                config = config.replaceFirst("(?m)^" + setting.split(":")[0] + ":.*$", setting);
            }
            Files.write(new File(data, "config.yml").toPath(), config.getBytes(UTF_8));
        }
        server = new Server(folder, new PrintStream(printed, true, "UTF-8"));
        server.load(new File(main.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        enabled = new String(printed.toByteArray(), UTF_8);
    }

    /** Runs the lines as typed at the console and answers what they printed. */
    String run(String... lines) {
        printed.reset();
        for (String line : lines) {
            server.run(line);
        }
        return new String(printed.toByteArray(), UTF_8);
    }
}
