// Bukkit API stand-in.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

    boolean copyDefaults;
    String header;

    public FileConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }

    /**
     * Ignores the flag, which Bukkit stores.
     */
    public FileConfigurationOptions copyHeader(boolean value) {
        return this;
    }

    public FileConfigurationOptions header(String value) {
        header = value;
        return this;
    }
}
