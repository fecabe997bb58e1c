/*
 * Wraps the arguments of one of three static image routines in an IntConsumer. The int given to
 * accept is passed on as the last argument. The constructors store the images as Object or
 * ImageGray, and accept casts them back, so a mismatched type only shows up as a
 * ClassCastException when accept runs.
 */
package boofcv.alg.transform.ii.impl;

import boofcv.alg.feature.detect.edge.impl.ImplEdgeNonMaxSuppression_MT;
import boofcv.alg.misc.impl.ImplPixelMath_MT;
import boofcv.alg.transform.ii.IntegralKernel;
import boofcv.struct.border.ImageBorder_F32;
import boofcv.struct.image.GrayF;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayF64;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.GrayS8;
import boofcv.struct.image.ImageGray;

import java.util.function.IntConsumer;

public final class b_2 implements IntConsumer {
	/** Selects which row operation {@link #accept} runs. */
	public final int a;
	/**
	 * Extra int passed through unchanged: it goes first to the kernel and edge calls, but fourth
	 * to the pixel-math call.
	 */
	public final int b;
	public final Object c;
	public final Object d;
	public final ImageGray e;

	/**
	 * Kind 0 runs the kernel routine and 1 the pixel-math routine; any other value falls to the
	 * edge routine.
	 */
	public b_2( int extra, Object image, Object input, GrayF out, int kind ) {
		a = kind;
		b = extra;
		c = image;
		d = input;
		e = out;
	}

	public b_2( GrayS32 image, GrayS32 input,
				GrayS32 out, int extra ) {
		// The all-GrayS32 arguments fit the casts of the mode 1 branch.
		a = 1;
		this.c = image;
		this.d = input;
		this.e = out;
		this.b = extra;
	}

	@Override
	public void accept( int value ) {
		switch (a) {
		case 0 -> ImplIntegralImageConvolve_MT.g(b, (IntegralKernel)c,(GrayF64)d,(GrayF64)e, value);
		case 1 -> ImplPixelMath_MT.k2((GrayS32)c,(GrayS32)d,(GrayS32)e, b, value);
		default -> ImplEdgeNonMaxSuppression_MT.k(b, (GrayS8)c, (ImageBorder_F32)d, (GrayF32)e, value);
		}
	}
}
