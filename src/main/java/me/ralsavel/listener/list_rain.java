/*
 * Stops rain from starting in the configured hub world.
 */
package me.ralsavel.listener;

import me.ralsavel.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class list_rain implements Listener {

    @EventHandler
    public void onRain(WeatherChangeEvent event) {
        
        if (event.getWorld().getName().equalsIgnoreCase(Main.instance.getConfig().get("DiaHub.World.World").toString())) {
            // toWeatherState is true only when the world would start raining, so only that change
            // is cancelled and rain that is already falling can still stop.
            if (event.toWeatherState()) {
                event.setCancelled(true);
            }
        }
        
    }
    
}
