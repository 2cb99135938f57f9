/*
 * Builds an ItemStack through chained calls, each returning this. Each setter that changes meta
 * fetches the stack's ItemMeta, modifies it and writes it back, because getItemMeta returns a
 * copy. The copy fetched last is kept in itemMeta. getItemStack returns the builder's own stack,
 * so later builder calls still change it.
 */
package net.quavaria.com.utils;

import java.util.List;

import me.github.com.utils.ColorsAPI;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemBuilder {

    private ItemStack itemStack;
    /**
     * Holds the meta as of the last call that refreshed it; it is null before any such call, and
     * setAmount and setSkullOwner never update it.
     */
    private ItemMeta itemMeta;

    public ItemBuilder(Material material){
        this.itemStack = new ItemStack(material);
    }

    public ItemBuilder setName(String name){
        itemMeta = this.itemStack.getItemMeta();
        itemMeta.setDisplayName(ColorsAPI.colors(name));
        this.itemStack.setItemMeta(itemMeta);
        return this;
    }

    public ItemBuilder setLore(List<String> lore){
        itemMeta = this.itemStack.getItemMeta();
        // Lore lines are stored as given, without the color translation that setName applies.
        itemMeta.setLore(lore);
        this.itemStack.setItemMeta(itemMeta);
        return this;
    }

    public ItemBuilder setAmount(int amount){
        this.itemStack.setAmount(amount);
        return this;
    }

    public ItemBuilder setLocalizedName(String text){
        itemMeta = this.itemStack.getItemMeta();
        itemMeta.setLocalizedName(text);
        this.itemStack.setItemMeta(itemMeta);
        return this;
    }

    public ItemBuilder addGlowing(boolean status){
        if(status){
            // An unsafe DURABILITY level 1 enchantment makes the item glow, and HIDE_ENCHANTS
            // keeps it out of the tooltip. The meta is read only after the enchantment is added,
            // because writing back an older copy would remove the enchantment.
            this.itemStack.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
            itemMeta = this.itemStack.getItemMeta();
            itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
            this.itemStack.setItemMeta(itemMeta);
        }
        return this;
    }

    public ItemBuilder setCustomModelData(int data){
        itemMeta = this.itemStack.getItemMeta();
        itemMeta.setCustomModelData(data);
        this.itemStack.setItemMeta(itemMeta);
        return this;
    }

    public ItemBuilder setSkullOwner(String playerName){
        try{
            // The cast throws ClassCastException unless the material's meta is a SkullMeta, as
            // with a player head; the catch rethrows it unchanged.
            SkullMeta im = (SkullMeta) itemStack.getItemMeta();
            im.setOwner(playerName);
            itemStack.setItemMeta(im);
            return this;

        }catch (Exception x){
            throw x;
        }
    }

    public ItemStack getItemStack(){
        return this.itemStack;
    }
    public ItemMeta getItemMeta(){
        return this.itemMeta;
    }
}
