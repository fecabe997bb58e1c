package timer;

/**
 * What a countdown runs when it reaches zero (written from its caller, RalnoNiaMenuAction's timer
 * case: the class holds no other member).
 */
public interface TimerCallback {
    void run();
}
