/*
 * Forwards a 16-bit source, a signed 16-bit destination, a source offset, an X range, a short and
 * an int kernel and a short buffer to ConvolveImageStandard_SB_MT.D on each accept call.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_SB_MT;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS16;

import java.util.function.IntConsumer;

public final class ConvolveS16SBDTask implements IntConsumer {
    public final GrayI16 src;
    public final int srcStart;
    public final GrayS16 dst;
    public final int startX;
    public final int endX;
    public final short[] kernelS16;
    public final int[] kernelS32;
    public final short[] buffer;

    /**
     * The int kernel comes before the short kernel in this parameter list, but the call passes the
     * short kernel first.
     */
    public ConvolveS16SBDTask(int srcStart, int startX, int endX, GrayI16 src, GrayS16 dst, int[] kernelS32, short[] kernelS16, short[] buffer) {
        this.src = src;
        this.srcStart = srcStart;
        this.dst = dst;
        this.startX = startX;
        this.endX = endX;
        this.kernelS16 = kernelS16;
        this.kernelS32 = kernelS32;
        this.buffer = buffer;
    }

    @Override
    public final void accept(int range) {
        // kernelS16 precedes kernelS32 here, which is the reverse of the constructor.
        ConvolveImageStandard_SB_MT.D(
                this.src, this.srcStart, this.dst, this.startX, this.endX, this.kernelS16, this.kernelS32, this.buffer, range
        );
    }
}
