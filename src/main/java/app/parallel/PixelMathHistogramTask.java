/*
 * Stores two images, a table object, a band value and a mode so that a parallel loop can call
 * accept once per index. The mode picks either a GrayF64 pixel kernel or a GrayS8 histogram
 * kernel, and the same stored references go to every call.
 */
package app.parallel;

import boofcv.alg.enhance.impl.ImplEnhanceHistogram_MT;
import boofcv.alg.misc.impl.ImplPixelMath_MT;
import boofcv.struct.image.GrayF64;
import boofcv.struct.image.GrayS8;
import boofcv.struct.image.ImageGray;

import java.util.function.IntConsumer;

public final class PixelMathHistogramTask implements IntConsumer {
    // 0 for GrayF64 pixel math, otherwise the histogram transform with an int[] table
    public final int     mode;
    public final ImageGray first;
    public final ImageGray second;
    public final Object    table;

    public final int       band;

    /**
     * The table is typed Object so it can hold a GrayF64 image for mode 0 or an int[] for any
     * other mode. The constructor does not check that it matches the mode.
     */
    public PixelMathHistogramTask(int band, int mode, ImageGray image, ImageGray image2, Object table) {
        this.mode   = mode;
        this.first  = image;
        this.second = image2;
        this.table  = table;
        this.band = band;
    }

    @Override
    public final void accept(int index) {
        switch (this.mode) {
            case 0:
                // Mode 0 casts all three references, table included, to GrayF64, so a GrayS8 image
                // or an int[] here throws ClassCastException.
                ImplPixelMath_MT.e2((GrayF64)this.first, (GrayF64)this.second, (GrayF64)this.table, this.band, index);
                break;
            default:
                // Any nonzero mode, for example 1, needs two GrayS8 images and an int[] table.
                ImplEnhanceHistogram_MT.b((GrayS8)this.first, (GrayS8)this.second, (int[]) this.table, this.band, index);
        }
    }
}
