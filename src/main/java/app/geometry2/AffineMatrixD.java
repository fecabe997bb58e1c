/*
 * Double-precision 2D affine transform used through the InvertibleTransform interface, with
 * identity as the default. concat composes two transforms and invert inverts one; both write into
 * a matrix the caller gives, or into a new one when given null. setTo, concat and invert cast
 * their arguments to AffineMatrixD, so passing any other InvertibleTransform class throws
 * ClassCastException.
 */
package app.geometry2;

import java.io.Serializable;

import georegression.struct.InvertibleTransform;

/**
 * 2x3 affine matrix laid out as [ scaleX skewY transY ; skewX scaleY transX ].
 */
public final class AffineMatrixD
implements InvertibleTransform,
Serializable {
    /**
     * With this layout a point maps as x' = scaleX*x + skewY*y + transY and y' = skewX*x +
     * scaleY*y + transX.
     */
    public double scaleX;
    public double skewY;
    public double skewX;
    public double scaleY;
    public double transX;
    public double transY;

    public AffineMatrixD() {
        this.scaleX = 1.0;
        this.scaleY = 1.0;
        this.skewX = 0.0;
        this.skewY = 0.0;
        this.transX = 0.0;
        this.transY = 0.0;
    }

    public final void copyFrom(AffineMatrixD affineMatrixD) {
        this.scaleX = ((AffineMatrixD)affineMatrixD).scaleX;
        this.skewY = ((AffineMatrixD)affineMatrixD).skewY;
        this.skewX = ((AffineMatrixD)affineMatrixD).skewX;
        this.scaleY = ((AffineMatrixD)affineMatrixD).scaleY;
        this.transY = ((AffineMatrixD)affineMatrixD).transY;
        this.transX = ((AffineMatrixD)affineMatrixD).transX;
    }

    @Override
    public final void setTo(InvertibleTransform apiLineItem) {
        // A null argument passes the cast but fails on the first field read.
        this.copyFrom((AffineMatrixD)apiLineItem);
    }

    public final String toString() {
        // %5.2e prints each entry in scientific notation with two decimals, so 1.0 prints as
        // 1.00e+00, in the row order of the layout.
        return AffineMatrixD.class.getSimpleName() + String.format("[ %5.2e %5.2e %5.2e ; %5.2e %5.2e %5.2e ]", this.scaleX, this.skewY, this.transY, this.skewX, this.scaleY, this.transX);
    }

    // Stores other * this into target, or into a new matrix when target is null.
    @Override
    public final InvertibleTransform concat(InvertibleTransform other, InvertibleTransform target) {
        AffineMatrixD left = (AffineMatrixD)other;
        AffineMatrixD result = target == null ? new AffineMatrixD() : (AffineMatrixD)target;
        // Example: let this be a pure shift with transY 2 and other a pure scale with scaleX 3.
        // Then scaleX = 3*1 + 0 = 3 and transY = 3*2 + 0*0 + 0 = 6, so this is applied first and
        // other second.
        result.scaleX = left.scaleX * this.scaleX + left.skewY * this.skewX;
        result.skewY = left.scaleX * this.skewY + left.skewY * this.scaleY;
        result.skewX = left.skewX * this.scaleX + left.scaleY * this.skewX;
        result.scaleY = left.skewX * this.skewY + left.scaleY * this.scaleY;
        result.transY = left.scaleX * this.transY + left.skewY * this.transX + left.transY;
        result.transX = left.skewX * this.transY + left.scaleY * this.transX + left.transX;
        return result;
    }

    @Override
    public final InvertibleTransform invert(InvertibleTransform apiLineItem) {
        AffineMatrixD result = apiLineItem == null ? new AffineMatrixD() : (AffineMatrixD)apiLineItem;
        // d is the determinant of the 2x2 part, and a d of 0 makes the entries infinite or NaN.
        // Example: scaleX 2, scaleY 4, transY 6, transX 8 gives d = 8 and an inverse of scaleX
        // 0.5, scaleY 0.25, transY -3, transX -2.
        double d = this.scaleX * this.scaleY - this.skewY * this.skewX;
        result.scaleX = this.scaleY / d;
        result.skewY = -this.skewY / d;
        result.skewX = -this.skewX / d;
        result.scaleY = this.scaleX / d;
        // The translation is the negated inverse 2x2 part times the old translation, so it reads
        // the result entries written just above.
        result.transY = -(result.scaleX * this.transY + result.skewY * this.transX);
        result.transX = -(result.skewX * this.transY + result.scaleY * this.transX);
        return result;
    }

    // Leaves every entry at zero.
    public AffineMatrixD(int marker) {
    }

    // The members InvertibleTransform asks for besides setTo/concat/invert.
    @Override
    public final int getDimension() {
        return 2;
    }

    @Override
    public final InvertibleTransform createInstance() {
        return new AffineMatrixD();
    }

    // Back to the identity the no-argument constructor sets.
    @Override
    public final void reset() {
        setTo(new AffineMatrixD());
    }
}
