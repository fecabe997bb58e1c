/*
 * Stores three images, a band value and a mode so that a parallel loop can call accept once per
 * index. The mode decides whether a GrayS8-into-GrayS16 kernel or a GrayF32 kernel receives the
 * same references and the index.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayS16;
import boofcv.struct.image.GrayS8;
import boofcv.struct.image.ImageGray;

import java.util.function.IntConsumer;

public final class PixelMathImageTask implements IntConsumer {
    // 0 for GrayS8 inputs into GrayS16, otherwise GrayF32 images
    public final int     mode;
    public final ImageGray first;
    public final ImageGray second;
    public final ImageGray third;
    public final int       band;


    /**
     * Images are taken as ImageGray and only cast in accept, so a type that does not match the
     * mode surfaces as ClassCastException at the first call.
     */
    public PixelMathImageTask(ImageGray first, ImageGray second, ImageGray third, int band, int mode) {
        this.mode   = mode;
        this.first  = first;
        this.second = second;
        this.third  = third;
        this.band = band;
    }

    @Override
    public final void accept(int index) {
        switch (this.mode) {
            case 0:
                // Mode 0 needs first and second to be GrayS8 and third a GrayS16.
                ImplPixelMath_MT.V0((GrayS8) this.first, (GrayS8) this.second, (GrayS16)this.third, this.band, index);
                break;
            default:
                // Every other mode value, such as 1 or 7, casts all three to GrayF32.
                ImplPixelMath_MT.x((GrayF32) this.first, (GrayF32) this.second, (GrayF32) this.third, this.band, index);
        }
    }

}
