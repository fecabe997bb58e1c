package app.image;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.chat.ThemeUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zoho.livechat.android.ui.fragments.ArticleInfoFragment$b;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.RequestListener;
import app.glide.request.RequestOptions;

import app.collections.CollectionUtils2;

import app.glide.util.Executors;
import com.bumptech.glide.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.LinkedHashSet;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import kotlin.jvm.internal.Intrinsics;
import app.kotlin.ItineraryHolder;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.glide.bitmap.RoundedCornersTransformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;
import app.glide.transition.ImageOptions;

import livechat.floating.LauncherManager;

import app.chat2.ChatApp;

import app.chat3.ChatHelper;
import app.chat3.UiUtils;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * Image loading helpers built on Glide; the key sets and cacheTime are process-wide, so every
 * caller shares them.
 */
public final class ImageLoader {

    public static final ImageOptions crossFadeFactory = new ImageOptions();
    /**
     * Read once at class load, so every signature built in this process uses the same suffix and
     * cached entries stay valid until the process restarts.
     */
    public static final Long cacheTime = ChatHelper.getElapsedTime();
    /**
     * Thumbnail keys whose full load has finished; once a key is here, later loads skip the
     * thumbnail request.
     */
    public static final LinkedHashSet<String> loadedKeys = new LinkedHashSet<>();
    /**
     * Keys that failed to load; load2 returns early for them, so a failed image is not retried in
     * this process.
     */
    public static final LinkedHashSet<String> failedKeys = new LinkedHashSet<>();

    /**
     * Copies file into target, creating target's parent directories and the target itself first if
     * needed.
     */
    public static void copyFile(File file, File target) throws IOException {
        File parentFile = target.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            File parentFile2 = target.getParentFile();
            if (parentFile2 != null) {
                parentFile2.mkdirs();
            }
        }
        if (!target.exists()) {
            target.createNewFile();
        }
        // The input channel is opened before the try, so if opening the output fails, the catch
        // still closes it before rethrowing.
        FileChannel fileChannel = new FileInputStream(file).getChannel();
        FileChannel fileChannel2 = null;
        try {
            fileChannel2 = new FileOutputStream(target).getChannel();
            // One transferFrom call copies from position 0 up to the source size at this moment;
            // bytes appended later are not copied.
            fileChannel2.transferFrom(fileChannel, 0L, fileChannel.size());
        } catch (Throwable th) {
            fileChannel.close();
            if (fileChannel2 != null) {
                fileChannel2.close();
            }
            throw th;
        }
        fileChannel.close();
        fileChannel2.close();
    }

    /**
     * Blocks until the download finishes, so this must not run on the main thread; the memory
     * cache is skipped because the result is a File.
     */
    public static File loadAsFile(Context context, Object obj) {
        RequestBuilder<File> requestBuilder = ((AppRequestManager) Glide.with(context)).as(File.class);
        // The shared skip-memory options are built lazily once; autoClone keeps later apply calls
        // from changing the shared instance.
        if (RequestOptions.skipMemoryCacheOptions == null) {
            RequestOptions.skipMemoryCacheOptions = new RequestOptions().skipMemoryCache(true).autoClone();
        }
        RequestBuilder fileRequest = (TypedRequestBuilder) ((TypedRequestBuilder) requestBuilder.apply(RequestOptions.skipMemoryCacheOptions)).load(obj);
        RequestFutureTarget<File> future = new RequestFutureTarget<>();
        fileRequest.into(future, future, fileRequest, Executors.DIRECT);
        Object file = future.get();
        Intrinsics.checkNotNullExpressionValue(file, "with(context).asFile().load(model).submit().get()");
        return (File) file;
    }

    /**
     * The load is submitted into a future that is never read, so the image only reaches the caller
     * through requestListener.
     */
    public static final void loadCircle(Context context, String model, ArticleInfoFragment$b requestListener, Integer imageSize) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(model, "model");
        TypedRequestBuilder requestBuilder = (TypedRequestBuilder) ((TypedRequestBuilder) ((TypedRequestBuilder) ((AppRequestManager) Glide.with(context)).as(Drawable.class)).circleCrop()).load(model);
        Intrinsics.checkNotNullExpressionValue(requestBuilder, "with(context).asDrawable\u2026.circleCrop().load(model)");
        // Unboxing throws if imageSize is null; the same value is used for width and height, so
        // the result is square.
        int sizeValue = imageSize;
        requestBuilder.apply((RequestOptions) new RequestOptions().override(sizeValue, sizeValue));
        // Adding cacheTime to the signature ties the cache entry to this process; the next run
        // gets a different key and fetches again.
        TypedRequestBuilder gifRequestBuilder = requestBuilder.signature(new ObjectKey(model + "_" + cacheTime));
        Intrinsics.checkNotNullExpressionValue(gifRequestBuilder, "requestBuilder.signature…model + \"_\" + cacheTime))");
        RequestBuilder baseRequestBuilder = gifRequestBuilder.listener(requestListener);
        RequestFutureTarget<Drawable> future = new RequestFutureTarget<>();
        baseRequestBuilder.into(future, future, baseRequestBuilder, Executors.DIRECT);
    }

    /**
     * Loads obj into imageView; for String models the cache key is cacheKey if given, else the
     * model string itself.
     */
    public static final void load2(ImageView imageView, Object obj, Float cornerRadius, boolean useCacheKey, boolean circleCrop, RequestListener<Drawable> requestListener, Drawable drawable, String cacheKey) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");

        ItineraryHolder<Object> cacheKeyHolder = new ItineraryHolder<>();
        cacheKeyHolder.value = cacheKey;

        LauncherManager launcherManager = ChatApp.LiveChatSdkHolder;
        // Returns without loading when the chat SDK holder or its context is unavailable.
        if (launcherManager == null) return;
        Context context = launcherManager.appDelegate;
        if (context == null) return;
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            return;
        }
        BaseRequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Intrinsics.checkNotNullExpressionValue(requestOptions, "RequestOptions().diskCac…gy(DiskCacheStrategy.ALL)");

        AppRequestManager with = (AppRequestManager) Glide.with(applicationContext);
        Intrinsics.checkNotNullExpressionValue(with, "with(context)");

        if (circleCrop) {
            requestOptions = ((RequestOptions) requestOptions).circleCrop();
            Intrinsics.checkNotNullExpressionValue(requestOptions, "requestOptions.circleCrop()");
        }
        // The radius is in dp; for example 12 dp becomes 12 times the screen density in pixels
        // before rounding the corners.
        if (cornerRadius != null) {
            float radius = UiUtils.dpToPx(cornerRadius);
            ((RequestOptions) requestOptions).transform(new CenterCrop(), new RoundedCornersTransformation(radius, radius));
        }

        TypedRequestBuilder load = ((TypedRequestBuilder) ((TypedRequestBuilder) with.as(Drawable.class)).load(obj)).apply(requestOptions);
        Intrinsics.checkNotNullExpressionValue(load, "requestManager.load(mode…   .apply(requestOptions)");
        TypedRequestBuilder requestBuilder = load;
        if (requestListener != null) {
            requestBuilder.addListener(requestListener);
        }

        ItineraryHolder<Object> thumbnailCacheKeyHolder = new ItineraryHolder<>();
        if (obj instanceof String) {
            // A placeholder alone is used only when no explicit key was given and useCacheKey is
            // false; otherwise the load gets a signature.
            boolean keyWasMissing = cacheKeyHolder.value == null;
            if (keyWasMissing) {
                cacheKeyHolder.value = obj;
            }
            if (keyWasMissing && !useCacheKey) {
                requestBuilder = requestBuilder.placeholder(drawable);
                Intrinsics.checkNotNullExpressionValue(requestBuilder, "requestBuilder.placeholder(placeHolder)");
            } else {
                thumbnailCacheKeyHolder.value = cacheKeyHolder.value + "_" + cacheTime;
                requestBuilder = requestBuilder.signature(new ObjectKey((String) thumbnailCacheKeyHolder.value));
                Intrinsics.checkNotNullExpressionValue(requestBuilder, "requestBuilder.signature\u2026jectKey(currentCacheKey))");
                // The first time a key is seen, the image cached under the previous cacheTime is
                // shown as a thumbnail while the new one loads.
                if (!loadedKeys.contains(thumbnailCacheKeyHolder.value)) {
                    StringBuilder keyBuilder = new StringBuilder().append(cacheKeyHolder.value).append('_');
                    SharedPreferences preferences = UiUtils.getSharedPreferences();
                    String previousCacheTime = "0";
                    if (preferences != null) {
                        // When the preference is missing, the thumbnail key ends in "_0".
                        String string = preferences.getString("previous_image_cache_time", "0");
                        if (string != null) {
                            previousCacheTime = string;
                        }
                    }
                    String thumbnailCacheKey = keyBuilder.append(previousCacheTime).toString();
                    TypedRequestBuilder thumbnailRequestBuilder = ((TypedRequestBuilder) ((TypedRequestBuilder) with.as(Drawable.class)).load((String) obj)).placeholder(drawable).apply(requestOptions).signature(new ObjectKey(thumbnailCacheKey));
                    Intrinsics.checkNotNullExpressionValue(thumbnailRequestBuilder, "requestManager.load(mode…ctKey(thumbnailCacheKey))");
                    TypedRequestBuilder withThumbnail = requestBuilder.thumbnail(thumbnailRequestBuilder);
                    Intrinsics.checkNotNullExpressionValue(withThumbnail, "requestBuilder.thumbnail(thumbnailRequestBuilder)");
                    requestBuilder = withThumbnail.addListener(new RequestListener<Drawable>() {
                        @Override
                        public final boolean onResourceReady(Object resource, Object model) {
                            Drawable resource2 = (Drawable) resource;
                            // Records the key so later calls go straight to the signed load
                            // without a thumbnail.
                            loadedKeys.add((String) thumbnailCacheKeyHolder.value);
                            return false;
                        }

                        @Override
                        public final boolean onLoadFailed(GlideException exception, Object model) {
                            // Records the base key, not the timed one, so the early return below
                            // blocks this model for any cacheTime.
                            String key = (String) cacheKeyHolder.value;
                            if (key != null) {
                                failedKeys.add(key);
                            }
                            return false;
                        }
                    });
                    Intrinsics.checkNotNullExpressionValue(requestBuilder, "var cacheKey = cacheKey\n\u2026 }\n                    })");
                }
            }
        } else {
            requestBuilder = requestBuilder.placeholder(drawable);
            Intrinsics.checkNotNullExpressionValue(requestBuilder, "requestBuilder.placeholder(placeHolder)");
        }

        CharSequence currentKey = (CharSequence) thumbnailCacheKeyHolder.value;
        if (currentKey != null && currentKey.length() != 0 && !loadedKeys.contains(thumbnailCacheKeyHolder.value)) {
            requestBuilder = requestBuilder.placeholder(drawable);
            Intrinsics.checkNotNullExpressionValue(requestBuilder, "requestBuilder.placeholder(placeHolder)");
        }

        // A key that failed before is not loaded again, and the view is left unchanged.
        if (cacheKeyHolder.value != null && CollectionUtils2.contains(failedKeys, cacheKeyHolder.value)) {
            return;
        }

        DrawableTransitionOptions transition = new DrawableTransitionOptions();
        transition.transitionFactory = ImageLoader.crossFadeFactory;
        requestBuilder = requestBuilder.transition(transition);
        // into() and the scale-type transforms below must run on the main thread.
        Util.assertMainThread();

        BaseRequestOptions withTransform = requestBuilder;
        // A scale-type transform is added only when no transformation was set explicitly; this
        // works on a clone, so requestBuilder keeps its options.
        if (!BaseRequestOptions.isSet(requestBuilder.fields, 2048) && requestBuilder.isTransformationAllowed && imageView.getScaleType() != null) {
            switch(imageView.getScaleType()) {
                case CENTER_CROP:
                    withTransform = requestBuilder.clone().optionalCenterCrop();
                    break;
                case CENTER_INSIDE:
                    withTransform = requestBuilder.clone().optionalCenterInside();
                    break;
                case FIT_CENTER:
                case FIT_END:
                case FIT_START:
                    withTransform = requestBuilder.clone().optionalFitCenter();
                    break;
                case FIT_XY:
                    // FIT_XY maps to center-inside, the same as CENTER_INSIDE.
                    withTransform = requestBuilder.clone().optionalCenterInside();
                    break;
                case CENTER:
                case MATRIX:
                default:
                    break;
            }
        }

        Class transcodeClass = requestBuilder.transcodeClass;
        ViewTarget target;
        if (Bitmap.class.equals(transcodeClass)) {
            target = new BitmapImageViewTarget(imageView);
        } else {
            // Only Bitmap or Drawable results can be shown in an ImageView; any other transcode
            // class throws.
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new DrawableImageViewTarget(imageView);
        }
        requestBuilder.into(target, null, withTransform, Executors.MAIN_THREAD);
    }

    public static final void loadRounded(ImageView imageView, Object obj) {
        Float cornerRadius = 12.0f;
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Mask 248 has bit 4 clear and bit 8 set, so the 12 dp radius is kept and cache-key
        // signatures are on.
        showLoading$default(imageView, obj, cornerRadius, 248);
    }

    public static final void loadPlain(ImageView imageView, Object obj) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Mask 252 has bits 4 and 8 set, so there are no rounded corners and signatures are on.
        showLoading$default(imageView, obj, null, 252);
    }

    public static void showLoading$default(ImageView imageView, Object obj, Float cornerRadius, int defaultsMask) {
        Context applicationContext;
        // Bit 4 drops the corner radius, bit 8 turns on cache-key signatures.
        Float radius = (defaultsMask & 4) != 0 ? null : cornerRadius;
        boolean useCacheKey = (defaultsMask & 8) != 0;
        LauncherManager launcherManager = ChatApp.LiveChatSdkHolder;
        // Falls back to the view's own context when the SDK context is unavailable.
        if (launcherManager == null || (applicationContext = launcherManager.appDelegate) == null || (applicationContext = applicationContext.getApplicationContext()) == null) {
            applicationContext = imageView.getContext();
        }
        // A spinning ring is passed to load2 as the placeholder: 2 dp stroke, 16 dp radius, in the
        // theme's loader color.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(applicationContext);
        float strokeWidth = UiUtils.dpToPx((float) 2.0f);
        CircularProgressDrawable.Ring ring = circularProgressDrawable.ring;
        ring.strokeWidth = strokeWidth;
        ring.paint.setStrokeWidth(strokeWidth);
        circularProgressDrawable.invalidateSelf();
        ring.centerRadius = UiUtils.dpToPx((float) 16.0f);
        circularProgressDrawable.invalidateSelf();
        ring.rotation = 0.5f;
        circularProgressDrawable.invalidateSelf();
        ring.colors = new int[]{ThemeUtils.resolveThemeColor(applicationContext, com.zoho.expense.R.attr.siq_chat_image_loader_color)};
        ring.setColorIndex(0);
        ring.setColorIndex(0);
        circularProgressDrawable.invalidateSelf();
        circularProgressDrawable.start();

        ImageLoader.load2(imageView, obj, radius, useCacheKey, false, null, circularProgressDrawable, null);
    }

    public static final void downloadFile(Context context, File file, String fileName, String outputFileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(outputFileName, "outputFileName");
        // Saving runs on a new thread and the caller gets no completion signal.
        new Thread(new ImageSaver(context, file, fileName, outputFileName)).start();
    }
}
