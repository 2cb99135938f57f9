/*
 * Keeps one text and sends it through ColorsAPI.colors to any sender, as often as needed.
 */
package net.quavaria.com.spigot;

import me.github.com.utils.ColorsAPI;

import org.bukkit.command.CommandSender;

public class Message {

    final private String text;

    public Message(String text){
        this.text = text;
    }

    public void send(CommandSender sender){
        sender.sendMessage(ColorsAPI.colors(this.text));
    }

}
