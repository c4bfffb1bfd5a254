/*
 * Handles the sethome command: a player who gives exactly one home name without "." has their
 * current location saved under that name through HomeCFG. The number of homes allowed comes from
 * manager.yml, and the tier is chosen by permission. The admin permission is tested first, then
 * premium, then the default limit applies, so a player holding both uses the admin limit. Every
 * reply is the manager prefix followed by a text from the messages config.
 */
package ralrera.ralrera.commands;

import ralrera.ralrera.utils.HomeCFG;
import ralrera.ralrera.utils.ManagerCFG;
import ralrera.ralrera.utils.messagesCFG;

import java.util.Objects;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class Sethome implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // One home name, without ".", which homes.yml would nest under another home.
        boolean oneName = args.length == 1 && !args[0].contains(".");
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if(p.hasPermission("ralrera.sethome.admin")) {
                if(oneName) {
                    // The count must be strictly below the limit, so with the default admin limit
                    // of 6 a player who already has 6 homes is refused; a missing limit key reads
                    // as 0 and blocks every new home.
                    if(HomeCFG.HomeCFGCount(p.getUniqueId().toString()) < ManagerCFG.cfg.getInt("Home.admin.limit")) {
                        // A name that is already taken is not overwritten; the player gets the
                        // exists message instead.
                        if(!HomeCFG.HomeCFGExistent(p.getUniqueId().toString(), args[0])) {
                            HomeCFG.HomeCFGCreate(p.getUniqueId().toString(),args[0],p.getLocation());
                            // requireNonNull makes a missing "Sethome.set" text throw instead of
                            // failing inside replace, which puts the home name in place of
                            // "%name%".
                            p.sendMessage(ManagerCFG.Prefix() + Objects.requireNonNull(messagesCFG.cfg.getString("Sethome.set")).replace("%name%", args[0]));
                        } else {
                            p.sendMessage(ManagerCFG.Prefix() + messagesCFG.cfg.getString("Sethome.exists"));
                        }
                    } else {
                        p.sendMessage(ManagerCFG.Prefix() + messagesCFG.cfg.getString("Sethome.limit"));
                    }
                }
            } else if(p.hasPermission("ralrera.sethome.premium")) {
                // Same steps as the admin branch, with only the limit key changed;
                // ManagerCFGFileSetup writes 3 for premium.
                if(oneName) {
                    if(HomeCFG.HomeCFGCount(p.getUniqueId().toString()) < ManagerCFG.cfg.getInt("Home.premium.limit")) {
                        if(!HomeCFG.HomeCFGExistent(p.getUniqueId().toString(), args[0])) {
                            HomeCFG.HomeCFGCreate(p.getUniqueId().toString(),args[0],p.getLocation());
                            p.sendMessage(ManagerCFG.Prefix() + Objects.requireNonNull(messagesCFG.cfg.getString("Sethome.set")).replace("%name%", args[0]));
                        } else {
                            p.sendMessage(ManagerCFG.Prefix() + messagesCFG.cfg.getString("Sethome.exists"));
                        }
                    } else {
                        p.sendMessage(ManagerCFG.Prefix() + messagesCFG.cfg.getString("Sethome.limit"));
                    }
                }
            } else {
                // Players with neither permission use the default limit, which ManagerCFGFileSetup
                // writes as 1, so such a player can keep only one home.
                if(oneName) {
                    if(HomeCFG.HomeCFGCount(p.getUniqueId().toString()) < ManagerCFG.cfg.getInt("Home.default.limit")) {
                        if(!HomeCFG.HomeCFGExistent(p.getUniqueId().toString(), args[0])) {
                            HomeCFG.HomeCFGCreate(p.getUniqueId().toString(),args[0],p.getLocation());
                            p.sendMessage(ManagerCFG.Prefix() + Objects.requireNonNull(messagesCFG.cfg.getString("Sethome.set")).replace("%name%", args[0]));
                        } else {
                            p.sendMessage(ManagerCFG.Prefix() + messagesCFG.cfg.getString("Sethome.exists"));
                        }
                    } else {
                        p.sendMessage(ManagerCFG.Prefix() + messagesCFG.cfg.getString("Sethome.limit"));
                    }
                }
            }
        }
        // Returning false makes Bukkit send the command's registered usage text.
        return oneName;
    }
}
