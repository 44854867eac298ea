/*
 * Declares the queries a segment index answers: offset, latency, durations, buffered and seek
 * positions, a segment range for a value, and whether playback is running.
 */
package dash;

import segment.SegmentRange;

public interface SegmentIndex {
    long getCurrentPosition();

    long getOffset(long l);

    long getLatency(long l);

    long getDuration(long l, long l2);

    long getBufferedDuration(long l, long l2);

    long getSeekPosition(long l, long l2);

    long getSeekRange(long l, long l2);

    long getBufferedPosition(long l, long l2);

    SegmentRange getSegmentRange(long l);

    boolean isPlaying();
}
