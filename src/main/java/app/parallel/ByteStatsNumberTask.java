/*
 * Packs a byte array and four integer bounds into an IntProducerNumber, so a caller can hand in an
 * index and get back the Number that ImplImageStatistics_MT.L returns for it.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplImageStatistics_MT;
import pabeles.concurrency.IntProducerNumber;

public final class ByteStatsNumberTask implements IntProducerNumber {
    public final int startX;
    public final int startY;
    public final int endX;
    public final int endY;
    public final byte[] input;

    /**
     * The parameter order is startX, startY, endX, input, endY, with endY after the array, so
     * callers must not follow the field order when passing arguments.
     */
    public ByteStatsNumberTask(int startX, int startY, int endX, byte[] input, int endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.input = input;
    }

    @Override
    public final Number accept(int index) {
        var endY = this.endY;
        var input = this.input;
        return ImplImageStatistics_MT.L(startX, startY, endX, endY, input, index);
    }
}
