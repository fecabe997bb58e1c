package model.dashboard;

import java.io.Serializable;

import adapter.b_2;

/**
 * Count is a string, not a number; parse it before comparing.
 */
public final class AwaitingApproval implements Serializable {
    public static final int $stable = 0;
    @b_2("count")
    private String count;

    public final String getCount() {
        return this.count;
    }
}
