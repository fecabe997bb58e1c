/*
 * Serves two library calls that share a Kernel2D_S32, a GrayI16 destination and a row range but
 * differ in source type. The GrayS16 constructor sets mode 0, which calls
 * ConvolveImageUnrolled_SB_MT_S16_I16.m with two short arrays. The GrayU8 constructor sets mode 1,
 * which calls ConvolveImageUnrolled_SB_MT_U8_I16.a with a byte array and a short array.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageUnrolled_SB_MT_S16_I16;
import boofcv.alg.filter.convolve.noborder.ConvolveImageUnrolled_SB_MT_U8_I16;
import boofcv.struct.convolve.Kernel2D_S32;
import boofcv.struct.image.GrayI;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS16;
import boofcv.struct.image.GrayU8;

import java.util.function.IntConsumer;

public final class ConvolveUnrolledS16U8Task implements IntConsumer {
    public final int mode;
    public final Kernel2D_S32 kernel;
    public final GrayI16 dst;
    public final int startY;
    /**
     * src is typed GrayI so it can hold either a GrayS16 or a GrayU8. Each branch casts it back.
     */
    public final GrayI src;
    public final int endY;
    public final short[] buffer;
    /**
     * It is typed Object because it holds a short[] in mode 0 and a byte[] in mode 1, despite its
     * name.
     */
    public final Object byteBuffer;

    /**
     * The last two parameters are short buffer, then byteBuffer, which is also short.
     */
    public ConvolveUnrolledS16U8Task(Kernel2D_S32 kernel, GrayI16 dst, int startY, GrayS16 src, int endY, short[] buffer, short[] byteBuffer) {
        this.mode = 0;
        this.kernel = kernel;
        this.dst = dst;
        this.startY = startY;
        this.src = src;
        this.endY = endY;
        this.buffer = buffer;
        this.byteBuffer = byteBuffer;
    }

    /**
     * The buffer parameters come in the opposite order from the other constructor: the byte array
     * first, then the short array.
     */
    public ConvolveUnrolledS16U8Task(Kernel2D_S32 kernel, GrayI16 dst, int startY, GrayU8 src, int endY, byte[] byteBuffer, short[] buffer) {
        this.mode = 1;
        this.kernel = kernel;
        this.dst = dst;
        this.startY = startY;
        this.src = src;
        this.endY = endY;
        this.byteBuffer = byteBuffer;
        this.buffer = buffer;
    }

    @Override
    public final void accept(int range) {

        switch (this.mode) {
            // The short buffer goes first and the short array kept in byteBuffer goes second.
            case 0 -> {
                short[] rowSumBuffer = this.buffer;
                short[] rowSumBuffer2 = (short[]) this.byteBuffer;
                ConvolveImageUnrolled_SB_MT_S16_I16.m(
                        this.kernel, this.dst, this.startY, (GrayS16)this.src, this.endY, rowSumBuffer, rowSumBuffer2, range
                );
            }
            // Mode 1 is the only other value the constructors set. The byte array is passed before
            // the short buffer, which matches this constructor's parameter order.
            default -> {
                byte[] byteBuffer = (byte[]) this.byteBuffer;
                short[] rowSumBuffer = this.buffer;
                ConvolveImageUnrolled_SB_MT_U8_I16.a(
                        this.kernel, this.dst, this.startY, (GrayU8) this.src, this.endY, byteBuffer, rowSumBuffer, range
                );
            }
        }
    }
}
