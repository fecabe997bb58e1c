/*
 * Captures arguments for a GrayS64 integral-kernel call or an edge call that uses an
 * ImageBorder_F32 and a GrayF32 output. The chosen call receives the stored int first and the
 * accept value last.
 */
package boofcv.alg.transform.ii.impl;

import boofcv.alg.feature.detect.edge.impl.ImplEdgeNonMaxSuppression_MT;
import boofcv.alg.transform.ii.IntegralKernel;
import boofcv.struct.border.ImageBorder_F32;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayS64;
import boofcv.struct.image.GrayS8;
import boofcv.struct.image.ImageGray;

import java.util.function.IntConsumer;

public final class g_2 implements IntConsumer {
	/** Selects which row operation {@link #accept} runs. */
	public final int a;
	public final int b;
	public final Object c;
	public final Object d;
	/**
	 * Output of either mode: the GrayS64 kernel result in mode 0 and the GrayF32 edge result in
	 * mode 1.
	 */
	public final ImageGray e;

	public g_2( GrayS64 image, IntegralKernel ker,
				GrayS64 out, int extra ) {
		a = 0;
		this.b = extra;
		this.c = ker;
		this.d = image;
		this.e = out;
	}

	public g_2( GrayS8 image, ImageBorder_F32 target, GrayF32 out, int extra ) {
		// Any mode other than 0 reaches the default branch, so this constructor's arguments must
		// match its casts: GrayS8, ImageBorder_F32, GrayF32.
		a = 1;
		this.c = image;
		this.b = extra;
		this.d = target;
		this.e = out;
	}

	@Override
	public void accept( int value ) {
		switch (a) {
		case 0 -> ImplIntegralImageConvolve_MT.b(b, (IntegralKernel)c,(GrayS64)d,(GrayS64)e, value);
		default -> ImplEdgeNonMaxSuppression_MT.a(b, (GrayS8)c, (ImageBorder_F32)d, (GrayF32)e, value);
		}
	}
}
