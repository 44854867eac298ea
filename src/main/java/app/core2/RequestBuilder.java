/*
 * RequestOptions subclass whose overrides call the superclass and cast the result back to
 * RequestBuilder, so chained option calls keep this type. ImageRequestManager uses wrap to turn
 * plain options into one.
 */
package app.core2;

/**
 * Each cast below works only if the superclass method returns an object of this runtime class;
 * otherwise it throws ClassCastException.
 */
public final class RequestBuilder extends request.RequestOptions {
    @Override
    public final request.BaseRequestOptions set(
        options.Option option, bitmap.DownsampleStrategy value) {
        // downsample also goes through this override, with DownsampleStrategy.OPTION as the
        // option.
        return (RequestBuilder)super.set(option, value);
    }

    @Override
    public final request.BaseRequestOptions centerCrop() {
        return (RequestBuilder)super.centerCrop();
    }

    @Override
    public final request.BaseRequestOptions override(int width, int height) {
        return (RequestBuilder)super.override(width, height);
    }

    @Override
    public final request.BaseRequestOptions decode(Class resourceClass) {
        return (RequestBuilder)super.decode(resourceClass);
    }

    @Override
    public final request.BaseRequestOptions centerInside() {
        return (RequestBuilder)super.centerInside();
    }

    @Override
    public final request.BaseRequestOptions diskCacheStrategy(engine.DiskCacheStrategy strategy) {
        return (RequestBuilder)super.diskCacheStrategy(strategy);
    }

    @Override
    public final request.BaseRequestOptions copy() {
        // Through the cast, a copy is also a RequestBuilder, so overrides stay in effect on it.
        return (RequestBuilder)super.copy();
    }

    @Override
    public final request.BaseRequestOptions circleCrop() {
        return (RequestBuilder)super.circleCrop();
    }

    @Override
    public final request.BaseRequestOptions fitCenter() {
        return (RequestBuilder)super.fitCenter();
    }

    @Override
    public final Object clone() {
        // Delegates to copy(), so clone() and copy() produce the same result.
        return (RequestBuilder)super.copy();
    }

    @Override
    public final request.BaseRequestOptions dontAnimate() {
        return (RequestBuilder)super.dontAnimate();
    }

    @Override
    public final request.BaseRequestOptions transform(bitmap.BitmapTransformation transformation) {
        // Calls applyTransform directly with its flag set to true, rather than calling
        // super.transform.
        return (RequestBuilder)applyTransform(transformation, true);
    }

    @Override
    public final request.BaseRequestOptions lock() {
        // Sets isLocked and returns this without calling the superclass lock().
        isLocked = true;
        return this;
    }

    @Override
    public final request.BaseRequestOptions dontTransform() {
        return (RequestBuilder)super.dontTransform();
    }

    @Override
    public final request.BaseRequestOptions optionalCenterCrop() {
        return (RequestBuilder)super.optionalCenterCrop();
    }

    public final RequestBuilder wrap(request.RequestOptions options) {
        // Applies the settings of the given options onto this instance and returns it, as the
        // overload of apply below does for BaseRequestOptions.
        return (RequestBuilder)super.apply(options);
    }

    @Override
    public final request.BaseRequestOptions autoClone() {
        return (RequestBuilder)super.autoClone();
    }

    @Override
    public final request.BaseRequestOptions signature(load.Key key) {
        return (RequestBuilder)super.signature(key);
    }

    @Override
    public final request.BaseRequestOptions downsample(bitmap.DownsampleStrategy strategy) {
        // Stores the strategy under DownsampleStrategy.OPTION through this class's set override.
        return (RequestBuilder)set(bitmap.DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final request.BaseRequestOptions apply(request.BaseRequestOptions builder) {
        return (RequestBuilder)super.apply(builder);
    }

}
