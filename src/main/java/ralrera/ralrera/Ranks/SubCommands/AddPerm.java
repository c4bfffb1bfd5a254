/*
 * Declares the AddPerm type among the rank subcommands; it has no members or behavior.
 */
package ralrera.ralrera.Ranks.SubCommands;

public class AddPerm {
}
