package ralrera.ralrera.utils;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * locations.yml holds the spawn point under Spawn, with the fields x, y, z, yaw, pitch and world
 * as HomeCFG stores a home. Loaded when the class loads.
 */
public class LocationsCFG {

    public static File file = new File("plugins/RalreRa/locations.yml");
    public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    public static boolean isExistentSpawnCFG() {
        return cfg.contains("Spawn");
    }

    public static Location GetSpawnCFG() {
        return new Location(Bukkit.getWorld(cfg.getString("Spawn.world")), cfg.getDouble("Spawn.x"), cfg.getDouble("Spawn.y"),
                cfg.getDouble("Spawn.z"), (float) cfg.getDouble("Spawn.yaw"), (float) cfg.getDouble("Spawn.pitch"));
    }
}
