/*
 * Holds an interleaved float source and destination, the X range, a start row, a destination
 * start, one kernel and two scratch arrays. Each accept call forwards them with its int argument
 * to ConvolveImageStandard_IL_MT.b.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_IL_MT;
import boofcv.struct.image.InterleavedF32;

import java.util.function.IntConsumer;

public final class ConvolveInterleavedF32Task implements IntConsumer {
    public final InterleavedF32 src;
    public final int startX;
    public final int endX;
    public final int startY;
    public final InterleavedF32 dst;
    public final int dstStart;
    public final float[] kernelX;
    /**
     * Both scratch arrays are held by reference and reused on every call, so calls running at the
     * same time share them.
     */
    public final float[] rowBuffer;
    public final float[] colBuffer;

    public ConvolveInterleavedF32Task(int startX, int endX, int startY, int dstStart, InterleavedF32 src, InterleavedF32 dst, float[] kernelX, float[] rowBuffer, float[] colBuffer) {
        this.src = src;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.dst = dst;
        this.dstStart = dstStart;
        this.kernelX = kernelX;
        this.rowBuffer = rowBuffer;
        this.colBuffer = colBuffer;
    }

    @Override
    public final void accept(int range) {
        // dstStart follows dst here, which is the slot the sibling X task fills with endY.
        ConvolveImageStandard_IL_MT.b(
                this.src, this.startX, this.endX, this.startY, this.dst, this.dstStart, this.kernelX, this.rowBuffer, this.colBuffer, range
        );
    }
}
