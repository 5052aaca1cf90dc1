// Bukkit API stand-in.
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Bukkit's WeatherChangeEvent also defines getHandlers and getHandlerList; this stub has neither.
 */
public class WeatherChangeEvent extends Event implements Cancellable {

    private final World world;
    private final boolean to;
    private boolean cancelled;

    public WeatherChangeEvent(World world, boolean to) {
        this.world = world;
        this.to = to;
    }

    public World getWorld() {
        return world;
    }

    public boolean toWeatherState() {
        return to;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
