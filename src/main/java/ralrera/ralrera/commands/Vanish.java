/*
 * Toggles a vanish state for players with the vanish permission. The state is a static list of
 * UUIDs that PlayerJoin also reads, so players joining later do not see vanished players. Entering
 * vanish puts the player in spectator mode and hides them from everyone online; leaving restores
 * survival mode and shows them again.
 */
package ralrera.ralrera.commands;

import ralrera.ralrera.utils.ManagerCFG;
import ralrera.ralrera.utils.messagesCFG;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class Vanish implements CommandExecutor {

    /**
     * Lives only in memory, so it starts empty after every restart; a UUID appears at most once
     * because it is only added when absent.
     */
    public static ArrayList<UUID> vanish = new ArrayList<>();

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if(sender instanceof Player) {
            Player p = (Player) sender;
            if(args.length == 0) {
                // Arguments are checked before permission, so a player who gives an argument gets
                // the usage text and no permission message.
                if(p.hasPermission("ralrera.vanish")) {
                    // Membership in the list alone decides the direction of the toggle.
                    if(!vanish.contains(p.getUniqueId())) {
                        vanish.add(p.getUniqueId());
                        p.setGameMode(GameMode.SPECTATOR);
                        p.sendMessage(ManagerCFG.Prefix() + messagesCFG.cfg.getString("Vanish.join"));
                        // hidePlayer is called for players who are online at this moment; PlayerJoin
                        // hides vanished players from those who join later.
                        for(Player pl : Bukkit.getServer().getOnlinePlayers()) {
                            pl.hidePlayer(p);
                        }
                    } else {
                        vanish.remove(p.getUniqueId());
                        // Leaving always switches to survival, whatever mode the player had before
                        // vanishing.
                        p.setGameMode(GameMode.SURVIVAL);
                        p.sendMessage(ManagerCFG.Prefix() + messagesCFG.cfg.getString("Vanish.leave"));
                        for(Player pl : Bukkit.getServer().getOnlinePlayers()) {
                            pl.showPlayer(p);
                        }
                    }
                    // Both directions of the toggle return true; only a missing permission or
                    // extra arguments fall through to false.
                    return true;
                } else {
                    p.sendMessage(ManagerCFG.Prefix() + ManagerCFG.NoPermissions());
                }
            }
        }
        return false;
    }
}
