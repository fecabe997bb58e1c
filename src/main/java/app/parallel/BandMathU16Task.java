/*
 * Fixes seven arguments for GrayU16 images at construction. Each accept call forwards them,
 * followed by its int argument, to ImplImageBandMath_MT.o.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplImageBandMath_MT;
import boofcv.struct.image.GrayU16;
import boofcv.struct.image.Planar;

import java.util.function.IntConsumer;

public final class BandMathU16Task implements IntConsumer {

	public final Planar image;
	public final GrayU16 output;
	public final int bandStart;
	public final GrayU16[] inputs;
	public final int bandCount;
	public final int startRow;
	public final int endRow;

	/**
	 * image, output and inputs are kept by reference, not copied. inputs is taken sixth here yet
	 * passed fourth to the routine.
	 */
	public BandMathU16Task(Planar image,
						   GrayU16 output,
						   int bandStart,
						   int bandCount,
						   int startRow,
						   GrayU16[] inputs,
						   int endRow) {
		this.image = image;
		this.output = output;
		this.bandStart = bandStart;
		this.inputs = inputs;
		this.bandCount = bandCount;
		this.startRow = startRow;
		this.endRow = endRow;
	}

	@Override
	public final void accept(int value) {
		ImplImageBandMath_MT
			.o(this.image, this.output, this.bandStart, this.inputs, this.bandCount,
				this.startRow, this.endRow, value);
	}
}
