/*
 * Binds a GrayU8 input with its byte array to two GrayS16 outputs with short arrays, so the input
 * and output types differ. Each int given to accept is forwarded, with every field, to
 * GradientTwo0_Standard_MT.c.
 */
package boofcv.alg.filter.derivative.impl;

import boofcv.struct.image.GrayS16;
import boofcv.struct.image.GrayU8;

import java.util.function.IntConsumer;

public final class GradientTwo0U8Consumer implements IntConsumer {
    public final GrayS16 derivX;
    public final GrayS16 derivY;
    public final GrayU8 image;
    public final int rangeStart;
    public final int rangeEnd;
    public final byte[] imageData;
    public final short[] derivXData;
    public final short[] derivYData;

    /**
     * This constructor takes the outputs before the input, unlike the F32 and S16 wrappers; the
     * arrays are stored by reference, not copied.
     */
    public GradientTwo0U8Consumer(int rangeStart, int rangeEnd, GrayS16 derivX, GrayS16 derivY, GrayU8 image,
                                  byte[] imageData, short[] derivXData, short[] derivYData) {
        this.derivX = derivX;
        this.derivY = derivY;
        this.image = image;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.imageData = imageData;
        this.derivXData = derivXData;
        this.derivYData = derivYData;
    }

    @Override
    public final void accept(int y) {
        GradientTwo0_Standard_MT.c(derivX, derivY, image, rangeStart, rangeEnd, imageData, derivXData, derivYData, y);
    }
}
