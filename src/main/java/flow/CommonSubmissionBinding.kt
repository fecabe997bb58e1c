package flow

import kotlinx.coroutines.flow.SharingStarted

/** The sharing policy of a view model's state flows. */
class CommonSubmissionBinding {
    companion object {
        /**
         * Upstream runs while subscribers are there and [stopTimeoutMillis] after the last leaves;
         * [defaults] is the decompiled default-argument mask (2: the replay never expires).
         */
        @JvmStatic
        fun whileSubscribed(defaults: Int, stopTimeoutMillis: Long): SharingStarted =
            SharingStarted.WhileSubscribed(stopTimeoutMillis)
    }
}
