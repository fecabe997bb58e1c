/*
 * Packs a GrayF32 input, two GrayF32 outputs, their float arrays and an int range into final
 * fields, then turns each int given to accept into one call of GradientTwo0_Standard_MT.a with
 * that state plus the int.
 */
package boofcv.alg.filter.derivative.impl;

import boofcv.struct.image.GrayF32;

import java.util.function.IntConsumer;

public final class GradientTwo0F32Consumer implements IntConsumer {
    public final GrayF32 image;
    public final GrayF32 derivX;
    public final GrayF32 derivY;
    public final int rangeStart;
    public final float[] imageData;
    public final float[] derivXData;
    public final float[] derivYData;
    public final int rangeEnd;

    public GradientTwo0F32Consumer(int rangeStart, int rangeEnd, GrayF32 image, GrayF32 derivX, GrayF32 derivY,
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
        // Arguments follow the callee's order, not the constructor's; rangeStart and rangeEnd are
        // both int, so swapping them would still compile.
        GradientTwo0_Standard_MT.a(image, rangeStart, derivX, derivY, imageData, rangeEnd, derivXData, derivYData, y);
    }
}
