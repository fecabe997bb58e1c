package app.ui.interaction

import androidx.compose.foundation.interaction.MutableInteractionSource

/** A new mutable interaction source (Compose's own, from MutableInteractionSource()), remembered by the button composables. */
class InteractionSourceImpl : MutableInteractionSource by MutableInteractionSource()
