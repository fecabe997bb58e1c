/*
 * Binds a Planar input, a GrayU8 output, a temporary band array and row and column limits to
 * ImplImageBandMath_MT.g. A parallel loop calls accept once per index, and every call gets the
 * same stored arguments.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplImageBandMath_MT;
import boofcv.struct.image.GrayU8;
import boofcv.struct.image.Planar;

import java.util.function.IntConsumer;

public final class ImageBandMathU8Task implements IntConsumer {
    public final Planar image;
    public final GrayU8 output;
    public final int   band;
    public final GrayU8[] bands;
    public final int rowStart;
    public final int   rowEnd;
    public final int   colEnd;

    /**
     * Here temp follows rowEnd, while the call passes it right after band. Since three of the
     * parameters are plain ints, swapping them compiles without any warning.
     */
    public ImageBandMathU8Task(Planar input, GrayU8 output, int band, int rowStart, int rowEnd, GrayU8[] temp, int colEnd) {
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
      ImplImageBandMath_MT.g(this.image, this.output, this.band, this.bands, this.rowStart, this.rowEnd, this.colEnd, index);
    }

}
