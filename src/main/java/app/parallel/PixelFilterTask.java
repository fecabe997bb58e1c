/*
 * Wraps one of two routines as an IntConsumer: ImplPixelMath_MT.o0 on a GrayS16 image with a short
 * array, or ImplEnhanceFilter_MT.c on two GrayU8 images. The constructor used fixes mode, and
 * accept casts the shared GrayI and Object fields back to the right types before forwarding them
 * with the index.
 */
package app.parallel;

import boofcv.alg.enhance.impl.ImplEnhanceFilter_MT;
import boofcv.alg.misc.impl.ImplPixelMath_MT;
import boofcv.struct.image.GrayI;
import boofcv.struct.image.GrayS16;
import boofcv.struct.image.GrayU8;

import java.util.function.IntConsumer;

public final class PixelFilterTask implements IntConsumer {
    // 0 = pixel math on GrayS16, otherwise enhance filter on GrayU8
    public final int mode;
    public final int offset;
    public final int width;
    public final int height;
    /**
     * GrayI lets this field hold a GrayS16 in mode 0 and a GrayU8 in mode 1.
     */
    public final GrayI image;
    /**
     * Object because it holds a short[] in mode 0 but a GrayU8 in mode 1.
     */
    public final Object other;

    /**
     * A GrayS16 image first and a short[] in the middle select this overload, which sets mode to
     * 0.
     */
    public PixelFilterTask(GrayS16 image, int offset, short[] other, int width, int height) {
        this.mode = 0;
        this.image = image;
        this.offset = offset;
        this.other = other;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void accept(int index) {
        switch (this.mode) {
            case 0: {
                GrayS16 image = (GrayS16)this.image;
                int offset = this.offset;
                short[] other = (short[])this.other;
                int width = this.width;
                int height = this.height;
                // The short array comes after offset and before width and height in this call.
                ImplPixelMath_MT.o0(image, offset, other, width, height, index);
                break;
            }
            default: {
                GrayU8 image = (GrayU8)this.image;
                int offset = this.offset;
                int width = this.width;
                int height = this.height;
                GrayU8 other = (GrayU8)this.other;
                // For the filter routine, the second GrayU8 is passed after width and height, not
                // next to the first image.
                ImplEnhanceFilter_MT.c(image, offset, width, height, other, index);
            }
        }
    }

    /**
     * An int offset first and two GrayU8 images select this overload; it sets mode to 1, so accept
     * takes the default branch.
     */
    public PixelFilterTask(int offset, GrayU8 image, int width, int height, GrayU8 other) {
        this.mode = 1;
        this.image = image;
        this.offset = offset;
        this.width = width;
        this.height = height;
        this.other = other;
    }
}
