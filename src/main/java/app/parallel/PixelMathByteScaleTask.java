/*
 * Keeps bounds, stride, a scale, a byte input and a float output fixed. On each accept it sends
 * them with the int argument to ImplPixelMath_MT.L0.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class PixelMathByteScaleTask implements IntConsumer {

	public final int startX;
	public final int endX;
	public final int startY;
	public final int endY;
	public final int stride;
	public final float[] output;
	public final byte[] input;
	public final float scale;

	/**
	 * scale is the first parameter but goes seventh in the forwarded call, between output and
	 * input.
	 */
	public PixelMathByteScaleTask(float scale,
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
		ImplPixelMath_MT
			.L0(this.startX, this.endX, this.startY, this.endY, this.stride, this.output,
				this.scale, this.input, value);
	}
}
