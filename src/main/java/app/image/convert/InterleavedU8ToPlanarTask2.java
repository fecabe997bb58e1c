/*
 * Per-row task that groups an InterleavedU8 image, a Planar image, a GrayU8 image, an offset and a
 * count, and passes all of them to m1 for each row index it receives.
 */
package app.image.convert;

import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayU8;
import boofcv.struct.image.InterleavedU8;
import boofcv.struct.image.Planar;

import java.util.function.IntConsumer;

public final class InterleavedU8ToPlanarTask2 implements IntConsumer {
  public final Planar planar;
  public final InterleavedU8 interleaved;
  public final GrayU8 gray;
  public final int offset;
  public final int count;

  public InterleavedU8ToPlanarTask2(int offset, int count, GrayU8 gray, InterleavedU8 interleaved, Planar planar) {

    this.interleaved = interleaved;
    this.offset = offset;
    this.planar = planar;
    this.gray = gray;
    this.count = count;
  }

  @Override
  public final void accept(int y) {
    // m1 takes interleaved, offset, planar, gray, count and then y. This differs from the
    // constructor's order of offset, count, gray, interleaved, planar.
    ImplConvertImage_MT.m1(interleaved, offset, planar, gray, count, y);
  }
}
