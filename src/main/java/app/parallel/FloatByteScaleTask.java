/*
 * Holds four bounds, a band count, a float array, a float and a byte array as an IntConsumer; each
 * accept(index) call forwards them with the index to ImplPixelMath_MT.Y1.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class FloatByteScaleTask implements IntConsumer {
    public final int startX;
    public final int startY;
    public final int endX;
    public final int endY;
    public final int bands;
    public final float[] weights;
    public final float scale;
    public final byte[] mask;

    /**
     * scale comes first and weights last here, while accept passes weights, scale, mask in that
     * order, so constructor order and call order differ.
     */
    public FloatByteScaleTask(float scale, int startX, int startY, int endX, int endY, int bands, byte[] mask,float[] weights) {

        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.bands = bands;
        this.weights = weights;
        this.scale = scale;
        this.mask = mask;
    }

    @Override
    public final void accept(int index) {
        var scale = this.scale;
        var mask = this.mask;
        ImplPixelMath_MT.Y1(startX, startY, endX, endY, bands, weights, scale, mask, index);
    }
}
