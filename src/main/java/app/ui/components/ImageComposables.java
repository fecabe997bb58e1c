package app.ui.components;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import d4.f_2$a_2$b;

/**
 * Composable image helpers; each function records a restart lambda so its scope can be re-run with
 * the same arguments.
 */
public final class ImageComposables {

    /**
     * Draws a drawable resource; bits of __default mark which trailing arguments fall back to
     * defaults.
     */
    public static final void ResourceImage(int resId, androidx.compose.ui.g_2 modifier, String contentDescription, q3.r0_2 colorFilter, d4.f_2 contentScale, y2.j_2 __composer, int __changed, int __default) {
        int i;
        d4.f_2 contentScale2;
        q3.r0_2 obj;
        y2.k_2 composerImpl = __composer.o(2129207302);
        // Each parameter owns a 3-bit slot in the changed mask; 4 means changed, 2 means
        // unchanged, so the resource id uses bits 0 to 2.
        if ((__changed & 14) == 0) {
            i = (composerImpl.h(resId) ? 4 : 2) | __changed;
        } else {
            i = __changed;
        }
        // A defaulted parameter is marked as static (slot value 3) so it never forces
        // recomposition, e.g. 48 is 3 shifted into the second slot.
        if ((__default & 2) != 0) {
            i |= 48;
        } else if ((__changed & 112) == 0) {
            i |= composerImpl.I(modifier) ? 32 : 16;
        }
        if ((__default & 4) != 0) {
            i |= 384;
        } else if ((__changed & 896) == 0) {
            i |= composerImpl.I(contentDescription) ? 256 : 128;
        }
        if ((__default & 8) != 0) {
            i |= 3072;
        } else if ((__changed & 7168) == 0) {
            i |= composerImpl.I(colorFilter) ? 2048 : 1024;
        }
        if ((__default & 16) != 0) {
            i |= 24576;
        } else if ((57344 & __changed) == 0) {
            i |= composerImpl.I(contentScale) ? 16384 : 8192;
        }
        // 9362 is the "unchanged" value 2 in all five slots; only then and when the composer
        // allows skipping is drawing skipped.
        if ((46811 & i) == 9362 && composerImpl.r()) {
            composerImpl.v();
            obj = colorFilter;
            contentScale2 = contentScale;
        } else {
            if ((__default & 2) != 0) {
                modifier = androidx.compose.ui.g_2.a_2.r;
            }
            if ((__default & 4) != 0) {
                contentDescription = null;
            }
            if ((__default & 8) != 0) {
                obj = null;
            } else {
                obj = colorFilter;
            }
            if ((__default & 16) != 0) {
                contentScale2 = d4.f_2.a_2.b;
            } else {
                contentScale2 = contentScale;
            }
            // The flag expression moves each slot from this function's parameter order into the
            // callee's order, since description and modifier swap places.
            d2.y0_2.a(k4.d_2.a(resId, composerImpl), contentDescription, modifier, null, contentScale2, 0.0f, obj, composerImpl, ((i >> 3) & 112) | 8 | ((i << 3) & 896) | (i & 57344) | ((i << 9) & 3670016), 40);
        }
        // Re-invoke this composable when its scope is invalidated.
        y2.y1_2 scope = composerImpl.W();
        if (scope != null) {
            // The restart keeps the resolved defaults so a rerun draws the same image.
            scope.d = new ResourceImageRestart(resId, modifier, contentDescription, obj, contentScale2, __changed, __default);
        }
    }

    /**
     * Loads an image from a URL; the url and description must be non-null or the checks throw.
     */
    public static final void RemoteImage(int i, androidx.compose.ui.g_2 modifier, String url, String contentDescription, y2.j_2 composer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
        y2.k_2 composerImpl = composer.o(1929594162);
        int dirty;
        if ((i & 14) == 0) {
            dirty = (composerImpl.I(url) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 112) == 0) {
            dirty |= composerImpl.I(contentDescription) ? 32 : 16;
        }
        int i2 = (i & 896) == 0 ? dirty | (composerImpl.I(modifier) ? 256 : 128) : dirty;
        // 146 is "unchanged" across the three used slots; any change or a non-skipping composer
        // rebuilds.
        if ((i2 & 731) != 146 || !composerImpl.r()) {
            Context context = (Context) composerImpl.y(AndroidCompositionLocals_androidKt.b_4);
            composerImpl.e(31385569);
            // The image request is built once and remembered across recompositions.
            Object cached = composerImpl.f();
            // The request is built only on first composition, so a later change of url does not
            // rebuild it.
            if (cached == y2.j_2.a_2.a) {
                ca.g_2.a_2 builder = new ca.g_2.a_2(context);
                builder.c = url;
                da.g_2 size = da.g_2.c;
                builder.p = new da.d_2(size);
                builder.c();
                builder.g = url;
                builder.b(url);
                // Both cache policy fields are set to the same value for memory and disk.
                builder.v = 1;
                builder.u = 1;
                cached = builder.a();
                composerImpl.B(cached);
            }
            ca.g_2 model = (ca.g_2) cached;
            composerImpl.U(false);
            f_2$a_2$b fitCrop = d4.f_2.a_2.f;
            t9.s_2.a(model, contentDescription, modifier, ImageComposables2.loadingContent, null, ImageComposables2.errorContent, null, null, null, null, fitCrop, 0.0f, null, 0, composerImpl, 199688 | (i2 & 112) | (i2 & 896), 6);
        } else {
            composerImpl.v();
        }
        y2.y1_2 scope = composerImpl.W();
        if (scope != null) {
            scope.d = new RemoteImageRestart(url, contentDescription, modifier, i);
        }
    }
}
