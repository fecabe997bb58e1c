/*
 * Holds the arguments for either a GrayF64 integral-kernel routine or a GrayF32 edge routine and
 * forwards them, plus the int given to accept, as the last argument. Which one runs is fixed by
 * the constructor used.
 */
package boofcv.alg.transform.ii.impl;

import boofcv.alg.feature.detect.edge.impl.ImplEdgeNonMaxSuppression_MT;
import boofcv.alg.transform.ii.IntegralKernel;
import boofcv.struct.image.GrayF;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayF64;
import boofcv.struct.image.GrayS8;
import boofcv.struct.image.ImageGray;

import java.util.function.IntConsumer;

public final class c_2 implements IntConsumer {
	/** Selects which row operation {@link #accept} runs. */
	public final int a;
	public final Object c;
	/**
	 * Holds the GrayS8 input in mode 1 and the GrayF64 input in mode 0.
	 */
	public final ImageGray d;
	public final GrayF e;
	public final int b;

	public c_2( GrayF32 image, GrayS8 input,
				GrayF32 out, int extra ) {
		// accept has no case 1, so this mode reaches the default branch, where the extra int goes
		// fourth instead of first.
		a = 1;
		this.c = image;
		this.d = input;
		this.e = out;
		this.b = extra;
	}

	public c_2( GrayF64 input, IntegralKernel ker, GrayF64 out, int offset ) {
		// The offset is passed first to the kernel routine.
		a = 0;
		this.b = offset;
		this.c = ker;
		this.d = input;
		this.e = out;
	}

	@Override
	public void accept( int value ) {
		switch (a) {
		case 0 -> ImplIntegralImageConvolve_MT.h(b, (IntegralKernel)c,(GrayF64)d,(GrayF64)e, value);
		default -> ImplEdgeNonMaxSuppression_MT.l((GrayF32)c, (GrayS8)d, (GrayF32)e, b, value);
		}
	}
}
