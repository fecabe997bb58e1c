/*
 * Binds bounds, stride, a long scale and two long arrays. Each accept forwards them with its int
 * argument to ImplPixelMath_MT.T0.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class PixelMathLongTask implements IntConsumer {

	public final int startX;
	public final int endX;
	public final int startY;
	public final int endY;
	public final int stride;
	public final long[] input;
	public final long scale;
	public final long[] output;

	/**
	 * Here scale follows stride rather than coming first. input and output are both long[], so
	 * swapping them still compiles.
	 */
	public PixelMathLongTask(int startX,
							 int endX,
							 int startY,
							 int endY,
							 int stride,
							 long scale,
							 long[] input,
							 long[] output) {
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
			.T0(this.startX, this.endX, this.startY, this.endY, this.stride, this.input,
				this.scale, this.output, value);
	}
}
