/*
 * Holds a GrayF32 input and a GrayF32 output with their float arrays, an x range and an output
 * stride. It forwards each int given to accept, together with all of them, to
 * HessianThreeDeterminant_Inner_MT.a.
 */
package boofcv.alg.filter.derivative.impl;

import boofcv.struct.image.GrayF32;

import java.util.function.IntConsumer;

public final class HessianThreeF32Consumer implements IntConsumer {
    public final GrayF32 image;
    public final int startX;
    public final GrayF32 hessian;
    public final int endX;
    public final float[] imageData;
    public final int outputStride;
    public final float[] hessianData;

    /**
     * outputStride is the last constructor parameter but sits between imageData and hessianData in
     * the call to a.
     */
    public HessianThreeF32Consumer(GrayF32 image, int startX, GrayF32 hessian, int endX, float[] imageData,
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
        HessianThreeDeterminant_Inner_MT.a(image, startX, hessian, endX, imageData, outputStride, hessianData, y);
    }
}
