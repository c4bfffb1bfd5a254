/*
 * Teleports a player with the spawn permission to the spawn stored through LocationsCFG, and tells
 * them when no spawn is set. The command takes no arguments.
 */
package ralrera.ralrera.commands;

import ralrera.ralrera.utils.LocationsCFG;
import ralrera.ralrera.utils.ManagerCFG;
import ralrera.ralrera.utils.messagesCFG;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class Spawn implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // Permission is checked before the arguments, so a player without it gets the
            // no-permissions text whatever they type.
            if(p.hasPermission("ralrera.spawn")) {
                if(args.length == 0) {
                    // With no spawn stored the player gets the wrong message and the method still
                    // returns false, so the usage text follows.
                    if(LocationsCFG.isExistentSpawnCFG()) {
                        p.teleport(LocationsCFG.GetSpawnCFG());
                        p.sendMessage(ManagerCFG.Prefix() + messagesCFG.cfg.getString("Spawn.teleport"));
                        // This is the only path that returns true; extra arguments and a missing
                        // permission also reach the final return.
                        return true;
                    } else {
                        p.sendMessage(ManagerCFG.Prefix() + messagesCFG.cfg.getString("Spawn.wrong"));
                    }
                }
            } else {
                p.sendMessage(ManagerCFG.Prefix() + ManagerCFG.NoPermissions());
            }
        }
        // A sender that is not a player, such as the console, gets only the usage.
        return false;
    }
}
