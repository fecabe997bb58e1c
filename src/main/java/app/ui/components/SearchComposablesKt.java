/*
 * Provides two search text fields built on BasicTextField. HintedTextField fills the width,
 * attaches the given FocusRequester and hands the label, value, hint and the caller's modifier to
 * a decoration lambda. SearchBar builds its own FocusRequester and a search action from the
 * keyboard controller, onSearch and the current query. It routes key events and the IME search
 * action to that search action, then starts a one-time effect with the FocusRequester. Both keep
 * per-argument change state in three-bit slots of a flags mask and register a restart lambda with
 * the original arguments.
 */
package app.ui.components;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import app.compose.ComposerAliases;
import app.ui2.TextStyles;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public final class SearchComposablesKt {
    /**
     * Slots in changed: label bits 1–3, value 4–6, hint 7–9, onValueChange 10–12, modifier 13–15,
     * flag 16–18, maxLines 19–21, focusRequester 22–24.
     */
    public static final void HintedTextField(String label, String value, String hint, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean flag, int maxLines, androidx.compose.ui.focus.FocusRequester focusRequester, Composer composer, int changed) {
        ComposerAliases composerImpl = new ComposerAliases(composer).o(1456055436);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (true != composerImpl.I(label) ? 2 : 4) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= true != composerImpl.I(value) ? 16 : 32;
        }
        if ((changed & 896) == 0) {
            dirty |= true != composerImpl.I(hint) ? 128 : 256;
        }
        if ((changed & 7168) == 0) {
            dirty |= true != composerImpl.k(onValueChange) ? 1024 : 2048;
        }
        if ((57344 & changed) == 0) {
            dirty |= composerImpl.I(modifier) ? 16384 : 8192;
        }
        // 196608 sets bits 16 and 17, fixing the flag slot without consulting the composer.
        int flags = dirty | 196608;
        if ((3670016 & changed) == 0) {
            flags |= composerImpl.h(maxLines) ? 1048576 : 524288;
        }
        if ((29360128 & changed) == 0) {
            flags |= composerImpl.I(focusRequester) ? 8388608 : 4194304;
        }
        // Skip when no argument changed and the composer allows skipping.
        if ((flags & 23967451) == 4793490 && composerImpl.r()) {
            composerImpl.v();
        } else {
            // The flags are moved into BasicTextField's slot layout: value's slot shifts right by
            // 3 into bits 1–3, onValueChange's shifts right by 6 into bits 4–6, and maxLines'
            // shifts left by 9 into bits 28–30. The caller's modifier goes only to the decoration
            // lambda, not to the field.
            androidx.compose.foundation.text.BasicTextFieldKt.BasicTextField(value, onValueChange, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(androidx.compose.ui.Modifier.Companion, focusRequester), 1.0f), false, false, ComposeValues.textStyle(androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getHeadlineMedium(), app.ui2.TopBars.onBackground(composerImpl, 0), 0f), null, null, false, maxLines, 0, null, null, null, TextStyles.cursorBrush(composerImpl, 0), g3.d_2.b(-513858385, new FormSectionLambda(modifier, label, false, value, hint), composerImpl), composerImpl, (flags >> 3 & 14) | (flags >> 6 & 112) | (flags << 9 & 1879048192), 196608, 15832);
            flag = false;
        }
        ScopeUpdateScope scope = composerImpl.W();
        if (scope != null) {
            // The restart lambda receives the caller's original changed value rather than the
            // computed flags, and a flag that is false whenever the field was drawn.
            scope.updateScope(new HintedTextFieldLambda(label, value, hint, onValueChange, modifier, flag, maxLines, focusRequester, changed));
        }
    }

    /**
     * Slots in changed: query bits 1–3, hintText 4–6, onQueryChange 7–9, onSearch 10–12.
     */
    public static final void SearchBar(String query, String hintText, kotlin.jvm.functions.Function1 onQueryChange, kotlin.jvm.functions.Function1 onSearch, Composer composer, int changed) {
        int dirty;
        ComposerAliases effectComposer;
        ComposerAliases composerImpl = new ComposerAliases(composer).o(-327412734);
        if ((changed & 14) == 0) {
            dirty = changed | (composerImpl.I(query) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.I(hintText) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.k(onQueryChange) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composerImpl.k(onSearch) ? 2048 : 1024;
        }
        // 1170 is 2 + 16 + 128 + 1024, the lower value in each of the four slots. The skip branch
        // needs that pattern, bit 0 clear and r() true.
        if ((dirty & 5851) == 1170 && composerImpl.r()) {
            composerImpl.v();
        } else {
            composerImpl.e(-1166579039);
            Object rememberedFocus = composerImpl.f();
            Object empty = Composer.Companion.getEmpty();
            // A FocusRequester is created only when f() yields Composer's empty marker; otherwise
            // the stored object is cast and used.
            if (rememberedFocus == empty) {
                rememberedFocus = new androidx.compose.ui.focus.FocusRequester();
                composerImpl.B(rememberedFocus);
            }
            androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) rememberedFocus;
            composerImpl.U(false);
            SoftwareKeyboardController personalExpenseCheckboxBinding = composerImpl.y(androidx.compose.ui.platform.CompositionLocalsKt.getLocalSoftwareKeyboardController());
            composerImpl.e(-1166574571);
            boolean keyboardChanged = composerImpl.I(personalExpenseCheckboxBinding);
            int queryFlags = dirty & 14;
            boolean actionInputsChanged = queryFlags == 4 | ((dirty & 7168) == 2048 | keyboardChanged);
            Object rememberedAction = composerImpl.f();
            if (actionInputsChanged || rememberedAction == empty) {
                rememberedAction = new DismissAndNotify(personalExpenseCheckboxBinding, onSearch, query);
                composerImpl.B(rememberedAction);
            }
            kotlin.jvm.functions.Function0 searchAction = (kotlin.jvm.functions.Function0) rememberedAction;
            composerImpl.U(false);
            androidx.compose.ui.graphics.Brush cursorBrush = TextStyles.cursorBrush(composerImpl, 0);
            androidx.compose.ui.text.TextStyle textStyle = ComposeValues.textStyle(androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getHeadlineMedium(), app.ui2.TopBars.onBackground(composerImpl, 0), 18f);
            androidx.compose.ui.Modifier focused = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), focusRequester);
            composerImpl.e(-1166557346);
            // Both the key handler and the IME handler are rebuilt only when I(searchAction)
            // returns true or nothing is stored, so they follow the current search action.
            boolean actionChanged = composerImpl.I(searchAction);
            Object rememberedKeyHandler = composerImpl.f();
            if (actionChanged || rememberedKeyHandler == empty) {
                rememberedKeyHandler = new BackKeyHandler(searchAction);
                composerImpl.B(rememberedKeyHandler);
            }
            kotlin.jvm.functions.Function1 keyHandler = (kotlin.jvm.functions.Function1) rememberedKeyHandler;
            composerImpl.U(false);
            androidx.compose.ui.Modifier keyModifier = androidx.compose.ui.input.key.KeyInputModifierKt.onKeyEvent(focused, keyHandler);
            composerImpl.e(-1166547803);
            boolean imeActionChanged = composerImpl.I(searchAction);
            Object rememberedImeAction = composerImpl.f();
            if (imeActionChanged || rememberedImeAction == empty) {
                rememberedImeAction = new app.geofence.UiEventHandler(1, searchAction);
                composerImpl.B(rememberedImeAction);
            }
            kotlin.jvm.functions.Function1 imeAction = (kotlin.jvm.functions.Function1) rememberedImeAction;
            composerImpl.U(false);
            // Only the onSearch position of KeyboardActions gets imeAction; every other action is
            // null.
            androidx.compose.foundation.text.KeyboardActions actions = new androidx.compose.foundation.text.KeyboardActions(null, null, null, null, imeAction, null);
            androidx.compose.foundation.text.KeyboardOptions options = TextStyles.keyboardOptions(1, 3);
            composerImpl.e(-1166569615);
            // The value-change wrapper depends only on onQueryChange and is rebuilt when that slot
            // reads 256 or nothing is stored.
            boolean queryChangeChanged = (dirty & 896) == 256;
            Object rememberedValueChange = composerImpl.f();
            if (queryChangeChanged || rememberedValueChange == empty) {
                rememberedValueChange = new listeners.ExpenseReportFunction(1, onQueryChange);
                composerImpl.B(rememberedValueChange);
            }
            kotlin.jvm.functions.Function1 valueChange = (kotlin.jvm.functions.Function1) rememberedValueChange;
            composerImpl.U(false);
            // The field receives the wrapped valueChange and the key-handling modifier, while the
            // raw onQueryChange, query and hintText go to SearchFieldContent for decoration. The
            // query slot passes through unshifted because both calls take the query first.
            androidx.compose.foundation.text.BasicTextFieldKt.BasicTextField(query, valueChange, keyModifier, false, false, textStyle, options, actions, true, 0, 0, null, null, null, cursorBrush, g3.d_2.b(1896795199, new SearchFieldContent(query, onQueryChange, hintText), composerImpl), composerImpl, queryFlags | 102236160, 196608, 15896);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            composerImpl.e(-1166492667);
            Object rememberedEffect = composerImpl.f();
            if (rememberedEffect == empty) {
                effectComposer = composerImpl;
                rememberedEffect = new SearchClearCoroutine(focusRequester, null);
                effectComposer.B(rememberedEffect);
            } else {
                effectComposer = composerImpl;
            }
            kotlin.jvm.functions.Function2 clearEffect = (kotlin.jvm.functions.Function2) rememberedEffect;
            effectComposer.U(false);
            // Keyed on Unit.INSTANCE, which never changes, so the effect starts once when
            // SearchBar enters composition and is not relaunched on recomposition. Its coroutine
            // lambda is also built once and holds the first FocusRequester.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(unit, clearEffect, effectComposer, 0);
        }
        ScopeUpdateScope scope = composerImpl.W();
        if (scope != null) {
            scope.updateScope(new TwoStringLambda(query, hintText, onQueryChange, onSearch, changed));
        }
    }
}
