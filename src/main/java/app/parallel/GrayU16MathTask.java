/*
 * Wraps one of two ImplPixelMath_MT routines over GrayU16 input as an IntConsumer. The constructor
 * that is used fixes mode, and accept switches on mode to cast the shared fields back to the right
 * image types before forwarding them with the index.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;
import boofcv.struct.image.GrayI;
import boofcv.struct.image.GrayU16;
import boofcv.struct.image.GrayU8;

import java.util.function.IntConsumer;

public final class GrayU16MathTask implements IntConsumer {
    // 0 = GrayU8 aux/output routine, otherwise the GrayU16 routine
    public final int mode;
    public final GrayU16 input;
    /**
     * Typed as GrayI so the same field can hold a GrayU8 or a GrayU16, depending on the
     * constructor.
     */
    public final GrayI aux;
    public final GrayI output;
    public final int size;

    /**
     * Three GrayU16 images set mode to 1, so accept takes the default branch and calls
     * ImplPixelMath_MT.k.
     */
    public GrayU16MathTask(GrayU16 input, GrayU16 aux, GrayU16 output, int size) {
        this.mode = 1;
        this.input = input;
        this.aux = aux;
        this.output = output;
        this.size = size;
    }

    @Override
    public final void accept(int index) {
        switch (this.mode) {
            case 0: {
                var input = this.input;
                var aux = (GrayU8)this.aux;
                GrayU8 output = (GrayU8)this.output;
                var size = this.size;
                // In this branch aux and output are GrayU8 and input is GrayU16; the aux image is
                // passed first, ahead of input.
                ImplPixelMath_MT.V1(aux, (GrayU16)input, (GrayU8)output, size, index);
                break;
            }
            default: {
                var input = this.input;
                var aux = (GrayU16)this.aux;
                GrayU16 output = (GrayU16)this.output;
                var size = this.size;
                // All three images are GrayU16 here, passed as input, aux, output.
                ImplPixelMath_MT.k((GrayU16)input, (GrayU16)aux, (GrayU16)output, size, index);
            }
        }
    }

    /**
     * Putting GrayU8 aux first separates this overload from the all-GrayU16 one; it sets mode to 0
     * so accept calls ImplPixelMath_MT.V1.
     */
    public GrayU16MathTask(GrayU8 aux, GrayU16 input, GrayU8 output, int size) {
        this.mode = 0;
        this.aux = aux;
        this.input = input;
        this.output = output;
        this.size = size;
    }
}
