/*
 * Captures a double source and destination, an X range and a double scale factor. Each accept call
 * passes them, with its int argument, to ImplConvolveMean_MT.f.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ImplConvolveMean_MT;
import boofcv.struct.image.GrayF64;

import java.util.function.IntConsumer;

public final class MeanConvolveF64Task implements IntConsumer {
    public final GrayF64 src;
    public final GrayF64 dst;
    public final int startX;
    public final int endX;
    public final double scale;

    public MeanConvolveF64Task(double scale, int startX, int endX, GrayF64 src, GrayF64 dst) {
        this.src = src;
        this.dst = dst;
        this.startX = startX;
        this.endX = endX;
        this.scale = scale;
    }

    @Override
    public final void accept(int range) {
        // The argument order matches the float variant exactly. Only the image and scale types
        // differ.
        ImplConvolveMean_MT.f(
                this.startX, this.src, this.endX, this.dst, this.scale, range
        );
    }
}
