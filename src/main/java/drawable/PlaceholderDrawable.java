/*
 * Draws a filled tile with one centred letter taken from the key. The constructor fixes the letter
 * and the two paints. draw recomputes the tile and the text size from the current bounds on every
 * call. Alpha and color filter changes go to both paints and trigger a redraw.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A dark grey tile with the key's first letter, shown in place of an image that failed to load.
 */
public final class PlaceholderDrawable extends Drawable {

    public final String text;
    public final boolean centerCrop;
    private final Paint tilePaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlaceholderDrawable(String key, boolean centerCrop) {
        // Takes the first code point rather than the first char, so a letter outside the Basic
        // Multilingual Plane keeps both surrogate halves; a null or empty key draws no text.
        this.text = key == null || key.isEmpty() ? "" : new String(Character.toChars(Character.toUpperCase(key.codePointAt(0))));
        this.centerCrop = centerCrop;
        tilePaint.setColor(Color.DKGRAY);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // Side of the centred square; for example, bounds of 300 by 200 at the origin give a 200
        // square starting 50 from the left.
        int side = Math.min(b.width(), b.height());
        // Center crop fills the bounds; otherwise the largest centred square.
        Rect tile = centerCrop ? new Rect(b) : new Rect(b.centerX() - side / 2, b.centerY() - side / 2, b.centerX() - side / 2 + side, b.centerY() - side / 2 + side);
        canvas.drawRect(tile, tilePaint);
        // The text size is half the tile's shorter side; for example, a 200 by 120 tile gets size
        // 60.
        textPaint.setTextSize(Math.min(tile.width(), tile.height()) / 2f);
        // Ascent is negative and descent positive, so subtracting their mean puts the glyphs'
        // vertical middle on the centre; for example, ascent -40 and descent 10 move the baseline
        // 15 below the centre.
        float y = tile.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, tile.exactCenterX(), y, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        tilePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        tilePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as TRANSLUCENT because setAlpha can make both the tile and the text partly
        // transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
