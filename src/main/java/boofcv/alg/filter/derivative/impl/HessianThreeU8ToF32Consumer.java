/*
 * Matches the F32 Hessian wrapper, except that the input is a GrayU8 with a byte array while the
 * output stays GrayF32. Each accept call hands every field and its int to
 * HessianThreeDeterminant_Inner_MT.b.
 */
package boofcv.alg.filter.derivative.impl;

import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayU8;

import java.util.function.IntConsumer;

public final class HessianThreeU8ToF32Consumer implements IntConsumer {
    public final GrayU8 image;
    public final int startX;
    public final GrayF32 hessian;
    public final int endX;
    public final byte[] imageData;
    public final int outputStride;
    public final float[] hessianData;

    /**
     * The stride is supplied as its own parameter rather than read from hessian here, and it is
     * passed to b unchanged.
     */
    public HessianThreeU8ToF32Consumer(GrayU8 image, int startX, GrayF32 hessian, int endX, byte[] imageData,
                                       float[] hessianData, int outputStride) {
        this.image = image;
        this.startX = startX;
        this.hessian = hessian;
        this.endX = endX;
        this.imageData = imageData;
        this.outputStride = outputStride;
        this.hessianData = hessianData;
    }

    @Override
    public final void accept(int y) {
        HessianThreeDeterminant_Inner_MT.b(image, startX, hessian, endX, imageData, outputStride, hessianData, y);
    }
}
