/*
 * Ties two GrayU16 images, a GrayS32 output and count to ImplPixelMath_MT.q0, which each accept
 * calls with the int argument last.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.GrayU16;

import java.util.function.IntConsumer;

public final class PixelMathU16S32Task implements IntConsumer {

	public final GrayU16 first;
	public final GrayU16 second;
	public final GrayS32 output;
	public final int count;

	public PixelMathU16S32Task(int count,
							   GrayS32 output,
							   GrayU16 first,
							   GrayU16 second) {
		this.first = first;
		this.second = second;
		this.output = output;
		this.count = count;
	}

	/**
	 * The call order is first, output, second, count, value, which matches neither the
	 * constructor's order nor the field order.
	 */
	@Override
	public final void accept(int value) {
		ImplPixelMath_MT
			.q0(this.first, this.output, this.second, this.count, value);
	}
}
