/*
 * Collects each caption sample as a time-stamped entry, in order of arrival.
 */
package cea;

import java.util.ArrayList;
import java.util.List;

public class SampleSink {
    public final List<schedule.Entry> samples = new ArrayList<>();

    public void sample(long timeUs, byte[] data) {
        samples.add(new schedule.Entry(timeUs, data));
    }
}
