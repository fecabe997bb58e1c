/*
 * On each accept, passes fixed bounds, a stride, a float input, a float scale and an int output,
 * then the argument, to ImplPixelMath_MT.u.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class PixelMathFloatIntScaleTask implements IntConsumer {

	public final int startX;
	public final int endX;
	public final int startY;
	public final int endY;
	public final int stride;
	public final float[] input;
	public final int[] output;
	public final float scale;

	/**
	 * Only scale's position differs between this signature and the forwarded call: it is first
	 * here and between input and output there.
	 */
	public PixelMathFloatIntScaleTask(float scale,
									  int startX,
									  int endX,
									  int startY,
									  int endY,
									  int stride,
									  float[] input,
									  int[] output) {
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
			.u(this.startX, this.endX, this.startY, this.endY, this.stride, this.input,
				this.scale, this.output, value);
	}
}
