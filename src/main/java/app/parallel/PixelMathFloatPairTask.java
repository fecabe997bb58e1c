/*
 * Holds bounds, stride and two float arrays, with no scale. It calls ImplPixelMath_MT.b2 with them
 * plus the int argument on each accept.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class PixelMathFloatPairTask implements IntConsumer {

	public final int startX;
	public final int endX;
	public final int startY;
	public final int endY;
	public final int stride;
	public final float[] input;
	public final float[] output;

	/**
	 * input is the fourth parameter, before endY and stride, though the forwarded call passes it
	 * after stride.
	 */
	public PixelMathFloatPairTask(int startX,
								  int endX,
								  int startY,
								  float[] input,
								  int endY,
								  int stride,
								  float[] output) {
		this.startX = startX;
		this.endX = endX;
		this.startY = startY;
		this.endY = endY;
		this.stride = stride;
		this.input = input;
		this.output = output;
	}

	@Override
	public final void accept(int value) {
		ImplPixelMath_MT
			.b2(this.startX, this.endX, this.startY, this.endY, this.stride, this.input,
				this.output, value);
	}
}
