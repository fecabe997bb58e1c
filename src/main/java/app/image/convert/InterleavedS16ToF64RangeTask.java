/*
 * Holds an InterleavedF64 source, an InterleavedS16 target and an offset, and forwards each single
 * index it receives, together with those three, to ImplConvertImage_MT.Y0.
 */
package app.image.convert;

import boofcv.core.image.impl.ImplConvertImage_MT;
import boofcv.struct.image.InterleavedF64;
import boofcv.struct.image.InterleavedS16;

import java.util.function.IntConsumer;

public final class InterleavedS16ToF64RangeTask implements IntConsumer
{
    public final InterleavedS16 target;
    public final InterleavedF64 source;
    public final int offset;

    public InterleavedS16ToF64RangeTask(InterleavedS16 target, InterleavedF64 source, int offset)
    {
        this.target = target;
        this.source = source;
        this.offset = offset;
    }

    @Override
    public final void accept(int index)
    {
        // The source goes first here, although the constructor takes the target first.
        ImplConvertImage_MT.Y0(
            source,
            target,
            offset,
            index
        );
    }
}
