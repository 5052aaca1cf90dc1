// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event implements Cancellable {

    private final HumanEntity entity;
    /**
     * Final, whereas Bukkit's event lets a listener set the level.
     */
    private final int level;
    private boolean cancelled;

    public FoodLevelChangeEvent(HumanEntity what, int level) {
        entity = what;
        this.level = level;
    }

    public HumanEntity getEntity() {
        return entity;
    }

    public int getFoodLevel() {
        return level;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
