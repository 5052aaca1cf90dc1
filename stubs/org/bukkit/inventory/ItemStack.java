// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private ItemMeta meta = new Meta();

    /**
     * Drops the material; Bukkit keeps it.
     */
    public ItemStack(Material type) {
    }

    /**
     * The meta itself, not Bukkit's copy.
     */
    public ItemMeta getItemMeta() {
        return meta;
    }

    public void setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta;
    }

    private static class Meta implements ItemMeta {

        private String name;
        private List<String> lore;

        public String getDisplayName() {
            return name;
        }

        public void setDisplayName(String name) {
            this.name = name;
        }

        public List<String> getLore() {
            return lore;
        }

        public void setLore(List<String> lore) {
            this.lore = lore;
        }
    }
}
