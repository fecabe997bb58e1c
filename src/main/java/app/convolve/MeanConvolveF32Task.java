/*
 * Captures a float source and destination, an X range and a scale factor. Each accept call passes
 * them, with its int argument, to ImplConvolveMean_MT.e.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ImplConvolveMean_MT;
import boofcv.struct.image.GrayF32;

import java.util.function.IntConsumer;

public final class MeanConvolveF32Task implements IntConsumer {
    public final GrayF32 src;
    public final GrayF32 dst;
    public final int startX;
    public final int endX;
    public final float scale;

    public MeanConvolveF32Task(float scale, int startX, int endX, GrayF32 src, GrayF32 dst) {
        this.src = src;
        this.dst = dst;
        this.startX = startX;
        this.endX = endX;
        this.scale = scale;
    }

    @Override
    public final void accept(int range) {
        // Here startX comes first and the scale is next to last, which is not the constructor
        // order.
        ImplConvolveMean_MT.e(
                this.startX, this.src, this.endX, this.dst, this.scale, range
        );
    }
}
