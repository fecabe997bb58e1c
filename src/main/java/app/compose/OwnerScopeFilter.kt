package app.compose

import androidx.compose.ui.node.OwnerScope

// True for scopes that are no longer valid.
object OwnerScopeFilter : Function1<OwnerScope, Boolean> {
    /**
     * Used as a predicate to pick out stale scopes for removal.
     */
    override fun invoke(p1: OwnerScope): Boolean = !p1.isValidOwnerScope
}
