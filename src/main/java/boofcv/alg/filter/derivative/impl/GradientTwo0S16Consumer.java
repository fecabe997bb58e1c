/*
 * Same wrapper for a GrayS16 input and outputs with short arrays: every field is set once by the
 * constructor, and each int given to accept becomes one call of GradientTwo0_Standard_MT.b
 * carrying all fields and that int.
 */
package boofcv.alg.filter.derivative.impl;

import boofcv.struct.image.GrayS16;

import java.util.function.IntConsumer;

public final class GradientTwo0S16Consumer implements IntConsumer {
    public final GrayS16 image;
    public final GrayS16 derivX;
    public final GrayS16 derivY;
    public final int rangeStart;
    public final int rangeEnd;
    public final short[] imageData;
    public final short[] derivXData;
    public final short[] derivYData;

    public GradientTwo0S16Consumer(int rangeStart, int rangeEnd, GrayS16 image, GrayS16 derivX, GrayS16 derivY,
                                   short[] imageData, short[] derivXData, short[] derivYData) {
        this.image = image;
        this.derivX = derivX;
        this.derivY = derivY;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.imageData = imageData;
        this.derivXData = derivXData;
        this.derivYData = derivYData;
    }

    @Override
    public final void accept(int y) {
        // The int is passed last; rangeStart and rangeEnd sit at different positions here than in
        // the constructor, and the compiler cannot catch them being swapped.
        GradientTwo0_Standard_MT.b(image, rangeStart, derivX, derivY, imageData, rangeEnd, derivXData, derivYData, y);
    }
}
