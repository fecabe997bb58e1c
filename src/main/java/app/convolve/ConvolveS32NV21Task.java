/*
 * Serves two unrelated library calls through one IntConsumer, chosen by a mode that the
 * constructor sets. The GrayS32 constructor sets mode 0, and accept then calls
 * ConvolveImageStandard_SB_MT.j with two GrayS32 images and three int arrays. The Planar
 * constructor sets mode 1, and accept then calls ImplConvertNV21_MT.a with the Planar image, a
 * byte array and three GrayU8 planes.
 */
package app.convolve;

import boofcv.alg.filter.convolve.noborder.ConvolveImageStandard_SB_MT;
import boofcv.core.encoding.impl.ImplConvertNV21_MT;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.GrayU8;
import boofcv.struct.image.ImageBase;
import boofcv.struct.image.Planar;

import java.util.function.IntConsumer;

public final class ConvolveS32NV21Task implements IntConsumer {
    /**
     * This field is never taken from a caller: it is 0 or 1, depending on which constructor ran.
     */
    public final int mode;
    public final ImageBase image;
    public final Object data;
    public final int startX;
    public final int endX;
    public final int startY;
    /**
     * These are typed Object so they can hold int[] in mode 0 and GrayU8 in mode 1.
     */
    public final Object planeA;
    public final Object planeB;
    public final Object planeC;

    /**
     * The second GrayS32 argument is stored in data and passed after image when the task runs.
     */
    public ConvolveS32NV21Task(int startX, int endX, int startY, GrayS32 image, GrayS32 data, int[] planeA, int[] planeB, int[] planeC) {
        this.mode = 0;
        this.image = image;
        this.data = data;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.planeA = planeA;
        this.planeB = planeB;
        this.planeC = planeC;
    }

    /**
     * Here data holds raw bytes and the three planes hold gray images.
     */
    public ConvolveS32NV21Task(int startX, int endX, int startY, Planar image, byte[] data, GrayU8 planeA, GrayU8 planeB, GrayU8 planeC) {
        this.mode = 1;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.image = image;
        this.data = data;
        this.planeA = planeA;
        this.planeB = planeB;
        this.planeC = planeC;
    }

    @Override
    public final void accept(int range) {

        switch (this.mode) {
            case 0 -> {
                int[] buffer = (int[]) this.planeA;
                int[] buffer2 = (int[]) this.planeB;
                int[] buffer3 = (int[]) this.planeC;
                ConvolveImageStandard_SB_MT.j(
                        (GrayS32)this.image, this.startX, (GrayS32)this.data, this.endX, this.startY, buffer,
                        buffer2, buffer3, range
                );

            }
            // Mode 1 is the only other value that can reach this branch.
            default -> {
                // The locals named planeA and planeB hold the fields planeB and planeC, and the
                // field planeA is passed directly. The library therefore receives the fields in A,
                // B, C order.
                GrayU8 planeA = (GrayU8) this.planeB;
                GrayU8 planeB = (GrayU8) this.planeC;
                ImplConvertNV21_MT.a(
                        this.startX, this.endX, this.startY, (Planar) this.image, (byte[]) this.data,
                        (GrayU8) this.planeA, planeA, planeB, range
                );
            }
        }
    }
}
