/*
 * A DelegatingWorkerFactory that starts with no delegate factories added.
 */
package app.worker;

public final class MileageWorkerBase extends androidx.work.DelegatingWorkerFactory {

    public MileageWorkerBase() {
        super();
    }
}
