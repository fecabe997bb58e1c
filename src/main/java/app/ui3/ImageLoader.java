/*
 * Loads images into ImageViews through Picasso from a URL, URI, file or resource id, chosen by an
 * integer type code. createRequest builds the RequestCreator, and loadImageWithOptions then
 * applies placeholder, error image, transformation, sizing, network and memory policy and starts
 * the load. The overloads that take a mask fill in defaulted arguments before delegating to it.
 * Type 1 uses a single lazily built Picasso kept apart from the shared Picasso.get() instance.
 * Failures are swallowed and are recorded as non-fatals only when diagnostics are on.
 */
package app.ui3;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.zoho.finance.common.InstanceAccess;
import app.mention.CircleTransform;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.finance.common.BaseAppDelegate;

import java.io.File;
import java.util.Objects;

@InstanceAccess
public final class ImageLoader {
    /**
     * The single instance is created in the static block at class load.
     */
    public static final ImageLoader instance;
    private static Picasso separatePicasso;

    /**
     * Synchronized so that concurrent first calls build only one instance; it is built on the
     * application context so that it does not hold on to an activity.
     */
    private static synchronized Picasso getSeparatePicasso(Context context) {
        if (separatePicasso == null) {
            separatePicasso = new Picasso.Builder(context.getApplicationContext()).build();
        }
        return separatePicasso;
    }

    /**
     * Type selects the source kind: 0 URL with a stable cache key, 1 URL through a separate
     * non-shared Picasso, 2 URI, 3 file path, 4 resource id. Any other value loads as a URL.
     */
    public static RequestCreator createRequest(int type, Context context, String imageResource) {
        RequestCreator requestCreator;
        switch (type) {
            case 0:
                // The stable key ties the cache entry to the URL string.
                requestCreator = Picasso.get().load(imageResource).stableKey(imageResource);
                break;
            case 1:
                Picasso picasso = getSeparatePicasso(context);
                requestCreator = picasso.load(imageResource);
                break;
            case 2:
                requestCreator = Picasso.get().load(Uri.parse(imageResource));
                break;
            case 3:
                requestCreator = Picasso.get().load(new File(imageResource));
                break;
            case 4:
                // A string that is not an integer throws NumberFormatException, which
                // loadImageWithOptions catches.
                requestCreator = Picasso.get().load(Integer.parseInt(imageResource));
                break;
            default:
                requestCreator = Picasso.get().load(imageResource);
        }

        return requestCreator;
    }

    /** The same with no resize, Picasso's own network and memory policies, the app's context and no callback. */
    public static void loadImageWithOptions(ImageView imageView, int type, String imageResource, Integer placeHolder, Integer errorImage, Transformation transform) {
        loadImageWithOptions(imageView, type, imageResource, placeHolder, errorImage, transform, 0, 0, false, false, false, false, null, null);
    }

    @InstanceAccess
    public static void loadImageWithOptions(ImageView imageView, int type, String imageResource, Integer placeHolder, Integer errorImage, Transformation transform, int resize, int networkPolicy, boolean noCache, boolean centerCrop, boolean centerInside, boolean noFade, Context context, Callback callback) {
        try {
            // Falls back to the app delegate; if both are null, requireNonNull throws and the
            // catch below drops the load.
            Context activity = context != null ? context : BaseAppDelegate.InstanceAccess.getInstanceOrNull();
            Objects.requireNonNull(activity);

            RequestCreator requestCreator = createRequest(type, activity, imageResource);
            DisplayMetrics displayMetrics = null;
            Resources resources;

            if (imageView != null && (resources = imageView.getResources()) != null)
                displayMetrics = resources.getDisplayMetrics();

            // Height and width come from the screen's display metrics, not from the view's own
            // size, and stay null when the view or its resources are missing.
            Integer imageViewHeight = displayMetrics != null ? displayMetrics.heightPixels : null;
            Integer imageViewWidth = displayMetrics != null ? displayMetrics.widthPixels : null;

            if (placeHolder != null) {
                requestCreator.placeholder(placeHolder);
                if (transform != null) {
                    requestCreator.transform(transform);
                }
            }

            if (errorImage != null) {
                requestCreator.error(errorImage);
                if (transform != null) {
                    requestCreator.transform(transform);
                }
            }

            // Resizing is only applied when fading stays enabled
            if (noFade) {
                requestCreator.noFade();
            } else if (resize > 0) {
                // A positive resize gives a square target, so 96 gives 96 by 96, with an optional
                // crop or inside fit.
                requestCreator.resize(resize, resize);
                if (centerCrop) {
                    requestCreator.centerCrop();
                }
                if (centerInside) {
                    requestCreator.centerInside();
                }
            } else if (imageViewWidth != null && imageViewHeight != null) {
                // With no explicit size, the image is fitted inside the screen size and is only
                // shrunk, never enlarged.
                requestCreator.resize(imageViewWidth, imageViewHeight);
                requestCreator.centerInside();
                requestCreator.onlyScaleDown();
            }

            if (transform != null)
                requestCreator.transform(transform);

            // A value of 0 keeps Picasso's default network policy.
            // Otherwise each set bit is one of Picasso's policies, in their order (1 no cache, 2 no
            // store, 4 offline).
            if (networkPolicy != 0) {
                // For example, 3 sets NO_CACHE and then NO_STORE, while 4 alone sets OFFLINE.
                for (NetworkPolicy policy : NetworkPolicy.values()) {
                    if ((networkPolicy & (1 << policy.ordinal())) != 0) {
                        requestCreator.networkPolicy(policy);
                    }
                }
            }

            if (noCache) {
                // noCache bypasses Picasso's memory cache both for reading and for storing this
                // image.
                requestCreator.memoryPolicy(MemoryPolicy.NO_STORE, MemoryPolicy.NO_CACHE);
            }

            // A null callback is allowed; the load starts here and completes asynchronously.
            requestCreator.into(imageView, callback);
        } catch (Exception ex) {
            // Any exception from building or starting the request ends here, and it is recorded
            // only when a delegate exists with diagnostics on.
            BaseAppDelegate delegate = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
            if (delegate != null && delegate.diagnosticsEnabled)
                ZennonixNonFatals.INSTANCE.record(ex, null);
        }
    }

    /**
     * Each set bit in the mask resets one argument to its default: 4 the placeholder, 8 the error
     * image, 16 the transform, 64 the network policy to 0, 128 noCache to false, 1024 noFade to
     * false, 2048 the context and 4096 the callback to null. Resize is always 0 here, and
     * centerCrop and centerInside are always false.
     */
    public static void loadImageWithDefaults(ImageLoader instance, ImageView imageView, int type, String imageResource, Integer placeHolder, Integer errorImage, Transformation transform, int networkPolicy, boolean noCache, boolean noFade, FragmentActivity context, Callback callback, int mask) {
        if ((mask & 4) != 0) {
            placeHolder = null;
        }
        if ((mask & 8) != 0) {
            errorImage = null;
        }
        if ((mask & 16) != 0) {
            transform = null;
        }
        if ((mask & 64) != 0) {
            networkPolicy = 0;
        }
        if ((mask & 128) != 0) {
            noCache = false;
        }
        if ((mask & 1024) != 0) {
            noFade = false;
        }
        if ((mask & 2048) != 0) {
            context = null;
        }
        if ((mask & 4096) != 0) {
            callback = null;
        }

        instance.loadImageWithOptions(
                imageView, type, imageResource, placeHolder, errorImage, transform,
                0, networkPolicy, noCache, false, false, noFade,
                context, callback
        );
    }

    @InstanceAccess
    public final void loadImage(ImageView imageView, int type, String imageResource, Integer placeHolder, Integer errorImage, CircleTransform transform){
        // Mask 8160 sets every bit from 32 to 4096, so the placeholder, error image and transform
        // are kept while network policy, caching, fade, context and callback take their defaults.
        loadImageWithDefaults(
                this, imageView, type, imageResource,
                placeHolder, errorImage,  transform,
                0, false, false, null,
                null, 8160
        );
    }

    /**
     * The Kotlin callers' form of loadImage with its defaults: the mask picks the arguments that
     * take their default, as in loadImageWithDefaults.
     */
    public final void loadImage(ImageView imageView, int type, String imageResource, Integer placeHolder, Integer errorImage, Transformation transform, int networkPolicy, boolean noCache, boolean noFade, FragmentActivity context, Callback callback, int mask) {
        loadImageWithDefaults(this, imageView, type, imageResource, placeHolder, errorImage, transform, networkPolicy, noCache, noFade, context, callback, mask);
    }

    static {
        // Eager creation makes instance non-null before any static method runs.
        ImageLoader id  = new ImageLoader();
        instance = id;
    }
}
