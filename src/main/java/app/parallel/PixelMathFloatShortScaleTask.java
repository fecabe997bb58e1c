/*
 * Binds bounds, stride, a float scale, a float input and a short output so that
 * ImplPixelMath_MT.U1 can be run for each int argument.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class PixelMathFloatShortScaleTask implements IntConsumer {

	public final int startX;
	public final int endX;
	public final int startY;
	public final int endY;
	public final int stride;
	public final float[] input;
	public final float scale;
	public final short[] output;

	/**
	 * The constructor puts scale first, while the forwarded call orders input, scale, output, then
	 * the argument. Arrays are kept by reference.
	 */
	public PixelMathFloatShortScaleTask(float scale,
										int startX,
										int endX,
										int startY,
										int endY,
										int stride,
										float[] input,
										short[] output) {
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
			.U1(this.startX, this.endX, this.startY, this.endY, this.stride, this.input,
				this.scale, this.output, value);
	}
}
