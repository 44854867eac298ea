/*
 * Holds one static Episodes instance and one static Choices instance, shared across the process.
 */
package player;

import episode.Episodes;

public class PlayerState {

    public static final Episodes episodes = new Episodes();
    public static final Choices choices = new Choices();
}
