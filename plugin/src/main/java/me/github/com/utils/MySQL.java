/*
 * Keeps one JDBC connection in a static field, which every caller shares. connect opens it from
 * the plug-in's MySQL settings and makes sure the table exists. After a connect, isConnected is
 * true only if that connect fully succeeded. prepareStatement needs such a connect first.
 */
package me.github.com.utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import me.github.com.FlyPlugin;

import org.bukkit.configuration.file.FileConfiguration;

public class MySQL {

    /**
     * Replaced by each connect, so the most recent call decides what callers get.
     */
    private static Connection connection;

    /**
     * Connects with the MySQL settings of config.yml and makes player_data if it is missing. An
     * error leaves no connection.
     */
    public static void connect(){
        FileConfiguration config = FlyPlugin.getInstance().getConfig();
        try {
            connection = DriverManager.getConnection("jdbc:mysql://" + config.getString("MySQL.host") + ":" + config.getInt("MySQL.port") + "/" + config.getString("MySQL.database"), config.getString("MySQL.username"), config.getString("MySQL.password"));
            // Uses the connection just assigned; try-with-resources closes the statement whether
            // or not the update throws.
            try (PreparedStatement create = prepareStatement("CREATE TABLE IF NOT EXISTS player_data (player_name VARCHAR(16), player_uuid VARCHAR(36) PRIMARY KEY, enabled VARCHAR(1));")) {
                create.executeUpdate();
            }
        }catch (SQLException x){
            x.printStackTrace();
            // Also reached when creating the table fails, so a half-finished connect still reads
            // as not connected.
            connection = null;
        }
    }

    public static boolean isConnected(){
        return connection != null;
    }

    public static Connection getConnection(){
        return connection;
    }

    public static PreparedStatement prepareStatement(String sql) throws SQLException {
        // Throws NullPointerException while no connection is held.
        return connection.prepareStatement(sql);
    }

}
