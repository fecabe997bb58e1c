/*
 * Stores arguments for either a GrayS64 integral-kernel routine or a GrayF64 pixel-math routine
 * and calls it with the int from accept appended.
 */
package boofcv.alg.transform.ii.impl;

import boofcv.alg.misc.impl.ImplPixelMath_MT;
import boofcv.alg.transform.ii.IntegralKernel;
import boofcv.struct.image.GrayF64;
import boofcv.struct.image.GrayS64;
import boofcv.struct.image.ImageGray;

import java.util.function.IntConsumer;

public final class f_2 implements IntConsumer {
	/** Selects which row operation {@link #accept} runs. */
	public final int a;
	public final Object c;
	public final ImageGray d;
	public final ImageGray e;
	public final int b;

	public f_2( GrayS64 input, IntegralKernel ker,
				GrayS64 output, int extra ) {
		a = 0;
		// Passed first to the kernel routine.
		this.b = extra;
		this.c = ker;
		this.d = input;
		this.e = output;
	}

	public f_2( GrayF64 image, GrayF64 output,
				GrayF64 in, int extra ) {
		// For this mode the three images are forwarded in constructor order, image, output, in,
		// followed by extra and then the accept value.
		a = 1;
		this.c = image;
		this.d = output;
		this.e = in;
		this.b = extra;
	}

	@Override
	public void accept( int value ) {
		switch (a) {
		case 0 -> ImplIntegralImageConvolve_MT.d(b, (IntegralKernel)c,(GrayS64)d,(GrayS64)e, value);
		default -> ImplPixelMath_MT.N((GrayF64)c,(GrayF64)d,(GrayF64)e, b, value);
		}
	}
}
