/*
 * Narrows the return type of Glide's RequestBuilder methods to TypedRequestBuilder so chained
 * calls on requests from AppRequestManager keep this type. Every override except
 * getDownloadOnlyRequest calls the inherited method and casts its result; the casts hold because
 * the inherited methods return this builder or a copy of it, and copying keeps the runtime class.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import android.graphics.Bitmap;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public final class TypedRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * Never yields an instance: it ends by throwing, so builders must come from the four-argument
     * constructor.
     */
    public TypedRequestBuilder() {
        super(null, null, null, null);
        throw null;
    }

    /**
     * AppRequestManager.as calls this with the manager's glide and context and the requested
     * resource class.
     */
    public TypedRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public final <Y> TypedRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (TypedRequestBuilder) super.set(option, value);
    }

    @Override
    public final TypedRequestBuilder<TranscodeType> sizeMultiplier(float f) {
        // Glide accepts only 0 to 1 here; 0.25 loads at a quarter of the target size.
        return (TypedRequestBuilder) super.sizeMultiplier(f);
    }

    /**
     * The argument is forwarded as given.
     */
    @Override
    public final TypedRequestBuilder<TranscodeType> skipMemoryCache(boolean value) {
        return (TypedRequestBuilder) super.skipMemoryCache(value);
    }

    @Override
    public final TypedRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (TypedRequestBuilder) super.transform(transformation);
    }

    @Override
    public final TypedRequestBuilder<TranscodeType> dontAnimate() {
        return (TypedRequestBuilder) super.dontAnimate();
    }

    @Override
    public final TypedRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> handler) {
        // In Glide, listener replaces any listeners set before, while addListener below appends to
        // them.
        return (TypedRequestBuilder) super.listener(handler);
    }

    @Override
    public final TypedRequestBuilder<TranscodeType> clone() {
        // The copy is a TypedRequestBuilder because Object.clone keeps the runtime class, so the
        // cast cannot fail.
        return (TypedRequestBuilder) super.clone();
    }

    @Override
    public final TypedRequestBuilder<TranscodeType> load(Object source) {
        // Calls with a String argument resolve to the String overload below at compile time; other
        // model types without their own overload land here.
        return (TypedRequestBuilder) super.load(source);
    }

    @Override
    public final TypedRequestBuilder<TranscodeType> load(String source) {
        return (TypedRequestBuilder) super.load(source);
    }

    @Override
    @Deprecated
    protected final RequestBuilder<File> getDownloadOnlyRequest() {
        // Unlike the other overrides this returns the plain RequestBuilder from the inherited
        // method, uncast.
        return super.getDownloadOnlyRequest();
    }

    @Override
    public final TypedRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        return (TypedRequestBuilder) super.apply(options);
    }

    @Override
    public final TypedRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> callback) {
        return (TypedRequestBuilder) super.addListener(callback);
    }

    @Override
    public final TypedRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (TypedRequestBuilder) super.placeholder(drawable);
    }

    @Override
    public final TypedRequestBuilder<TranscodeType> signature(Key key) {
        return (TypedRequestBuilder) super.signature(key);
    }

    @Override
    public final TypedRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType> request) {
        // Glide runs the thumbnail request alongside the main one and shows its result until the
        // full resource arrives.
        return (TypedRequestBuilder) super.thumbnail(request);
    }

    @Override
    public final TypedRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> option) {
        return (TypedRequestBuilder) super.transition(option);
    }

    @Override
    public final TypedRequestBuilder<TranscodeType> decode(Class<?> cls) {
        return (TypedRequestBuilder) super.decode(cls);
    }

    @Override
    public final TypedRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (TypedRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public final TypedRequestBuilder<TranscodeType> downsample(DownsampleStrategy value) {
        return (TypedRequestBuilder) super.downsample(value);
    }

    @Override
    public final TypedRequestBuilder<TranscodeType> error(Drawable drawable) {
        return (TypedRequestBuilder) super.error(drawable);
    }

    @Override
    public final TypedRequestBuilder<TranscodeType> fallback(Drawable drawable) {
        return (TypedRequestBuilder) super.fallback(drawable);
    }

    @Override
    public final TypedRequestBuilder<TranscodeType> lock() {
        // After lock, option setters throw IllegalStateException; clone gives a modifiable copy.
        return (TypedRequestBuilder) super.lock();
    }

    @Override
    public final TypedRequestBuilder<TranscodeType> optionalCenterCrop() {
        // Optional transformations are skipped for resource types that have no matching
        // transformation instead of causing a failure.
        return (TypedRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final TypedRequestBuilder<TranscodeType> optionalCenterInside() {
        return (TypedRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public final TypedRequestBuilder<TranscodeType> optionalFitCenter() {
        return (TypedRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public final TypedRequestBuilder<TranscodeType> override(int i, int i2) {
        // The values are the target width and height in pixels for this request.
        return (TypedRequestBuilder) super.override(i, i2);
    }

    @Override
    public final TypedRequestBuilder<TranscodeType> fitCenter() {
        return (TypedRequestBuilder) super.fitCenter();
    }
}
