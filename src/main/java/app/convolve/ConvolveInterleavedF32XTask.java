/*
 * Holds the same kind of data as the interleaved float task, with an end row in place of a
 * destination start. Each accept call forwards the stored values and its int argument to
 * ConvolveImageStandard_IL_MT.x.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_IL_MT;
import boofcv.struct.image.InterleavedF32;

import java.util.function.IntConsumer;

public final class ConvolveInterleavedF32XTask implements IntConsumer {
    public final InterleavedF32 src;
    public final InterleavedF32 dst;
    public final int startX;
    public final int endX;
    public final int startY;
    public final int endY;
    public final float[] kernelX;
    public final float[] rowBuffer;
    public final float[] colBuffer;

    /**
     * The constructor takes startX, endX, startY and endY first and then the objects, an order the
     * call below does not follow.
     */
    public ConvolveInterleavedF32XTask(int startX, int endX, int startY, int endY, InterleavedF32 src, InterleavedF32 dst, float[] kernelX, float[] rowBuffer, float[] colBuffer) {
        this.src = src;
        this.dst = dst;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
        this.kernelX = kernelX;
        this.rowBuffer = rowBuffer;
        this.colBuffer = colBuffer;
    }

    @Override
    public final void accept(int range) {
        // startY goes before dst and endY after it, so changing the constructor order must not
        // change the positions in this call.
        ConvolveImageStandard_IL_MT.x(
                this.src, this.startX, this.endX, this.startY, this.dst, this.endY, this.kernelX, this.rowBuffer, this.colBuffer, range
        );
    }
}
