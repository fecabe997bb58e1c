/*
 * Adapts ImplImageStatistics_MT.m0 to IntRangeConsumer: each accept(rangeStart, rangeEnd) call
 * forwards a shared int array, a GrayS16 image, three ints and a results list, plus the range
 * bounds.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplImageStatistics_MT;
import pabeles.concurrency.IntRangeConsumer;
import boofcv.struct.image.GrayS16;

import java.util.ArrayList;

public final class Int16RangeStatsTask implements IntRangeConsumer {
    public final int[] counts;
    public final GrayS16 image;
    public final int min;
    public final int max;
    public final int step;
    /**
     * A raw ArrayList, so element types are not checked here; it is held by reference, so every
     * range sees the caller's list.
     */
    public final ArrayList results;

    public Int16RangeStatsTask(int min, int max, int step, GrayS16 image, ArrayList results, int[] counts) {
        this.counts = counts;
        this.image = image;
        this.min = min;
        this.max = max;
        this.step = step;
        this.results = results;
    }

    @Override
    public final void accept(int rangeStart, int rangeEnd) {
        var results = this.results;
        var min = this.min;
        var max = this.max;
        ImplImageStatistics_MT.m0(counts, image, min, max, step, results, rangeStart, rangeEnd);
    }
}
