/*
 * Stores one set of arguments so that an int callback can rerun the same band operation. Each
 * accept passes all seven fields, then its own int argument, to ImplImageBandMath_MT.s with
 * GrayS16 images.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplImageBandMath_MT;
import boofcv.struct.image.GrayS16;
import boofcv.struct.image.Planar;

import java.util.function.IntConsumer;

public final class BandMathS16Task implements IntConsumer {

	public final Planar image;
	public final GrayS16 output;
	public final int bandStart;
	public final GrayS16[] inputs;
	public final int bandCount;
	public final int startRow;
	public final int endRow;

	/**
	 * The parameter order differs from the forwarded order. inputs is the sixth parameter here but
	 * the fourth argument in accept, so callers must follow this signature.
	 */
	public BandMathS16Task(Planar image,
						   GrayS16 output,
						   int bandStart,
						   int bandCount,
						   int startRow,
						   GrayS16[] inputs,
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
			.s(this.image, this.output, this.bandStart, this.inputs, this.bandCount,
				this.startRow, this.endRow, value);
	}
}
