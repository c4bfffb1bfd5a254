// Stand-in for the Bukkit API: a player played from the server console; what happens to the
// player is printed on the console.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final Set<String> permissions;
    private Location location;

    public Player(String name, Location location, Collection<String> permissions) {
        this.name = name;
        this.location = location;
        this.permissions = new HashSet<>(permissions);
    }

    /** The same name always gives the same UUID, as on a server in offline mode. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    /** The player walks there; nothing is printed. */
    public void moveTo(Location location) {
        this.location = location;
    }

    public void teleport(Location location) {
        this.location = location;
        print(name + " teleported to " + location);
    }

    @Override
    public void sendMessage(String message) {
        print("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void setGameMode(GameMode mode) {
        print(name + " game mode " + mode);
    }

    public void hidePlayer(Player player) {
        print(name + " no longer sees " + player.getName());
    }

    public void showPlayer(Player player) {
        print(name + " sees " + player.getName() + " again");
    }

    private static void print(String line) {
        Bukkit.getServer().out.println(line);
    }
}
