/*
 * Enables auto-enter and seamless resize on a picture-in-picture params builder; both setters need
 * API level 31.
 */
package compat;

import android.app.PictureInPictureParams;

public class Api31Helper {

    public static void apply(PictureInPictureParams.Builder builder) {
        builder.setAutoEnterEnabled(true);
        builder.setSeamlessResizeEnabled(true);
    }
}
