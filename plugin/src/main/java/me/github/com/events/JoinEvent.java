/*
 * Runs on each player join and looks up the player's row in player_data by UUID. A first-time
 * player gets a new row with enabled set to 0, and flight is left unchanged. A returning player
 * whose flag reads 1 is allowed to fly, and is also set flying when Settings.setfly-on-join is
 * true. SQL errors are printed and the join goes on.
 */
package me.github.com.events;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import me.github.com.FlyPlugin;
import me.github.com.object.FlyManager;
import me.github.com.utils.MySQL;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {

    private FlyPlugin plugin;
    private FlyManager flyManager;

    public JoinEvent(FlyPlugin plugin, FlyManager flyManager) {
        this.plugin = plugin;
        this.flyManager = flyManager;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event){
        Player player = event.getPlayer();

        try {

            ResultSet rs = MySQL.prepareStatement("SELECT * FROM player_data WHERE player_uuid = '" + player.getUniqueId() + "';").executeQuery();

            // No row means this UUID has not been stored yet. Inserting it here gives
            // FlyManager.updateFlyStatus a row to update later.
            if (!rs.next()){
                PreparedStatement ps = MySQL.getConnection().prepareStatement("INSERT INTO player_data (player_name,player_uuid,enabled) VALUES (?,?,?);");
                ps.setString(1, player.getName());
                ps.setString(2, player.getUniqueId().toString());
                ps.setString(3, "0");
                ps.executeUpdate();
                ps.close();
            }else {
                // isFlyEnabled runs its own second query for the same row.
                if (flyManager.isFlyEnabled(player)){
                    player.setAllowFlight(true);
                    if (plugin.getConfig().getBoolean("Settings.setfly-on-join")){
                        player.setFlying(true);
                    }
                }
            }
            // Closing the statement that produced rs also closes rs, as JDBC requires.
            rs.getStatement().close();
        }catch (SQLException x){
            x.printStackTrace();
        }
    }

}
