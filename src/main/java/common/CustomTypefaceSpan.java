/*
 * A text span that applies a given Typeface object whenever text is drawn or measured, instead of
 * looking up a font family by name. Both overrides set the same typeface, so drawing and measuring
 * stay consistent.
 */
package common;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CustomTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;

    public CustomTypefaceSpan(Typeface custfont) {
        // The overridden methods below never use the family name passed to the superclass.
        super("");
        this.typeface = custfont;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Throws if ds is null, naming the parameter in the message.
        Intrinsics.checkNotNullParameter(ds, "ds");
        ds.setTypeface(this.typeface);
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        paint.setTypeface(this.typeface);
    }
}
