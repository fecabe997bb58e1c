/*
 * Per-row task that groups an InterleavedS32 image, a Planar image, a GrayS32 image, an offset and
 * a count, and passes all of them to l0 for each row index it receives.
 */
package app.image.convert;

import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.InterleavedS32;
import boofcv.struct.image.Planar;

import java.util.function.IntConsumer;

public final class InterleavedS32ToPlanarTask implements IntConsumer {
  public final Planar planar;
  public final InterleavedS32 interleaved;
  public final GrayS32 gray;
  public final int offset;
  public final int count;

  public InterleavedS32ToPlanarTask(int offset, int count, GrayS32 gray, InterleavedS32 interleaved, Planar planar) {
    this.planar = planar;
    this.interleaved = interleaved;
    this.offset = offset;
    this.gray = gray;
    this.count = count;
  }

  @Override
  public final void accept(int y) {
    // l0 receives interleaved, offset, planar, gray, count and then y. This differs from the
    // constructor's order of offset, count, gray, interleaved, planar, so match by name when
    // adding arguments.
    ImplConvertImage_MT.l0(interleaved, offset, planar, gray, count, y);
  }
}
