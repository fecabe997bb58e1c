/*
 * Value object for a text view's compound icons: resource ids, drawables, padding, icon and view
 * sizes, tint and content description. Instances are built through one bit-mask constructor, and
 * the no-argument constructor delegates to it with every default bit set. equals, hashCode and
 * toString all cover the same eighteen fields in declaration order, so instances with equal fields
 * compare equal and hash alike. The four Drawable fields always start null and isRtlLayout always
 * starts false, because no argument feeds them.
 */
package app.ui.vectortext;

import android.graphics.drawable.Drawable;

import b2.q2_2;

import kotlin.jvm.internal.Intrinsics;

public final class VectorTextViewParams {

    /**
     * These four reset to null when mask bits 1, 2, 4 and 8 are set.
     */
    public final Integer drawableStartRes;
    public final Integer drawableEndRes;
    public final Integer drawableBottomRes;
    public final Integer drawableTopRes;

    /**
     * No constructor argument fills these, so they are always null when an instance is built.
     */
    public final Drawable drawableStart;
    public final Drawable drawableEnd;
    public final Drawable drawableBottom;
    public final Drawable drawableTop;

    /**
     * This is the only non-final field. It takes part in equals and hashCode, so changing it
     * alters the object's hash.
     */
    public boolean isRtlLayout;

    /**
     * This is never null, because the constructor rejects null and hashCode calls it without a
     * guard.
     */
    public final CharSequence contentDescription;

    /**
     * Bits 1024, 2048 and 4096 of the constructor mask reset these to null.
     */
    public final Integer compoundDrawablePadding;
    public final Integer iconWidth;
    public final Integer iconHeight;

    public final Integer compoundDrawablePaddingRes;

    public final Integer tintColor;

    /**
     * Bits 32768, 65536 and 131072 reset these three to null.
     */
    public final Integer widthRes;
    public final Integer heightRes;
    public final Integer squareSizeRes;

    public VectorTextViewParams() {

        // 262143 is 2^18 - 1, so every mask bit is set. The result is all Integer fields null and
        // contentDescription empty, whatever was passed.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, 262143);
    }

    @Override
    public final boolean equals(Object other) {
        // A same-reference check returns early before any field is compared.
        if (this == other) {
            return true;
        } else if (!(other instanceof VectorTextViewParams)) {
            return false;
        } else {
            final VectorTextViewParams that = (VectorTextViewParams) other;

            // Fields are checked in declaration order and the first mismatch returns false.
            // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals.
            if (!Intrinsics.areEqual(this.drawableStartRes, that.drawableStartRes)) {
                return false;
            } else if (!Intrinsics.areEqual(this.drawableEndRes, that.drawableEndRes)) {
                return false;
            } else if (!Intrinsics.areEqual(this.drawableBottomRes, that.drawableBottomRes)) {
                return false;
            } else if (!Intrinsics.areEqual(this.drawableTopRes, that.drawableTopRes)) {
                return false;
            } else if (!Intrinsics.areEqual(this.drawableStart, that.drawableStart)) {
                return false;
            } else if (!Intrinsics.areEqual(this.drawableEnd, that.drawableEnd)) {
                return false;
            } else if (!Intrinsics.areEqual(this.drawableBottom, that.drawableBottom)) {
                return false;
            } else if (!Intrinsics.areEqual(this.drawableTop, that.drawableTop)) {
                // The primitive boolean is compared with != because it cannot be null.
                return false;
            } else if (this.isRtlLayout != that.isRtlLayout) {
                return false;
            } else if (!Intrinsics.areEqual(this.contentDescription, that.contentDescription)) {
                return false;
            } else if (!Intrinsics.areEqual(this.compoundDrawablePadding, that.compoundDrawablePadding)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iconWidth, that.iconWidth)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iconHeight, that.iconHeight)) {
                return false;
            } else if (!Intrinsics.areEqual(this.compoundDrawablePaddingRes, that.compoundDrawablePaddingRes)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tintColor, that.tintColor)) {
                return false;
            } else if (!Intrinsics.areEqual(this.widthRes, that.widthRes)) {
                return false;
            } else if (!Intrinsics.areEqual(this.heightRes, that.heightRes)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.squareSizeRes, that.squareSizeRes);
            }
        }
    }

    @Override
    public final int hashCode() {

        // Each field is folded in with the usual multiply-by-31 step, using 0 for null, and the
        // fields are the same ones equals checks.
        int result = this.drawableStartRes == null ? 0 : this.drawableStartRes.hashCode();
        result = result * 31 + (this.drawableEndRes == null ? 0 : this.drawableEndRes.hashCode());
        result = result * 31 + (this.drawableBottomRes == null ? 0 : this.drawableBottomRes.hashCode());
        result = result * 31 + (this.drawableTopRes == null ? 0 : this.drawableTopRes.hashCode());
        result = result * 31 + (this.drawableStart == null ? 0 : this.drawableStart.hashCode());
        result = result * 31 + (this.drawableEnd == null ? 0 : this.drawableEnd.hashCode());
        result = result * 31 + (this.drawableBottom == null ? 0 : this.drawableBottom.hashCode());
        result = result * 31 + (this.drawableTop == null ? 0 : this.drawableTop.hashCode());
        result = q2_2.b(result * 31, 31, this.isRtlLayout);
        // No null guard is needed here because the constructor throws on a null
        // contentDescription.
        result = result + this.contentDescription.hashCode();
        result = result * 31 + (this.compoundDrawablePadding == null ? 0 : this.compoundDrawablePadding.hashCode());
        result = result * 31 + (this.iconWidth == null ? 0 : this.iconWidth.hashCode());
        result = result * 31 + (this.iconHeight == null ? 0 : this.iconHeight.hashCode());
        result = result * 31 + (this.compoundDrawablePaddingRes == null ? 0 : this.compoundDrawablePaddingRes.hashCode());
        result = result * 31 + (this.tintColor == null ? 0 : this.tintColor.hashCode());
        result = result * 31 + (this.widthRes == null ? 0 : this.widthRes.hashCode());
        result = result * 31 + (this.heightRes == null ? 0 : this.heightRes.hashCode());
        return result * 31 + (this.squareSizeRes == null ? 0 : this.squareSizeRes.hashCode());
    }

    @Override
    public final String toString() {

        // All eighteen fields are listed in declaration order, including the null drawables.
        return "VectorTextViewParams(drawableStartRes=" + this.drawableStartRes + ", drawableEndRes=" + this.drawableEndRes + ", drawableBottomRes=" + this.drawableBottomRes + ", drawableTopRes=" + this.drawableTopRes + ", drawableStart=" + this.drawableStart + ", drawableEnd=" + this.drawableEnd + ", drawableBottom=" + this.drawableBottom + ", drawableTop=" + this.drawableTop + ", isRtlLayout=" + this.isRtlLayout + ", contentDescription=" + this.contentDescription + ", compoundDrawablePadding=" + this.compoundDrawablePadding + ", iconWidth=" + this.iconWidth + ", iconHeight=" + this.iconHeight + ", compoundDrawablePaddingRes=" + this.compoundDrawablePaddingRes + ", tintColor=" + this.tintColor + ", widthRes=" + this.widthRes + ", heightRes=" + this.heightRes + ", squareSizeRes=" + this.squareSizeRes + ")";
    }

    // Each set bit of i2 replaces the matching argument with its default value.
    public VectorTextViewParams(Integer drawableStartRes, Integer drawableEndRes, Integer drawableBottomRes, Integer drawableTopRes, String contentDescription, Integer compoundDrawablePadding, Integer iconWidth, Integer iconHeight, Integer compoundDrawablePaddingRes, Integer tintColor, Integer widthRes, Integer heightRes, Integer squareSizeRes, int i2) {

        // Bits 0 to 3 map to the four resource ids, and bit 9 (512) maps to contentDescription.
        // Bits 10 to 17 map in order from compoundDrawablePadding to squareSizeRes, and bits 4 to
        // 8 are not read. Example: i2 = 3 nulls drawableStartRes and drawableEndRes and keeps the
        // other arguments.
        if ((i2 & 1) != 0) {

            drawableStartRes = null;
        }

        if ((i2 & 2) != 0) {

            drawableEndRes = null;
        }

        if ((i2 & 4) != 0) {

            drawableBottomRes = null;
        }

        if ((i2 & 8) != 0) {

            drawableTopRes = null;
        }

        // The drawables and isRtlLayout have no parameter, so they are fixed at null and false
        // here.
        final Drawable _drawableStart = null;
        final Drawable _drawableEnd = null;
        final Drawable _drawableBottom = null;
        final Drawable _drawableTop = null;

        final boolean _isRtlLayout = false;

        // With bit 512 set, even a null argument becomes an empty string and passes the check
        // below. Without that bit, a null argument makes the check throw.
        if ((i2 & 512) != 0) {
            contentDescription = "";
        }

        Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");

        if ((i2 & 1024) != 0) {
            compoundDrawablePadding = null;
        }

        if ((i2 & 2048) != 0) {
            iconWidth = null;
        }

        if ((i2 & 4096) != 0) {
            iconHeight = null;
        }

        if ((i2 & 8192) != 0) {
            compoundDrawablePaddingRes = null;
        }

        if ((i2 & 16384) != 0) {
            tintColor = null;
        }

        if ((32768 & i2) != 0) {
            widthRes = null;
        }

        if ((65536 & i2) != 0) {
            heightRes = null;
        }

        if ((i2 & 131072) != 0) {
            squareSizeRes = null;
        }

        // Fields are assigned only after every mask bit is applied, so each field holds its final,
        // defaulted value.
        this.drawableStartRes = drawableStartRes;
        this.drawableEndRes = drawableEndRes;
        this.drawableBottomRes = drawableBottomRes;
        this.drawableTopRes = drawableTopRes;
        this.drawableStart = _drawableStart;
        this.drawableEnd = _drawableEnd;
        this.drawableBottom = _drawableBottom;
        this.drawableTop = _drawableTop;
        this.isRtlLayout = _isRtlLayout;
        this.contentDescription = contentDescription;
        this.compoundDrawablePadding = compoundDrawablePadding;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.compoundDrawablePaddingRes = compoundDrawablePaddingRes;
        this.tintColor = tintColor;
        this.widthRes = widthRes;
        this.heightRes = heightRes;
        this.squareSizeRes = squareSizeRes;
    }
}
