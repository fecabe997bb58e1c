/*
 * Handles a tap on a row of the activity's autocomplete list. The activity's selectedIndex picks
 * which kind of record the list showed. The matching branch builds a query URI from that kind's
 * content URI and the tapped row id, reads the first row, copies its columns into the presenter's
 * expenseDetails, refreshes the matching views and then closes the cursor. After the branch, or
 * when selectedIndex matches none of them, the sheet is hidden. When a presenter or mBinding read
 * finds null, an UninitializedPropertyAccessException naming mPstr or mBinding is thrown instead,
 * and hideAutocompleteSheet is not reached.
 */
package app.dratania;

import activities.expense.bulkperdiem.RecordBulkDratania;

import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import zennonix.analytics.EventTracker;

import app.binding.RecordBulkDrataniaBinding;

import clientapi.expenses.DrataNiaSettings;

import com.zoho.finance.common.BaseAppDelegate;

import database.ContractUris;


import kotlin.jvm.internal.Intrinsics;

import app.listeners.ExpenseListAdapterHelper;

import loader.CursorQuery;

import model.expense.dratania.PerDymeRateDetails;
import model.settings.Policy;

public final class RecordBulkDrataniaItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Source of selectedIndex, the presenter and the views, and target of the calls made for each
     * pick.
     */
    public final RecordBulkDratania activity;

    public RecordBulkDrataniaItemClickListener(RecordBulkDratania recordBulkDratania) {
        activity = recordBulkDratania;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {

        RecordBulkDratania this_$activity = this.activity;

        int DEFAULT_REQUEST_CODE = RecordBulkDratania.DEFAULT_REQUEST_CODE;
        // Fails fast if the activity is null.
        Intrinsics.checkNotNullParameter(this_$activity, "this$0");

        // 1010: policy, 1004: branch, 1005: per diem rate, 1011: report
        int pickerType = this_$activity.selectedIndex;
        if (pickerType == 1010) {

            // The tapped id is joined with the policies content URI by the concat helper to
            // address the chosen policy.
            CursorQuery policyQuery = new CursorQuery(this_$activity, ExpenseListAdapterHelper.concat(ContractUris.PoliciesContract.contentUri, "/", id), null, null, null, null);
            Cursor policyCursor = policyQuery.load();
            // moveToFirst returns false on an empty result, so a missing record leaves the current
            // policy untouched.
            if (policyCursor != null && policyCursor.moveToFirst()) {
                // Only the first row is read, and the Policy is built from the cursor at that
                // position.
                this_$activity.applyPolicy(new Policy(policyCursor), true);
            }

            // Closed whether or not a row was found.
            if (policyCursor != null) {
                policyCursor.close();
            }
        } else if (pickerType == 1004) {

            // Branch pick: the branches content URI plus the tapped id addresses one branch row.
            CursorQuery branchQuery = new CursorQuery(this_$activity, ExpenseListAdapterHelper.concat(ContractUris.BranchesContract.contentUri, "/", id), null, null, null, null);
            Cursor branchCursor = branchQuery.load();
            // An empty result skips the update, and the branch field keeps its old text.
            if (branchCursor != null && branchCursor.moveToFirst()) {
                // The presenter field is re-read before each use, and every null read throws
                // UninitializedPropertyAccessException naming mPstr.
                DrataNiaPresenter presenter = this_$activity.presenter;
                if (presenter != null) {
                    // getColumnIndex gives -1 when the cursor lacks the named column.
                    presenter.expenseDetails.branchId = branchCursor.getString(branchCursor.getColumnIndex("branch_id"));
                    DrataNiaPresenter branchPresenter = this_$activity.presenter;
                    if (branchPresenter != null) {
                        // The name is stored alongside the id and is the value the branch field
                        // then shows.
                        branchPresenter.expenseDetails.branchName = branchCursor.getString(branchCursor.getColumnIndex("branch_name"));
                        RecordBulkDrataniaBinding viewBinding = this_$activity.mBinding;
                        if (viewBinding != null) {
                            // branchField.valueText shows the stored name, read back from the
                            // presenter rather than from the cursor.
                            TextView branchText = viewBinding.branchField.valueText;
                            branchPresenter = this_$activity.presenter;
                            if (branchPresenter != null) {
                                branchText.setText(branchPresenter.expenseDetails.branchName);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
            }

            // Closed after the update, and also when no row was found.
            if (branchCursor != null) {
                branchCursor.close();
            }
        } else if (pickerType == 1005) {

            // Same single-row lookup as the other kinds, against the per diem rates content URI.
            CursorQuery rateQuery = new CursorQuery(this_$activity, ExpenseListAdapterHelper.concat(ContractUris.PerdymeRatesContract.contentUri, "/", id), null, null, null, null);
            Cursor rateCursor = rateQuery.load();
            // If the rate row is missing, nothing changes and the container visibility is not
            // revisited.
            if (rateCursor != null && rateCursor.moveToFirst()) {
                DrataNiaPresenter presenter = this_$activity.presenter;
                if (presenter != null) {
                    // The parsed rate replaces any earlier rateDetails before its id and name are
                    // copied, so both fields describe this pick.
                    presenter.rateDetails = new PerDymeRateDetails(rateCursor);
                    presenter = this_$activity.presenter;
                    if (presenter != null) {
                        // Copies the rate's per_diem_id into drataNiaRateId, or null when no rate
                        // details are held.
                        presenter.expenseDetails.drataNiaRateId = presenter.rateDetails != null ? presenter.rateDetails.getPer_diem_id() : null;
                        DrataNiaPresenter namePresenter = this_$activity.presenter;
                        if (namePresenter != null) {
                            // The rate name becomes drataNiaTravelLocation, the text then shown in
                            // emptyTextView.
                            namePresenter.expenseDetails.drataNiaTravelLocation = namePresenter.rateDetails != null ? namePresenter.rateDetails.getName() : null;
                            // emptyTextView is optional: when it is null, the text and the error
                            // reset are both skipped without throwing.
                            TextView rateView = this_$activity.emptyTextView;
                            if (rateView != null) {
                                presenter = this_$activity.presenter;
                                if (presenter != null) {
                                    rateView.setText(presenter.expenseDetails.drataNiaTravelLocation);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                    throw null;
                                }
                            }

                            rateView = this_$activity.emptyTextView;
                            if (rateView != null) {
                                // Clears any earlier validation error now that a rate has been
                                // chosen.
                                rateView.setError(null);
                            }

                            // When isReady is false, the rate is still stored and shown, but
                            // onDrataNiaRateChanged is not called and the container and toggle
                            // keep their state.
                            presenter = this_$activity.presenter;
                            if (presenter != null) {
                                // This block runs only once the presenter is ready.
                                // onDrataNiaRateChanged runs before the components container
                                // visibility is chosen.
                                if (presenter.isReady) {
                                    this_$activity.onDrataNiaRateChanged();
                                    presenter = this_$activity.presenter;
                                    if (presenter != null) {
                                        DrataNiaSettings pds = presenter.editPageDetails;
                                        // Parsed as (pds != null && pds.enabled) ||
                                        // isRulesEnabled, so the container shows when the edit
                                        // page settings are enabled or rules are on. For example,
                                        // pds null with rules on shows it, and pds disabled with
                                        // rules off hides it.
                                        if (pds != null && pds.enabled || presenter.isRulesEnabled) {
                                            RecordBulkDrataniaBinding viewBinding = this_$activity.mBinding;
                                            if (viewBinding != null) {
                                                // Showing the container and setting the toggle to
                                                // true happen together; the else branch mirrors this
                                                // with GONE and false.
                                                viewBinding.drataNiaLayout.componentsLayout.container.setVisibility(View.VISIBLE);
                                                this_$activity.setDrataniaToggle(true);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                        } else {
                                            RecordBulkDrataniaBinding viewBinding = this_$activity.mBinding;
                                            if (viewBinding != null) {
                                                viewBinding.drataNiaLayout.componentsLayout.container.setVisibility(View.GONE);
                                                this_$activity.setDrataniaToggle(false);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                        throw null;
                                    }
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
            }
            // Closed after the update, whether or not a rate row was found.
            if (rateCursor != null) {
                rateCursor.close();
            }
        } else if (pickerType == 1011) {

            // Report pick: the report's id, name, currency, claim type and policy are copied from
            // its row.
            CursorQuery reportQuery = new CursorQuery(this_$activity, ExpenseListAdapterHelper.concat(ContractUris.ExpenseReportsContract.contentUri, "/", id), null, null, null, null);
            Cursor reportCursor = reportQuery.load();
            // With no report row, reportId and the other fields keep their previous values.
            if (reportCursor != null && reportCursor.moveToFirst()) {
                DrataNiaPresenter presenter = this_$activity.presenter;
                if (presenter != null) {
                    // TextUtils.isEmpty is true for null or empty, so applyReportBasedVisibility
                    // runs only when a report was already chosen, and it runs before reportId is
                    // overwritten with the new one.
                    if (!TextUtils.isEmpty(presenter.expenseDetails.reportId)) {
                        this_$activity.applyReportBasedVisibility();
                    }

                    DrataNiaPresenter idPresenter = this_$activity.presenter;
                    if (idPresenter != null) {
                        // Each copied value replaces the earlier report's value, including
                        // policyId, so a new report also changes the policy id held in
                        // expenseDetails.
                        idPresenter.expenseDetails.reportId = reportCursor.getString(reportCursor.getColumnIndex("report_id"));
                        DrataNiaPresenter namePresenter = this_$activity.presenter;
                        if (namePresenter != null) {
                            namePresenter.expenseDetails.reportName = reportCursor.getString(reportCursor.getColumnIndex("report_name"));
                            DrataNiaPresenter currencyPresenter = this_$activity.presenter;
                            if (currencyPresenter != null) {
                                // rcy_currency_id and rcy_currency_code fill the report currency
                                // fields.
                                currencyPresenter.expenseDetails.reportCurrencyId = reportCursor.getString(reportCursor.getColumnIndex("rcy_currency_id"));
                                DrataNiaPresenter reportPresenter = this_$activity.presenter;
                                if (reportPresenter != null) {
                                    reportPresenter.expenseDetails.reportCurrencyCode = reportCursor.getString(reportCursor.getColumnIndex("rcy_currency_code"));
                                    reportPresenter = this_$activity.presenter;
                                    if (reportPresenter != null) {
                                        reportPresenter.expenseDetails.claimTypeId = reportCursor.getString(reportCursor.getColumnIndex("claim_type_id"));
                                        reportPresenter = this_$activity.presenter;
                                        if (reportPresenter != null) {
                                            reportPresenter.expenseDetails.policyId = reportCursor.getString(reportCursor.getColumnIndex("policy_id"));
                                            reportPresenter = this_$activity.presenter;
                                            if (reportPresenter != null) {
                                                // Customer and project are copied from the report
                                                // only when the report_based_expense preference is
                                                // true. It defaults to false when unset, which
                                                // leaves the existing customer and project values in
                                                // place.
                                                if (reportPresenter.preferences.getBoolean("report_based_expense", false)) {
                                                    reportPresenter = this_$activity.presenter;
                                                    if (reportPresenter != null) {
                                                        reportPresenter.customerName = reportCursor.getString(reportCursor.getColumnIndex("customer_name"));
                                                        reportPresenter = this_$activity.presenter;
                                                        if (reportPresenter != null) {
                                                            reportPresenter.customerId = reportCursor.getString(reportCursor.getColumnIndex("customer_id"));
                                                            reportPresenter = this_$activity.presenter;
                                                            if (reportPresenter != null) {
                                                                reportPresenter.projectName = reportCursor.getString(reportCursor.getColumnIndex("project_name"));
                                                                reportPresenter = this_$activity.presenter;
                                                                if (reportPresenter != null) {
                                                                    reportPresenter.projectId = reportCursor.getString(reportCursor.getColumnIndex("project_id"));
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                                        throw null;
                                                    }
                                                }

                                                // Analytics is best-effort: the event is sent only
                                                // when an app delegate exists with analyticsEnabled
                                                // set, and any exception while sending is caught so
                                                // the report pick still completes.
                                                try {
                                                    BaseAppDelegate appDelegate = BaseAppDelegate.Provider.get();
                                                    if (appDelegate != null && appDelegate.analyticsEnabled) {
                                                        EventTracker.trackEventWithGroup("report_added_from_record_expense-WhatsNext", null);
                                                    }
                                                } catch (Exception e) {
                                                    e.getMessage();
                                                    BaseAppDelegate.Provider.get();
                                                }

                                                // Runs after every report field, including customer
                                                // and project, is set, so the rules see the new
                                                // report.
                                                this_$activity.applyReportFieldRules();
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
            }

            if (reportCursor != null) {
                reportCursor.close();
            }
        }

        // Reached after every branch and for any other selectedIndex, so an unrecognised picker
        // still closes the sheet.
        this_$activity.hideAutocompleteSheet();
    }
}
