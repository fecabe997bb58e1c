/*
 * Adapts ImplImageStatistics_MT.o to IntRangeConsumer: each accept(rangeStart, rangeEnd) call
 * forwards a label, the range, a GrayS8 image, a results list and an int array.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplImageStatistics_MT;
import pabeles.concurrency.IntRangeConsumer;
import boofcv.struct.image.GrayS8;

import java.util.ArrayList;

public final class Int8RangeStatsTask implements IntRangeConsumer {
    public final int[] counts;
    public final GrayS8 image;
    public final int label;
    /**
     * A raw ArrayList held by reference, so every range gets the caller's list.
     */
    public final ArrayList results;

    public Int8RangeStatsTask(int[] counts, GrayS8 image, int label, ArrayList results) {
        this.counts = counts;
        this.image = image;
        this.label = label;
        this.results = results;
    }

    @Override
    public final void accept(int rangeStart,int rangeEnd) {
        var results = this.results;
        var counts = this.counts;
        var image = this.image;
        int label = this.label;

        // The order differs from the fields: the label and range come first, and counts comes
        // last.
        ImplImageStatistics_MT.o(label, rangeStart, rangeEnd, image, results, counts);
    }
}
