/*
 * Reads and writes the per-player fly flag, which is stored as the string 1 or 0 in the enabled
 * column of player_data and keyed by UUID.
 */
package me.github.com.object;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import me.github.com.utils.MySQL;

import org.bukkit.entity.Player;

public class FlyManager {

    public boolean isFlyEnabled(Player player){
        String s = "";
        try {
            ResultSet rs = MySQL.prepareStatement("SELECT * FROM player_data WHERE player_uuid = '" + player.getUniqueId() + "';").executeQuery();

            if (rs.next()){
                s = rs.getString("enabled");
            }
            rs.getStatement().close();

        }catch (SQLException x){
            x.printStackTrace();
        }
        // s starts as an empty string, so a missing row and a failed query both count as disabled.
        return s.equals("1");
    }

    public void updateFlyStatus(Player player,boolean enabled){
        String s = "";
        if (enabled){
            s = "1";
        }else {
            s = "0";
        }
        try {
            // This existence check means the method only updates. A player with no row gets
            // nothing written, so rows must first be created by JoinEvent.
            ResultSet rs = MySQL.prepareStatement("SELECT * FROM player_data WHERE player_uuid = '" + player.getUniqueId() + "';").executeQuery();

            if (rs.next()){
                // s can only be 1 or 0 here, because it is derived from the boolean argument.
                PreparedStatement ps = MySQL.getConnection().prepareStatement("UPDATE player_data SET enabled = '" + s + "' WHERE player_uuid = ?;");
                ps.setString(1, player.getUniqueId().toString());
                ps.executeUpdate();
                ps.close();
            }
            rs.getStatement().close();

        }catch (SQLException x){
            x.printStackTrace();
        }
    }

}
