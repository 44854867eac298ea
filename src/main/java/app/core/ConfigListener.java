/*
 * On a source timeline update, clears pending message 2 on the player's internal handler and
 * queues message 22.
 */
package app.core;

public final class ConfigListener implements source.SourceCaller {
    public final SourceList sourceList;

    public ConfigListener(SourceList sourceList) {
        this.sourceList = sourceList;
    }

    @Override
    public final void applyUpdate(source.PlaybackSource source, common.MediaTimeline timeline) {
        util.MessageHandler handler = ((PlayerInternal) sourceList.listener).handler;
        // Removing pending 2 messages first means none already waiting will run after this update.
        handler.removeMessages(2);
        handler.sendEmptyMessage(22);
    }
}
