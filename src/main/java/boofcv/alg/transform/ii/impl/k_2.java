/*
 * Stores two GrayS32 images plus either an integral kernel or a GrayF32 image, then forwards them
 * with the accept int to the matching static routine.
 */
package boofcv.alg.transform.ii.impl;

import boofcv.alg.feature.detect.edge.impl.ImplGradientToEdgeFeatures_MT;
import boofcv.alg.transform.ii.IntegralKernel;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayS32;

import java.util.function.IntConsumer;

public final class k_2 implements IntConsumer {
	/** Selects which row operation {@link #accept} runs. */
	public final int a;
	public final int d;
	/**
	 * Holds the kernel in mode 0 or the GrayF32 work image in mode 1; accept casts it according to
	 * the mode.
	 */
	public final Object e;
	public final GrayS32 b;
	public final GrayS32 c;

	public k_2( GrayS32 image, IntegralKernel ker, GrayS32 output,
				int offset ) {
		a = 0;
		this.d = offset;
		this.e = ker;
		this.b = image;
		this.c = output;
	}

	public k_2( GrayS32 image, GrayS32 output,
				GrayF32 work, int offset ) {
		a = 1;
		this.b = image;
		this.c = output;
		this.e = work;
		this.d = offset;
	}

	@Override
	public void accept( int value ) {
		switch (a) {
		case 0 -> ImplIntegralImageConvolve_MT.i(d, (IntegralKernel)e,b,c, value);
		// Here the images come first and the offset fourth, unlike the kernel call, where the
		// offset leads.
		default -> ImplGradientToEdgeFeatures_MT.a(b,c,(GrayF32)e, d, value);
		}
	}
}
