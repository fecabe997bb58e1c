/*
 * Binds a Planar input, a GrayS32 output, a temporary band array and row and column limits to
 * ImplImageBandMath_MT.k. A parallel loop calls accept once per index, and every call gets the
 * same stored arguments.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplImageBandMath_MT;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.Planar;

import java.util.function.IntConsumer;

public final class ImageBandMathTask implements IntConsumer {
    public final Planar image;
    public final GrayS32 output;
    public final int band;
    public final GrayS32[] bands;
    public final int rowStart;
    public final int   rowEnd;
    public final int   colEnd;

    /**
     * The parameter order differs from the call order. Here temp comes after rowEnd, but in the
     * call it follows band. Because rowStart, rowEnd and colEnd are all ints, misplacing one of
     * them still compiles.
     */
    public ImageBandMathTask(Planar input, GrayS32 output, int band, int rowStart, int rowEnd, GrayS32[] temp, int colEnd) {
        this.image  = input;
        this.output = output;
        this.band   = band;
        this.bands  = temp;
        this.rowStart = rowStart;
        this.rowEnd = rowEnd;
        this.colEnd = colEnd;
    }

    @Override
    public final void accept(int index) {
      ImplImageBandMath_MT.k(this.image, this.output, this.band, this.bands, this.rowStart, this.rowEnd, this.colEnd, index);
    }
}
