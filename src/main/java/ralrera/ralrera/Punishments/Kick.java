/*
 * Declares the Kick type in the punishments package; it has no fields, methods or behavior of its
 * own.
 */
package ralrera.ralrera.Punishments;

public class Kick {
}
