/*
 * Holds the images for one of two static kernels and forwards them, with the per-call index, each
 * time a parallel loop calls accept. The overload used sets the mode, so the casts in accept
 * always match the types that constructor took.
 */
package app.parallel;

import boofcv.alg.feature.detect.edge.impl.ImplGradientToEdgeFeatures_MT;
import boofcv.alg.misc.impl.ImplPixelMath_MT;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.GrayU16;
import boofcv.struct.image.ImageGray;

import java.util.function.IntConsumer;

public final class GradientEdgeTask2 implements IntConsumer {
    // selects the kernel: 0 for the GrayU16 pixel math, otherwise the GrayF32 edge kernel
    public final int mode;
    public final ImageGray source;
    public final ImageGray target;
    public final ImageGray auxiliary;
    public final int   band;

    /**
     * The integer overload fixes mode 0 and stores derivX as source, edgeIntensity as target and
     * derivY as auxiliary.
     */
    public GradientEdgeTask2(int band, GrayS32 edgeIntensity, GrayU16 derivX, GrayU16 derivY) {
        this.mode = 0;
        this.source = derivX;
        this.target = edgeIntensity;
        this.auxiliary = derivY;
        this.band = band;
    }
    /**
     * The float overload fixes mode 1, so accept can never reach the integer kernel with these
     * GrayF32 references.
     */
    public GradientEdgeTask2(GrayF32 derivX, GrayF32 derivY, GrayF32 edgeIntensity, int band) {
        this.mode = 1;
        this.source = derivX;
        this.auxiliary = derivY;
        this.target = edgeIntensity;
        this.band = band;
    }

    @Override
    public final void accept(int index) {
        switch (this.mode) {
            case 0:
                ImplPixelMath_MT.n0((GrayU16)this.source, (GrayS32)this.target, (GrayU16)this.auxiliary, this.band, index);
                break;
            default:
                // This call passes auxiliary before target, unlike the mode 0 call, so derivY
                // arrives second and edgeIntensity third.
                ImplGradientToEdgeFeatures_MT.c((GrayF32)this.source, (GrayF32)this.auxiliary, (GrayF32)this.target, this.band, index);
        }
    }

}
