/*
 * Builds a ContentPayload through the platform android.view.ContentInfo builder. The clip and
 * source are fixed when the builder is constructed, and the link URI and extras can be set
 * afterwards. build then copies the four values of the resulting ContentInfo into a new payload.
 */
package compat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public class PlatformContentBuilder implements content.ContentBuilder {
    public final ContentInfo.Builder builder;

    public PlatformContentBuilder(ClipData clip, int source) {
        // android.view.ContentInfo exists only from API level 31, so this class can only be
        // created on such devices.
        builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public content.ContentPayload build() {
        ContentInfo info = builder.build();
        return new content.ContentPayload(info.getClip(), info.getSource(), info.getLinkUri(), info.getExtras());
    }
}
