package app.card.ui;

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
import app.util.date.DateUtils;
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

import u2.eb_2;
import u2.ed_2;
import u2.hc_2;
import u2.he_2;
import u2.sc_2;

public final class IssueRequestVirtualCardScreenKt {
    public static final void IssueRequestVirtualCardScreen(FragmentManager fragmentManager, androidx.navigation.e_2 navController, y2.j_2 composer, int i) {
        tt.l_2.g(navController, "navController");
        y2.k_2 composerImpl = composer.o(-1598346556);
        composerImpl.e(1890788296);
        androidx.lifecycle.a1_2 homeComponent = z6.a_2.a(composerImpl);
        if (homeComponent == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        tr.b_2 factory = v6.a_2.a(homeComponent, composerImpl);
        composerImpl.e(1729797275);
        y6.a_2 creationExtras = homeComponent instanceof androidx.lifecycle.i_2 ? ((androidx.lifecycle.i_2) homeComponent).getDefaultViewModelCreationExtras() : y6.a_2.a_3.b;
        androidx.lifecycle.v0_2 createdViewModel = z6.b_2.a(IssueRequestVirtualCardViewModel.class, homeComponent, factory, creationExtras, composerImpl);
        int index = 0;
        composerImpl.U(false);
        composerImpl.U(false);
        IssueRequestVirtualCardViewModel viewModel = (IssueRequestVirtualCardViewModel) createdViewModel;
        y2.l1_2 stateSnapshot = fw.a_2.e(viewModel.stateSnapshot, composerImpl);
        Context context = (Context) composerImpl.y(AndroidCompositionLocals_androidKt.b_4);
        // Keyed on isCompleted, so the navigation effect runs again each time completion flips,
        // and it only navigates once the flag is true.
        y2.n0_2.f(unwrapCardState(stateSnapshot).isCompleted, new NavigationEffect(navController, stateSnapshot, null), composerImpl);

        // Takes the card handed over by the previous screen and copies it into the UI state.
        @kt.e_2(c = "com.zoho.expense.expenseV2.ui.card.screens.IssueRequestVirtualCardScreenKt$IssueRequestVirtualCardScreen$2", f = "IssueRequestVirtualCardScreen.kt", l = {}, m = "invokeSuspend")
        final class CardDetailsEffect extends kt.i_2 implements st.p_2 {
            public CardDetailsEffect(androidx.navigation.e_2 effectNavController, IssueRequestVirtualCardViewModel effectViewModel, ht.d_2 continuation) {
                super(2, continuation);
            }

            @Override
            public final Object B(Object scopeObject, Object continuationObject) {
                du.e0_2 scope = (du.e0_2) scopeObject;
                return ((CardDetailsEffect) D((ht.d_2) continuationObject, scope)).K(dt.u_2.a);
            }

            @Override
            public final ht.d_2 D(ht.d_2 continuation, Object value) {
                return new CardDetailsEffect(navController, viewModel, continuation);
            }

            @Override
            public final Object K(Object result) {
                jt.a_2 suspended = jt.a_2.COROUTINE_SUSPENDED;
                dt.o_2.b(result);
                androidx.navigation.d_2 previousEntry = navController.k();
                if (previousEntry != null) {
                    androidx.lifecycle.k0_2 savedState = previousEntry.b();
                    if (savedState != null) {
                        CardDetails details = (CardDetails) savedState.b("card_details");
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
                            if (velocityControls != null) {
                                periodicAmount = null;
                                transactionAmount = null;
                                frequency = null;
                                periodicLimitId = null;
                                transactionLimitId = null;
                                // Any entry whose frequency is not "transaction" is taken as the
                                // periodic limit; if several are present, the last one wins.
                                for (VelocityControls controls : (Iterable<VelocityControls>) velocityControls) {
                                    // A "transaction" entry only sets the per-transaction amount
                                    // and id and never changes the periodic frequency.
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
                            gu.x0_2 mutableState;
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
                                mutableState = viewModel.mutableUiState;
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
                                // An absent type becomes the empty string, so the state never
                                // carries null for it.
                                if (type == null) {
                                    type = "";
                                }
                                IssuanceDetails issuanceDetails4 = details.getIssuanceDetails();
                                CardControls cardControls1;
                                LifecycleControls lifecycleControls;
                                if (issuanceDetails4 != null
                                        && (cardControls1 = issuanceDetails4.getCardControls()) != null
                                        && (lifecycleControls = cardControls1.getLifecycleControls()) != null) {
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
                                hasActivated = issuanceDetails7 != null ? issuanceDetails7.getHasActivated() : false;
                            } while (!mutableState.h(current,
                                    IssueRequestVirtualCardUiState.copy(currentState, null, false, policyId, policyName, false, false, false, type, notes, cardName, frequency,
                                    periodicAmount, validTill, validFrom, null, false, null, null, periodicLimitId, cardLimitId, transactionLimitId, false, transactionAmount,
                                    !TextUtils.isEmpty(transactionAmount), false, hasActivated, false, null, 220446835)));
                            // The handed-over card is removed after it is applied, so later runs
                            // of this effect find nothing and leave user edits alone.
                            savedState.c("card_details");
                        }
                    }
                }
                return dt.u_2.a;
            }
        }
        // The key is the constant TRUE, so this effect runs once when the screen enters
        // composition, not on every recomposition.
        y2.n0_2.f(Boolean.TRUE, new CardDetailsEffect(navController, viewModel, null), composerImpl);
        // The order of these pairs matters: the default frequency below is taken by position from
        // this map's values.
        dt.l_2[] frequencies = new dt.l_2[5];
        String oneTimeLabel = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_onetime, composerImpl);
        frequencies[0] = new dt.l_2<>(oneTimeLabel, "onetime");
        String dailyLabel = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_daily, composerImpl);
        frequencies[1] = new dt.l_2<>(dailyLabel, "day");
        String weeklyLabel = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_weekly, composerImpl);
        frequencies[2] = new dt.l_2<>(weeklyLabel, "week");
        String monthlyLabel = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_monthly, composerImpl);
        frequencies[3] = new dt.l_2<>(monthlyLabel, "month");
        String lifetimeLabel = androidx.compose.foundation.lazy.layout.n0_2.f(com.zoho.expense.R.string.ze_lifetime, composerImpl);
        frequencies[4] = new dt.l_2<>(lifetimeLabel, "lifetime");
        // The map goes from displayed label to API value; the labels come from string resources,
        // so they follow the current locale.
        Map map = et.f0_2.v(frequencies);
        composerImpl.J(-1434165389);
        Object cachedFrom = composerImpl.f();
        Object empty = y2.j_2.a_2.a;
        y2.m3_2 equalityPolicy = y2.m3_2.a;
        if (cachedFrom == empty) {
            cachedFrom = fw.a_2.q(Boolean.FALSE, equalityPolicy);
            composerImpl.B(cachedFrom);
        }
        y2.l1_2 fromDateShown = (y2.l1_2) cachedFrom;
        composerImpl.U(false);
        composerImpl.J(-1434163693);
        Object cachedTo = composerImpl.f();
        if (cachedTo == empty) {
            cachedTo = fw.a_2.q(Boolean.FALSE, equalityPolicy);
            composerImpl.B(cachedTo);
        }
        y2.l1_2 toDateShown = (y2.l1_2) cachedTo;
        composerImpl.U(false);
        boolean isFromDateShown = (Boolean) fromDateShown.getValue();
        String emptyText = "";
        long initialMillis;
        // The picker opens on the stored date of whichever field is being edited; a missing or
        // unparsable date falls back to the current time.
        if (isFromDateShown) {
            String validFrom = unwrapCardState(stateSnapshot).validFrom;
            Long parsedMillis = DateUtils.parseDateToMillis(validFrom != null ? validFrom : emptyText);
            initialMillis = parsedMillis != null ? parsedMillis.longValue() : System.currentTimeMillis();
        } else {
            String validTill = unwrapCardState(stateSnapshot).validTill;
            Long parsedMillis = DateUtils.parseDateToMillis(validTill != null ? validTill : emptyText);
            initialMillis = parsedMillis != null ? parsedMillis.longValue() : System.currentTimeMillis();
        }
        boolean zBooleanValue = (Boolean) fromDateShown.getValue();
        String str = unwrapCardState(stateSnapshot).validFrom;
        String str2 = unwrapCardState(stateSnapshot).validTill;
        composerImpl.J(-1434154035);
        // The picker state is rebuilt whenever the edited field or either stored date changes, so
        // its initial selection stays current.
        boolean invalid = composerImpl.c(zBooleanValue) | composerImpl.I(str) | composerImpl.I(str2);
        Object cachedPickerState = composerImpl.f();
        // A new picker state is also built the first time through, when nothing is cached yet.
        if (invalid || cachedPickerState == empty) {
            Locale locale = Locale.getDefault();
            tt.l_2.f(locale, "getDefault(...)");
            // While the end date is picked, days before the start date are not selectable.
            sc_2 selectableDates = new sc_2() {
                @Override
                public final boolean a(long utcTimeMillis) {
                    boolean isToDateShown = (Boolean) toDateShown.getValue();
                    boolean selectable = true;
                    if (isToDateShown) {
                        String fromDate = unwrapCardState(stateSnapshot).validFrom;
                        Long fromMillis = DateUtils.parseDateToMillis(fromDate == null ? "" : fromDate);
                        // A missing or unparsable start date makes the current time the lower
                        // bound.
                        if (utcTimeMillis < (fromMillis != null ? fromMillis.longValue() : System.currentTimeMillis())) {
                            selectable = false;
                        }
                    }
                    return selectable;
                }
            };
            Long initialSelection = initialMillis;
            float pickerDimension = u2.o3_2.a;
            yt.d_2 yearRange = u2.z2_2.b;
            u2.x5 pickerState = new u2.x5(initialSelection, initialSelection, yearRange, 0, selectableDates, locale);
            composerImpl.B(pickerState);
            cachedPickerState = pickerState;
        }
        u2.u5_2 datePickerState = (u2.u5_2) cachedPickerState;
        composerImpl.U(false);
        composerImpl.J(-1434133397);
        // The dialog is shown only while one of the two date flags is set; the confirm and dismiss
        // actions reset these flags.
        if ((Boolean) fromDateShown.getValue() || (Boolean) toDateShown.getValue()) {
            composerImpl.J(-1434133402);
            Object cached = composerImpl.f();
            if (cached == empty) {
                cached = new DatePickerDialogAction(fromDateShown, toDateShown);
                composerImpl.B(cached);
            }
            st.a_2 onDismissRequest = (st.a_2) cached;
            composerImpl.U(false);
            g3.a_2 confirmButton = g3.d_2.c(-1812893775, new st.p_2() {
                @Override
                public final Object B(Object composerObject, Object changedObject) {
                    y2.j_2 innerComposer = (y2.j_2) composerObject;
                    if ((((Number) changedObject).intValue() & 0xb) == 2 && innerComposer.r()) {
                        innerComposer.v();
                    } else {
                        u2.z0_2.b(new DatePickerConfirmAction(datePickerState, viewModel, fromDateShown, stateSnapshot, toDateShown), null, false, null, null, null, null, null, null,
                                CardDialogComposables.confirmText, innerComposer, 805306368, 510);
                    }
                    return dt.u_2.a;
                }
            }, composerImpl);
            g3.a_2 dismissButton = g3.d_2.c(-909973197, new st.p_2() {
                @Override
                public final Object B(Object composerObject, Object changedObject) {
                    y2.j_2 innerComposer = (y2.j_2) composerObject;
                    if ((((Number) changedObject).intValue() & 0xb) == 2 && innerComposer.r()) {
                        innerComposer.v();
                    } else {
                        innerComposer.J(1657320485);
                        Object cachedDismiss = innerComposer.f();
                        if (cachedDismiss == y2.j_2.a_2.a) {
                            cachedDismiss = new DatePickerDismissAction(fromDateShown, toDateShown);
                            innerComposer.B(cachedDismiss);
                        }
                        st.a_2 onDismiss = (st.a_2) cachedDismiss;
                        innerComposer.A();
                        u2.z0_2.b(onDismiss, null, false, null, null, null, null, null, null, CardDialogComposables.dismissText, innerComposer, 805306374, 510);
                    }
                    return dt.u_2.a;
                }
            }, composerImpl);
            g3.a_2 pickerContent = g3.d_2.c(656958600, new st.q_2() {
                @Override
                public final Object l(Object scopeObject, Object composerObject, Object changedObject) {
                    h2.q_2 scope = (h2.q_2) scopeObject;
                    y2.j_2 innerComposer = (y2.j_2) composerObject;
                    int changed = ((Number) changedObject).intValue();
                    tt.l_2.g(scope, "$this$DatePickerDialog");
                    if ((changed & 0x51) == 16 && innerComposer.r()) {
                        innerComposer.v();
                    } else {
                        u2.z2_2 pickerDefaults = u2.z2_2.a;
                        u2.y2_2 colors = u2.z2_2.b(k4.b_2.a(com.zoho.expense.R.color.white, innerComposer), 0L, innerComposer, 33521663);
                        g3.a_2 title = CardDialogComposables.titleContent;
                        u2.o3_2.b(datePickerState, null, null, title, null, false, colors, innerComposer, 199680, 22);
                    }
                    return dt.u_2.a;
                }
            }, composerImpl);
            u2.h3_2.a(onDismissRequest, confirmButton, null, dismissButton, null, 0.0F, null, null, pickerContent, composerImpl, 100666422);
        }
        composerImpl.U(false);
        // An empty frequency defaults to the fourth entry of the map's values, which is "month"
        // given the order above.
        if (TextUtils.isEmpty(unwrapCardState(stateSnapshot).frequency)) {
            Iterable iterable = (Iterable) map.values();
            tt.l_2.g(iterable, "<this>");
            boolean isList = iterable instanceof List;
            Object element;
            search: {
                if (isList) {
                    element = ((List) iterable).get(3);
                } else {
                    if (!isList) {
                        Iterator iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            element = iterator.next();
                            int next = index + 1;
                            // Index 3 is reached by counting through the iterator when the values
                            // are not a List; fewer than four entries throws.
                            if (3 == index) {
                                break search;
                            }
                            index = next;
                        }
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
            viewModel.onAction(new IssueRequestVirtualCardAction.UpdateSpendFrequency(frequency));
        }
        // An empty start date defaults to today, formatted yyyy-MM-dd in the default locale, for
        // example "2024-03-09".
        if (TextUtils.isEmpty(unwrapCardState(stateSnapshot).validFrom)) {
            long currentTimeMillis = System.currentTimeMillis();
            Locale locale = Locale.getDefault();
            String today = new SimpleDateFormat("yyyy-MM-dd", locale).format(new Date(currentTimeMillis));
            tt.l_2.f(today, "format(...)");
            viewModel.onAction(new IssueRequestVirtualCardAction.UpdateCardValidFromDate(today));
        }
        g3.a_2 topBar = g3.d_2.c(1344566152, new st.p_2() {
            @Override
            public final Object B(Object composerObject, Object changedObject) {
                y2.j_2 innerComposer = (y2.j_2) composerObject;
                if ((((Number) changedObject).intValue() & 0xb) == 2 && innerComposer.r()) {
                    innerComposer.v();
                } else {
                    String title;
                    // Edit-limits mode takes priority over request or issue when the title is
                    // chosen.
                    if (unwrapCardState(stateSnapshot).isEditLimits) {
                        title = b2.q2_2.c(innerComposer, 1657365367, com.zoho.expense.R.string.ze_edit_limits, innerComposer);
                    } else {
                        innerComposer.J(-161232968);
                        int groupKey;
                        int titleRes;
                        if (unwrapCardState(stateSnapshot).isRequest) {
                            groupKey = 1657368512;
                            titleRes = com.zoho.expense.R.string.ze_request_virtual_card;
                        } else {
                            groupKey = 1657370238;
                            titleRes = com.zoho.expense.R.string.ze_issue_virtual_card;
                        }
                        title = b2.q2_2.c(innerComposer, groupKey, titleRes, innerComposer);
                        innerComposer.A();
                    }
                    TopBarContentKt.TopBarContent(title, new FrameLayoutSupplier(1, navController), null, null, false, false, false, true, null, innerComposer, 12582912, 380);
                }
                return dt.u_2.a;
            }
        }, composerImpl);
        g3.a_2 bottomBar = g3.d_2.c(-757887351, new st.p_2() {
            @Override
            public final Object B(Object composerObject, Object changedObject) {
                y2.j_2 innerComposer = (y2.j_2) composerObject;
                if ((((Number) changedObject).intValue() & 0xb) == 2 && innerComposer.r()) {
                    innerComposer.v();
                } else {
                    // The bottom bar is hidden while a request is loading, so the submit action
                    // cannot fire twice.
                    if (!unwrapCardState(stateSnapshot).apiStatus.isLoading) {
                        float elevation = a4.s_2.f(com.zoho.expense.R.dimen.zf_size_12dp, innerComposer);
                        he_2.a(null, null, 0L, 0L, 0.0F, elevation, null, g3.d_2.c(-2008267457, new UserCardScreenLambda(stateSnapshot, navController, viewModel), innerComposer),
                                innerComposer, 12582912, 95);
                    }
                }
                return dt.u_2.a;
            }
        }, composerImpl);
        g3.a_2 content = g3.d_2.c(-1950195373, new st.q_2() {
            @Override
            public final Object l(Object paddingObject, Object composerObject, Object changedObject) {
                h2.t1_2 innerPadding = (h2.t1_2) paddingObject;
                y2.j_2 innerComposer = (y2.j_2) composerObject;
                int changed = ((Number) changedObject).intValue();
                tt.l_2.g(innerPadding, "innerPadding");
                if ((((changed & 0xe) == 0 ? changed | (innerComposer.I(innerPadding) ? 4 : 2) : changed) & 0x5b) == 18 && innerComposer.r()) {
                    innerComposer.v();
                } else {
                    BaseUiState apiStatus = unwrapCardState(stateSnapshot).apiStatus;
                    ClearCardStateAction clearCardStateAction = new ClearCardStateAction(0, viewModel, IssueRequestVirtualCardViewModel.class, "errorDialogIsShown",
                            "errorDialogIsShown$app_ZohoExpenseRelease()V", 0);
                    StatusComposables.StatusContent(apiStatus, clearCardStateAction, null, 0L, null,
                            g3.d_2.c(-1228514442,
                            new IssueRequestVirtualCardBody(innerPadding, viewModel, fragmentManager, navController, context, stateSnapshot, map, fromDateShown, toDateShown), innerComposer),
                            innerComposer, 196616, 28);
                }
                return dt.u_2.a;
            }
        }, composerImpl);
        hc_2.b(null, topBar, bottomBar, null, null, 0, 0L, 0L, null, content, composerImpl, 805306800, 505);
        // The restart lambda re-invokes this screen with the same arguments when its scope is
        // recomposed.
        y2.y1_2 recomposeScope = composerImpl.W();
        if (recomposeScope != null) {
            recomposeScope.d = new IssueRequestVirtualCardScreenRecompose(fragmentManager, navController, i);
        }
    }

    public static final void VirtualCardRequestContent(String userName, IssueRequestVirtualCardViewModel viewModel, FragmentManager fragmentManager, BindingEntryLookup onAddReceiptClicked,
            androidx.navigation.e_2 navController, y2.j_2 composer, int i) {
        tt.l_2.g(userName, "userName");
        tt.l_2.g(navController, "navController");
        // A faded red at 70% alpha followed by three whites gives a gradient that fades out over
        // the top quarter.
        q3.q0_2[] gradientColors = new q3.q0_2[4];
        y2.k_2 composerImpl = composer.o(496235568);
        long fadedRed = q3.q0_2.c(0.7F, k4.b_2.a(com.zoho.expense.R.color.light_fab_red, composerImpl));
        gradientColors[0] = new q3.q0_2(fadedRed);
        long firstWhite = k4.b_2.a(com.zoho.expense.R.color.white, composerImpl);
        gradientColors[1] = new q3.q0_2(firstWhite);
        long secondWhite = k4.b_2.a(com.zoho.expense.R.color.white, composerImpl);
        gradientColors[2] = new q3.q0_2(secondWhite);
        long thirdWhite = k4.b_2.a(com.zoho.expense.R.color.white, composerImpl);
        gradientColors[3] = new q3.q0_2(thirdWhite);
        q3.r1_2 brush = q3.j0_2.a_2.a(et.o_2.l(gradientColors));
        ed_2 sheetState = eb_2.d(true, new MileageArgPredicate(1), composerImpl, 54, 0);
        SheetComposablesKt.BottomSheet(new DismissAction(1), null, null, sheetState, false, false, null, false, 0L,
                g3.d_2.c(443385941, new VirtualCardRequestSheetContent(brush, userName, onAddReceiptClicked, navController, viewModel, fragmentManager), composerImpl),
                composerImpl, 807100422, 390);
        y2.y1_2 recomposeScope = composerImpl.W();
        if (recomposeScope != null) {
            recomposeScope.d = new VirtualCardRequestContentRecompose(userName, viewModel, fragmentManager, onAddReceiptClicked, navController, i);
        }
    }

    /**
     * Reads the current value of the state holder and casts it to the card UI state.
     */
    public static final IssueRequestVirtualCardUiState unwrapCardState(y2.j3_2 $this$unwrapCardState) {
        return (IssueRequestVirtualCardUiState) $this$unwrapCardState.getValue();
    }
}
