package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_SB_MT;
import boofcv.core.encoding.impl.ImplConvertNV21_MT;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.Planar;

import java.util.function.IntConsumer;

/**
 * Two unrelated jobs share this class; mode is fixed by which constructor ran.
 */
public final class F32ConvSwitchTask implements IntConsumer
{
	// mode 0: single-band F32 convolution (src/dst are GrayF32, buffers are float[]).
	// mode 1: NV21 conversion into a Planar image.
	public final int mode;
	public final int srcStride;
	public final int dstStride;
	public final int width;

	// mode 0: source and destination images; mode 1: the first two GrayF32 arguments of the conversion.
	public final GrayF32 src;
	public final GrayF32 dst;

	// mode 0: float[] buffers (rowBuffer/kernel/colBuffer).
	// mode 1: the Planar image, the NV21 byte[] input and the third GrayF32.
	public final Object primaryBuffer;
	public final Object secondaryBuffer;
	public final Object auxBuffer;

	public F32ConvSwitchTask( int srcStride, int dstStride, int width,
			GrayF32 src, GrayF32 dst, float[] rowBuffer, float[] kernel, float[] colBuffer )
	{
		this.mode = 0;
		this.src = src;
		this.srcStride = srcStride;
		this.dst = dst;
		this.dstStride = dstStride;
		this.primaryBuffer = rowBuffer;
		this.secondaryBuffer = kernel;
		this.auxBuffer = colBuffer;
		this.width = width;
	}

	public F32ConvSwitchTask( int srcStride, int dstStride, int width,
			Planar plane, byte[] nv21Input, GrayF32 plane0, GrayF32 plane1, GrayF32 plane2 )
	{
		this.mode = 1;
		this.srcStride = srcStride;
		this.dstStride = dstStride;
		this.width = width;
		this.primaryBuffer = plane;
		this.secondaryBuffer = nv21Input;
		// The three GrayF32 planes are spread over src, dst and auxBuffer, so in mode 1 the field
		// names do not describe their contents.
		this.src = plane0;
		this.dst = plane1;
		this.auxBuffer = plane2;
	}

	@Override
	public final void accept(int idx)
	{
		switch( mode )
		{
			case 0:
				ConvolveImageStandard_SB_MT.I(src, srcStride, dst, dstStride, width,
						(float[]) primaryBuffer, (float[]) secondaryBuffer, (float[]) auxBuffer, idx);
				break;
			default:
				// Any non-zero mode reaches here; only the second constructor sets the types these
				// casts expect.
				ImplConvertNV21_MT.g(srcStride, dstStride, width,
						(Planar) primaryBuffer, (byte[]) secondaryBuffer,
						src, dst, (GrayF32) auxBuffer, idx);
				break;
		}
	}
}
