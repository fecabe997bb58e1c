/*
 * Chooses between two routines based on mode. Both routines receive the same three GrayF32 images,
 * the count and the callback's int argument, in one fixed order.
 */
package app.parallel;

import boofcv.alg.feature.detect.edge.impl.ImplGradientToEdgeFeatures_MT;
import boofcv.alg.misc.impl.ImplPixelMath_MT;
import boofcv.struct.image.GrayF32;

import java.util.function.IntConsumer;

public final class GradientEdgeTask implements IntConsumer {

	public final int mode;
	public final GrayF32 first;
	public final GrayF32 second;
	public final GrayF32 output;
	public final int count;

	public GradientEdgeTask(GrayF32 first,
							GrayF32 second,
							GrayF32 output,
							int count,
							int mode) {
		this.mode = mode;
		this.first = first;
		this.second = second;
		this.output = output;
		this.count = count;
	}

	@Override
	public final void accept(int value) {
		// Only mode 0 reaches ImplPixelMath_MT.S0, and any other value, such as 1 or -2, goes to
		// the edge routine. Because mode is final, an instance never switches branch.
		switch (this.mode) {
			case 0:
				ImplPixelMath_MT
					.S0(this.first, this.second, this.output, this.count, value);
				return;
			default:
				ImplGradientToEdgeFeatures_MT
					.e(this.first, this.second, this.output, this.count, value);
				return;
		}
	}
}
