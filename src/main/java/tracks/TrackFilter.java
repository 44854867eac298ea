/*
 * Contract that rates a candidate object with an int result.
 */
package tracks;

public interface TrackFilter {
    int matchesFilter(Object candidate);
}
