/*
 * Stores bounds, stride, a float scale, a byte input and a float output so that
 * ImplPixelMath_MT.u1 can be called for each int argument with unchanged values.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class PixelMathByteFloatTask implements IntConsumer {

	public final int startX;
	public final int endX;
	public final int startY;
	public final int endY;
	public final int stride;
	public final float[] output;
	public final byte[] input;
	public final float scale;

	public PixelMathByteFloatTask(float scale,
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
		// output precedes scale and input here, while the constructor takes scale first and output
		// last. The fields are final, so nothing changes between calls.
		ImplPixelMath_MT
			.u1(this.startX, this.endX, this.startY, this.endY, this.stride, this.output,
				this.scale, this.input, value);
	}
}
