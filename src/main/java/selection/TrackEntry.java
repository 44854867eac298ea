/*
 * Immutable record of one track: its renderer index, its group and position within that group,
 * selector parameters and a format-support value.
 */
package selection;

public class TrackEntry {
    public final int rendererIndex;
    public final exo.TrackGroup group;
    public final int trackIndex;
    public final SelectorParams params;
    public final int formatSupport;

    public TrackEntry(int rendererIndex, exo.TrackGroup group, int trackIndex, SelectorParams params, int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.params = params;
        this.formatSupport = formatSupport;
    }
}
