// Bukkit API stand-in.
package org.bukkit;

public interface World {

    String getName();

    void setPVP(boolean pvp);

    void setDifficulty(Difficulty difficulty);
}
