/*
 * Per-row task that groups an InterleavedF64 image, a Planar image, a GrayF64 image, an offset and
 * a count, and passes all of them to J for each row index it receives.
 */
package app.image.convert;

import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.GrayF64;
import boofcv.struct.image.InterleavedF64;
import boofcv.struct.image.Planar;

import java.util.function.IntConsumer;

public final class PlanarInterleavedF64Task implements IntConsumer {
  public final Planar planar;
  public final InterleavedF64 interleaved;
  public final int offset;
  public final GrayF64 gray;
  public final int count;

  public PlanarInterleavedF64Task(int offset, int count, GrayF64 gray, InterleavedF64 interleaved, Planar planar) {
    this.planar = planar;
    this.interleaved = interleaved;
    this.offset = offset;
    this.gray = gray;
    this.count = count;
  }

  @Override
  public final void accept(int y) {
    // J receives interleaved, offset, planar, gray, count and then y. The constructor instead
    // takes offset, count, gray, interleaved, planar, so keep the two orders apart when editing.
    ImplConvertImage_MT.J(interleaved, offset, planar, gray, count, y);
  }
}
