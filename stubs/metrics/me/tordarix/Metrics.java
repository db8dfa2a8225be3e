// Stand-in for the usage-statistics client: the statistics service can't be reached, so each chart's value is printed to the server console instead of being sent.
package me.tordarix;

import java.util.concurrent.Callable;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {

    public Metrics(JavaPlugin plugin) {
    }

    public void addCustomChart(SimplePie chart) {
        String value;
        try {
            value = chart.callable.call();
        } catch (Exception e) {
            value = "failed: " + e;
        }
        Bukkit.getConsoleSender().sendMessage("Metrics: " + chart.chartId + " = " + value);
    }

    public static class SimplePie {
        private final String chartId;
        private final Callable<String> callable;

        public SimplePie(String chartId, Callable<String> callable) {
            this.chartId = chartId;
            this.callable = callable;
        }
    }
}
