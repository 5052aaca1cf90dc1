// Bukkit API stand-in.
package org.bukkit.entity;

public interface Player extends HumanEntity {

    String getDisplayName();

    void setFoodLevel(int value);
}
