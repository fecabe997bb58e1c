/*
 * Runs one of five no-argument actions chosen by kind, each using the single captured object cast
 * to the type that action needs. Kind 0 sets a boolean state to true, 1 decodes an image through
 * the captured BitmapDecoder, 2 returns the result of a MemoryCache.a_2 set up for the captured
 * AppDelegate, 3 sends an expand-filters event to a view model, and every other kind reports a
 * null result to a callback. The decode path peeks the buffered source twice, once for bounds and
 * once for EXIF orientation. It then settles the bitmap config, sample size and density scaling
 * before the one consuming decode, and redraws the bitmap upright when EXIF asks for a flip or
 * rotation. Any throwable, checked ones included, leaves invoke even though invoke declares none.
 */
package app.itinerary.ui2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

import coil3.util.BitmapsKt;

import callbacks.ResultCallback;

import card.ui.state.CardUiEvent;

import card.ui.state.MatchExpenseViewModel;

import coil3.memory.MemoryCache;

import common.AppDelegate;

import androidx.compose.runtime.MutableState;

import decode.BitmapDecoder;
import decode.DecodePaints;
import coil3.decode.DecodeResult;
import decode.DecodeSizes;
import coil3.decode.ExifData;
import decode.ExifInputStream;

import coil3.size.Precision;
import coil3.size.Size;

import exif.ExifReader;

import kotlin.jvm.functions.Function0;

import graphics.BitmapOptionsCompat;

import coil3.Extras;
import coil3.ExtrasKt;
import coil3.Image;
import coil3.Image_androidKt;

import kotlin.jvm.internal.Intrinsics;

import app.timeout.JsonParser;

import kotlin.math.MathKt;

import coil3.request.ImageRequests_androidKt;
import coil3.request.Options;
import coil3.request.ImageRequestsKt;

import kotlin.Unit;

import okio.BufferedSource;
import okio.Source;

import okio.Okio;

public final class DispatchingLambda implements Function0 {
    /**
     * Selects the branch in invoke. Values other than 0 to 3, negatives included, all take the
     * default branch, so captured must match the type that branch casts to or a ClassCastException
     * is thrown.
     */
    public final int kind;
    public final Object captured;

    public DispatchingLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        // The try exists so that checked exceptions thrown by the decode branch can pass out of
        // invoke through rethrow.
        try {
            switch (kind) {
                case 0:
                    MutableState showItineraries = (MutableState) captured;
                    Intrinsics.checkNotNullParameter(showItineraries, "$showItineraries");
                    showItineraries.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                case 1:
                    return invokeCase1();
                case 2:
                    AppDelegate instance = AppDelegate.instance2;
                    AppDelegate appDelegate = (AppDelegate) captured;
                    Intrinsics.checkNotNullParameter(appDelegate, "this$0");
                    MemoryCache.a_2 builder = new MemoryCache.a_2(appDelegate);
                    builder.b = 0.1;
                    builder.c = true;
                    return builder.a();
                case 3:
                    MatchExpenseViewModel viewModel = (MatchExpenseViewModel) captured;
                    CardUiEvent event = new CardUiEvent.ToExpandFilters(true);
                    viewModel.handleAction(event);
                    return Unit.INSTANCE;
                default:
                    ResultCallback result = (ResultCallback) captured;
                    result.onResult(null);
                    return Unit.INSTANCE;
            }
        } catch (Throwable undeclared) {
            // rethrow never returns normally, so this throw is never reached. It only lets invoke
            // compile, while the original throwable propagates with its own type.
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes the captured decoder's image into a DecodeResult. One options object serves every
     * pass, so the bounds pass must come first: later steps read outWidth, outHeight, outMimeType
     * and outConfig from it.
     */
    private Object invokeCase1() throws Exception {
        Bitmap.Config config;
        BitmapFactory.Options options = new BitmapFactory.Options();

        BitmapDecoder decoder = (BitmapDecoder) captured;
        Source imageSource = decoder.imageSource.source();
        // Each pass reads through this wrapper, and each pass is followed by a check of the
        // wrapper's exception field, which is thrown if set.
        BitmapDecoder.ExceptionCatchingSource sourceWrapper = new BitmapDecoder.ExceptionCatchingSource(imageSource);
        BufferedSource source = Okio.buffer(sourceWrapper);
        // First pass reads only the bounds and mime type.
        options.inJustDecodeBounds = true;
        // peek() reads ahead without consuming, so the same bytes stay in the buffered source for
        // the EXIF pass and the final decode.
        BufferedSource.InputStreamAdapter input = new BufferedSource.InputStreamAdapter(source.peek());
        BitmapFactory.decodeStream(input, null, options);
        Exception sav = sourceWrapper.exception;
        if (sav != null) {
            throw sav;
        }
        // Reset so that the final decode produces pixels instead of only filling in the out
        // fields.
        options.inJustDecodeBounds = false;

        Paint paint = DecodePaints.PAINT;

        final ExifData exif;
        // EXIF is read only for mime types the decoder's policy accepts; any other image is
        // treated as unflipped and unrotated.
        if (decoder.exifPolicy.appliesTo(options.outMimeType)) {
            boolean needNewMatrix = ExifReader.DEBUG;
            final BufferedSource.InputStreamAdapter input2 = new BufferedSource.InputStreamAdapter(source.peek());
            ExifReader exifReader = new ExifReader(new ExifInputStream(input2));
            int orientation = exifReader.getIntAttribute(1, "Orientation");
            // Orientations 2, 4, 5 and 7 are mirrored.
            boolean mirror = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5;
            int degrees;
            int orientationForRotation = exifReader.getIntAttribute(1, "Orientation");
            // Maps the EXIF orientation to degrees: 3 and 4 give 180, 6 and 7 give 90, 5 and 8
            // give 270, and any other value gives 0. For example, orientation 7 yields mirror true
            // and 90 degrees.
            switch (orientationForRotation) {
                case 3: 
                case 4: {
                    degrees = 180;
                    break;
                }
                case 5: 
                case 8: {
                    degrees = 270;
                    break;
                }
                case 6: 
                case 7: {
                    degrees = 90;
                    break;
                }
                default: {
                    degrees = 0;
                    break;
                }
            }
            exif = new ExifData(mirror, degrees);
        } else exif = ExifData.NONE;

        // Checked again because the EXIF pass read through the same wrapper.
        Exception sav2 = sourceWrapper.exception;
        if (sav2 != null) {
            throw sav2;
        } else {
            options.inMutable = false;
            int sdkInt = Build.VERSION.SDK_INT;
            Options parameters = decoder.options;
            // A preferred color space can only be set from API 26, and only when the request
            // carries one.
            if (sdkInt >= 26) {
                ColorSpace colorSpace = ExtrasKt.getExtra(parameters, ImageRequests_androidKt.getColorSpace(Extras.Key.Companion));
                if (colorSpace != null) {
                    BitmapOptionsCompat.setPreferredColorSpace(options, ExtrasKt.getExtra(parameters, ImageRequests_androidKt.getColorSpace(Extras.Key.Companion)));
                }
            }

            // The premultiplied extra is unboxed directly, so it must be non-null.
            options.inPremultiplied = ExtrasKt.getExtra(parameters, ImageRequests_androidKt.getPremultipliedAlpha(Extras.Key.Companion)).booleanValue();
            config = ExtrasKt.getExtra(parameters, ImageRequests_androidKt.getBitmapConfig(Extras.Key.Companion));
            // A flip or rotation is later drawn through a Canvas into a new bitmap of the decoded
            // config. For that reason a missing or hardware config is replaced by ARGB_8888 here.
            if ((exif.isFlipped || exif.rotationDegrees > 0) && (config == null || BitmapsKt.isHardware(config))) {
                config = Bitmap.Config.ARGB_8888;
            }

            // JPEG has no alpha channel, so when the request allows it an ARGB_8888 config drops
            // to RGB_565, which takes half the bytes per pixel.
            if (ExtrasKt.getExtra(parameters, ImageRequests_androidKt.getAllowRgb565(Extras.Key.Companion)).booleanValue() && config == Bitmap.Config.ARGB_8888 && Intrinsics.areEqual(options.outMimeType, "image/jpeg")) {
                config = Bitmap.Config.RGB_565;
            }

            // On API 26 and later, a source whose outConfig is RGBA_F16 keeps RGBA_F16 unless
            // HARDWARE was requested. In every other case the chosen config applies, and that
            // config may still be null.
            options.inPreferredConfig = (sdkInt < 26 || options.outConfig != Bitmap.Config.RGBA_F16 || config == Bitmap.Config.HARDWARE) ? config : Bitmap.Config.RGBA_F16;

            int outHeight;
            // If the bounds pass found no positive width or height, the image is decoded at full
            // size without scaling.
            if (options.outWidth <= 0 || (outHeight = options.outHeight) <= 0) {
                options.inSampleSize = 1;
                options.inScaled = false;
            } else {
                // For 90 or 270 degrees the target is compared with the image as it will look
                // after rotation, so width and height swap.
                int rotatedWidth = (exif.rotationDegrees == 90 || exif.rotationDegrees == 270) ? outHeight : options.outWidth;
                int rotatedHeight = (exif.rotationDegrees == 90 || exif.rotationDegrees == 270) ? options.outWidth : outHeight;
                Size dimension = ExtrasKt.getExtra(parameters, ImageRequestsKt.getMaxBitmapSize(Extras.Key.Companion));
                // Packed target size: width in the high 32 bits, height in the low 32 bits.
                long size = DecodeSizes.computeDstSize(rotatedWidth, rotatedHeight, parameters.size, parameters.scale, dimension);
                int dstWidth = (int) (size >> 32);
                int dstHeight = (int) (size & 0xffffffffL);
                // Example: a rotated 4000x3000 image with a 1000x1000 target gives
                // highestOneBit(4)=4 and highestOneBit(3)=2. When an edge is already smaller than
                // the target, the quotient is 0 and highestOneBit gives 0, and the clamp below
                // raises the sample size to 1.
                int widthFactor = Integer.highestOneBit(rotatedWidth / dstWidth);
                int heightFactor = Integer.highestOneBit(rotatedHeight / dstHeight);
                int sampleOrdinal = parameters.scale.ordinal();
                int sampleSize;
                // Scale ordinal 0 takes the smaller factor (2 in the example), so both edges stay
                // at least as large as the target. Ordinal 1 takes the larger factor (4). Any
                // other ordinal throws.
                if (sampleOrdinal != 0) {
                    if (sampleOrdinal != 1) {
                        throw new runtime.IllegalStateException();
                    }
                    sampleSize = Math.max(widthFactor, heightFactor);
                } else {
                    sampleSize = Math.min(widthFactor, heightFactor);
                }
                if (sampleSize < 1) {
                    sampleSize = 1;
                }

                options.inSampleSize = sampleSize;
                // Size after sampling; in the example, sample size 2 gives 2000x1500.
                double srcWidth = (double) rotatedWidth / (double) sampleSize;
                double srcHeight = (double) rotatedHeight / (double) sampleSize;
                int scaleOrdinal = parameters.scale.ordinal();
                double scale2;
                // Ordinal 0 uses the larger ratio so the result covers the target, and ordinal 1
                // uses the smaller so it fits. Example: sample size 2 gives max(0.5, 0.667)=0.667,
                // while sample size 4 under ordinal 1 gives min(1.0, 1.333)=1.0, so no further
                // scaling happens.
                if (scaleOrdinal != 0 && scaleOrdinal != 1) {
                    throw new runtime.IllegalStateException();
                } else if (scaleOrdinal == 0) {
                    scale2 = Math.max(dstWidth / srcWidth, dstHeight / srcHeight);
                } else {
                    scale2 = Math.min(dstWidth / srcWidth, dstHeight / srcHeight);
                }

                // Inexact precision never scales the image up past its sampled size.
                if (parameters.precision == Precision.INEXACT && scale2 > 1.0) {
                    scale2 = 1.0;
                }

                if (scale2 == 1.0) {
                    options.inScaled = false;
                } else {
                    // BitmapFactory scales by inTargetDensity/inDensity, and pinning one side to
                    // Integer.MAX_VALUE keeps the ratio as precise as an int allows. For example,
                    // a scale of 0.5 gives inDensity MAX_VALUE and inTargetDensity about
                    // MAX_VALUE/2.
                    options.inScaled = true;
                    if (scale2 > 1.0) {
                        options.inDensity = MathKt.roundToInt((double) Integer.MAX_VALUE / scale2);
                        options.inTargetDensity = Integer.MAX_VALUE;
                    } else {
                        options.inDensity = Integer.MAX_VALUE;
                        options.inTargetDensity = MathKt.roundToInt((double) Integer.MAX_VALUE * scale2);
                    }
                }
            }

            Bitmap bmp;
            try {
                // This decode reads the buffered source itself and consumes it; the earlier peeks
                // left the bytes in place for it.
                bmp = BitmapFactory.decodeStream(new BufferedSource.InputStreamAdapter(source), null, options);
            } catch (Throwable error) {
                try {
                    throw error;
                } catch (Throwable rethrown) {
                    // On failure, closeFinally receives the source together with the error before
                    // the original throwable is rethrown.
                    JsonParser.closeFinally(source, error);
                    throw rethrown;
                }
            }

            // On success, closeFinally receives the source with no pending error, and then the
            // wrapper is checked a third time.
            JsonParser.closeFinally(source, null);
            Exception bor = sourceWrapper.exception;
            if (bor != null) {
                throw bor;
            } else if (bmp == null) {
                throw new IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
            } else {
                Context context = parameters.context;
                // Tags the bitmap with the display density of the request's context.
                bmp.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                // Example: a 400x300 bitmap rotated 90 degrees about its centre (200,150) maps to
                // left 50, top -50, right 350, bottom 350. The matrix is then shifted by (-50, 50)
                // so the image lands at the origin of a 300x400 bitmap.
                if (exif.isFlipped || exif.rotationDegrees > 0) {
                    Matrix matrix = new Matrix();
                    float cx = ((float) bmp.getWidth()) / 2f;
                    float cy = ((float) bmp.getHeight()) / 2f;
                    // The flip is applied before the rotation, and both act about the centre. This
                    // order is what gives orientations 5 and 7 their combined result.
                    if (exif.isFlipped) {
                        matrix.postScale(-1f, 1f, cx, cy);
                    }

                    if (exif.rotationDegrees > 0) {
                        matrix.postRotate((float) exif.rotationDegrees, cx, cy);
                    }

                    RectF rect = new RectF(0f, 0f, (float) bmp.getWidth(), (float) bmp.getHeight());
                    matrix.mapRect(rect);
                    float left = rect.left;
                    if (left != 0f || rect.top != 0f) {
                        matrix.postTranslate(-left, -rect.top);
                    }

                    int rotation = exif.rotationDegrees;

                    Bitmap inputToUse;
                    if (rotation == 90 || rotation == 270) {
                        int width = bmp.getHeight();
                        int height = bmp.getWidth();
                        Bitmap.Config oldConfig = bmp.getConfig();
                        // If the bitmap reports no config, the new bitmap falls back to ARGB_8888.
                        inputToUse = Bitmap.createBitmap(width, height, oldConfig != null ? oldConfig : Bitmap.Config.ARGB_8888);
                    } else {
                        int width = bmp.getWidth();
                        int height = bmp.getHeight();
                        Bitmap.Config config2 = bmp.getConfig();
                        inputToUse = Bitmap.createBitmap(width, height, config2 != null ? config2 : Bitmap.Config.ARGB_8888);
                    }

                    new Canvas(inputToUse).drawBitmap(bmp, matrix, DecodePaints.PAINT);
                    // The original is recycled once it has been drawn, so nothing may use it after
                    // this point.
                    bmp.recycle();
                    bmp = inputToUse;
                }

                Resources resources = context.getResources();
                Image res = Image_androidKt.asImage(new BitmapDrawable(resources, bmp));
                // The flag is true when inSampleSize exceeds 1 or density scaling was turned on.
                return new DecodeResult(res, options.inSampleSize > 1 || options.inScaled);
            }
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The unchecked cast to T lets a checked throwable leave without a throws clause on the
        // caller. The RuntimeException return type exists only so callers can write throw in front
        // of the call.
        throw (T) throwable;
    }
}
