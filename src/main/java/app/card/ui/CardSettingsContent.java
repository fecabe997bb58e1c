/*
 * Renders the card settings form as Compose content, with every section chosen from the uiState
 * read out of cardState. invoke wraps the incoming Composer in ComposerAliases and hands the
 * change flags to Content. Content lays out one scrolling column and decides which blocks to emit
 * from isEditing, isCardRequest, isApproverSearchVisible, cardId and the spend-control flags of
 * that state. Text edits and taps go to the shared view model through small action objects, and
 * the date fields get validFromState and validToState. The spend limit frequency options come from
 * the map held in approverMap, and the currency symbol for the limit summary comes from
 * SharedPreferences.
 */
package app.card.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.navigation.NavController;

import app.compose.ComposerAliases;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import listeners.BindingEntryLookup;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import app.custommodule.CustomModuleActionsProvider;
import app.ui.ResultAction;
import app.ui.SwitchCallback;
import app.ui.components.ComposeValues;
import app.ui.components.NoOpAction;
import app.ui.shapes.ShapeFactory;
import app.ui2.FormFieldsKt;
import app.ui2.ImagesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;



import java.util.Iterator;
import java.util.List;
import java.util.Map;



/**
 * Everything Content needs is held in final fields set once by the constructor, so the same
 * instance can be invoked by the composition again and again with no other setup. The Function2
 * shape takes a Composer and a Number carrying change flags.
 */
public final class CardSettingsContent implements Function2 {
    /**
     * A PaddingValues, not a Modifier. It is combined with baseModifier first when the outer
     * modifier is built, so it pads the whole form inside the scrolling area.
     */
    public final PaddingValues modifier;
    /**
     * The view model that receives the edits made on this screen. Content copies it into the local
     * viewModel and passes it to each action object, to ApproverSearchContent, and to the
     * frequency and switch content.
     */
    public final card.ui.state.IssueRequestVirtualCardViewModel onSelect;
    /**
     * Passed to DismissFragmentAction for the issue-to and approver fields and to
     * ApproverSearchContent. Content does not use it directly.
     */
    public final FragmentManager fragmentManager;
    /**
     * Only forwarded to ApproverSearchContent. It is not touched anywhere else in Content.
     */
    public final NavController navController;
    /**
     * Used for two things: to read the ServicePrefs preferences holding the currency symbol, and
     * as the argument of each CurrencyFieldContent attached to the limit and per-transaction
     * amount fields.
     */
    public final Context context;
    /**
     * The State whose value CardRequestScreenKt.uiState unwraps. Each condition in Content calls
     * uiState again, so every check sees the state value current at that call rather than a cached
     * copy.
     */
    public final State cardState;
    /**
     * Declared as Object but cast to Map in Content. The constructor accepts only a Map, so that
     * cast cannot fail for instances built here. Its key set supplies the limit frequency options,
     * and the full map goes to CardListScaffoldContent.
     */
    public final Object approverMap;
    /**
     * Handed to OpenFromDatePickerAction whenever the valid-from field is clickable. Content never
     * reads or writes it itself.
     */
    public final MutableState<Boolean> validFromState;
    /**
     * Handed to OpenToDatePickerAction for the valid-to field. Like validFromState, it is never
     * read in Content.
     */
    public final MutableState<Boolean> validToState;

    /**
     * Stores each argument as given. validFromState and validToState arrive as raw MutableState
     * and are assigned to the Boolean-typed fields without any check of what they hold.
     */
    public CardSettingsContent(PaddingValues modifier, card.ui.state.IssueRequestVirtualCardViewModel onSelect, FragmentManager fragmentManager,
            NavController navController, Context context, State cardState, Map approverMap,
            MutableState validFromState, MutableState validToState) {
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.fragmentManager = fragmentManager;
        this.navController = navController;
        this.context = context;
        this.cardState = cardState;
        this.approverMap = approverMap;
        this.validFromState = validFromState;
        this.validToState = validToState;
    }

    /**
     * Reads the String held by a MutableState. Content compares each MCC radio option against this
     * value to decide which button shows as selected.
     */
    public static final String currentValue(MutableState<String> state) {
        return state.getValue();
    }

    /**
     * Called by the composition with a Composer and a Number. Any other argument types make the
     * casts throw ClassCastException. The int value of o1 becomes the changed flags for Content,
     * and Unit.INSTANCE is returned because Function2 must return an object.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        // A new ComposerAliases wrapper is made on every invocation around the same Composer, and
        // Content does all of its work through that wrapper.
        ComposerAliases composer = new ComposerAliases((Composer) o);
        Content(((Number) o1).intValue(), composer);
        return Unit.INSTANCE;
    }

    /**
     * Emits the entire form in one pass over the ui state. Sections are chosen by nested if
     * statements, and each one is bracketed by composer calls carrying its own integer key. Keep
     * every section together with the calls around it when moving or adding code, so that the
     * opening and closing calls still enclose the same block.
     */
    public final void Content(int changed, ComposerAliases composer) {
        // The body is bypassed only when the masked flags equal 2 and composer.r() is true. For
        // changed = 2, 2 & 0xb is 2 and the r() check decides. For changed = 3, 3 & 0xb is 3, so
        // the body always runs.
        if ((changed & 0xb) == 2 && composer.r()) {
            composer.v();
        } else {
            // The value stored in density is the SoftwareKeyboardController from the composition
            // locals. It is passed to the approver, frequency, switch and date-picker action
            // objects.
            SoftwareKeyboardController density = (SoftwareKeyboardController) composer.y(CompositionLocalsKt.getLocalSoftwareKeyboardController());
            Modifier.Companion baseModifier = Modifier.Companion;
            // Outer modifier: baseModifier plus the padding from this.modifier, then vertical
            // scrolling with a scroll state remembered starting at position 0. The whole form
            // scrolls as one column instead of each section scrolling alone.
            Modifier insetsModifier = ScrollKt.verticalScroll(androidx.compose.foundation.layout.f_2.c(
                    androidx.compose.foundation.layout.e_2.e(baseModifier, this.modifier)), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            // Adds the theme surface colour as a rectangular background behind the scrolling
            // column, then applies a 16dp dimension. After that, a call with mask 7 puts the 270dp
            // dimension in its fourth float slot and leaves the first three at 0.
            Modifier columnModifier = androidx.compose.foundation.layout.e_2.j(
                    androidx.compose.foundation.layout.e_2.f(ComposeValues.background(insetsModifier,
                    ComposeValues.themeSurface(composer, 0), RectangleShapeKt.getRectangleShape()), a4.s_2.f(com.zoho.expense.R.dimen.zf_size_16dp, composer)),
                    0.0F, 0.0F, 0.0F, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_270dp, composer), 7);
            // Built from the 24dp dimension. It is the only arrangement given to the outer
            // column's measure policy, so it governs how the top-level sections are placed
            // relative to each other.
            Arrangement.HorizontalOrVertical verticalArrangement = h2.b_2.g(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_24dp, composer));
            composer.e(-483455358);
            // Start alignment shared by the outer column, the inner name and description column,
            // and the spend-control columns further down.
            Alignment.Horizontal startAlignment = k3.b_2.a_2.m;
            // Measure policy for the outer column, built from the 24dp arrangement and start
            // alignment. The key hash, CompositionLocalMap, node factory and materialized modifier
            // content are gathered right after it, before the layout node is set up.
            MeasurePolicy columnPolicy = h2.p_2.a(verticalArrangement, startAlignment, composer);
            composer.e(-1323940314);
            int keyHash = d6.j3_2.d(composer);
            CompositionLocalMap localMap = composer.x();
            f4.e_2.c_4.getClass();
            Function0 nodeFactory = f4.e_2.a_2.a();
            ComposableLambda materialized = d4.w_2.a(columnModifier);
            Applier applier = composer.s();
            // Without an Applier the column cannot be emitted. d6.j3_2.e() is called, and if it
            // returns, throw null raises a NullPointerException, so Content never goes on without
            // one. Every nested layout below repeats this guard.
            if (applier == null) {
                d6.j3_2.e();
                throw null;
            }
            // The node factory is handed to composer.K only when composer.l() is true. Otherwise
            // composer.z() is called instead, and the same split recurs for every nested row and
            // column in this method.
            composer.q();
            if (composer.l()) {
                composer.K(nodeFactory);
            } else {
                composer.z();
            }
            Function2 setKeyHash = b.a1_2.c(composer, columnPolicy, composer, localMap);
            // j.a_2.c receives the key hash either when composer.l() is true or when composer.f()
            // differs from keyHash as compared by tt.l_2.b. On later passes where the stored hash
            // matches, nothing is written.
            if (composer.l() || !tt.l_2.b(composer.f(), keyHash)) {
                j.a_2.c(keyHash, composer, keyHash, setKeyHash);
            }
            // Starts the materialized modifier content for the outer column. Every section emitted
            // after this point belongs inside that column until the final calls of the else
            // branch.
            androidx.recyclerview.widget.f_2.b(0, materialized, y2.p2_2.a(composer), composer, 2058660585);
            composer.J(-1798893496);
            // The local copy lets the action objects below capture this.cardState. The editing
            // flag is read only once, for the issue-to check, and later conditions call uiState
            // again.
            State cardState = this.cardState;
            boolean editing = CardRequestScreenKt.uiState(cardState).isEditing;
            card.ui.state.IssueRequestVirtualCardViewModel viewModel = this.onSelect;
            FragmentManager fragmentManager = this.fragmentManager;
            // The issue-to field appears only for a direct issue that is not being edited. While
            // either editing or making a card request, this whole block is skipped.
            if (!editing && !CardRequestScreenKt.uiState(cardState).isCardRequest) {
                String issueToLabel = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_issue_to,
                        composer);
                String approverText = CardRequestScreenKt.uiState(cardState).approver.getText();
                long secondaryColor = theme.AppColors.getSecondaryColor();
                // Read-only field showing the approver's text with a dropdown arrow as trailing
                // content. Tapping it runs DismissFragmentAction built with the keyboard
                // controller, view model and fragment manager.
                FormFieldsKt.readOnlyField(issueToLabel, approverText, null,
                        androidx.compose.foundation.f_2.c(baseModifier, false, new DismissFragmentAction(density, viewModel, fragmentManager), 7),
                        null, false, secondaryColor, false,
                        q3.q0_2.a(k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer)), null, 0, 0, null,
                        true, (Function2) CardDialogComposables.dropdownArrowContent, composer, 1572864, 27648, 7860);
            }
            composer.A();
            // While the approver search is visible for a direct issue, ApproverSearchContent
            // replaces every section below: name, limits, controls and dates are all left out
            // until the flag clears.
            if (CardRequestScreenKt.uiState(cardState).isApproverSearchVisible
                    && !CardRequestScreenKt.uiState(cardState).isCardRequest) {
                composer.J(69759075);
                // The search starts from the approver's current text. BindingEntryLookup(1,
                // viewModel) is its fourth argument, and navController is passed along with the
                // fragment manager.
                CardRequestScreenKt.ApproverSearchContent(CardRequestScreenKt.uiState(cardState).approver.getText(),
                        viewModel, fragmentManager, new BindingEntryLookup(1, viewModel), navController, composer, 33344);
                composer.A();
            } else {
                composer.J(71058316);
                composer.J(-1798854130);
                // Card name and description are editable only when not editing. In edit mode this
                // inner column is not emitted at all.
                if (!CardRequestScreenKt.uiState(cardState).isEditing) {
                    composer.e(-483455358);
                    // Inner column with its own measure policy from h2.b_2.c and the shared start
                    // alignment. It is laid out with the same guarded node setup as the outer
                    // column.
                    MeasurePolicy columnPolicy2 = h2.p_2.a(h2.b_2.c, startAlignment, composer);
                    composer.e(-1323940314);
                    int keyHash2 = d6.j3_2.d(composer);
                    CompositionLocalMap localMap2 = composer.x();
                    Function0 nodeFactory2 = f4.e_2.a_2.a();
                    ComposableLambda materialized2 = d4.w_2.a(baseModifier);
                    if (composer.s() == null) {
                        d6.j3_2.e();
                        throw null;
                    }
                    composer.q();
                    if (composer.l()) {
                        composer.K(nodeFactory2);
                    } else {
                        composer.z();
                    }
                    Function2 setKeyHash2 = b.a1_2.c(composer, columnPolicy2, composer, localMap2);
                    if (composer.l() || !tt.l_2.b(composer.f(), keyHash2)) {
                        j.a_2.c(keyHash2, composer, keyHash2, setKeyHash2);
                    }
                    androidx.recyclerview.widget.f_2.b(0, materialized2, y2.p2_2.a(composer), composer, 2058660585);
                    String cardNameLabel = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_card_name,
                            composer);
                    // A null card name is shown as an empty string, so InputTextField never
                    // receives null for its value.
                    String cardName = CardRequestScreenKt.uiState(cardState).cardName;
                    String cardNameValue = cardName == null ? "" : cardName;
                    long cardNameColor = theme.AppColors.getSecondaryColor();
                    long cardNameBorder = k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer);
                    // Validation errors are held as string resource ids, and null means no error.
                    // The id is resolved to text here, and a missing error then becomes an empty
                    // string, so the field always receives a non-null error text.
                    Number cardNameErrorRes = CardRequestScreenKt.uiState(cardState).validationErrors.cardNameError;
                    composer.J(1741481863);
                    String cardNameError;
                    if (cardNameErrorRes == null) {
                        cardNameError = null;
                    } else {
                        cardNameError = androidx.compose.foundation.lazy.layout.n0_2.f(cardNameErrorRes.intValue(), composer);
                    }
                    composer.A();
                    String cardNameErrorText = cardNameError == null ? "" : cardNameError;
                    // Edits to the card name are delivered through SwitchCallback(2, viewModel).
                    // The resolved error text goes in the slot after the true flag, and the border
                    // colour comes from ze_field_border_color.
                    FormFieldsKt.InputTextField(cardNameLabel, cardNameValue, new SwitchCallback(2, viewModel), null, null,
                            cardNameColor, false, false, false, q3.q0_2.a(cardNameBorder), 1, 0, 0, 0, null, null, true,
                            cardNameErrorText, null, null, null, composer, 196608, 1572870, 0, 1898968);
                    composer.F();
                    composer.H();
                    composer.F();
                    composer.F();
                    // These four composer calls close the inner name column. The description field
                    // below is emitted after it, still inside the not-editing branch.
                    String descriptionLabel = androidx.compose.foundation.lazy.layout.n0_2.f(
                            com.zoho.expense.R.string.description, composer);
                    String descriptionHint = androidx.compose.foundation.lazy.layout.n0_2.f(
                            com.zoho.expense.R.string.description_limit, composer);
                    // The description gets a fixed 70dp box height through ComposeValues.boxDp and
                    // the description_limit string as its hint. A null description is shown as an
                    // empty string.
                    float descriptionHeight = a4.s_2.f(com.zoho.expense.R.dimen.zf_size_70dp, composer);
                    String description = CardRequestScreenKt.uiState(cardState).description;
                    String descriptionValue = description == null ? "" : description;
                    long descriptionColor = theme.AppColors.getSecondaryColor();
                    long descriptionBorder = k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer);
                    // Description edits go through ResultAction(1, viewModel). Unlike the name
                    // field, no error text is passed, so nothing shows an error under the
                    // description.
                    FormFieldsKt.InputTextField(descriptionLabel, descriptionValue, new ResultAction(1, viewModel), null,
                            descriptionHint, descriptionColor, false, false, false, q3.q0_2.a(descriptionBorder), 0, 0, 0,
                            0, null, null, false, null, ComposeValues.boxDp(descriptionHeight), null, null, composer, 196608, 0, 0,
                            1834440);
                }
                composer.A();
                composer.J(-1798800774);
                // Policy details are shown only for a card request that already has a cardId.
                // TextUtils.isEmpty treats both null and an empty string as missing, and either
                // one hides the surface.
                if (CardRequestScreenKt.uiState(cardState).isCardRequest
                        && !TextUtils.isEmpty(CardRequestScreenKt.uiState(cardState).cardId)) {
                    // CardPolicyDetailsContent reads cardState itself and is drawn on the theme
                    // background with 8dp elevation.
                    float cardElevation = a4.s_2.f(com.zoho.expense.R.dimen.zf_size_8dp, composer);
                    app.composables.Surfaces.CardSurface(null, ComposeValues.themeBackground(composer, 0), 0L, cardElevation, true, false,
                            null, g3.d_2.c(-2121506766, new CardPolicyDetailsContent(cardState), composer), composer, 12607488, 101);
                }
                composer.A();
                composer.J(-1798603560);
                // Spend limit inputs and the limit summary are emitted only while cardId is empty,
                // meaning null or an empty string. Once a card exists, neither appears.
                boolean noCardId = TextUtils.isEmpty(CardRequestScreenKt.uiState(cardState).cardId);
                Alignment.Vertical centerVertically = k3.b_2.a_2.j;
                Context context = this.context;
                if (noCardId) {
                    // Row holding the limit amount field and the frequency dropdown, with its
                    // arrangement built from the 16dp dimension and centred vertically.
                    Modifier limitRowModifier = androidx.compose.foundation.layout.f_2.e(baseModifier);
                    Arrangement.HorizontalOrVertical limitRowArrangement = h2.b_2.g(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_16dp, composer));
                    composer.e(693286680);
                    MeasurePolicy limitRowPolicy = h2.a2_2.a(limitRowArrangement, centerVertically, composer);
                    composer.e(-1323940314);
                    int keyHash3 = d6.j3_2.d(composer);
                    CompositionLocalMap localMap3 = composer.x();
                    Function0 nodeFactory3 = f4.e_2.a_2.a();
                    ComposableLambda materialized3 = d4.w_2.a(limitRowModifier);
                    if (composer.s() == null) {
                        d6.j3_2.e();
                        throw null;
                    }
                    composer.q();
                    if (composer.l()) {
                        composer.K(nodeFactory3);
                    } else {
                        composer.z();
                    }
                    Function2 setKeyHash3 = b.a1_2.c(composer, limitRowPolicy, composer, localMap3);
                    if (composer.l() || !tt.l_2.b(composer.f(), keyHash3)) {
                        j.a_2.c(keyHash3, composer, keyHash3, setKeyHash3);
                    }
                    androidx.recyclerview.widget.f_2.b(0, materialized3, y2.p2_2.a(composer), composer, 2058660585);
                    int limitLabelGroup;
                    int limitLabelRes;
                    // The label depends on isCardRequest: a request shows ze_required_spend and a
                    // direct issue shows ze_spend_limit. Each choice passes its own integer
                    // together with the resource to b2.q2_2.c.
                    if (CardRequestScreenKt.uiState(cardState).isCardRequest) {
                        limitLabelGroup = 1741716791;
                        limitLabelRes = com.zoho.expense.R.string.ze_required_spend;
                    } else {
                        limitLabelGroup = 1741718324;
                        limitLabelRes = com.zoho.expense.R.string.ze_spend_limit;
                    }
                    String limitLabel = b2.q2_2.c(composer, limitLabelGroup, limitLabelRes, composer);
                    // A null limit amount is displayed here as an empty string. The summary
                    // further down substitutes "0.00" for the same null.
                    String limitAmount = CardRequestScreenKt.uiState(cardState).getLimitAmount();
                    if (limitAmount == null) {
                        limitAmount = "";
                    }
                    Modifier limitFieldModifier = h2.b2_2.a(baseModifier, 1.0F);
                    long limitColor = theme.AppColors.getSecondaryColor();
                    long limitBorder = k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer);
                    // The spend limit error follows the same rule as the name error: a resource id
                    // resolved to text, with an empty string when there is none.
                    Number limitErrorRes = CardRequestScreenKt.uiState(cardState).validationErrors.getSpendLimitError();
                    composer.J(1741741703);
                    String limitError;
                    if (limitErrorRes == null) {
                        limitError = null;
                    } else {
                        limitError = androidx.compose.foundation.lazy.layout.n0_2.f(limitErrorRes.intValue(), composer);
                    }
                    composer.A();
                    String limitErrorText = limitError == null ? "" : limitError;
                    // Limit edits go through CustomModuleActionsProvider(1, viewModel).
                    // CurrencyFieldContent(context) is supplied as composable content for the
                    // field, which is where the context field is used.
                    FormFieldsKt.InputTextField(limitLabel, limitAmount, new CustomModuleActionsProvider(1, viewModel), limitFieldModifier, null,
                            limitColor, false, false, false, q3.q0_2.a(limitBorder), 1, 3, 0,
                            com.zoho.expense.R.dimen.size_0dp, null, null, true, limitErrorText, null,
                            g3.d_2.c(754327596, new CurrencyFieldContent(context), composer), null, composer, 196608, 806879286, 0,
                            1364432);
                    // Frequency options are the map's keys in the map's own iteration order.
                    // CollectionsKt.toList copies them into a List for CardListScaffoldContent,
                    // and an empty map gives an empty option list.
                    Object frequencyOptions = this.approverMap;
                    List frequencyKeys = CollectionsKt.toList((Iterable) ((Map) frequencyOptions).keySet());
                    // The frequency content is wrapped in a MaterialTheme whose shapes are the
                    // current LocalShapes with only the extraSmall slot replaced by 14dp rounded
                    // corners. Colours, typography and the other shape slots are inherited from
                    // the surrounding theme.
                    MaterialThemeKt.MaterialTheme(null,
                            withExtraSmall((Shapes) composer.y(ShapesKt.getLocalShapes()),
                                    ShapeFactory.roundedCorners(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_14dp, composer))),
                            null, g3.d_2.c(-748941486,
                                    new CardListScaffoldContent(density, frequencyKeys, (Map) frequencyOptions, viewModel, cardState), composer),
                            composer, 3072, 5);
                    composer.F();
                    composer.H();
                    composer.F();
                    composer.F();
                    // Summary line describing the spend limit for the chosen frequency
                    Ref.ObjectRef limitSummary = new Ref.ObjectRef();
                    // An ObjectRef rather than a plain local, so that CardInfoContent can capture
                    // it and read the string assigned in the switch. It stays empty for a null or
                    // unknown frequency.
                    limitSummary.element = "";
                    // The currency symbol comes from the ServicePrefs file opened with mode 0. A
                    // null preferences object or a null stored value both fall back to an empty
                    // string, and then the amount is shown with no symbol.
                    SharedPreferences preferences = context.getSharedPreferences("ServicePrefs", 0);
                    String currencySymbol;
                    if (preferences == null
                            || (currencySymbol = preferences.getString("org_default_currency_symbol", "")) == null) {
                        currencySymbol = "";
                    }
                    // Worked example: symbol "$", amount "500" and frequency "month" give
                    // ze_card_limit_per_freqency with "$500" as its only format argument. With a
                    // null amount, the argument becomes "$0.00" instead.
                    String frequency = CardRequestScreenKt.uiState(cardState).getLimitFrequency();
                    if (frequency != null) {
                        // Fallback used by every case when getLimitAmount() returns null. This is
                        // unlike the input field above, which shows an empty string for the same
                        // null.
                        String defaultAmount = "0.00";
                        // Switching on a String throws NullPointerException for null, which is why
                        // the enclosing if checks frequency first. The day, week and month cases
                        // share one resource and pass only the amount, not the frequency value.
                        switch (frequency) {
                            case "onetime":
                                {
                                    composer.J(83763294);
                                    String amount = CardRequestScreenKt.uiState(cardState).getLimitAmount();
                                    limitSummary.element = androidx.compose.foundation.lazy.layout.n0_2.g(
                                            com.zoho.expense.R.string.ze_card_limit_one_time,
                                            new Object[]{currencySymbol.concat(amount != null ? amount : defaultAmount)},
                                            composer);
                                    composer.A();
                                    break;
                                }
                            case "day":
                                {
                                    composer.J(83995546);
                                    String amount = CardRequestScreenKt.uiState(cardState).getLimitAmount();
                                    limitSummary.element = androidx.compose.foundation.lazy.layout.n0_2.g(
                                            com.zoho.expense.R.string.ze_card_limit_per_freqency,
                                            new Object[]{currencySymbol.concat(amount != null ? amount : defaultAmount)},
                                            composer);
                                    composer.A();
                                    break;
                                }
                            case "week":
                                {
                                    composer.J(84232634);
                                    String amount = CardRequestScreenKt.uiState(cardState).getLimitAmount();
                                    limitSummary.element = androidx.compose.foundation.lazy.layout.n0_2.g(
                                            com.zoho.expense.R.string.ze_card_limit_per_freqency,
                                            new Object[]{currencySymbol.concat(amount != null ? amount : defaultAmount)},
                                            composer);
                                    composer.A();
                                    break;
                                }
                            case "month":
                                {
                                    composer.J(84470714);
                                    String amount = CardRequestScreenKt.uiState(cardState).getLimitAmount();
                                    limitSummary.element = androidx.compose.foundation.lazy.layout.n0_2.g(
                                            com.zoho.expense.R.string.ze_card_limit_per_freqency,
                                            new Object[]{currencySymbol.concat(amount != null ? amount : defaultAmount)},
                                            composer);
                                    composer.A();
                                    break;
                                }
                            case "lifetime":
                                {
                                    composer.J(84711677);
                                    String amount = CardRequestScreenKt.uiState(cardState).getLimitAmount();
                                    limitSummary.element = androidx.compose.foundation.lazy.layout.n0_2.g(
                                            com.zoho.expense.R.string.ze_card_limit_life_time,
                                            new Object[]{currencySymbol.concat(amount != null ? amount : defaultAmount)},
                                            composer);
                                    composer.A();
                                    break;
                                }
                            // Any frequency other than the five listed leaves limitSummary as an
                            // empty string, but the surface below is still drawn.
                            default:
                                {
                                    composer.J(84913332);
                                    composer.A();
                                    break;
                                }
                        }
                    } else {
                        // A null frequency goes through the same pair of calls with the same key
                        // as the default case, and also leaves the summary empty.
                        composer.J(84913332);
                        composer.A();
                    }
                    // The summary card uses an alice_blue background and 8dp elevation.
                    float summaryElevation = a4.s_2.f(com.zoho.expense.R.dimen.zf_size_8dp, composer);
                    long summaryBackground = k4.b_2.a(com.zoho.expense.R.color.alice_blue, composer);
                    // CardInfoContent receives the ObjectRef itself rather than its string, and
                    // gets whatever the switch above assigned to it.
                    Function3 summaryContent = g3.d_2.c(-19678221, new CardInfoContent(limitSummary), composer);
                    app.composables.Surfaces.CardSurface(null, summaryBackground, 0L, summaryElevation, false, false, null,
                            summaryContent, composer, 12582912, 117);
                }
                composer.A();
                // Card requests get either the spend controls or the approver picker. Direct
                // issues get the validity date fields instead.
                boolean cardRequest = CardRequestScreenKt.uiState(cardState).isCardRequest;
                // The empty marker compared against composer.f() in every remember block below. A
                // slot holding this value means nothing has been stored yet.
                Object emptySlot = Composer.Companion.getEmpty();
                if (cardRequest) {
                    composer.J(86695708);
                    // Spend controls appear only when editing a card request that has no cardId
                    // yet. Editing a request that already has a cardId emits nothing in this slot.
                    if (CardRequestScreenKt.uiState(cardState).isEditing) {
                        composer.J(86700358);
                        if (TextUtils.isEmpty(CardRequestScreenKt.uiState(cardState).cardId)) {
                            // A divider is drawn before the controls. The controls then sit in
                            // their own top-arranged column under the ze_spend_controls caption,
                            // sized from text_size_16sp.
                            ComposeValues.horizontalDivider(composer, 0);
                            composer.e(-483455358);
                            Arrangement.Vertical topArrangement = h2.b_2.c;
                            MeasurePolicy controlsPolicy = h2.p_2.a(topArrangement, startAlignment, composer);
                            composer.e(-1323940314);
                            int keyHash4 = d6.j3_2.d(composer);
                            CompositionLocalMap localMap4 = composer.x();
                            Function0 nodeFactory4 = f4.e_2.a_2.a();
                            ComposableLambda materialized4 = d4.w_2.a(baseModifier);
                            if (composer.s() == null) {
                                d6.j3_2.e();
                                throw null;
                            }
                            composer.q();
                            if (composer.l()) {
                                composer.K(nodeFactory4);
                            } else {
                                composer.z();
                            }
                            Function2 setKeyHash4 = b.a1_2.c(composer, controlsPolicy, composer, localMap4);
                            if (composer.l() || !tt.l_2.b(composer.f(), keyHash4)) {
                                j.a_2.c(keyHash4, composer, keyHash4, setKeyHash4);
                            }
                            androidx.recyclerview.widget.f_2.b(0, materialized4, y2.p2_2.a(composer), composer, 2058660585);
                            // The caption text size is built from the text_size_16sp dimension
                            // through ev.b_2.g. The other styling arguments are left at 0 or null.
                            FormFieldsKt.captionText(androidx.compose.foundation.lazy.layout.n0_2.f(
                                    com.zoho.expense.R.string.ze_spend_controls, composer), null, null, 0L,
                                    ev.b_2.g(a4.s_2.f(com.zoho.expense.R.dimen.text_size_16sp, composer)), 0L, 0L, 0, null,
                                    composer, 0, 494);
                            Alignment.Vertical alignCenter = k3.b_2.a_2.k;
                            Modifier limitToggleModifier = androidx.compose.foundation.layout.e_2.h(
                                    baseModifier, 0.0F, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_10dp, composer), 1);
                            composer.e(693286680);
                            Arrangement.Horizontal startArrangement = h2.b_2.a;
                            MeasurePolicy limitTogglePolicy = h2.a2_2.a(startArrangement, alignCenter, composer);
                            composer.e(-1323940314);
                            int keyHash5 = d6.j3_2.d(composer);
                            CompositionLocalMap localMap5 = composer.x();
                            Function0 nodeFactory5 = f4.e_2.a_2.a();
                            ComposableLambda materialized5 = d4.w_2.a(limitToggleModifier);
                            if (composer.s() == null) {
                                d6.j3_2.e();
                                throw null;
                            }
                            composer.q();
                            if (composer.l()) {
                                composer.K(nodeFactory5);
                            } else {
                                composer.z();
                            }
                            Function2 setKeyHash5 = b.a1_2.c(composer, limitTogglePolicy, composer, localMap5);
                            if (composer.l() || !tt.l_2.b(composer.f(), keyHash5)) {
                                j.a_2.c(keyHash5, composer, keyHash5, setKeyHash5);
                            }
                            androidx.recyclerview.widget.f_2.b(0, materialized5, y2.p2_2.a(composer), composer, 2058660585);
                            // Minimum interactive size enforcement is provided as false for the
                            // switch. Material components are then not padded out to the minimum
                            // touch target size, so the switch lines up with the text beside it.
                            ProvidableCompositionLocal touchTargetLocal = InteractiveComponentSizeKt.getLocalMinimumInteractiveComponentEnforcement();
                            Boolean touchTargetOff = Boolean.FALSE;
                            // CardSwitchContent receives the card state, the keyboard controller
                            // and the view model. The ze_max_limit_transaction text follows it,
                            // starting 8dp in.
                            CompositionLocalKt.CompositionLocalProvider(touchTargetLocal.provides(touchTargetOff),
                                    g3.d_2.c(1780656235, new CardSwitchContent(cardState, density, viewModel), composer), composer, 56);
                            FormFieldsKt.richText(androidx.compose.foundation.lazy.layout.n0_2.f(
                                    com.zoho.expense.R.string.ze_max_limit_transaction, composer),
                                    androidx.compose.foundation.layout.e_2.j(baseModifier,
                                    a4.s_2.f(com.zoho.expense.R.dimen.zf_size_8dp, composer), 0.0F, 0.0F, 0.0F, 14), null,
                                    0L, 0L, 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4092);
                            composer.F();
                            composer.H();
                            composer.F();
                            composer.F();
                            composer.J(1742056145);
                            // The per-transaction amount row appears only while
                            // hasTransactionLimit() is true. Turning the switch off removes the
                            // field and its spacer together.
                            if (CardRequestScreenKt.uiState(cardState).hasTransactionLimit()) {
                                Modifier amountRowModifier = androidx.compose.foundation.layout.e_2.j(
                                        baseModifier, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_20dp, composer), 0.0F, 0.0F,
                                        0.0F, 14);
                                composer.e(693286680);
                                MeasurePolicy amountRowPolicy = h2.a2_2.a(startArrangement, centerVertically, composer);
                                composer.e(-1323940314);
                                int keyHash6 = d6.j3_2.d(composer);
                                CompositionLocalMap localMap6 = composer.x();
                                Function0 nodeFactory6 = f4.e_2.a_2.a();
                                ComposableLambda materialized6 = d4.w_2.a(amountRowModifier);
                                if (composer.s() == null) {
                                    d6.j3_2.e();
                                    throw null;
                                }
                                composer.q();
                                if (composer.l()) {
                                    composer.K(nodeFactory6);
                                } else {
                                    composer.z();
                                }
                                Function2 setKeyHash6 = b.a1_2.c(composer, amountRowPolicy, composer, localMap6);
                                if (composer.l() || !tt.l_2.b(composer.f(), keyHash6)) {
                                    j.a_2.c(keyHash6, composer, keyHash6, setKeyHash6);
                                }
                                androidx.recyclerview.widget.f_2.b(0, materialized6, y2.p2_2.a(composer), composer,
                                        2058660585);
                                String amountLabel = androidx.compose.foundation.lazy.layout.n0_2.f(
                                        com.zoho.expense.R.string.amount, composer);
                                // A null transaction limit is shown as an empty string. Its error
                                // comes from getSpendLimitPerTransactionError and is resolved the
                                // same way as the other errors.
                                String transactionLimit = CardRequestScreenKt.uiState(cardState).getTransactionLimit();
                                String transactionLimitValue = transactionLimit == null ? "" : transactionLimit;
                                long amountColor = theme.AppColors.getSecondaryColor();
                                long amountBorder = k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer);
                                Number amountErrorRes = CardRequestScreenKt.uiState(cardState).validationErrors
                                        .getSpendLimitPerTransactionError();
                                composer.J(861708614);
                                String amountError;
                                if (amountErrorRes == null) {
                                    amountError = null;
                                } else {
                                    amountError = androidx.compose.foundation.lazy.layout.n0_2.f(amountErrorRes.intValue(),
                                            composer);
                                }
                                composer.A();
                                String amountErrorText = amountError == null ? "" : amountError;
                                // Edits to the per-transaction amount are delivered through
                                // CardSearchHandler(viewModel), and this field also gets its own
                                // CurrencyFieldContent(context).
                                FormFieldsKt.InputTextField(amountLabel, transactionLimitValue, new CardSearchHandler(viewModel), null, null,
                                        amountColor, false, false, false, q3.q0_2.a(amountBorder), 1, 3, 0,
                                        com.zoho.expense.R.dimen.size_0dp, null, null, true, amountErrorText, null,
                                        g3.d_2.c(1866058804, new CurrencyFieldContent(context), composer), null, composer, 196608,
                                        806879286, 0, 1364440);
                                composer.F();
                                composer.H();
                                composer.F();
                                composer.F();
                                // A 10dp spacer separates the amount row from the MCC toggle row
                                // that follows.
                                SpacerKt.Spacer(ComposeValues.height(Modifier.Companion, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_10dp, composer)), composer, 0);
                            }
                            composer.A();
                            // MCC toggle row, laid out like the transaction switch row but without
                            // extra vertical padding.
                            composer.e(693286680);
                            MeasurePolicy mccTogglePolicy = h2.a2_2.a(startArrangement, alignCenter, composer);
                            composer.e(-1323940314);
                            int keyHash7 = d6.j3_2.d(composer);
                            CompositionLocalMap localMap7 = composer.x();
                            Function0 nodeFactory7 = f4.e_2.a_2.a();
                            ComposableLambda materialized7 = d4.w_2.a(baseModifier);
                            if (composer.s() == null) {
                                d6.j3_2.e();
                                throw null;
                            }
                            composer.q();
                            if (composer.l()) {
                                composer.K(nodeFactory7);
                            } else {
                                composer.z();
                            }
                            Function2 setKeyHash7 = b.a1_2.c(composer, mccTogglePolicy, composer, localMap7);
                            if (composer.l() || !tt.l_2.b(composer.f(), keyHash7)) {
                                j.a_2.c(keyHash7, composer, keyHash7, setKeyHash7);
                            }
                            androidx.recyclerview.widget.f_2.b(0, materialized7, y2.p2_2.a(composer), composer, 2058660585);
                            // The same provider disables touch target enforcement for
                            // CardStatusSwitchLambda, which receives the same three values as
                            // CardSwitchContent.
                            CompositionLocalKt.CompositionLocalProvider(touchTargetLocal.provides(touchTargetOff),
                                    g3.d_2.c(2147277730, new CardStatusSwitchLambda(cardState, density, viewModel), composer), composer, 56);
                            FormFieldsKt.richText(androidx.compose.foundation.lazy.layout.n0_2.f(
                                    com.zoho.expense.R.string.ze_allow_or_restrict_mcc, composer),
                                    androidx.compose.foundation.layout.e_2.j(baseModifier,
                                    a4.s_2.f(com.zoho.expense.R.dimen.zf_size_8dp, composer), 0.0F, 0.0F, 0.0F, 14), null,
                                    0L, 0L, 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4092);
                            composer.F();
                            composer.H();
                            composer.F();
                            composer.F();
                            composer.J(1742193743);
                            // The allow and restrict choice, the select field and the description
                            // are shown only when hasMccRestriction() is true.
                            if (CardRequestScreenKt.uiState(cardState).hasMccRestriction()) {
                                String allowLabel = androidx.compose.foundation.lazy.layout.n0_2.f(
                                        com.zoho.expense.R.string.ze_allow_mcc, composer);
                                String restrictLabel = androidx.compose.foundation.lazy.layout.n0_2.f(
                                        com.zoho.expense.R.string.ze_restrict_mcc, composer);
                                composer.J(1742198291);
                                // On the first pass the slot holds the empty marker, so a
                                // mutableStateOf with structural equality is created starting at
                                // the allow label and stored with composer.B. Later passes reuse
                                // it. It holds label text rather than an index, and nothing in
                                // this method writes it to viewModel.
                                Object remembered = composer.f();
                                if (remembered == emptySlot) {
                                    remembered = SnapshotStateKt.mutableStateOf(allowLabel, SnapshotStateKt.structuralEqualityPolicy());
                                    composer.B(remembered);
                                }
                                MutableState selectedOption = (MutableState) remembered;
                                composer.A();
                                // The list order fixes the order of the radio buttons: allow
                                // first, restrict second.
                                List options = CollectionsKt.listOf(new String[]{allowLabel, restrictLabel});
                                Modifier mccColumnModifier = androidx.compose.foundation.layout.e_2.j(
                                        baseModifier, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_20dp, composer), 0.0F, 0.0F,
                                        0.0F, 14);
                                composer.e(-483455358);
                                MeasurePolicy mccColumnPolicy = h2.p_2.a(topArrangement, startAlignment, composer);
                                composer.e(-1323940314);
                                int keyHash8 = d6.j3_2.d(composer);
                                CompositionLocalMap localMap8 = composer.x();
                                Function0 nodeFactory8 = f4.e_2.a_2.a();
                                ComposableLambda materialized8 = d4.w_2.a(mccColumnModifier);
                                if (composer.s() == null) {
                                    d6.j3_2.e();
                                    throw null;
                                }
                                composer.q();
                                if (composer.l()) {
                                    composer.K(nodeFactory8);
                                } else {
                                    composer.z();
                                }
                                Function2 setKeyHash8 = b.a1_2.c(composer, mccColumnPolicy, composer, localMap8);
                                if (composer.l() || !tt.l_2.b(composer.f(), keyHash8)) {
                                    j.a_2.c(keyHash8, composer, keyHash8, setKeyHash8);
                                }
                                androidx.recyclerview.widget.f_2.b(0, materialized8, y2.p2_2.a(composer), composer,
                                        2058660585);
                                // Row holding the radio options, placed 18dp below the previous
                                // content through the second float slot.
                                Modifier optionsRowModifier = androidx.compose.foundation.layout.e_2.j(
                                        baseModifier, 0.0F, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_18dp, composer), 0.0F,
                                        0.0F, 13);
                                composer.e(693286680);
                                MeasurePolicy optionsRowPolicy = h2.a2_2.a(startArrangement, alignCenter, composer);
                                composer.e(-1323940314);
                                int keyHash9 = d6.j3_2.d(composer);
                                CompositionLocalMap localMap9 = composer.x();
                                Function0 nodeFactory9 = f4.e_2.a_2.a();
                                ComposableLambda materialized9 = d4.w_2.a(optionsRowModifier);
                                if (composer.s() == null) {
                                    d6.j3_2.e();
                                    throw null;
                                }
                                composer.q();
                                if (composer.l()) {
                                    composer.K(nodeFactory9);
                                } else {
                                    composer.z();
                                }
                                Function2 setKeyHash9 = b.a1_2.c(composer, optionsRowPolicy, composer, localMap9);
                                if (composer.l() || !tt.l_2.b(composer.f(), keyHash9)) {
                                    j.a_2.c(keyHash9, composer, keyHash9, setKeyHash9);
                                }
                                androidx.recyclerview.widget.f_2.b(0, materialized9, y2.p2_2.a(composer), composer,
                                        2058660585);
                                composer.J(1836860271);
                                // With two options the loop body runs twice per composition, and
                                // each pass builds a complete row node with its own guarded setup.
                                Iterator iterator = ((Iterable) options).iterator();
                                // One radio button with label and info icon per option
                                while (true) {
                                    boolean hasNext = iterator.hasNext();
                                    if (!hasNext) {
                                        break;
                                    }
                                    String option = (String) iterator.next();
                                    Modifier optionModifier = androidx.compose.foundation.layout.e_2.j(
                                            baseModifier, 0.0F, 0.0F, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_14dp, composer),
                                            0.0F, 11);
                                    composer.e(693286680);
                                    MeasurePolicy optionPolicy = h2.a2_2.a(h2.b_2.a, alignCenter, composer);
                                    composer.e(-1323940314);
                                    int keyHash10 = d6.j3_2.d(composer);
                                    CompositionLocalMap localMap10 = composer.x();
                                    f4.e_2.c_4.getClass();
                                    Function0 nodeFactory10 = f4.e_2.a_2.a();
                                    ComposableLambda materialized10 = d4.w_2.a(optionModifier);
                                    if (composer.s() == null) {
                                        d6.j3_2.e();
                                        throw null;
                                    }
                                    composer.q();
                                    if (composer.l()) {
                                        composer.K(nodeFactory10);
                                    } else {
                                        composer.z();
                                    }
                                    Function2 setKeyHash10 = b.a1_2.c(composer, optionPolicy, composer, localMap10);
                                    if (composer.l() || !tt.l_2.b(composer.f(), keyHash10)) {
                                        j.a_2.c(keyHash10, composer, keyHash10, setKeyHash10);
                                    }
                                    androidx.recyclerview.widget.f_2.b(0, materialized10, y2.p2_2.a(composer), composer,
                                            2058660585);
                                    // tt.l_2.b compares the option with the stored label. With the
                                    // initial state, the allow row is selected and the restrict
                                    // row is not.
                                    boolean selected = tt.l_2.b(option, currentValue(selectedOption));
                                    composer.J(-122389820);
                                    // The click action is rebuilt when composer.I(option) reports
                                    // true or the slot is empty, and the stored SelectOptionAction
                                    // is reused otherwise. Each row keeps an action bound to its
                                    // own option and the shared selectedOption.
                                    boolean optionChanged = composer.I(option);
                                    Object rememberedClick = composer.f();
                                    if (optionChanged || rememberedClick == emptySlot) {
                                        rememberedClick = new SelectOptionAction(option, selectedOption);
                                        composer.B(rememberedClick);
                                    }
                                    Function0 onOptionClick = (Function0) rememberedClick;
                                    composer.A();
                                    // The radio button takes its size from the 15dp dimension. Its
                                    // label is drawn 10dp in at 16sp, followed by a
                                    // semi-transparent info icon in the same row.
                                    RadioButtonKt.RadioButton(selected, onOptionClick,
                                            androidx.compose.foundation.layout.f_2.m(baseModifier,
                                            a4.s_2.f(com.zoho.expense.R.dimen.zf_size_15dp, composer)), false, null, null,
                                            composer, 0, 56);
                                    FormFieldsKt.richText(option,
                                            androidx.compose.foundation.layout.e_2.j(baseModifier,
                                            a4.s_2.f(com.zoho.expense.R.dimen.zf_size_10dp, composer), 0.0F, 0.0F, 0.0F, 14),
                                            null, 0L, ev.b_2.g(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_16sp, composer)),
                                            0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4076);
                                    // The info icon is positioned 2dp through the second slot,
                                    // then 5dp through the first slot of an outer call with mask
                                    // 2.
                                    Modifier infoModifier = androidx.compose.foundation.layout.e_2.h(
                                            androidx.compose.foundation.layout.e_2.j(baseModifier, 0.0F,
                                            a4.s_2.f(com.zoho.expense.R.dimen.zf_size_2dp, composer), 0.0F, 0.0F, 13),
                                            a4.s_2.f(com.zoho.expense.R.dimen.zf_size_5dp, composer), 0.0F, 2);
                                    long infoTint = k4.b_2.a(com.zoho.expense.R.color.black_semi_transparent, composer);
                                    ImagesKt.ImageContent(com.zoho.expense.R.drawable.ic_info, infoModifier, null,
                                            ComposeValues.tint(infoTint), null, composer,
                                            0, 20);
                                    u2.x3_2.a(composer);
                                }
                                composer.A();
                                composer.F();
                                composer.H();
                                composer.F();
                                composer.F();
                                String selectLabel = androidx.compose.foundation.lazy.layout.n0_2.f(
                                        com.zoho.expense.R.string.select, composer);
                                // This select field has an empty label and value, the select
                                // string as placeholder, and a NoOpAction click, so tapping it
                                // changes nothing from this method.
                                FormFieldsKt.readOnlyField("", "", null,
                                        androidx.compose.foundation.f_2.c(baseModifier, false, new NoOpAction(), 7), selectLabel,
                                        false, theme.AppColors.getSecondaryColor(), false,
                                        q3.q0_2.a(k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer)), null,
                                        0, 0, null, false, (Function2) CardDialogComposables.dropdownArrowSecondContent, composer, 1572918, 24576, 16036);
                                // Last row of the MCC block: an info icon and the ze_mcc_desc
                                // text, placed 10dp below the select field.
                                Modifier descriptionRowModifier = androidx.compose.foundation.layout.e_2.j(
                                        baseModifier, 0.0F, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_10dp, composer), 0.0F,
                                        0.0F, 13);
                                composer.e(693286680);
                                MeasurePolicy descriptionRowPolicy = h2.a2_2.a(h2.b_2.a, centerVertically, composer);
                                composer.e(-1323940314);
                                int keyHash11 = d6.j3_2.d(composer);
                                CompositionLocalMap localMap11 = composer.x();
                                f4.e_2.c_4.getClass();
                                Function0 nodeFactory11 = f4.e_2.a_2.a();
                                ComposableLambda materialized11 = d4.w_2.a(descriptionRowModifier);
                                if (composer.s() == null) {
                                    d6.j3_2.e();
                                    throw null;
                                }
                                composer.q();
                                if (composer.l()) {
                                    composer.K(nodeFactory11);
                                } else {
                                    composer.z();
                                }
                                Function2 setKeyHash11 = b.a1_2.c(composer, descriptionRowPolicy, composer, localMap11);
                                if (composer.l() || !tt.l_2.b(composer.f(), keyHash11)) {
                                    j.a_2.c(keyHash11, composer, keyHash11, setKeyHash11);
                                }
                                androidx.recyclerview.widget.f_2.b(0, materialized11, y2.p2_2.a(composer), composer,
                                        2058660585);
                                Modifier descriptionIconModifier = androidx.compose.foundation.layout.e_2.j(
                                        baseModifier, 0.0F, a4.s_2.f(com.zoho.expense.R.dimen.zf_size_2dp, composer),
                                        a4.s_2.f(com.zoho.expense.R.dimen.zf_size_5dp, composer), 0.0F, 9);
                                long descriptionTint = k4.b_2.a(com.zoho.expense.R.color.black_semi_transparent, composer);
                                ImagesKt.ImageContent(com.zoho.expense.R.drawable.ic_info, descriptionIconModifier, null,
                                        ComposeValues.tint(descriptionTint), null,
                                        composer, 0, 20);
                                // The description is drawn at 13sp, 4dp from the icon, through
                                // plainText.
                                String mccDescription = androidx.compose.foundation.lazy.layout.n0_2.f(
                                        com.zoho.expense.R.string.ze_mcc_desc, composer);
                                long mccDescriptionSize = ev.b_2.g(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_13sp, composer));
                                FormFieldsKt.plainText(mccDescription,
                                        androidx.compose.foundation.layout.e_2.j(baseModifier,
                                        a4.s_2.f(com.zoho.expense.R.dimen.zf_size_4dp, composer), 0.0F, 0.0F, 0.0F, 14),
                                        null, 0L, mccDescriptionSize, 0L, 0L, 0, 1, 0, composer, 0, 748);
                                composer.F();
                                composer.H();
                                composer.F();
                                composer.F();
                                composer.F();
                                composer.H();
                                composer.F();
                                composer.F();
                            }
                            composer.A();
                            composer.F();
                            composer.H();
                            composer.F();
                            composer.F();
                        }
                        composer.A();
                    } else {
                        // Approver picker for a card request that is not being edited.
                        composer.J(98517248);
                        String approverLabel = androidx.compose.foundation.lazy.layout.n0_2.f(
                                com.zoho.expense.R.string.ze_select_approver_for_card_request, composer);
                        String approverPlaceholder = androidx.compose.foundation.lazy.layout.n0_2.f(
                                com.zoho.expense.R.string.ze_select_approver_error, composer);
                        // The display text is the approver's text, plus the email in parentheses
                        // when the email is non-null and not blank. Text T with email E gives "T
                        // (E)", while a blank email such as "  " gives just "T".
                        StringBuilder builder = new StringBuilder();
                        builder.append(CardRequestScreenKt.uiState(cardState).approver.getText());
                        String email = CardRequestScreenKt.uiState(cardState).approver.getEmail();
                        if (email != null ? StringsKt.isBlank(email) : true) {
                            email = null;
                        }
                        if (email != null) {
                            builder.append(" (" + email + ")");
                        }
                        String approverText = builder.toString();
                        long approverColor = theme.AppColors.getSecondaryColor();
                        // Approver errors come from getSelectedUserNameError. A null id leaves
                        // approverError null, which then becomes an empty string.
                        Number approverErrorRes = CardRequestScreenKt.uiState(cardState).validationErrors.getSelectedUserNameError();
                        String approverError = null;
                        composer.J(-1797918136);
                        if (approverErrorRes != null) {
                            approverError = androidx.compose.foundation.lazy.layout.n0_2.f(approverErrorRes.intValue(),
                                    composer);
                        }
                        composer.A();
                        String approverErrorText = approverError != null ? approverError : "";
                        // A locked approver gets plain baseModifier, with no click, and is passed
                        // as disabled. When unlocked, DismissFragmentAction runs on tap, as it
                        // does for the issue-to field.
                        boolean approverEnabled = !CardRequestScreenKt.uiState(cardState).isApproverLocked;
                        // ApproverArrowContent(cardState) is the trailing content here, instead of
                        // the shared dropdown arrow used by the issue-to field.
                        FormFieldsKt.readOnlyField(approverLabel, approverText, null,
                                !CardRequestScreenKt.uiState(cardState).isApproverLocked
                                ? androidx.compose.foundation.f_2.c(baseModifier, false,
                                        new DismissFragmentAction(density, viewModel, fragmentManager), 7) : baseModifier,
                                approverPlaceholder, approverEnabled, approverColor, false,
                                q3.q0_2.a(k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer)),
                                approverErrorText, 0, 0, null, true, g3.d_2.c(-310448595, new ApproverArrowContent(cardState), composer),
                                composer, 1572864, 27648, 7300);
                        composer.A();
                    }
                    composer.A();
                } else {
                    // Direct issue: the valid-from and valid-to fields sit side by side in a row
                    // arranged with 16dp, each given the 1.0F modifier from h2.b2_2.a.
                    composer.J(100646948);
                    Modifier datesRowModifier = androidx.compose.foundation.layout.f_2.e(baseModifier);
                    Arrangement.HorizontalOrVertical datesRowArrangement = h2.b_2.g(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_16dp, composer));
                    composer.e(693286680);
                    MeasurePolicy datesRowPolicy = h2.a2_2.a(datesRowArrangement, centerVertically, composer);
                    composer.e(-1323940314);
                    int keyHash12 = d6.j3_2.d(composer);
                    CompositionLocalMap localMap12 = composer.x();
                    Function0 nodeFactory12 = f4.e_2.a_2.a();
                    ComposableLambda materialized12 = d4.w_2.a(datesRowModifier);
                    if (composer.s() == null) {
                        d6.j3_2.e();
                        throw null;
                    }
                    composer.q();
                    if (composer.l()) {
                        composer.K(nodeFactory12);
                    } else {
                        composer.z();
                    }
                    Function2 setKeyHash12 = b.a1_2.c(composer, datesRowPolicy, composer, localMap12);
                    if (composer.l() || !tt.l_2.b(composer.f(), keyHash12)) {
                        j.a_2.c(keyHash12, composer, keyHash12, setKeyHash12);
                    }
                    androidx.recyclerview.widget.f_2.b(0, materialized12, y2.p2_2.a(composer), composer, 2058660585);
                    String validFromLabel = androidx.compose.foundation.lazy.layout.n0_2.f(
                            com.zoho.expense.R.string.ze_valid_from, composer);
                    // Stored dates are passed through DateFormatter.formatDateString, and a null
                    // date goes in as an empty string.
                    String validFrom = CardRequestScreenKt.uiState(cardState).getValidFrom();
                    String validFromText = app.util.date.DateFormatter.formatDateString(validFrom == null ? "" : validFrom);
                    boolean editingCard = CardRequestScreenKt.uiState(cardState).isEditing;
                    MutableState<Boolean> validFromState = this.validFromState;
                    Modifier validFromModifier;
                    // When editing with isValidFromLocked, the field keeps baseModifier and cannot
                    // be tapped. In every other case a remembered OpenFromDatePickerAction with
                    // the keyboard controller and validFromState is attached, rebuilt when
                    // composer.I(density) reports true.
                    if (editingCard) {
                        composer.J(-1818144315);
                        if (CardRequestScreenKt.uiState(cardState).isValidFromLocked) {
                            validFromModifier = baseModifier;
                        } else {
                            composer.J(1742468563);
                            boolean densityChanged = composer.I(density);
                            Object rememberedClick = composer.f();
                            if (densityChanged || rememberedClick == emptySlot) {
                                rememberedClick = new OpenFromDatePickerAction(density, validFromState);
                                composer.B(rememberedClick);
                            }
                            Function0 onValidFromClick = (Function0) rememberedClick;
                            composer.A();
                            validFromModifier = androidx.compose.foundation.f_2.c(baseModifier, false, onValidFromClick, 7);
                        }
                        composer.A();
                    } else {
                        composer.J(-1817869748);
                        composer.J(1742476211);
                        boolean densityChanged = composer.I(density);
                        Object rememberedClick = composer.f();
                        if (densityChanged || rememberedClick == emptySlot) {
                            rememberedClick = new OpenFromDatePickerAction(density, validFromState);
                            composer.B(rememberedClick);
                        }
                        Function0 onValidFromClick = (Function0) rememberedClick;
                        composer.A();
                        validFromModifier = androidx.compose.foundation.f_2.c(baseModifier, false, onValidFromClick, 7);
                        composer.A();
                    }
                    // Enabled exactly when the click is attached: not editing, or editing but
                    // unlocked. For example, editing=true with locked=true gives false, and
                    // editing=false gives true whatever the lock.
                    boolean validFromEnabled = !CardRequestScreenKt.uiState(cardState).isEditing
                            || !CardRequestScreenKt.uiState(cardState).isValidFromLocked;
                    // The valid-from field takes the weighted modifier and the click modifier as
                    // separate arguments, and has no trailing content.
                    FormFieldsKt.readOnlyField(validFromLabel, validFromText, h2.b2_2.a(baseModifier, 1.0F),
                            validFromModifier, null, validFromEnabled, theme.AppColors.getSecondaryColor(), false,
                            q3.q0_2.a(k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer)), null, 0, 0, null,
                            false, null, composer, 1572864, 0, 32400);
                    String validToLabel = androidx.compose.foundation.lazy.layout.n0_2.f(
                            com.zoho.expense.R.string.ze_valid_to, composer);
                    // A null valid-to date is formatted from an empty string, just like
                    // valid-from.
                    String validTo = CardRequestScreenKt.uiState(cardState).getValidTo();
                    String validToText = app.util.date.DateFormatter.formatDateString(validTo == null ? "" : validTo);
                    // The valid-to field has no lock check and always gets a click modifier from a
                    // remembered OpenToDatePickerAction holding validToState. That action is
                    // rebuilt only when composer.I(density) reports true or the slot is empty.
                    composer.J(1742508257);
                    boolean validToDensityChanged = composer.I(density);
                    Object rememberedValidToClick = composer.f();
                    if (validToDensityChanged || rememberedValidToClick == emptySlot) {
                        rememberedValidToClick = new OpenToDatePickerAction(density, this.validToState);
                        composer.B(rememberedValidToClick);
                    }
                    Function0 onValidToClick = (Function0) rememberedValidToClick;
                    composer.A();
                    Modifier validToModifier = androidx.compose.foundation.f_2.c(baseModifier, false,
                            onValidToClick, 7);
                    // The sixth argument is passed as false here whatever the editing or lock
                    // state, while the click modifier stays attached.
                    FormFieldsKt.readOnlyField(validToLabel, validToText, h2.b2_2.a(baseModifier, 1.0F),
                            validToModifier, null, false, theme.AppColors.getSecondaryColor(), false,
                            q3.q0_2.a(k4.b_2.a(com.zoho.expense.R.color.ze_field_border_color, composer)), null, 0, 0, null,
                            false, null, composer, 1572864, 0, 32432);
                    composer.F();
                    composer.H();
                    composer.F();
                    composer.F();
                    composer.A();
                }
                composer.A();
            }
            // u2.x3_2.a(composer) runs once after all branches, on every path that executes the
            // body.
            u2.x3_2.a(composer);
        }
    }

    /** [shapes] with [extraSmall] (the drop-down menu's corner) in place of its own. */
    public static Shapes withExtraSmall(Shapes shapes, Shape extraSmall) {
        // The cast requires extraSmall to be a CornerBasedShape at run time, and any other Shape
        // throws ClassCastException. Small, medium, large and extraLarge are copied from shapes.
        return new Shapes((CornerBasedShape) extraSmall, shapes.getSmall(), shapes.getMedium(), shapes.getLarge(), shapes.getExtraLarge());
    }
}
