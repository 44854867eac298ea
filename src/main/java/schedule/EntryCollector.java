/*
 * Holds a list of entries and an output sink; emit sends one entry's time and bytes straight to
 * the sink and never touches items.
 */
package schedule;

import java.util.ArrayList;
import java.util.List;

public class EntryCollector {
    public final List<Entry> items = new ArrayList<>();
    public final cea.SampleSink output;
    /**
     * Begins at the value RawEntry treats as unset.
     */
    public long startTimeUs = -9223372036854775807L;

    public EntryCollector(cea.SampleSink output) {
        this.output = output;
    }

    public void emit(Entry entry) {
        output.sample(entry.timeUs, entry.data);
    }
}
