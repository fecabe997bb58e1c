/*
 * Single-precision counterpart of AffineMatrixD, with the same layout, identity default and
 * product rule. invert delegates to invertInto, which also accepts null and then allocates the
 * result. Because the entries are float, products and quotients are rounded to float precision.
 */
package app.geometry2;

import java.io.Serializable;

import georegression.struct.InvertibleTransform;

/**
 * 2x3 affine matrix laid out as [ scaleX skewY transY ; skewX scaleY transX ].
 */
public final class AffineMatrixF
implements InvertibleTransform,
Serializable {
    public float scaleX;
    public float skewY;
    public float skewX;
    public float scaleY;
    public float transX;
    public float transY;

    public AffineMatrixF() {
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.skewX = 0.0f;
        this.skewY = 0.0f;
        this.transX = 0.0f;
        this.transY = 0.0f;
    }

    @Override
    public final void setTo(InvertibleTransform apiLineItem) {
        // The cast throws ClassCastException right away for any other transform type; null passes
        // the cast and fails on the first field read.
        apiLineItem = (AffineMatrixF)apiLineItem;
        this.scaleX = ((AffineMatrixF)apiLineItem).scaleX;
        this.skewY = ((AffineMatrixF)apiLineItem).skewY;
        this.skewX = ((AffineMatrixF)apiLineItem).skewX;
        this.scaleY = ((AffineMatrixF)apiLineItem).scaleY;
        this.transX = ((AffineMatrixF)apiLineItem).transX;
        this.transY = ((AffineMatrixF)apiLineItem).transY;
    }

    public final String toString() {
        // Each %5.2fe writes the value in fixed point with two decimals, padded to five
        // characters, followed by the letter e, so 1.5 prints as " 1.50e".
        return AffineMatrixF.class.getSimpleName() + String.format("[ %5.2fe %5.2fe %5.2fe ; %5.2fe %5.2fe %5.2fe ]", Float.valueOf(this.scaleX), Float.valueOf(this.skewY), Float.valueOf(this.transY), Float.valueOf(this.skewX), Float.valueOf(this.scaleY), Float.valueOf(this.transX));
    }

    // Stores other * this into target, or into a new matrix when target is null.
    @Override
    public final InvertibleTransform concat(InvertibleTransform other, InvertibleTransform target) {
        AffineMatrixF left = (AffineMatrixF)other;
        AffineMatrixF result = target == null ? new AffineMatrixF() : (AffineMatrixF)target;
        // Example: let this be a shift with transX 1 and other a scale with scaleY 5. Then scaleY
        // = 5 and transX = 0*0 + 5*1 + 0 = 5, so this is applied before other.
        result.scaleX = left.scaleX * this.scaleX + left.skewY * this.skewX;
        result.skewY = left.scaleX * this.skewY + left.skewY * this.scaleY;
        result.skewX = left.skewX * this.scaleX + left.scaleY * this.skewX;
        result.scaleY = left.skewX * this.skewY + left.scaleY * this.scaleY;
        result.transY = left.scaleX * this.transY + left.skewY * this.transX + left.transY;
        result.transX = left.skewX * this.transY + left.scaleY * this.transX + left.transX;
        return result;
    }

    /**
     * Returns the matrix it wrote: the argument, or a new one when the argument is null.
     */
    public final AffineMatrixF invertInto(AffineMatrixF affineMatrixF) {
        affineMatrixF = affineMatrixF == null ? new AffineMatrixF() : affineMatrixF;
        // f is the determinant, and a zero f gives infinite or NaN entries. Example: scaleX 2,
        // scaleY 4, transY 6, transX 8 gives f = 8 and an inverse of 0.5, 0.25, -3, -2.
        float f = this.scaleX * this.scaleY - this.skewY * this.skewX;
        affineMatrixF.scaleX = this.scaleY / f;
        // The two skew terms are divided in double and cast back to float, while the diagonal
        // terms divide in float.
        affineMatrixF.skewY = (float)((double)(-this.skewY) / (double)f);
        affineMatrixF.skewX = (float)((double)(-this.skewX) / (double)f);
        affineMatrixF.scaleY = this.scaleX / f;
        // The translation multiplies the inverse entries written just above, so those must be set
        // first.
        affineMatrixF.transY = (float)(-(affineMatrixF.scaleX * this.transY + affineMatrixF.skewY * this.transX));
        affineMatrixF.transX = (float)(-(affineMatrixF.skewX * this.transY + affineMatrixF.scaleY * this.transX));
        return affineMatrixF;
    }

    @Override
    public final InvertibleTransform invert(InvertibleTransform apiLineItem) {
        return this.invertInto((AffineMatrixF)apiLineItem);
    }

    // Leaves every entry at zero.
    public AffineMatrixF(int marker) {
    }

    // The members InvertibleTransform asks for besides setTo/concat/invert.
    @Override
    public final int getDimension() {
        return 2;
    }

    @Override
    public final InvertibleTransform createInstance() {
        return new AffineMatrixF();
    }

    // Back to the identity the no-argument constructor sets.
    @Override
    public final void reset() {
        setTo(new AffineMatrixF());
    }
}
