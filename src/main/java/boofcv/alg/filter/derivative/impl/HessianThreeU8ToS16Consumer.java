/*
 * Wraps a GrayU8 input and a GrayS16 output with their byte and short arrays, an x range and an
 * output stride. Each int given to accept becomes one call of HessianThreeDeterminant_Inner_MT.c
 * with all fields and that int.
 */
package boofcv.alg.filter.derivative.impl;

import boofcv.struct.image.GrayS16;
import boofcv.struct.image.GrayU8;

import java.util.function.IntConsumer;

public final class HessianThreeU8ToS16Consumer implements IntConsumer {
    public final GrayU8 image;
    public final int startX;
    public final GrayS16 hessian;
    public final int endX;
    public final byte[] imageData;
    public final int outputStride;
    public final short[] hessianData;

    public HessianThreeU8ToS16Consumer(GrayU8 image, int startX, GrayS16 hessian, int endX,
                                       byte[] imageData, short[] hessianData, int outputStride) {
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
        // The int goes last; every other argument is a final field, so repeated calls differ only
        // in that int.
        HessianThreeDeterminant_Inner_MT.c(image, startX, hessian, endX, imageData, outputStride, hessianData, y);
    }
}
