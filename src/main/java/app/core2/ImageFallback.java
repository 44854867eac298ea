package app.core2;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import drawable.PlaceholderDrawable;

public final class ImageFallback {

    /** Tags of the images that failed to load. */
    public static final Set<String> failedTags = ConcurrentHashMap.newKeySet();

    /**
     * A new drawable each call; nothing is cached by key.
     */
    public static PlaceholderDrawable create(String key, boolean centerCrop) {
        return new PlaceholderDrawable(key, centerCrop);
    }
}
