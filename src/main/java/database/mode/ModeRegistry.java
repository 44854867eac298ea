/*
 * Holds one shared instance in a public static field and declares no other members.
 */
package database.mode;

public final class ModeRegistry {
    public static final ModeRegistry instance = new ModeRegistry();

}
