/*
 * Runs either ImplAverageDownSample_MT.h or ImplPyramidOps_MT.c from accept, picked by which
 * constructor built the task. The two constructors set mode to 0 or 1 and no other code writes it,
 * so the default branch is reached only with mode 1.
 */
package boofcv.alg.filter.misc;

import boofcv.alg.interpolate.InterpolatePixelS;
import boofcv.alg.transform.pyramid.impl.ImplPyramidOps_MT;
import boofcv.struct.image.GrayF;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayF64;

import java.util.function.IntConsumer;

/**
 * Combined for handling down sampling or a pyramid operation
 */
public final class DownSampleF64OrPyramidTask implements IntConsumer
{
    public final int mode;
    public final float factor;
    public final GrayF grayImage;
    /**
     * Typed Object because it holds a GrayF64 in mode 0 and an InterpolatePixelS in mode 1; accept
     * casts it back by mode.
     */
    public final Object interpolator;

    /**
     * Sets mode 1 and leads to the pyramid call.
     */
    public DownSampleF64OrPyramidTask(float factor, GrayF32 grayImage, InterpolatePixelS interpolator) {
        this.mode = 1;
        this.factor = factor;
        this.grayImage = grayImage;
        this.interpolator = interpolator;
    }

    /**
     * Sets mode 0; the third argument is an image, stored in the interpolator field and cast back
     * to GrayF64 in accept.
     */
    public DownSampleF64OrPyramidTask(GrayF64 grayImage, float factor, GrayF64 interpolator) {
        this.mode = 0;
        this.grayImage = grayImage;
        this.factor = factor;
        this.interpolator = interpolator;
    }

    @Override
    public final void accept(int layerIndex) {
        switch (mode) {
            case 0 -> ImplAverageDownSample_MT.h(
                    (GrayF64)grayImage, factor, (GrayF64)interpolator, layerIndex);
            default -> ImplPyramidOps_MT.c(
                    factor, (GrayF32)grayImage, (InterpolatePixelS)interpolator, layerIndex);
        }

    }
}
