/*
 * Bundles three images, a band value and a mode so that a parallel loop can call accept once per
 * index. Each call passes the same stored objects and that index to one of two static kernels, and
 * the mode, fixed at construction, picks the kernel and the concrete types the references are cast
 * to.
 */
package app.parallel;

import boofcv.alg.feature.detect.edge.impl.ImplEdgeNonMaxSuppression_MT;
import boofcv.alg.misc.impl.ImplPixelMath_MT;
import boofcv.struct.image.GrayF;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayF64;
import boofcv.struct.image.GrayS8;
import boofcv.struct.image.ImageGray;

import java.util.function.IntConsumer;

public final class EdgeNonMaxSuppressionTask implements IntConsumer {
    // 0 for GrayF64 pixel math, otherwise non-maximum suppression on GrayF32
    public final int     mode;
    public final GrayF   first;
    public final ImageGray second;
    public final GrayF   third;
    public final int       band;


    /**
     * Only references are stored and nothing is checked, so a mismatched image type fails with
     * ClassCastException when accept first runs, not here.
     */
    public EdgeNonMaxSuppressionTask(GrayF edgeIntensity, ImageGray orientation, GrayF output, int band, int mode) {
        this.mode   = mode;
        this.first  = edgeIntensity;
        this.second = orientation;
        this.third  = output;
        this.band = band;
    }

    @Override
    public final void accept(int index) {
        // Any mode other than 0, such as 1 or -3, takes the default branch, which needs first and
        // third to be GrayF32 and second a GrayS8.
        switch (this.mode) {
            case 0:
                ImplPixelMath_MT.c1((GrayF64) this.first, (GrayF64) this.second, (GrayF64) this.third, this.band, index);
                break;
            default:
                ImplEdgeNonMaxSuppression_MT.d((GrayF32) this.first, (GrayS8) this.second, (GrayF32) this.third, this.band, index);
        }
    }

}
