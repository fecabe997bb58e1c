/*
 * Fixes bounds, a float scale, a byte input and a float output. Each int callback reruns
 * ImplPixelMath_MT.h2 with the same arguments plus its value.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class PixelMathByteFloatScaleTask implements IntConsumer {

	public final int startX;
	public final int endX;
	public final int startY;
	public final int endY;
	public final int stride;
	public final float[] output;
	public final byte[] input;
	public final float scale;

	public PixelMathByteFloatScaleTask(float scale,
									   int startX,
									   int endX,
									   int startY,
									   int endY,
									   int stride,
									   byte[] input,
									   float[] output) {
		this.startX = startX;
		this.endX = endX;
		this.startY = startY;
		this.endY = endY;
		this.stride = stride;
		this.output = output;
		this.input = input;
		this.scale = scale;
	}

	@Override
	public final void accept(int value) {
		// The forwarded order is bounds, stride, output, scale, input, value, unlike the
		// constructor's scale-first order. Both arrays are passed by reference.
		ImplPixelMath_MT
			.h2(this.startX, this.endX, this.startY, this.endY, this.stride, this.output,
				this.scale, this.input, value);
	}
}
