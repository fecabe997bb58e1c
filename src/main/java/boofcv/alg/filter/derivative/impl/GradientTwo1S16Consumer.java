/*
 * Short-typed counterpart: a GrayS16 input and outputs with their short arrays and a range are
 * fixed at construction. Each accept call passes them all, with its int, to
 * GradientTwo1_Standard_MT.b.
 */
package boofcv.alg.filter.derivative.impl;

import boofcv.struct.image.GrayS16;

import java.util.function.IntConsumer;

public final class GradientTwo1S16Consumer implements IntConsumer {
    public final GrayS16 image;
    public final GrayS16 derivX;
    public final GrayS16 derivY;
    public final int rangeStart;
    public final int rangeEnd;
    public final short[] imageData;
    public final short[] derivXData;
    public final short[] derivYData;

    public GradientTwo1S16Consumer(int rangeStart, int rangeEnd, GrayS16 image, GrayS16 derivX, GrayS16 derivY,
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
        // This is a positional call with rangeStart second and rangeEnd sixth, so it must match
        // b's parameter order exactly.
        GradientTwo1_Standard_MT.b(image, rangeStart, derivX, derivY, imageData, rangeEnd, derivXData, derivYData, y);
    }
}
