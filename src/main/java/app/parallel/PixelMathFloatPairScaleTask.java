/*
 * Fixes bounds, stride, a float scale and two float arrays. Each accept sends them and its int
 * argument to ImplPixelMath_MT.M0.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class PixelMathFloatPairScaleTask implements IntConsumer {

	public final int startX;
	public final int endX;
	public final int startY;
	public final int endY;
	public final int stride;
	public final float[] input;
	public final float[] output;
	public final float scale;

	/**
	 * Both arrays are float[], so swapping input and output still compiles. scale goes first here
	 * but between the arrays in the forwarded call.
	 */
	public PixelMathFloatPairScaleTask(float scale,
									   int startX,
									   int endX,
									   int startY,
									   int endY,
									   int stride,
									   float[] input,
									   float[] output) {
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
			.M0(this.startX, this.endX, this.startY, this.endY, this.stride, this.input,
				this.scale, this.output, value);
	}
}
