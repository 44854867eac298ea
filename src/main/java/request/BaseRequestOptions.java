/*
 * Builds image load options through chained setters, and each setter routes through editable. An
 * unlocked object is edited in place, an auto-clone object returns an edited copy, and a locked
 * object throws. Bits in fields record which typed values were set explicitly, so apply copies
 * only those values. The options map is always merged whole. Preset crops pair a downsample
 * strategy with a transformation.
 */
package request;

import java.util.HashMap;
import java.util.Map;

import bitmap.BitmapTransformation;
import bitmap.DownsampleStrategy;
import engine.DiskCacheStrategy;
import load.Key;
import options.Option;

/**
 * Image load options. Each setter edits this object, or a copy of it once auto-clone is on, and
 * marks the value as set so that apply copies it.
 */
public abstract class BaseRequestOptions implements Cloneable {
    public static final Option<Boolean> DISABLE_ANIMATION = new Option<>("DisableAnimation");

    /**
     * One bit per setting: 1, 2, 4, 8, 16. For example, calling override and then signature gives
     * fields 9.
     */
    private static final int OVERRIDE = 1;
    private static final int RESOURCE_CLASS = 1 << 1;
    private static final int DISK_CACHE_STRATEGY = 1 << 2;
    private static final int SIGNATURE = 1 << 3;
    private static final int TRANSFORMATION = 1 << 4;

    /**
     * Defaults alone leave this at 0, so applying a fresh object copies only its options map.
     */
    public int fields;
    public int overrideWidth = -1;
    public int overrideHeight = -1;
    public Class resourceClass = Object.class;
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    public Key signature;
    /**
     * applyTransform allows a transformation and may require it, while dontTransform clears it and
     * forbids any. Both set the TRANSFORMATION bit.
     */
    public BitmapTransformation transformation;
    public boolean isTransformationRequired;
    public boolean isTransformationAllowed = true;
    /**
     * Keyed by Option instance. Option does not override equals, so a lookup matches only the same
     * object.
     */
    public Map<Option, Object> options = new HashMap<>();
    public boolean isLocked;
    public boolean isAutoCloneEnabled;

    /**
     * Auto-clone is checked first, so a locked auto-clone object still yields an editable copy. A
     * locked object without auto-clone throws.
     */
    private BaseRequestOptions editable() {
        if (isAutoCloneEnabled) return copy();
        if (isLocked) throw new IllegalStateException("You cannot modify locked options");
        return this;
    }

    /**
     * Writes only to the options map and sets no bit in fields, so apply carries the value through
     * the map merge.
     */
    public BaseRequestOptions set(Option option, DownsampleStrategy value) {
        BaseRequestOptions result = editable();
        result.options.put(option, value);
        return result;
    }

    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return set(DownsampleStrategy.OPTION, strategy);
    }

    public BaseRequestOptions override(int width, int height) {
        BaseRequestOptions result = editable();
        result.overrideWidth = width;
        result.overrideHeight = height;
        result.fields |= OVERRIDE;
        return result;
    }

    public BaseRequestOptions decode(Class resourceClass) {
        BaseRequestOptions result = editable();
        result.resourceClass = resourceClass;
        result.fields |= RESOURCE_CLASS;
        return result;
    }

    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        BaseRequestOptions result = editable();
        result.diskCacheStrategy = strategy;
        result.fields |= DISK_CACHE_STRATEGY;
        return result;
    }

    public BaseRequestOptions signature(Key key) {
        BaseRequestOptions result = editable();
        result.signature = key;
        result.fields |= SIGNATURE;
        return result;
    }

    public BaseRequestOptions dontAnimate() {
        BaseRequestOptions result = editable();
        result.options.put(DISABLE_ANIMATION, Boolean.TRUE);
        return result;
    }

    /**
     * With auto-clone on, downsample returns a copy. That copy is unlocked and not auto-cloning,
     * so transform then edits it in place instead of copying again.
     */
    public BaseRequestOptions centerCrop() {
        return downsample(DownsampleStrategy.CENTER_OUTSIDE).transform(BitmapTransformation.CENTER_CROP);
    }

    public BaseRequestOptions optionalCenterCrop() {
        return downsample(DownsampleStrategy.CENTER_OUTSIDE).applyTransform(BitmapTransformation.CENTER_CROP, false);
    }

    public BaseRequestOptions centerInside() {
        return downsample(DownsampleStrategy.CENTER_INSIDE).transform(BitmapTransformation.CENTER_INSIDE);
    }

    public BaseRequestOptions fitCenter() {
        return downsample(DownsampleStrategy.FIT_CENTER).transform(BitmapTransformation.FIT_CENTER);
    }

    public BaseRequestOptions circleCrop() {
        return downsample(DownsampleStrategy.CENTER_INSIDE).transform(BitmapTransformation.CIRCLE_CROP);
    }

    public BaseRequestOptions transform(BitmapTransformation transformation) {
        return applyTransform(transformation, true);
    }

    /**
     * Setting any transformation makes transformation allowed again, undoing an earlier
     * dontTransform.
     */
    protected BaseRequestOptions applyTransform(BitmapTransformation transformation, boolean required) {
        BaseRequestOptions result = editable();
        result.transformation = transformation;
        result.isTransformationRequired = required;
        result.isTransformationAllowed = true;
        result.fields |= TRANSFORMATION;
        return result;
    }

    /**
     * Still sets the TRANSFORMATION bit, so apply carries the cleared, forbidden state over to its
     * target.
     */
    public BaseRequestOptions dontTransform() {
        BaseRequestOptions result = editable();
        result.transformation = null;
        result.isTransformationRequired = false;
        result.isTransformationAllowed = false;
        result.fields |= TRANSFORMATION;
        return result;
    }

    /**
     * Each group is copied only if its bit is set in o, so o's defaults never overwrite values
     * here. o's map entries then replace entries with the same key. An o built only with
     * override(100, 50) changes just the size and adds bit 1.
     */
    public BaseRequestOptions apply(BaseRequestOptions o) {
        BaseRequestOptions result = editable();
        if ((o.fields & OVERRIDE) != 0) {
            result.overrideWidth = o.overrideWidth;
            result.overrideHeight = o.overrideHeight;
        }
        if ((o.fields & RESOURCE_CLASS) != 0) result.resourceClass = o.resourceClass;
        if ((o.fields & DISK_CACHE_STRATEGY) != 0) result.diskCacheStrategy = o.diskCacheStrategy;
        if ((o.fields & SIGNATURE) != 0) result.signature = o.signature;
        if ((o.fields & TRANSFORMATION) != 0) {
            result.transformation = o.transformation;
            result.isTransformationRequired = o.isTransformationRequired;
            result.isTransformationAllowed = o.isTransformationAllowed;
        }
        result.fields |= o.fields;
        result.options.putAll(o.options);
        return result;
    }

    /** A copy of the same class, with its own options map, unlocked and without auto-clone. */
    public BaseRequestOptions copy() {
        try {
            // Object.clone copies fields shallowly, which would leave both objects sharing one
            // options map. The map is therefore replaced, so later edits stay separate.
            BaseRequestOptions result = (BaseRequestOptions) super.clone();
            result.options = new HashMap<>(options);
            result.isLocked = false;
            result.isAutoCloneEnabled = false;
            return result;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns this rather than a copy. Later setters throw unless auto-clone is also on.
     */
    public BaseRequestOptions lock() {
        isLocked = true;
        return this;
    }

    /**
     * Locks this object and turns on copy-on-write, so later setters leave it untouched. Calling
     * it on an object locked without auto-clone throws, but calling it twice is allowed.
     */
    public BaseRequestOptions autoClone() {
        if (isLocked && !isAutoCloneEnabled) {
            throw new IllegalStateException("You cannot auto lock an already locked options object");
        }
        isAutoCloneEnabled = true;
        return lock();
    }
}
