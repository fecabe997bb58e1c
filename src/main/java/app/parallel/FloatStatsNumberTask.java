/*
 * Packs a float array, three ints and a float into an IntProducerNumber; each accept(index) call
 * returns the Number that ImplImageStatistics_MT.x0 gives for those values and the index.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplImageStatistics_MT;
import pabeles.concurrency.IntProducerNumber;

public final class FloatStatsNumberTask implements IntProducerNumber {
    public final float scale;
    public final int start;
    public final int stop;
    public final int step;
    public final float[] values;

    /**
     * The array comes first and scale last here, while the call in accept passes scale first and
     * the array just before the index.
     */
    public FloatStatsNumberTask(float[] values,int start,int stop,int step,float scale) {
        this.scale = scale;
        this.start = start;
        this.stop = stop;
        this.step = step;
        this.values = values;
    }

    @Override
    public final Number accept(int index) {
        var start = this.start;
        var step = this.step;
        var stop = this.stop;
        float[] m = this.values;
        return ImplImageStatistics_MT.x0(scale, start, stop, step, m, index);
    }
}
