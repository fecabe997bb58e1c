/*
 * Captures a GrayF32 input, two GrayF32 outputs, their float arrays and an int range. On each
 * accept it forwards all of them plus the given int to GradientTwo1_Standard_MT.a rather than to
 * the GradientTwo0 class.
 */
package boofcv.alg.filter.derivative.impl;

import boofcv.struct.image.GrayF32;

import java.util.function.IntConsumer;

public final class GradientTwo1F32Consumer implements IntConsumer {
    public final GrayF32 image;
    public final GrayF32 derivX;
    public final GrayF32 derivY;
    public final int rangeStart;
    public final float[] imageData;
    public final float[] derivXData;
    public final float[] derivYData;
    public final int rangeEnd;

    /**
     * References are kept as given; because the fields are final, which arrays and range accept
     * uses cannot change between calls.
     */
    public GradientTwo1F32Consumer(int rangeStart, int rangeEnd, GrayF32 image, GrayF32 derivX, GrayF32 derivY,
                                   float[] imageData, float[] derivXData, float[] derivYData) {
        this.image = image;
        this.derivX = derivX;
        this.derivY = derivY;
        this.rangeStart = rangeStart;
        this.imageData = imageData;
        this.derivXData = derivXData;
        this.derivYData = derivYData;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public final void accept(int y) {
        GradientTwo1_Standard_MT.a(image, rangeStart, derivX, derivY, imageData, rangeEnd, derivXData, derivYData, y);
    }
}
