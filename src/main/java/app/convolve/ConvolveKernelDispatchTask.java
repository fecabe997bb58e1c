/*
 * Runs one of two library routines, chosen by the mode fixed at construction. Mode 0 casts the
 * stored kernel, images and buffers to float types and calls
 * ConvolveImageUnrolled_SB_MT_F32_F32.e. Any other mode casts them to Kernel2D_S32, GrayI16,
 * GrayU16 and short arrays and calls ConvolveImageUnrolled_SB_MT_U16_I16.c.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageUnrolled_SB_MT_F32_F32;
import boofcv.alg.filter.convolve.noborder.ConvolveImageUnrolled_SB_MT_U16_I16;
import boofcv.struct.convolve.Kernel2D;
import boofcv.struct.convolve.Kernel2D_F32;
import boofcv.struct.convolve.Kernel2D_S32;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayU16;
import boofcv.struct.image.ImageGray;

import java.util.function.IntConsumer;

public final class ConvolveKernelDispatchTask implements IntConsumer {
    /**
     * Only 0 is tested. Every other value, for example 1 or -1, takes the short path.
     */
    public final int mode;
    public final Kernel2D kernel;
    public final ImageGray src;
    public final int srcStart;
    public final ImageGray dst;
    public final int dstStart;
    /**
     * Both buffers are typed Object so one field can hold either a float[] or a short[]. The mode
     * decides which cast is applied.
     */
    public final Object bufferA;
    public final Object bufferB;

    public ConvolveKernelDispatchTask(Kernel2D kernel, ImageGray src, int srcStart, ImageGray dst, int dstStart, Object bufferA, Object bufferB, int mode) {
        this.mode = mode;
        this.kernel = kernel;
        this.src = src;
        this.srcStart = srcStart;
        this.dst = dst;
        this.dstStart = dstStart;
        this.bufferA = bufferA;
        this.bufferB = bufferB;
    }

    @Override
    public final void accept(int range) {

        switch (this.mode) {
            // If mode 0 is paired with short arrays or non-float images, the casts below throw
            // ClassCastException when accept runs, not at construction.
            case 0 -> {
                float[] rowSumBuffer = (float[])this.bufferA;
                float[] rowSumBuffer2 = (float[])this.bufferB;
                ConvolveImageUnrolled_SB_MT_F32_F32.e(
                        (Kernel2D_F32)this.kernel, (GrayF32)this.src, this.srcStart,
                        (GrayF32)this.dst, this.dstStart, rowSumBuffer, rowSumBuffer2, range
                );
            }
            // Here the source is cast to GrayI16 and the destination to GrayU16, so a float image
            // passed with a nonzero mode fails at this point.
            default -> {
                short[] rowSumBufferA = (short[]) this.bufferA;
                short[] rowSumBufferB = (short[]) this.bufferB;
                ConvolveImageUnrolled_SB_MT_U16_I16.c(
                        (Kernel2D_S32) this.kernel, (GrayI16)this.src, this.srcStart, (GrayU16) this.dst,
                        this.dstStart, rowSumBufferA, rowSumBufferB, range
                );
            }
        }
    }
}
