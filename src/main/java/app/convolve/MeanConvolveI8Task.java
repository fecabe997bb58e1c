/*
 * Captures an 8-bit source, an unsigned 8-bit destination and X and Y ranges, with no scale. Each
 * accept call passes them, with its int argument, to ImplConvolveMean_MT.a.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ImplConvolveMean_MT;
import boofcv.struct.image.GrayI8;
import boofcv.struct.image.GrayU8;

import java.util.function.IntConsumer;

public final class MeanConvolveI8Task implements IntConsumer {
    public final GrayU8 dst;
    public final GrayI8 src;
    public final int startX;
    public final int endX;
    public final int startY;
    public final int endY;

    public MeanConvolveI8Task(int startX, int endX, int startY, int endY, GrayI8 src, GrayU8 dst) {
        this.dst = dst;
        this.src = src;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
    }

    @Override
    public final void accept(int range) {
        // The source goes between startX and endX, and the destination goes before the Y range.
        ImplConvolveMean_MT.a(this.startX, this.src, this.endX, this.dst, this.startY, this.endY, range);
    }
}
