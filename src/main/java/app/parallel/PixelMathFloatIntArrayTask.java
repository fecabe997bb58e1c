/*
 * Keeps bounds, stride, a float scale, a float input and an int output fixed. Each accept reruns
 * ImplPixelMath_MT.n2 with its int argument appended.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class PixelMathFloatIntArrayTask implements IntConsumer {

	public final int startX;
	public final int endX;
	public final int startY;
	public final int endY;
	public final int stride;
	public final float[] input;
	public final float scale;
	public final int[] output;

	/**
	 * scale is taken first but forwarded between input and output. The arrays are held by
	 * reference, not copied.
	 */
	public PixelMathFloatIntArrayTask(float scale,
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
		this.scale = scale;
		this.output = output;
	}

	@Override
	public final void accept(int value) {
		ImplPixelMath_MT
			.n2(this.startX, this.endX, this.startY, this.endY, this.stride, this.input,
				this.scale, this.output, value);
	}
}
