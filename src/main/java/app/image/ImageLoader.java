/*
 * Builds Glide requests. loadAsFile blocks until it gets a file. loadCircle starts a
 * circle-cropped load with no target. load2 builds the ImageView request with optional circle crop
 * or rounded corners, a signature key tied to cacheTime, and a thumbnail keyed by a stored earlier
 * cache time. Two process-wide sets remember which keys loaded and which failed, and a failed key
 * makes later load2 calls return without loading. showLoading, loadRounded and loadPlain call
 * load2 with a spinner placeholder.
 */
package app.image;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.chat.ThemeUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;



import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.LinkedHashSet;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import kotlin.jvm.internal.Intrinsics;
import app.kotlin.ItineraryHolder;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import livechat.floating.LauncherManager;

import app.chat2.ChatApp;

import app.chat3.ChatHelper;
import app.chat3.UiUtils;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public final class ImageLoader {

    /**
     * Every load2 request shares this factory. With crossfade enabled, the placeholder fades out
     * while the image fades in.
     */
    public static final DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
    /**
     * Read once at class load. Every signature built from it stays the same for the whole process,
     * and cached entries get new keys only when a later process reads a different value.
     */
    public static final Long cacheTime = ChatHelper.getElapsedTime();
    /**
     * Holds signature keys of the form key_cacheTime whose main request delivered a resource. A
     * key found here skips the thumbnail and the spinner on later calls. Entries are never
     * removed.
     */
    public static final LinkedHashSet<String> loadedKeys = new LinkedHashSet<>();
    /**
     * Holds cache keys without the cacheTime suffix whose request failed. load2 returns early for
     * any key found here, so a failed key is not loaded again in this process.
     */
    public static final LinkedHashSet<String> failedKeys = new LinkedHashSet<>();

    /**
     * Copies file into target, creating any missing parent directories and the target file first.
     * Both channels are closed on success and on failure, and the original throwable is rethrown.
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
        // The input channel opens before the try, so if the output stream fails to open, the catch
        // still closes the input.
        FileChannel fileChannel = new FileInputStream(file).getChannel();
        FileChannel fileChannel2 = null;
        try {
            fileChannel2 = new FileOutputStream(target).getChannel();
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
     * Blocks until Glide resolves the model to a file on disk, skipping the memory cache. Like
     * Glide's synchronous get, calling this on the main thread throws. Interruption and load
     * failure come back as RuntimeException.
     */
    public static File loadAsFile(Context context, Object obj) {
        RequestBuilder<File> requestBuilder = ((AppRequestManager) Glide.with(context)).as(File.class);
        // The shared skip-memory options are built once and auto-cloned, so later apply calls
        // do not change the shared instance.
        RequestBuilder<File> fileRequest = (TypedRequestBuilder<File>) ((TypedRequestBuilder<File>) requestBuilder.apply(RequestOptions.skipMemoryCacheOf(true))).load(obj);
        Object file;
        try {
            file = fileRequest.submit().get();
        } catch (InterruptedException | java.util.concurrent.ExecutionException e) {
            throw new RuntimeException(e);
        }
        Intrinsics.checkNotNullExpressionValue(file, "with(context).asFile().load(model).submit().get()");
        return (File) file;
    }

    /**
     * Submits with no view target, so the image only reaches Glide's caches and requestListener.
     * imageSize is unboxed, so a null size throws NullPointerException, and a size of 64 asks for
     * a 64 x 64 image.
     */
    public static final void loadCircle(Context context, String model, RequestListener<Drawable> requestListener, Integer imageSize) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(model, "model");
        TypedRequestBuilder requestBuilder = (TypedRequestBuilder) ((TypedRequestBuilder) ((TypedRequestBuilder) ((AppRequestManager) Glide.with(context)).as(Drawable.class)).circleCrop()).load(model);
        Intrinsics.checkNotNullExpressionValue(requestBuilder, "with(context).asDrawable\u2026.circleCrop().load(model)");
        int sizeValue = imageSize;
        requestBuilder.apply((RequestOptions) new RequestOptions().override(sizeValue, sizeValue));
        TypedRequestBuilder gifRequestBuilder = requestBuilder.signature(new ObjectKey(model + "_" + cacheTime));
        Intrinsics.checkNotNullExpressionValue(gifRequestBuilder, "requestBuilder.signature…model + \"_\" + cacheTime))");
        RequestBuilder baseRequestBuilder = gifRequestBuilder.listener(requestListener);
        baseRequestBuilder.submit();
    }

    public static final void load2(ImageView imageView, Object obj, Float cornerRadius, boolean useCacheKey, boolean circleCrop, RequestListener<Drawable> requestListener, Drawable drawable, String cacheKey) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");

        // These mutable holders let the anonymous listener below read the cache key and the
        // thumbnail key after they are reassigned.
        ItineraryHolder<Object> cacheKeyHolder = new ItineraryHolder<>();
        cacheKeyHolder.value = cacheKey;

        // Returns without loading, and without showing a placeholder, when the SDK holder, its
        // context or the application context is missing.
        LauncherManager launcherManager = ChatApp.LiveChatSdkHolder;
        if (launcherManager == null) return;
        Context context = launcherManager.context;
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
        // transform sets the whole transformation set, so when both are requested the rounded
        // corners replace the circle crop.
        if (cornerRadius != null) {
            float radius = UiUtils.dpToPx(cornerRadius);
            ((RequestOptions) requestOptions).transform(new CenterCrop(), new GranularRoundedCorners(radius, radius, radius, radius));
        }

        TypedRequestBuilder load = ((TypedRequestBuilder) ((TypedRequestBuilder) with.as(Drawable.class)).load(obj)).apply(requestOptions);
        Intrinsics.checkNotNullExpressionValue(load, "requestManager.load(mode…   .apply(requestOptions)");
        TypedRequestBuilder requestBuilder = load;
        if (requestListener != null) {
            requestBuilder.addListener(requestListener);
        }

        ItineraryHolder<Object> thumbnailCacheKeyHolder = new ItineraryHolder<>();
        // Only String models get key handling. Any other model just gets the placeholder.
        if (obj instanceof String) {
            boolean keyWasMissing = cacheKeyHolder.value == null;
            if (keyWasMissing) {
                cacheKeyHolder.value = obj;
            }
            // With no caller key and useCacheKey false, the model string becomes the failure key
            // but no signature is set. Otherwise the signature is key_cacheTime: for example, key
            // "a.png" with cacheTime 42 gives "a.png_42".
            if (keyWasMissing && !useCacheKey) {
                requestBuilder = requestBuilder.placeholder(drawable);
                Intrinsics.checkNotNullExpressionValue(requestBuilder, "requestBuilder.placeholder(placeHolder)");
            } else {
                thumbnailCacheKeyHolder.value = cacheKeyHolder.value + "_" + cacheTime;
                requestBuilder = requestBuilder.signature(new ObjectKey((String) thumbnailCacheKeyHolder.value));
                Intrinsics.checkNotNullExpressionValue(requestBuilder, "requestBuilder.signature\u2026jectKey(currentCacheKey))");
                // Until this signature has loaded once, a thumbnail request signed with the stored
                // earlier cache time is attached, so an image cached under the old suffix can show
                // while the new one loads. A missing preference gives "a.png_0".
                if (!loadedKeys.contains(thumbnailCacheKeyHolder.value)) {
                    StringBuilder keyBuilder = new StringBuilder().append(cacheKeyHolder.value).append('_');
                    SharedPreferences preferences = UiUtils.getSharedPreferences();
                    String previousCacheTime = "0";
                    if (preferences != null) {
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
                    // This listener is the only place either set is filled. Returning false lets
                    // Glide still set the resource or the error on the view.
                    requestBuilder = withThumbnail.addListener(new RequestListener<Drawable>() {
                        @Override
                        public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            loadedKeys.add((String) thumbnailCacheKeyHolder.value);
                            return false;
                        }

                        @Override
                        public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                            String key = (String) cacheKeyHolder.value;
                            if (key != null) {
                                // The key is stored without the cacheTime suffix, so every later
                                // load2 with this key stops at the failure check.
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
        // A signature key that hasn't loaded yet also puts the spinner on the main request, which
        // the signature branch left without a placeholder.
        if (currentKey != null && currentKey.length() != 0 && !loadedKeys.contains(thumbnailCacheKeyHolder.value)) {
            requestBuilder = requestBuilder.placeholder(drawable);
            Intrinsics.checkNotNullExpressionValue(requestBuilder, "requestBuilder.placeholder(placeHolder)");
        }

        // For a key that failed before, nothing is loaded: the view keeps what it showed, and
        // requestListener is never called.
        if (cacheKeyHolder.value != null && failedKeys.contains(cacheKeyHolder.value)) {
            return;
        }

        DrawableTransitionOptions transition = DrawableTransitionOptions.with(ImageLoader.crossFadeFactory);
        requestBuilder = requestBuilder.transition(transition);
        // into() adds the scale-type transform (on a clone, so requestBuilder keeps its options)
        // when no transformation was set explicitly, and must run on the main thread.
        requestBuilder.into(imageView);
    }

    /**
     * Mask 248 has bit 8 set and bit 4 clear (248 & 4 = 0), so the 12 dp radius is kept and
     * signatures are on.
     */
    public static final void loadRounded(ImageView imageView, Object obj) {
        Float cornerRadius = 12.0f;
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        showLoading(imageView, obj, cornerRadius, 248);
    }

    public static final void loadPlain(ImageView imageView, Object obj) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // 252 is 248 + 4, so bit 4 drops the radius, which is already null here, and bit 8 still
        // turns on signatures.
        showLoading(imageView, obj, null, 252);
    }

    public static void showLoading(ImageView imageView, Object obj, Float cornerRadius, int defaultsMask) {
        Context applicationContext;
        // Bit 4 drops the corner radius, bit 8 turns on cache-key signatures.
        Float radius = (defaultsMask & 4) != 0 ? null : cornerRadius;
        boolean useCacheKey = (defaultsMask & 8) != 0;
        LauncherManager launcherManager = ChatApp.LiveChatSdkHolder;
        // Falls back to the view's context when the SDK holder or its contexts are missing. load2
        // returns early in that same case, so the spinner is built but never shown.
        if (launcherManager == null || (applicationContext = launcherManager.context) == null || (applicationContext = applicationContext.getApplicationContext()) == null) {
            applicationContext = imageView.getContext();
        }
        // The spinner is already animating when Glide gets it as the placeholder. From this path,
        // circleCrop is always false and no listener or caller key is passed.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(applicationContext);
        circularProgressDrawable.setStrokeWidth(UiUtils.dpToPx((float) 2.0f));
        circularProgressDrawable.setCenterRadius(UiUtils.dpToPx((float) 16.0f));
        circularProgressDrawable.setProgressRotation(0.5f);
        circularProgressDrawable.setColorSchemeColors(ThemeUtils.resolveThemeColor(applicationContext, com.zoho.expense.R.attr.siq_chat_image_loader_color));
        circularProgressDrawable.start();

        ImageLoader.load2(imageView, obj, radius, useCacheKey, false, null, circularProgressDrawable, null);
    }

    /**
     * Starts a new thread running ImageSaver on each call and returns at once, with no completion
     * callback. Only context and outputFileName are null-checked here.
     */
    public static final void downloadFile(Context context, File file, String fileName, String outputFileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(outputFileName, "outputFileName");
        new Thread(new ImageSaver(context, file, fileName, outputFileName)).start();
    }
}
