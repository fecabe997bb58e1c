/*
 * Builds the Compose screen for issuing or requesting a virtual card, or for editing its limits,
 * plus a separate modal sheet. IssueRequestVirtualCardScreen gets a Hilt view model and collects
 * its state. Every read then goes through unwrapCardState, so any state change recomposes the
 * screen. A keyed NavigationEffect leaves the screen when the state asks to close, and a one-shot
 * effect copies a card handed over in the previous back stack entry's saved state into the view
 * model's state flow. Two remembered booleans choose the open date dialog and share one remembered
 * DatePickerState. Defaults for frequency and start date are sent to the view model as events
 * during composition.
 */
package app.card.ui;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.NavController;

import android.content.Context;
import android.text.TextUtils;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.fragment.app.FragmentManager;

import actions.DismissAction;
import card.ui.state.IssueRequestVirtualCardAction;
import card.ui.state.IssueRequestVirtualCardUiState;
import card.ui.state.IssueRequestVirtualCardViewModel;
import app.ui2.SheetComposablesKt;
import app.ui2.TopBarContentKt;
import mileage.tracking.DateUtils;
import listeners.BindingEntryLookup;
import listeners.FrameLayoutSupplier;
import app.mileage.nav.MileageArgPredicate;
import app.status.BaseUiState;
import app.status.StatusComposables;

import com.zoho.expense.expenseV2.ui.card.model.CardControls;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;
import com.zoho.expense.expenseV2.ui.card.model.IssuanceDetails;
import com.zoho.expense.expenseV2.ui.card.model.LifecycleControls;
import com.zoho.expense.expenseV2.ui.card.model.VelocityControls;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import dimens.DimensionResources;
import colors.ColorResources;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Brush;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import app.ui.components.ComposeValues;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ranges.IntRange;
import androidx.compose.material3.DatePickerDefaults;

public final class IssueRequestVirtualCardScreenKt {
    /**
     * Composable entry point. The int is the Compose changed mask, and fragmentManager is passed
     * on unchanged to the content lambda and to the recompose callback.
     */
    public static final void IssueRequestVirtualCardScreen(FragmentManager fragmentManager, NavController navController, Composer composer, int i) {
        tt.l_2.g(navController, "navController");
        Composer composerImpl = composer.startRestartGroup(-1598346556);
        composerImpl.startReplaceableGroup(1890788296);
        // The view model is scoped to the nearest ViewModelStoreOwner. Composing this screen
        // outside a navigation entry, activity or fragment that provides one fails here with
        // IllegalStateException.
        ViewModelStoreOwner homeComponent = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
        if (homeComponent == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(homeComponent, composerImpl, 0);
        composerImpl.startReplaceableGroup(1729797275);
        // Owners that supply default creation extras, such as navigation back stack entries, pass
        // them to the Hilt factory; any other owner gets empty extras.
        CreationExtras creationExtras = homeComponent instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) homeComponent).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        ViewModel createdViewModel = ViewModelKt.viewModel(IssueRequestVirtualCardViewModel.class, homeComponent, null, factory, creationExtras, composerImpl, 0, 0);
        int index = 0;
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        IssueRequestVirtualCardViewModel viewModel = (IssueRequestVirtualCardViewModel) createdViewModel;
        // Collects the view model's stateSnapshot as Compose State. Reading it inside the lambdas
        // below makes each of them recompose on its own when the state changes.
        State stateSnapshot = SnapshotStateKt.collectAsState(viewModel.stateSnapshot, null, composerImpl, 8, 1);
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // The effect is keyed on toCloseCurrentScreen, so it is cancelled and relaunched each time
        // that flag changes. It also runs once on entry, where it only acts if the flag is already
        // true.
        EffectsKt.LaunchedEffect(unwrapCardState(stateSnapshot).toCloseCurrentScreen, new NavigationEffect(navController, stateSnapshot, null), composerImpl, 0);

        // Takes the card handed over by the previous screen and copies it into the UI state.
        @DebugMetadata(c = "com.zoho.expense.expenseV2.ui.card.screens.IssueRequestVirtualCardScreenKt$IssueRequestVirtualCardScreen$2", f = "IssueRequestVirtualCardScreen.kt", l = {}, m = "invokeSuspend")
        final class CardDetailsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
            // The constructor arguments are not stored. The effect reads the enclosing method's
            // navController and viewModel directly, which a local class may capture because both
            // are effectively final.
            public CardDetailsEffect(NavController effectNavController, IssueRequestVirtualCardViewModel effectViewModel, Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Object invoke(Object scopeObject, Object continuationObject) {
                CoroutineScope scope = (CoroutineScope) scopeObject;
                return ((CardDetailsEffect) create(scope, (Continuation) continuationObject)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation create(Object value, Continuation continuation) {
                // A fresh instance is made for each launch of the effect, bound to the new
                // continuation.
                return new CardDetailsEffect(navController, viewModel, continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // With no previous entry (the screen at the bottom of the stack), or no
                // "card_details" value in its saved state, nothing is copied and the state keeps
                // its defaults.
                NavBackStackEntry previousEntry = navController.getPreviousBackStackEntry();
                if (previousEntry != null) {
                    SavedStateHandle savedState = previousEntry.getSavedStateHandle();
                    if (savedState != null) {
                        CardDetails details = (CardDetails) savedState.get("card_details");
                        if (details != null) {
                            IssuanceDetails issuanceDetails = details.getIssuanceDetails();
                            CardControls cardControls;
                            Iterable velocityControls;
                            if (issuanceDetails != null && (cardControls = issuanceDetails.getCardControls()) != null) {
                                velocityControls = cardControls.getVelocityControls();
                            } else {
                                velocityControls = null;
                            }
                            String periodicAmount;
                            String transactionAmount;
                            String frequency;
                            String periodicLimitId;
                            String transactionLimitId;
                            // A control whose frequency is "transaction" supplies the
                            // per-transaction amount and limit id. Any other control overwrites
                            // the periodic fields, so the last non-transaction control wins. For
                            // controls [month 500, transaction 100], frequency becomes "month",
                            // periodicAmount 500 and transactionAmount 100.
                            if (velocityControls != null) {
                                periodicAmount = null;
                                transactionAmount = null;
                                frequency = null;
                                periodicLimitId = null;
                                transactionLimitId = null;
                                for (VelocityControls controls : (Iterable<VelocityControls>) velocityControls) {
                                    if (tt.l_2.b(controls.getFrequency(), "transaction")) {
                                        transactionAmount = controls.getAmount();
                                        transactionLimitId = controls.getCardLimitId();
                                        continue;
                                    }
                                    frequency = controls.getFrequency();
                                    periodicAmount = controls.getAmount();
                                    periodicLimitId = controls.getCardLimitId();
                                }
                            } else {
                                periodicAmount = null;
                                transactionAmount = null;
                                frequency = null;
                                periodicLimitId = null;
                                transactionLimitId = null;
                            }
                            MutableStateFlow mutableState;
                            Object current;
                            IssueRequestVirtualCardUiState currentState;
                            String policyId;
                            String policyName;
                            String cardName;
                            String notes;
                            String type;
                            String validFrom;
                            String validTill;
                            String cardLimitId;
                            boolean hasActivated;
                            // Retries until the state flow accepts the updated copy.
                            do {
                                // Each pass re-reads the current state and rebuilds the copy from
                                // it, so a concurrent update between read and compareAndSet is not
                                // lost. The copy also turns on the transaction-limit flag only
                                // when transactionAmount is non-empty.
                                mutableState = viewModel.state;
                                current = mutableState.getValue();
                                currentState = (IssueRequestVirtualCardUiState) current;
                                IssuanceDetails issuanceDetails1 = details.getIssuanceDetails();
                                policyId = issuanceDetails1 != null ? issuanceDetails1.getCardPolicyId() : null;
                                IssuanceDetails issuanceDetails2 = details.getIssuanceDetails();
                                policyName = issuanceDetails2 != null ? issuanceDetails2.getCardPolicyName() : null;
                                cardName = details.getCardName();
                                IssuanceDetails issuanceDetails3 = details.getIssuanceDetails();
                                notes = issuanceDetails3 != null ? issuanceDetails3.getNotes() : null;
                                type = details.getType();
                                // A missing card type becomes the empty string, while the other
                                // copied text fields may stay null.
                                if (type == null) {
                                    type = "";
                                }
                                IssuanceDetails issuanceDetails4 = details.getIssuanceDetails();
                                CardControls cardControls1;
                                LifecycleControls lifecycleControls;
                                if (issuanceDetails4 != null
                                        && (cardControls1 = issuanceDetails4.getCardControls()) != null
                                        && (lifecycleControls = cardControls1.getLifecycleControls()) != null) {
                                    // The start date, end date and lifecycle limit id each come
                                    // from the same lifecycle controls. Any missing link in
                                    // issuance details, card controls or lifecycle controls yields
                                    // null for that field.
                                    validFrom = lifecycleControls.getValidFrom();
                                } else {
                                    validFrom = null;
                                }
                                IssuanceDetails issuanceDetails5 = details.getIssuanceDetails();
                                CardControls cardControls2;
                                LifecycleControls lifecycleControls1;
                                if (issuanceDetails5 != null
                                        && (cardControls2 = issuanceDetails5.getCardControls()) != null
                                        && (lifecycleControls1 = cardControls2.getLifecycleControls()) != null) {
                                    validTill = lifecycleControls1.getValidTill();
                                } else {
                                    validTill = null;
                                }
                                IssuanceDetails issuanceDetails6 = details.getIssuanceDetails();
                                CardControls cardControls3;
                                LifecycleControls lifecycleControls2;
                                if (issuanceDetails6 != null
                                        && (cardControls3 = issuanceDetails6.getCardControls()) != null
                                        && (lifecycleControls2 = cardControls3.getLifecycleControls()) != null) {
                                    cardLimitId = lifecycleControls2.getCardLimitId();
                                } else {
                                    cardLimitId = null;
                                }
                                IssuanceDetails issuanceDetails7 = details.getIssuanceDetails();
                                // Without issuance details the card is treated as not yet
                                // activated.
                                hasActivated = issuanceDetails7 != null ? issuanceDetails7.getHasActivated() : false;
                            } while (!mutableState.compareAndSet(current,
                                    IssueRequestVirtualCardUiState.copy(currentState, null, false, policyId, policyName, false, false, false, type, notes, cardName, frequency,
                                    periodicAmount, validTill, validFrom, null, false, null, null, periodicLimitId, cardLimitId, transactionLimitId, false, transactionAmount,
                                    !TextUtils.isEmpty(transactionAmount), false, hasActivated, false, null, 220446835)));
                            // Removing the key consumes the handoff. A later run of this effect,
                            // for example when the screen is composed anew, then finds nothing and
                            // does not overwrite edits already in the state.
                            savedState.remove("card_details");
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // A constant key makes this effect run once each time the screen enters composition, not
        // on recomposition.
        EffectsKt.LaunchedEffect(Boolean.TRUE, new CardDetailsEffect(navController, viewModel, null), composerImpl, 0);
        // Maps each localized frequency label to the value the view model stores. mapOf keeps
        // insertion order, and the default-frequency code below relies on "month" being the fourth
        // value.
        Pair[] frequencies = new Pair[5];
        String oneTimeLabel = StringResources_androidKt.stringResource(com.zoho.expense.R.string.ze_onetime, composerImpl, 0);
        frequencies[0] = new Pair<>(oneTimeLabel, "onetime");
        String dailyLabel = StringResources_androidKt.stringResource(com.zoho.expense.R.string.ze_daily, composerImpl, 0);
        frequencies[1] = new Pair<>(dailyLabel, "day");
        String weeklyLabel = StringResources_androidKt.stringResource(com.zoho.expense.R.string.ze_weekly, composerImpl, 0);
        frequencies[2] = new Pair<>(weeklyLabel, "week");
        String monthlyLabel = StringResources_androidKt.stringResource(com.zoho.expense.R.string.ze_monthly, composerImpl, 0);
        frequencies[3] = new Pair<>(monthlyLabel, "month");
        String lifetimeLabel = StringResources_androidKt.stringResource(com.zoho.expense.R.string.ze_lifetime, composerImpl, 0);
        frequencies[4] = new Pair<>(lifetimeLabel, "lifetime");
        // If two labels were localized to the same text, the later pair would replace the earlier
        // one. The map would then have fewer than five entries and the index-3 lookup below would
        // shift or fail.
        Map map = MapsKt.mapOf(frequencies);
        composerImpl.startReplaceGroup(-1434165389);
        // The two remembered booleans record which date dialog is open. They survive recomposition
        // and are shared with the dialog buttons and the content lambda.
        Object cachedFrom = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        SnapshotMutationPolicy equalityPolicy = SnapshotStateKt.structuralEqualityPolicy();
        if (cachedFrom == empty) {
            cachedFrom = SnapshotStateKt.mutableStateOf(Boolean.FALSE, equalityPolicy);
            composerImpl.updateRememberedValue(cachedFrom);
        }
        MutableState fromDateShown = (MutableState) cachedFrom;
        composerImpl.endReplaceableGroup();
        composerImpl.startReplaceGroup(-1434163693);
        Object cachedTo = composerImpl.rememberedValue();
        if (cachedTo == empty) {
            cachedTo = SnapshotStateKt.mutableStateOf(Boolean.FALSE, equalityPolicy);
            composerImpl.updateRememberedValue(cachedTo);
        }
        MutableState toDateShown = (MutableState) cachedTo;
        composerImpl.endReplaceableGroup();
        boolean isFromDateShown = (Boolean) fromDateShown.getValue();
        String emptyText = "";
        long initialMillis;
        // The picker starts on the date of whichever field is being edited. When that date is
        // empty or cannot be parsed, it falls back to the current time.
        if (isFromDateShown) {
            String validFrom = unwrapCardState(stateSnapshot).cardValidFrom;
            Long parsedMillis = DateUtils.parseDateToMillis(validFrom != null ? validFrom : emptyText);
            initialMillis = parsedMillis != null ? parsedMillis.longValue() : System.currentTimeMillis();
        } else {
            String validTill = unwrapCardState(stateSnapshot).cardValidTo;
            Long parsedMillis = DateUtils.parseDateToMillis(validTill != null ? validTill : emptyText);
            initialMillis = parsedMillis != null ? parsedMillis.longValue() : System.currentTimeMillis();
        }
        boolean zBooleanValue = (Boolean) fromDateShown.getValue();
        String str = unwrapCardState(stateSnapshot).cardValidFrom;
        String str2 = unwrapCardState(stateSnapshot).cardValidTo;
        composerImpl.startReplaceGroup(-1434154035);
        // The picker state is rebuilt when the open dialog switches between start and end, or when
        // either stored date changes. So each dialog opens on its own field's date instead of the
        // last selection.
        boolean invalid = composerImpl.changed(zBooleanValue) | composerImpl.changed(str) | composerImpl.changed(str2);
        Object cachedPickerState = composerImpl.rememberedValue();
        if (invalid || cachedPickerState == empty) {
            Locale locale = Locale.getDefault();
            tt.l_2.f(locale, "getDefault(...)");
            // While the end date is picked, days before the start date are not selectable.
            SelectableDates selectableDates = new SelectableDates() {
                @Override
                public final boolean isSelectableDate(long utcTimeMillis) {
                    // The rule reads toDateShown and the stored start date each time it is asked,
                    // not when it is created, so it follows the current state. While the start
                    // date dialog is open every day is selectable.
                    boolean isToDateShown = (Boolean) toDateShown.getValue();
                    boolean selectable = true;
                    if (isToDateShown) {
                        String fromDate = unwrapCardState(stateSnapshot).cardValidFrom;
                        Long fromMillis = DateUtils.parseDateToMillis(fromDate == null ? "" : fromDate);
                        // An unparseable or empty start date makes the current time the lower
                        // bound. For the end date, only days from now on can then be picked.
                        if (utcTimeMillis < (fromMillis != null ? fromMillis.longValue() : System.currentTimeMillis())) {
                            selectable = false;
                        }
                    }
                    return selectable;
                }
            };
            Long initialSelection = initialMillis;
            IntRange yearRange = DatePickerDefaults.INSTANCE.getYearRange();
            // Uses the default year range of the Material date picker and the device locale.
            DatePickerState pickerState = ComposeValues.datePickerState(initialSelection, yearRange, selectableDates, locale);
            composerImpl.updateRememberedValue(pickerState);
            cachedPickerState = pickerState;
        }
        DatePickerState datePickerState = (DatePickerState) cachedPickerState;
        composerImpl.endReplaceableGroup();
        composerImpl.startReplaceGroup(-1434133397);
        // The dialog is composed only while one of the two flags is true. Clearing both flags is
        // what closes it.
        if ((Boolean) fromDateShown.getValue() || (Boolean) toDateShown.getValue()) {
            composerImpl.startReplaceGroup(-1434133402);
            Object cached = composerImpl.rememberedValue();
            // The dismiss-request action is remembered once. It captures the two MutableState
            // objects, which stay the same across recompositions.
            if (cached == empty) {
                cached = new DatePickerDialogAction(fromDateShown, toDateShown);
                composerImpl.updateRememberedValue(cached);
            }
            Function0 onDismissRequest = (Function0) cached;
            composerImpl.endReplaceableGroup();
            ComposableLambda confirmButton = ComposableLambdaKt.composableLambda(composerImpl, -1812893775, true, new Function2() {
                @Override
                public final Object invoke(Object composerObject, Object changedObject) {
                    Composer innerComposer = (Composer) composerObject;
                    // Standard Compose skipping: when no parameter changed and the composer allows
                    // skipping, the button is not recomposed.
                    if ((((Number) changedObject).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        // The confirm action receives the picker state, the view model, both flags
                        // and the state. The selected date and which field it belongs to are
                        // therefore read when the button is pressed.
                        ButtonKt.TextButton(new DatePickerConfirmAction(datePickerState, viewModel, fromDateShown, stateSnapshot, toDateShown), null, false, null, null, null, null, null, null,
                                CardDialogComposables.confirmText, innerComposer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            });
            ComposableLambda dismissButton = ComposableLambdaKt.composableLambda(composerImpl, -909973197, true, new Function2() {
                @Override
                public final Object invoke(Object composerObject, Object changedObject) {
                    Composer innerComposer = (Composer) composerObject;
                    if ((((Number) changedObject).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        innerComposer.startReplaceGroup(1657320485);
                        Object cachedDismiss = innerComposer.rememberedValue();
                        if (cachedDismiss == Composer.Companion.getEmpty()) {
                            // The dismiss button gets its own remembered action built from the
                            // same two flags.
                            cachedDismiss = new DatePickerDismissAction(fromDateShown, toDateShown);
                            innerComposer.updateRememberedValue(cachedDismiss);
                        }
                        Function0 onDismiss = (Function0) cachedDismiss;
                        innerComposer.endReplaceGroup();
                        ButtonKt.TextButton(onDismiss, null, false, null, null, null, null, null, null, CardDialogComposables.dismissText, innerComposer, 805306374, 510);
                    }
                    return Unit.INSTANCE;
                }
            });
            ComposableLambda pickerContent = ComposableLambdaKt.composableLambda(composerImpl, 656958600, true, new Function3() {
                @Override
                public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
                    ColumnScope scope = (ColumnScope) scopeObject;
                    Composer innerComposer = (Composer) composerObject;
                    int changed = ((Number) changedObject).intValue();
                    tt.l_2.g(scope, "$this$DatePickerDialog");
                    if ((changed & 0x51) == 16 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        DatePickerColors colors = ComposeValues.datePickerColors(ColorResources.colorResource(com.zoho.expense.R.color.white, innerComposer), innerComposer, 0);
                        ComposableLambda title = CardDialogComposables.titleContent;
                        // The picker shares the remembered datePickerState, so the confirm action
                        // sees the selection made here.
                        DatePickerKt.DatePicker(datePickerState, null, null, (Function2) title, null, false, colors, innerComposer, 199680, 22);
                    }
                    return Unit.INSTANCE;
                }
            });
            ComposeValues.datePickerDialog(onDismissRequest, confirmButton, dismissButton, pickerContent, composerImpl, 0);
        }
        composerImpl.endReplaceableGroup();
        // Runs on every composition while the spend frequency is empty. The event sets it to the
        // map's fourth value, and once the state holds it the check stops firing.
        if (TextUtils.isEmpty(unwrapCardState(stateSnapshot).spendLimitFrequency)) {
            Iterable iterable = (Iterable) map.values();
            tt.l_2.g(iterable, "<this>");
            // Map values are a collection, not a List, so in practice the iterator walk below
            // finds the element.
            boolean isList = iterable instanceof List;
            Object element;
            search: {
                if (isList) {
                    element = ((List) iterable).get(3);
                } else {
                    if (!isList) {
                        Iterator iterator = iterable.iterator();
                        // The iterator walk counts from zero: "onetime" 0, "day" 1, "week" 2,
                        // "month" 3. It stops at index 3, so the default is "month". It reuses
                        // index, which is still 0 because nothing else changed it.
                        while (iterator.hasNext()) {
                            element = iterator.next();
                            int next = index + 1;
                            if (3 == index) {
                                break search;
                            }
                            index = next;
                        }
                        // Reached only if the map holds fewer than four values, as happens when
                        // localized labels collide.
                        throw new IndexOutOfBoundsException("Collection doesn't contain element at index 3.");
                    }
                    List list = (List) iterable;
                    if (3 >= list.size()) {
                        throw new IndexOutOfBoundsException("Collection doesn't contain element at index 3.");
                    }
                    element = list.get(3);
                }
            }
            String frequency = (String) element;
            viewModel.handleEvent(new IssueRequestVirtualCardAction.UpdateSpendFrequency(frequency));
        }
        // An empty start date defaults to today, formatted yyyy-MM-dd with Latin digits, for
        // example "2024-03-09".
        if (TextUtils.isEmpty(unwrapCardState(stateSnapshot).cardValidFrom)) {
            long currentTimeMillis = System.currentTimeMillis();
            // Like the frequency default, this event repeats on each composition until the state
            // holds a start date.
            Locale locale = Locale.US;
            String today = new SimpleDateFormat("yyyy-MM-dd", locale).format(new Date(currentTimeMillis));
            tt.l_2.f(today, "format(...)");
            viewModel.handleEvent(new IssueRequestVirtualCardAction.UpdateCardValidFromDate(today));
        }
        ComposableLambda topBar = ComposableLambdaKt.composableLambda(composerImpl, 1344566152, true, new Function2() {
            @Override
            public final Object invoke(Object composerObject, Object changedObject) {
                Composer innerComposer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    String title;
                    // The title is "edit limits" in the edit case, otherwise "request" or "issue
                    // virtual card", depending on whether this is a card request.
                    if (unwrapCardState(stateSnapshot).isEditCase) {
                        title = b2.q2_2.c(innerComposer, 1657365367, com.zoho.expense.R.string.ze_edit_limits, innerComposer);
                    } else {
                        innerComposer.startReplaceGroup(-161232968);
                        int groupKey;
                        int titleRes;
                        if (unwrapCardState(stateSnapshot).isCardRequest) {
                            groupKey = 1657368512;
                            titleRes = com.zoho.expense.R.string.ze_request_virtual_card;
                        } else {
                            groupKey = 1657370238;
                            titleRes = com.zoho.expense.R.string.ze_issue_virtual_card;
                        }
                        title = b2.q2_2.c(innerComposer, groupKey, titleRes, innerComposer);
                        innerComposer.endReplaceGroup();
                    }
                    TopBarContentKt.NavDrawerTopAppBar(title, new FrameLayoutSupplier(1, navController), null, null, false, false, false, true, null, innerComposer, 12582912, 380);
                }
                return Unit.INSTANCE;
            }
        });
        ComposableLambda bottomBar = ComposableLambdaKt.composableLambda(composerImpl, -757887351, true, new Function2() {
            @Override
            public final Object invoke(Object composerObject, Object changedObject) {
                Composer innerComposer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    // While an API call is loading, the bottom bar is empty, so the create button
                    // cannot be pressed twice.
                    if (!unwrapCardState(stateSnapshot).apiState.isLoading) {
                        float elevation = DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_12dp, innerComposer);
                        ComposeValues.surface(elevation, ComposableLambdaKt.composableLambda(innerComposer, -2008267457, true, new CreateCardButton(stateSnapshot, navController, viewModel)),
                                innerComposer, 0);
                    }
                }
                return Unit.INSTANCE;
            }
        });
        ComposableLambda content = ComposableLambdaKt.composableLambda(composerImpl, -1950195373, true, new Function3() {
            @Override
            public final Object invoke(Object paddingObject, Object composerObject, Object changedObject) {
                PaddingValues innerPadding = (PaddingValues) paddingObject;
                Composer innerComposer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                tt.l_2.g(innerPadding, "innerPadding");
                // Marks the padding as changed or unchanged before the skip check, so the body
                // re-runs only when the scaffold's inner padding or the state it reads changes.
                if ((((changed & 0xe) == 0 ? changed | (innerComposer.changed(innerPadding) ? 4 : 2) : changed) & 0x5b) == 18 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    BaseUiState apiStatus = unwrapCardState(stateSnapshot).apiState;
                    // A callable reference to the view model's errorDialogIsShown method, handed
                    // to the status composable.
                    ClearCardStateAction clearCardStateAction = new ClearCardStateAction(0, viewModel, IssueRequestVirtualCardViewModel.class, "errorDialogIsShown",
                            "errorDialogIsShown$app_ZohoExpenseRelease()V", 0);
                    // The status composable receives the current API state. The settings body gets
                    // the padding, the frequency map, both dialog flags and the other shared
                    // objects needed to edit the form.
                    StatusComposables.StatusContent(apiStatus, clearCardStateAction, null, 0L, null,
                            ComposableLambdaKt.composableLambda(innerComposer, -1228514442, true, new CardSettingsContent(innerPadding, viewModel, fragmentManager, navController, context, stateSnapshot, map, fromDateShown, toDateShown)),
                            innerComposer, 196616, 28);
                }
                return Unit.INSTANCE;
            }
        });
        // The scaffold composes the top bar, bottom bar and content defined above.
        ComposeValues.scaffoldWithBottomBar(null, topBar, bottomBar, content, composerImpl, 0);
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // On recomposition Compose calls the screen again with the same arguments.
            recomposeScope.updateScope(new IssueRequestVirtualCardScreenRecompose(fragmentManager, navController, i));
        }
    }

    /**
     * Shows a modal sheet whose content draws on a vertical gradient and gets the user name, the
     * add-receipt callback, navigation and the view model.
     */
    public static final void VirtualCardRequestContent(String userName, IssueRequestVirtualCardViewModel viewModel, FragmentManager fragmentManager, BindingEntryLookup onAddReceiptClicked,
            NavController navController, Composer composer, int i) {
        tt.l_2.g(userName, "userName");
        tt.l_2.g(navController, "navController");
        // A red at 70% alpha followed by three white stops. The tint fades out within the first
        // third of the height, and the rest stays white.
        Object[] gradientColors = new Object[4];
        Composer composerImpl = composer.startRestartGroup(496235568);
        long fadedRed = ComposeValues.withAlpha(0.7F, ColorResources.colorResource(com.zoho.expense.R.color.light_fab_red, composerImpl));
        gradientColors[0] = ComposeValues.boxColor(fadedRed);
        long firstWhite = ColorResources.colorResource(com.zoho.expense.R.color.white, composerImpl);
        gradientColors[1] = ComposeValues.boxColor(firstWhite);
        long secondWhite = ColorResources.colorResource(com.zoho.expense.R.color.white, composerImpl);
        gradientColors[2] = ComposeValues.boxColor(secondWhite);
        long thirdWhite = ColorResources.colorResource(com.zoho.expense.R.color.white, composerImpl);
        gradientColors[3] = ComposeValues.boxColor(thirdWhite);
        Brush brush = ComposeValues.verticalGradient(CollectionsKt.listOf(gradientColors));
        // The sheet state skips the partially expanded position; changes to the sheet value are
        // checked by the given predicate.
        SheetState sheetState = ModalBottomSheetKt.rememberModalBottomSheetState(true, new MileageArgPredicate(1), composerImpl, 54, 0);
        SheetComposablesKt.ModalSheet(new DismissAction(1), null, null, sheetState, false, false, null, false, 0L,
                ComposableLambdaKt.composableLambda(composerImpl, 443385941, true, new AmexEnrollmentContent(brush, userName, onAddReceiptClicked, navController, viewModel, fragmentManager)),
                composerImpl, 807100422, 390);
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new VirtualCardRequestContentRecompose(userName, viewModel, fragmentManager, onAddReceiptClicked, navController, i));
        }
    }

    /**
     * Reads the current value of the collected state and casts it to the screen's UI state.
     * Callers read it again each time, so they always see the latest value.
     */
    public static final IssueRequestVirtualCardUiState unwrapCardState(State $this$unwrapCardState) {
        return (IssueRequestVirtualCardUiState) $this$unwrapCardState.getValue();
    }
}
