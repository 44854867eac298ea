/*
 * Holds a fixed array of cea.SampleSink outputs given at construction.
 */
package reader;

public class CaptionReader {
    public final cea.SampleSink[] outputs;

    public CaptionReader(cea.SampleSink[] outputs) {
        this.outputs = outputs;
    }
}
