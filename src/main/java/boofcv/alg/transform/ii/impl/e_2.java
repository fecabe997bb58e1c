/*
 * Forwards stored arguments and the accept int to either a GrayF32 integral-kernel routine or an
 * edge routine, chosen by the constructor. Field c is typed GrayF32 in both modes but has a
 * different role in each.
 */
package boofcv.alg.transform.ii.impl;

import boofcv.alg.feature.detect.edge.impl.ImplEdgeNonMaxSuppression_MT;
import boofcv.alg.transform.ii.IntegralKernel;
import boofcv.struct.border.ImageBorder_F32;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayS8;

import java.util.function.IntConsumer;

public final class e_2 implements IntConsumer {
	/** Selects which row operation {@link #accept} runs. */
	public final int a;
	public final int b;
	public final Object d;
	/**
	 * Holds the input image in mode 0 and the work image in mode 1; it is passed third in one call
	 * and fourth in the other.
	 */
	public final GrayF32 c;
	public final Object e;

	public e_2( GrayS8 input, ImageBorder_F32 out, GrayF32 work, int extra ) {
		// Mode 1 has no case of its own and is handled by the default branch.
		a = 1;
		this.d = input;
		this.b = extra;
		this.e = out;
		this.c = work;
	}

	public e_2( GrayF32 input, IntegralKernel ker, GrayF32 work, int offset ) {
		a = 0;
		this.b = offset;
		this.d = ker;
		this.c = input;
		this.e = work;
	}

	@Override
	public void accept( int value ) {
		switch (a) {
		case 0 -> ImplIntegralImageConvolve_MT.l(b, (IntegralKernel)d,c,(GrayF32)e, value);
		default -> ImplEdgeNonMaxSuppression_MT.j(b, (GrayS8)d, (ImageBorder_F32)e, c, value);
		}
	}
}
