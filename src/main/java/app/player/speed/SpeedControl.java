package app.player.speed;

/** The player's speed control: its binding, the dialog state and the speed waiting to be applied. */
public final class SpeedControl {
    public final PlayerBinding binding;
    public Object state;
    /**
     * Starts at 1.0, normal speed, until another value is set.
     */
    public float pendingSpeed = 1.0f;

    public SpeedControl(PlayerBinding binding) {
        this.binding = binding;
    }
}
