/*
 * Binds a float input, an int output, a float scale and fixed bounds for ImplPixelMath_MT.b.
 * accept calls that routine with its int argument last.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class PixelMathFloatIntTask implements IntConsumer {

	public final int startX;
	public final int endX;
	public final int startY;
	public final int endY;
	public final int stride;
	public final float[] input;
	public final int[] output;
	public final float scale;

	/**
	 * scale is first here but third from last in the forwarded call. The arrays are shared, not
	 * copied.
	 */
	public PixelMathFloatIntTask(float scale,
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
			.b(this.startX, this.endX, this.startY, this.endY, this.stride, this.input,
				this.scale, this.output, value);
	}
}
