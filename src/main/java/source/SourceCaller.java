package source;

public interface SourceCaller {
    void applyUpdate(PlaybackSource config, common.MediaTimeline tracks);
}
