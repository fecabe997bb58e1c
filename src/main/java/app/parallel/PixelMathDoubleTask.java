/*
 * For each int callback, calls ImplPixelMath_MT.z1 with fixed bounds, a stride, a double scale and
 * double input and output arrays.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class PixelMathDoubleTask implements IntConsumer {

	public final int startX;
	public final int endX;
	public final int startY;
	public final int endY;
	public final int stride;
	public final double[] input;
	public final double[] output;
	public final double scale;

	public PixelMathDoubleTask(double scale,
							   int startX,
							   int endX,
							   int startY,
							   int endY,
							   int stride,
							   double[] input,
							   double[] output) {
		this.startX = startX;
		this.endX = endX;
		this.startY = startY;
		this.endY = endY;
		this.stride = stride;
		this.input = input;
		this.output = output;
		this.scale = scale;
	}

	/**
	 * scale moves from the first parameter to a place between input and output in the forwarded
	 * call. All fields are final, so each call sees the same values.
	 */
	@Override
	public final void accept(int value) {
		ImplPixelMath_MT
			.z1(this.startX, this.endX, this.startY, this.endY, this.stride, this.input,
				this.scale, this.output, value);
	}
}
