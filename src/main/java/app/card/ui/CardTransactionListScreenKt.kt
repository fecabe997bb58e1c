/*
 * Draws a card transaction statement in Compose: a scaffold holds a title bar, a filter header and
 * a paged transaction list that shows a loading, error or empty state, or else the rows. Tapping a
 * row opens an options sheet whose entries depend on the transaction status; the exclude and
 * matching-expense sheets and the expense-details launch live here too. State comes from
 * CardViewModel's uiState and transactionsState flows, and every user action goes back through
 * viewModel.onEvent with a CardUpdateEffect or through excludeRestoreTransaction and
 * updateDateFilter. Results from other screens come back either through an activity-result
 * launcher or through keys on the current back stack entry's savedStateHandle, which are read once
 * and then removed.
 */
@file:JvmName("CardTransactionListScreenKt")

package app.card.ui

import activities.expense.expensedetails.ExpenseDetailsActivity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.zoho.expense.expenseV2.common.model.Amount
import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails
import com.zoho.expense.expenseV2.ui.card.model.Expenses
import com.zoho.expense.R
import card.ui.state.CardUiState
import card.ui.state.CardViewModel
import card.ui.state.CardUpdateEffect
import commonui.EmptyState
import commonui.ErrorState
import commonui.FilterChipRow
import components.AppBottomSheet
import components.AppButton
import components.AppDivider
import components.AppText
import components.AppTextField
import components.EllipsisText
import components.SecondaryText
import components.StatusLabel
import components.TransactionOptionItem
import components.VerticalSpace
import dialogs.AppAlertDialog
import dialogs.LoadingIndicator
import theme.BorderGrayColor
import theme.DialogButtonColor
import theme.InputTextColor
import theme.accentTextColor
import app.common.ExpenseUtil.isNetworkConnected
import app.cards.navigation.CardScreen

@Composable
fun CardTransactionScaffold(
    viewModel: CardViewModel,
    navController: NavHostController,
    title: String,
    showBackButton: Boolean,
    transactionId: String
) {
    // This sends the transaction filter once per transaction id, when the scaffold first
    // composes with it.
    LaunchedEffect(transactionId) {
        viewModel.onEvent(CardUpdateEffect.TransactionFilter(transactionId))
    }

    // The content box takes the scaffold's padding values, so the list starts below the top bar
    // and filter header rather than under them.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            // The statement's title bar (back pops the list) above the filter row
            Column {
                app.ui.components.AppTopBar(title = stringResource(R.string.ze_transaction_statement), onBackClick = { navController.popBackStack() })
                // showBackButton arrives here as showClear, which chooses the alternate filter set
                // over the default one.
                DateFilterHeader(viewModel, showBackButton, navController)
            }
        },
        content = { paddingValues ->
            androidx.compose.foundation.layout.Box(Modifier.padding(paddingValues)) { CardTransactionListContent(viewModel, navController, title, showBackButton) }
        }
    )
}

/**
 * Collects a reason before a transaction is excluded. The reason never passes through this
 * function as an argument: each keystroke goes to the view model as an ExcludeReason event and
 * comes back as uiData.transactionExcludeReason. Dismissing, Cancel and Exclude all send
 * TransactionExcludeReasonSheet(null, false) to close the sheet, and only Exclude then calls
 * excludeRestoreTransaction with true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExcludeReasonBottomSheet(
    viewModel: CardViewModel,
    uiData: CardUiState,
    transactionId: String
) {
    // With skipPartiallyExpanded set, the sheet opens straight to full height and has no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Focus the reason field and bring up the keyboard when the sheet opens
    LaunchedEffect(Unit) {
        // This runs in an effect after the first composition because the FocusRequester must
        // already be attached to the text field; requesting focus during composition, before
        // attachment, throws.
        focusRequester.requestFocus()
        keyboardController?.show()
    }
    AppBottomSheet(
        onDismissRequest = { viewModel.onEvent(CardUpdateEffect.TransactionExcludeReasonSheet(null, false)) },
        modifier = Modifier.background(colorResource(R.color.white), RectangleShape),
        sheetState = sheetState,
        title = stringResource(R.string.ze_exclude)
    ) {
        Column(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zf_size_16dp))) {
            val reason = uiData.transactionExcludeReason
            // Blank and null reasons both disable Exclude: null or "   " gives false, while "lost
            // card" gives true.
            val buttonEnabledState = !reason.isNullOrBlank()
            // The field is controlled. Its text changes only after the view model updates uiData
            // with the ExcludeReason value, so a view model that ignores the event leaves the
            // field unchanged.
            AppTextField(
                label = "",
                value = reason ?: "",
                onValueChange = { viewModel.onEvent(CardUpdateEffect.ExcludeReason(it)) },
                placeholder = stringResource(R.string.ze_specify_exclude_reason_alert),
                textColor = InputTextColor,
                borderColor = colorResource(R.color.ze_field_border_color),
                focusRequester = focusRequester
            )

            SecondaryText(
                text = stringResource(R.string.ze_exclude_card_trans_alert_msg),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_15dp)),
                minLines = 1
            )

            Row(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.zf_size_40dp),
                        bottom = dimensionResource(R.dimen.zf_size_10dp)
                    )
            ) {
                AppButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = dimensionResource(R.dimen.zf_size_15dp)),
                    text = stringResource(R.string.cancel),
                    containerColor = colorResource(R.color.colorPrimaryWhite),
                    onClick = { viewModel.onEvent(CardUpdateEffect.TransactionExcludeReasonSheet(null, false)) }
                )
                // The sheet is closed first and the exclude request is sent second, both inside
                // the same click.
                AppButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.ze_exclude),
                    containerColor = colorResource(R.color.light_fab_red),
                    contentColor = colorResource(R.color.colorPrimary),
                    enabled = buttonEnabledState,
                    onClick = {
                        viewModel.onEvent(CardUpdateEffect.TransactionExcludeReasonSheet(null, false))
                        viewModel.excludeRestoreTransaction(transactionId, true)
                    }
                )
            }
        }
    }
}

/**
 * Lists candidate expenses for a transaction in a bottom sheet. ExpenseListContent2 returns a
 * LazyListScope block that is invoked on this LazyColumn's scope. The block receives the
 * transaction id and status, the context, the result launcher and the dismiss callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MatchingExpensesSheet(
    expenseList: List<Expenses>,
    transactionId: String,
    transactionStatus: String,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // This sheet uses the default state, so unlike the exclude sheet it can rest half expanded.
    val sheetState = rememberModalBottomSheetState()

    AppBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.background(colorResource(R.color.white), RectangleShape),
        sheetState = sheetState,
        title = stringResource(R.string.ze_matching_expenses)
    ) {
        LazyColumn(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zf_size_8dp))) {
            // One lazy item an expense, each with the transaction, the launcher and the dismiss.
            ExpenseListContent2(expenseList, transactionId, transactionStatus, context, launcher, onDismiss).invoke(this)
        }
    }
}

/**
 * Builds the option rows for one transaction from its status and the showRestore flag. For
 * example, "uncategorized" with showRestore false gives Match expense and Exclude, while with
 * showRestore true it gives Match expense and Transaction details. "deleted" gives Restore, and
 * "matched" or "categorized" gives View expenses, each followed by Transaction details when
 * showRestore is set. Any other status shows only the details row, and only if showRestore is
 * true. Every option calls onDismiss before it acts.
 */
@Composable
fun TransactionOptionsSheet(
    details: CardTransactionListItemDetails,
    showRestore: Boolean,
    viewModel: CardViewModel,
    navController: NavController,
    onDismiss: () -> Unit,
    activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    restoreNote: String
) {
    val context = LocalContext.current

    // Dynamic options based on status
    when (details.status) {
        "uncategorized" -> {
            // The match route receives the raw amount value, or "0" when the amount is missing,
            // plus "true" or "false" depending on whether accountSubType equals "personal".
            TransactionOptionItem(
                onClick = {
                    onDismiss()
                    navController.navigate(CardScreen.MatchExpenseScreen.INSTANCE.buildPath(details.transactionId, details.amount?.value ?: "0", (details.accountSubType == "personal").toString()))
                },
                backgroundColor = colorResource(R.color.light_fab_blue),
                icon = painterResource(R.drawable.ic_match_expense),
                iconTint = null,
                contentDescription = stringResource(R.string.ze_match_expense_icon),
                label = stringResource(R.string.ze_match_expense)
            )
        }

        "deleted" -> {
            // This passes false to excludeRestoreTransaction, where the exclude sheet passes true.
            TransactionOptionItem(
                onClick = {
                    onDismiss()
                    viewModel.excludeRestoreTransaction(details.transactionId, false)
                },
                backgroundColor = colorResource(R.color.light_fab_blue),
                icon = painterResource(R.drawable.ic_restore),
                iconTint = null,
                contentDescription = stringResource(R.string.ze_restore_icon),
                label = stringResource(R.string.ze_restore_transaction)
            )
        }

        "matched", "categorized" -> {
            // Only the first linked expense id is opened. With no ids, an empty string is sent as
            // the entity id.
            TransactionOptionItem(
                onClick = {
                    onDismiss()
                    val expenseId = details.expenseIds?.firstOrNull() ?: ""
                    val transactionId = details.transactionId
                    val status = details.status ?: ""
                    navigateToExpenseDetails(expenseId, transactionId, status, context, activityLauncher)
                },
                backgroundColor = colorResource(R.color.light_fab_blue),
                icon = painterResource(R.drawable.ic_expense_view_detail),
                iconTint = null,
                contentDescription = stringResource(R.string.ze_view_expense_icon),
                label = stringResource(R.string.ze_view_expenses)
            )
        }

        else -> {}
    }
    // Because of the else-if, the Exclude entry can only appear when showRestore is false.
    if (showRestore) {
        TransactionOptionItem(
            onClick = {
                onDismiss()
                navController.navigate(CardScreen.CardTransactionDetailScreen.INSTANCE.buildPath(details.transactionId, details.status ?: ""))
            },
            backgroundColor = colorResource(R.color.light_fab_blue),
            icon = painterResource(R.drawable.ic_receipt),
            iconTint = null,
            contentDescription = stringResource(R.string.ze_transaction_details_icon),
            label = stringResource(R.string.ze_transaction_details)
        )
    } else if (details.status == "uncategorized") {
        TransactionOptionItem(
            onClick = {
                onDismiss()
                viewModel.onEvent(CardUpdateEffect.TransactionExcludeReasonSheet(details.transactionId, true))
            },
            backgroundColor = colorResource(R.color.zf_high_warning_button_low_background_color),
            icon = painterResource(R.drawable.ic_exclude),
            iconTint = null,
            contentDescription = stringResource(R.string.ze_exclude_icon),
            label = stringResource(R.string.ze_exclude_transaction)
        )
    }
}

/**
 * Shows the filter chips, a calendar button and, once a date range is set, a scrollable banner
 * with that range and a Clear link. uiState is collected here on its own, so the header recomposes
 * on state changes independently of the list.
 */
@Composable
fun DateFilterHeader(viewModel: CardViewModel, showClear: Boolean, navController: NavController) {
    val uiState by viewModel.uiState.collectAsState()
    // The choice depends only on showClear: true uses alternateFilters, false uses filters.
    val filterMap = if (showClear) viewModel.alternateFilters else viewModel.filters
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = dimensionResource(R.dimen.zf_size_16dp)),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // A chip selection is sent as a TransactionFilter event. The list content refreshes
            // whenever uiState.selectedCardTransactionsFilter changes.
            FilterChipRow(
                filters = filterMap,
                selectedFilter = uiState.selectedCardTransactionsFilter,
                onFilterSelected = { viewModel.onEvent(CardUpdateEffect.TransactionFilter(it)) }
            )
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.zf_size_36dp))
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.surface, RectangleShape)
                    .border(dimensionResource(R.dimen.size_1dp), BorderGrayColor, CircleShape)
                    .clickable { mileage.ui.MapOrViewNavAction(navController, mutableStateOf(uiState), 1).invoke() },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(
                        if (uiState.dateFormatted != null) R.drawable.ic_selected_calender
                        else R.drawable.ic_calender
                    ),
                    contentDescription = stringResource(R.string.ze_date_filter_icon),
                    modifier = Modifier.size(dimensionResource(R.dimen.zf_size_22dp))
                )
            }
        }
        if (uiState.dateFormatted != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .background(colorResource(R.color.light_fab_blue), RectangleShape)
                    .padding(
                        horizontal = dimensionResource(R.dimen.zf_size_16dp),
                        vertical = dimensionResource(R.dimen.zf_size_10dp)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText(
                    text = uiState.dateFormatted ?: "",
                    modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_size_10dp)),
                    fontSize = dimensionResource(R.dimen.zf_size_15dp).value.sp,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.weight(1f))
                AppText(
                    text = stringResource(R.string.clear),
                    modifier = Modifier
                        .clickable { viewModel.updateDateFilter("", "", "") }
                        .padding(dimensionResource(R.dimen.zf_size_5dp)),
                    textAlign = TextAlign.End,
                    color = colorResource(R.color.red),
                    underline = true
                )
            }
        }
    }
}

/**
 * Draws one transaction row: date, payee and amount, an optional reference number, a status label
 * with an optional Match expense hint, and a divider. The whole column is one click target that
 * calls onItemClick. Nothing inside the row handles taps itself.
 */
@Composable
fun TransactionListItem(
    viewModel: CardViewModel,
    details: CardTransactionListItemDetails,
    navController: NavController,
    onItemClick: () -> Unit,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    transactionId: String,
    showRestore: Boolean,
    restoreNote: Boolean = false
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClick() }
            .padding(top = dimensionResource(R.dimen.zf_size_10dp))
    ) {
        AppText(
            text = details.dateFormatted ?: "",
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.zf_size_16dp))
                .padding(bottom = dimensionResource(R.dimen.zf_size_6dp)),
            textAlign = TextAlign.Start,
            fontSize = dimensionResource(R.dimen.zf_size_15sp).value.sp,
            maxLines = 1
        )
        Row(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zf_size_16dp))) {
            // TextUtils.isEmpty is true for both null and "". In that case the row shows the payee
            // label followed by " --". Otherwise the merchant name takes 0.7 of the row width and
            // the amount takes the other 0.3.
            if (TextUtils.isEmpty(details.merchantName)) {
                AppText(
                    text = stringResource(R.string.ze_payee_with_colon),
                    fontSize = dimensionResource(R.dimen.zf_size_15sp).value.sp
                )
                AppText(
                    text = " --",
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_size_6dp)),
                    fontSize = dimensionResource(R.dimen.zf_size_15sp).value.sp
                )
            } else {
                EllipsisText(
                    text = details.merchantName ?: "",
                    modifier = Modifier.weight(0.7f),
                    textAlign = TextAlign.Start,
                    fontSize = dimensionResource(R.dimen.zf_size_15sp).value.sp,
                    maxLines = 1
                )
            }
            val amount: Amount? = details.amount
            // Either a null amount or a null valueFormatted gives an empty string, so the amount
            // cell stays empty rather than showing "null".
            val valueFormatted = if (amount != null) {
                amount.valueFormatted ?: ""
            } else {
                ""
            }
            EllipsisText(
                text = valueFormatted,
                modifier = Modifier.weight(0.3f),
                textAlign = TextAlign.End,
                fontSize = dimensionResource(R.dimen.zf_size_15sp).value.sp,
                maxLines = 1
            )
        }
        if (!TextUtils.isEmpty(details.referenceNumber)) {
            SecondaryText(
                text = details.referenceNumber ?: "",
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.zf_size_16dp))
                    .padding(top = dimensionResource(R.dimen.zf_size_8dp)),
                maxLines = 1
            )
        }
        VerticalSpace(dimensionResource(R.dimen.zf_size_5dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.zf_size_16dp))
                .padding(bottom = dimensionResource(R.dimen.zf_size_15dp)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only a deleted row in the showRestore mode shows its own status. For example,
            // showRestore true with status "deleted" uses status and statusFormatted, while
            // showRestore false with "deleted" still uses statementStatus and
            // statementStatusFormatted.
            if (showRestore) {
                if (details.status == "deleted") {
                    StatusLabel(details.status ?: "", details.statusFormatted ?: "")
                } else {
                    StatusLabel(details.statementStatus ?: "", details.statementStatusFormatted ?: "")
                }
            } else {
                StatusLabel(details.statementStatus ?: "", details.statementStatusFormatted ?: "")
            }
            Spacer(modifier = Modifier.weight(1f))

            // The hint is plain text and is not separately clickable. It appears when there is no
            // category name and the status is not "deleted". For example, a null category with
            // "uncategorized" shows it, and the same row with "deleted" hides it.
            if (TextUtils.isEmpty(details.expenseCategoryName) && details.status != "deleted") {
                AppText(
                    text = stringResource(R.string.ze_match_expense),
                    textAlign = TextAlign.End,
                    color = accentTextColor(),
                    maxLines = 1
                )
            }
        }
        AppDivider(
            Modifier.fillMaxWidth(),
            colorResource(R.color.very_light_gray),
            R.dimen.size_1dp
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CardTransactionListContent(
    viewModel: CardViewModel,
    navController: NavController,
    title: String,
    enabled: Boolean
) {
    // Collecting uiState here makes the whole list content recompose on every state change. This
    // matters because the savedStateHandle checks below run in the composition body.
    val uiState by viewModel.uiState.collectAsState()
    val transactions = viewModel.transactionsState.collectAsLazyPagingItems()
    val context = LocalContext.current

    // The key is the selected filter, so the refresh runs on first composition and again after
    // every filter change.
    LaunchedEffect(uiState.selectedCardTransactionsFilter) {
        viewModel.onEvent(CardUpdateEffect.TransactionListRefresh(true))
    }
    // Any return from a launched activity triggers a refresh, whatever its result code. This is
    // the launcher passed on to the rows and the options sheet.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.onEvent(CardUpdateEffect.TransactionListRefresh(true))
    }

    // Consume the refresh flag left by the previous screen
    navController.currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
        if (savedStateHandle.contains("is_refresh_needed") &&
            savedStateHandle.get<Any>("is_refresh_needed") == true
        ) {
            // The key is removed right after the refresh event. These checks run on every
            // recomposition, and without the removal each recomposition would send another
            // refresh.
            viewModel.onEvent(CardUpdateEffect.TransactionListRefresh(true))
            savedStateHandle.remove<Any>("is_refresh_needed")
        }
    }

    // Apply the date range returned by the date filter screen
    if (navController.currentBackStackEntry?.savedStateHandle?.contains("from_date") == true) {
        // Missing dates fall back to "". All three keys are removed afterwards, so the same range
        // is not applied again on the next recomposition.
        navController.currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            viewModel.updateDateFilter(
                savedStateHandle.get<String>("from_date") ?: "",
                savedStateHandle.get<String>("to_date") ?: "",
                savedStateHandle.get<String>("from_to_date") ?: ""
            )
            savedStateHandle.remove<String>("from_date")
            savedStateHandle.remove<String>("to_date")
            savedStateHandle.remove<String>("from_to_date")
        }
    }

    // The branches are checked in order, so an active refresh shows the spinner even when rows are
    // already loaded. An error comes next, then an empty result, and only then the list.
    val loadState = transactions.loadState
    when {
        loadState.refresh is LoadState.Loading -> LoadingIndicator()

        // The error's message may be null. Retry sends the same refresh event that the filter
        // change sends.
        loadState.refresh is LoadState.Error -> ErrorState(
            image = null,
            message = (loadState.refresh as LoadState.Error).error.message,
            showRetry = true,
            onRetry = { viewModel.onEvent(CardUpdateEffect.TransactionListRefresh(true)) }
        )

        // An empty result picks its image and text by connectivity at composition time: online
        // shows the no-data-for-filter state, offline shows the network error state.
        transactions.itemCount == 0 -> {
            if (isNetworkConnected(context)) {
                EmptyState(
                    R.drawable.no_transactions_bg,
                    stringResource(R.string.ze_dont_have_any_data_for_this_filter)
                )
            } else {
                EmptyState(
                    R.drawable.ic_no_internet_empty_state,
                    stringResource(R.string.zohoinvoice_android_common_networkErrorTitle)
                )
            }
        }

        else -> {
            // This state is remembered inside the list branch. Moving to the loading, error or
            // empty branch forgets it, so a refresh closes any open options sheet.
            val selectedTransaction = remember { mutableStateOf<CardTransactionListItemDetails?>(null) }
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surface, RectangleShape)
            ) {
                // Reading transactions[index] also tells the paging library which items are in
                // view. A placeholder or an item of another type yields no row at that index.
                items(transactions.itemCount) { index ->
                    (transactions[index] as? CardTransactionListItemDetails)?.let { details ->
                        TransactionListItem(
                            viewModel,
                            details,
                            navController,
                            { selectedTransaction.value = details },
                            launcher,
                            title,
                            enabled
                        )
                    }
                }
            }
            // A tapped row opens its options sheet.
            selectedTransaction.value?.let { details ->
                AppBottomSheet({ selectedTransaction.value = null }, sheetState = rememberModalBottomSheetState(), title = details.merchantName ?: "") {
                    // The list's enabled flag becomes showRestore in the options sheet, and each
                    // option clears selectedTransaction through the dismiss lambda.
                    TransactionOptionsSheet(details, enabled, viewModel, navController, { selectedTransaction.value = null }, launcher, title)
                }
            }
            // The dialog exists only while the list branch is shown. It stays visible until
            // errorDialogIsShown leads to a state where apiState.errorState is null.
            AppAlertDialog(
                visible = uiState.apiState.errorState != null,
                onDismissRequest = viewModel::errorDialogIsShown,
                buttonColor = DialogButtonColor,
                content = {
                    Text(text = uiState.apiState.errorState?.message ?: "")
                }
            )
        }
    }
}

/**
 * Opens ExpenseDetailsActivity for one expense and sends the entity id, the "card_transaction"
 * source, the transaction id and the status as extras. The activity is started through the
 * launcher, so its return reaches the list's refresh callback. When the device is offline, a short
 * toast is shown instead and nothing is launched.
 */
fun navigateToExpenseDetails(
    entityId: String?,
    transactionId: String,
    transactionStatus: String?,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?
) {
    if (isNetworkConnected(context)) {
        val intent = Intent(context, ExpenseDetailsActivity::class.java)
        intent.putExtra("entity_id", entityId)
        intent.putExtra("src", "card_transaction")
        intent.putExtra("transaction_id", transactionId)
        intent.putExtra("transaction_status", transactionStatus)
        // With a null launcher, the intent is built but nothing is launched.
        launcher?.launch(intent)
    } else {
        Toast.makeText(
            context,
            context.getString(R.string.need_internet_perform_action),
            Toast.LENGTH_SHORT
        ).show()
    }
}
