package app.card.ui;

import u2.sc_2;

/**
 * Date selection filter that rejects future instants.
 */
public final class PastTimeChecker implements sc_2 {
    // Only dates up to the current moment are selectable.
    @Override
    public final boolean a(long utcTimeMillis) {
        return utcTimeMillis <= System.currentTimeMillis();
    }
}
