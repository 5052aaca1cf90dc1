// Bukkit API stand-in: the server hands in the data folder and commands; the config is read then.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private final FileConfiguration config = new FileConfiguration();
    private File configFile;
    private Map<String, PluginCommand> commands;

    public final void init(File dataFolder, Map<String, PluginCommand> commands) {
        configFile = new File(dataFolder, "config.yml");
        this.commands = commands;
        reloadConfig();
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        try {
            config.save(configFile);
        } catch (IOException e) {
            // Bukkit logs a failed save; this throws.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Bukkit also loads defaults from the jar's config.yml here; this does not.
     */
    public void reloadConfig() {
        try {
            config.load(configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
