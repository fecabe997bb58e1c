package app.worker;

/**
 * Has no body of its own; all behaviour is inherited from the base class.
 */
public final class MileageWorkerBase extends e8.f_2 {

    public MileageWorkerBase() {
        super();
    }
}
