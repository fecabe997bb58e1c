/*
 * RecyclerView adapter whose row count and row contents both come from the SupportModel singleton.
 * The mode field chooses between the log list and the diagnostic list. Every row uses the same
 * single-diagnostic-info binding, and SupportModel fills each row.
 */
package com.zoho.zanalytics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.zanalytics.databinding.SingleDiagnosticInfoBinding;

public class OtherDetailsAdapter extends RecyclerView.Adapter<OtherDetailsAdapter.OtherDetailsViewHolder> {
    public static final int LOGS = 1;
    public static final int DIAGNOSTIC_INFO = 2;
    /**
     * Starts at -1, which matches neither constant. Until setMode is called, the list shows zero
     * rows and binding does nothing.
     */
    public int mode = -1;

    public OtherDetailsAdapter() {
    }

    @NonNull
    @Override
    public OtherDetailsAdapter.OtherDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SingleDiagnosticInfoBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.single_diagnostic_info, parent, false);
        return new OtherDetailsViewHolder(binder);
    }

    @Override
    public void onBindViewHolder(@NonNull OtherDetailsAdapter.OtherDetailsViewHolder holder, final int position) {
        // Any mode other than LOGS or DIAGNOSTIC_INFO leaves the row untouched.
        switch (mode){
            case LOGS:
                SupportModel.getInstance().setUpLogList(holder.getBinding(), position);
                break;
            case DIAGNOSTIC_INFO:
                SupportModel.getInstance().setUpDiagnosticItemPair(holder.getBinding(),position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The size is read from the singleton's list on every call, so the count follows that
        // list. The adapter still has to be notified when the list changes.
        switch (mode){
            case LOGS:
                return SupportModel.getInstance().getLogList().size();
            case DIAGNOSTIC_INFO:
                return SupportModel.getInstance().getDiagnosticList().size();
            default:
                return 0;
        }
    }

    /**
     * Does not notify the RecyclerView. Set it before attaching the adapter, or call a notify
     * method afterwards.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public static class OtherDetailsViewHolder extends RecyclerView.ViewHolder {
        public SingleDiagnosticInfoBinding binding;

        public OtherDetailsViewHolder(@NonNull SingleDiagnosticInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Forces any pending binding work to run at once, before the holder is used.
            binding.executePendingBindings();
        }

        public SingleDiagnosticInfoBinding getBinding() {
            return binding;
        }
    }
}
