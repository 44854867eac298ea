/*
 * Contract for building a FixedList from a renderer index, a track group and per-track
 * format-support values.
 */
package selection;

public interface TrackEntryFactory {
    collect.FixedList buildGroup(int rendererIndex, exo.TrackGroup group, int[] formatSupport);
}
