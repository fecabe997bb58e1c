/*
 * On every accept, forwards fixed bounds, a stride, a float input, a float scale and a long
 * output, then the int argument, to ImplPixelMath_MT.t.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class PixelMathFloatToLongTask implements IntConsumer {

	public final int startX;
	public final int endX;
	public final int startY;
	public final int endY;
	public final int stride;
	public final float[] input;
	public final long[] output;
	public final float scale;

	/**
	 * scale is taken first but passed between input and output. output is a long[] held by
	 * reference, not a copy.
	 */
	public PixelMathFloatToLongTask(float scale,
									int startX,
									int endX,
									int startY,
									int endY,
									int stride,
									float[] input,
									long[] output) {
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
			.t(this.startX, this.endX, this.startY, this.endY, this.stride, this.input,
				this.scale, this.output, value);
	}
}
