/*
 * Runnable whose action is chosen by kind over a single target: kind 1 recomputes a mileage form's
 * subtotal, kind 3 hides a view with GONE, and any other kind, including the 4 set by the
 * QueuedAction constructor, runs the target as a queued action.
 */
package com.zoho.livechat.android.ui.fragments;

import activities.expense.record.RecordMileage;

import android.view.View;
import android.widget.TextView;

import actions.ActionQueue;
import calc.ListenerUtils;
import runtime.NullChecks;
import app.binding.FormBinding;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object t = this.target;
        switch (this.kind) {
            // The subtotal field comes from the first binding read; the start text is taken from
            // inputD and the end text from inputB, and ListenerUtils.subtractReadings(start, end)
            // becomes the subtotal text.
            case 1: {
                RecordMileage recordMileage = (RecordMileage) t;
                FormBinding binding = recordMileage.mBinding;
                // If mBinding is null at any of its three reads, throwUninitializedProperty is
                // called with "mBinding" and the throw null after it keeps the branch from
                // returning normally.
                if (binding != null) {
                    TextView tvSubTotal = binding.taxForm.inputA;

                    // updateDistanceView may touch the binding, so it is read again after the call
                    // instead of reusing the first read.
                    recordMileage.updateDistanceView();
                    FormBinding binding2 = recordMileage.mBinding;
                    if (binding2 != null) {
                        String start = binding2.taxForm.inputD.getText().toString();
                        FormBinding binding3 = recordMileage.mBinding;
                        if (binding3 != null) {
                            String end = binding3.taxForm.inputB.getText().toString();
                            tvSubTotal.setText(ListenerUtils.subtractReadings(start, end));
                            break;
                        } else {
                            NullChecks.throwUninitializedProperty("mBinding");
                            throw null;
                        }
                    } else {
                        NullChecks.throwUninitializedProperty("mBinding");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitializedProperty("mBinding");
                    throw null;
                }
            }
            case 3: {
                ((View) t).setVisibility(View.GONE);
                break;
            }
            // Kinds other than 1 and 3 need a QueuedAction target, or the cast throws
            // ClassCastException.
            default: {
                ((ActionQueue.QueuedAction) t).execute();
                break;
            }
        }
    }

    // Runs the queued action; the queue itself is not kept.
    public SwitchRunnable(ActionQueue.QueuedAction action, ActionQueue queue) {
        this.kind = 4;
        this.target = action;
    }
}
