/*
 * Binds bounds, stride, a double scale and two double arrays. Each accept forwards them with its
 * int argument to ImplPixelMath_MT.w1.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class PixelMathDoubleWeightTask implements IntConsumer {

	public final int startX;
	public final int endX;
	public final int startY;
	public final int endY;
	public final int stride;
	public final double[] input;
	public final double[] output;
	public final double scale;

	/**
	 * Parameters start with scale, yet the routine receives it after input. Swapping input and
	 * output here still compiles because both are double[].
	 */
	public PixelMathDoubleWeightTask(double scale,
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

	@Override
	public final void accept(int value) {
		ImplPixelMath_MT
			.w1(this.startX, this.endX, this.startY, this.endY, this.stride, this.input,
				this.scale, this.output, value);
	}
}
