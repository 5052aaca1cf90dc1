// Bukkit API stand-in.
package org.bukkit.inventory;

public interface PlayerInventory {

    void setItem(int index, ItemStack item);
}
