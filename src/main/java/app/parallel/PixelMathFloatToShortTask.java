/*
 * Keeps bounds, stride, a float scale, a float input and a short output fixed so that each int
 * callback calls ImplPixelMath_MT.M1 with them.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class PixelMathFloatToShortTask implements IntConsumer {

	public final int startX;
	public final int endX;
	public final int startY;
	public final int endY;
	public final int stride;
	public final float[] input;
	public final short[] output;
	public final float scale;

	/**
	 * scale is the first parameter here and the seventh argument forwarded, between input and
	 * output. Both arrays are shared by reference.
	 */
	public PixelMathFloatToShortTask(float scale,
									 int startX,
									 int endX,
									 int startY,
									 int endY,
									 int stride,
									 float[] input,
									 short[] output) {
		this.startX = startX;
		this.endX = endX;
		this.startY = startY;
		this.endY = endY;
		this.stride = stride;
		this.input = input;
		this.output = output;
		this.scale = scale;
	}

	@Override
	public final void accept(int value) {
		ImplPixelMath_MT
			.M1(this.startX, this.endX, this.startY, this.endY, this.stride, this.input,
				this.scale, this.output, value);
	}
}
