package app.core;

public final class ConfigListener implements source.SourceCaller {
    public final SourceList holder;

    public ConfigListener(SourceList sourceList) {
        this.holder = sourceList;
    }

    @Override
    public final void applyUpdate(source.PlaybackSource config, common.MediaTimeline tracks) {
        // Drops any queued message 2 before queueing message 22, so a pending 2 never runs after
        // this update.
        util.MessageHandler handler = ((PlayerInternal) holder.listener).handler;
        handler.removeMessages(2);
        handler.sendEmptyMessage(22);
    }
}
