package schedule;

import java.util.List;

/**
 * Cues with a start and a duration; timeUs is their end, unset (-9223372036854775807L) when either part is.
 */
public class RawEntry {
    public final List<?> cues;
    public final long startUs;
    public final long durationUs;
    public final long timeUs;

    public RawEntry(List<?> cues, long startUs, long durationUs) {
        this.cues = cues;
        this.startUs = startUs;
        this.durationUs = durationUs;
        // Example: start 1000000 and duration 500000 give 1500000. An unset part yields unset
        // instead of a sum that overflows.
        this.timeUs = startUs == -9223372036854775807L || durationUs == -9223372036854775807L
                ? -9223372036854775807L : startUs + durationUs;
    }
}
