/*
 * Packages the arguments for one call to ConvolveImageUnrolled_SB_MT_F32_F32.c so that call can be
 * run through an IntConsumer. The constructor stores the source and destination images, their
 * start offsets, the kernel, three float scale factors and a buffer, and each accept call passes
 * all of them, plus the int it receives, to that method.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageUnrolled_SB_MT_F32_F32;
import boofcv.struct.image.GrayF32;

import java.util.function.IntConsumer;

public final class ConvolveF32Task implements IntConsumer {
    public final GrayF32 src;
    public final int srcStart;
    public final GrayF32 dst;
    public final int dstStart;
    public final float[] kernel;
    public final float scaleA;
    public final float scaleB;
    public final float scaleC;
    /**
     * The same array is passed on every accept call, so any calls running at the same time share
     * it.
     */
    public final float[] buffer;

    public ConvolveF32Task(float scaleA, float scaleB, float scaleC, int srcStart, int dstStart, GrayF32 src, GrayF32 dst, float[] kernel, float[] buffer) {
        this.src = src;
        this.srcStart = srcStart;
        this.dst = dst;
        this.dstStart = dstStart;
        this.kernel = kernel;
        this.scaleA = scaleA;
        this.scaleB = scaleB;
        this.scaleC = scaleC;
        this.buffer = buffer;
    }

    @Override
    public final void accept(int range) {
        // The arguments are listed in the order the library method expects, which is not the
        // constructor's parameter order: the scales come after the kernel here but first in the
        // constructor.
        ConvolveImageUnrolled_SB_MT_F32_F32.c(
                this.src, this.srcStart, this.dst, this.dstStart, this.kernel, this.scaleA, this.scaleB, this.scaleC, this.buffer, range
        );
    }
}
