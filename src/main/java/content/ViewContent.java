package content;

import android.os.Build;
import android.view.ContentInfo;

public final class ViewContent {
    /**
     * Offers the payload to the view; returns what the view left unconsumed, or null.
     */
    public static ContentPayload performReceiveContent(views.ReceivingView view, ContentPayload payload) {
        // Below API 31 the view cannot receive a ContentInfo, so the whole payload is returned as
        // unconsumed.
        if (Build.VERSION.SDK_INT < 31) {
            return payload;
        }
        ContentInfo rest = view.performReceiveContent(new ContentInfo.Builder(payload.clip, payload.source)
                .setLinkUri(payload.linkUri).setExtras(payload.extras).build());
        // A null remainder means the view consumed everything.
        return rest == null ? null
                : new ContentPayload(rest.getClip(), rest.getSource(), rest.getLinkUri(), rest.getExtras());
    }
}
