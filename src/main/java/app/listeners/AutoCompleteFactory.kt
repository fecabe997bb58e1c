package app.listeners

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import app.autocomplete3.AutocompleteFragment
import app.compose.ComposeUiNodes
import app.coroutine.threading.ComposerSetter

/**
 * Makes the autocomplete fragment of a selector bundle (ExpenseUtil.buildSelectorBundle): its url,
 * entity, selection, constant and flags are read from the bundle as the fragment reads its saved
 * state. Written from its callers.
 */
object AutoCompleteFactory {

    fun newInstance(args: Bundle): AutocompleteFragment = AutocompleteFragment.newInstance(args)

    /**
     * Gives a layout node being emitted on [target] its measure policy and composition locals, and
     * hands back the setter of its key hash (the decompiled layouts' node set-up).
     */
    @JvmStatic
    fun setPolicyAndLocals(composer: Composer, policy: MeasurePolicy, target: Composer, locals: CompositionLocalMap): ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash {
        ComposerSetter.set(policy, ComposeUiNode.SetMeasurePolicy, target)
        ComposerSetter.set(locals, ComposeUiNode.SetResolvedCompositionLocals, target)
        return ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash
    }
}
