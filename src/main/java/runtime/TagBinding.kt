package runtime

import androidx.compose.runtime.SnapshotMutationPolicy

/** The snapshot policy the filter sheets' shown flags are created with: values equal by equals (structural equality). */
object TagBinding : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?): Boolean = a == b
}
