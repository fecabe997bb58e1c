/*
 * Runs when a company is picked: it sets the company on the activity and shows its name in the
 * orgName label, both at once, then launches CompanyChangeCoroutine in the given scope with the
 * sheet state and the activity. The launched work may run later, after the label is already
 * updated. If the activity's binding is not yet set, it throws
 * UninitializedPropertyAccessException before the coroutine starts.
 */
package activities.receipt;

import kotlin.Unit;

import app.dispatch.CoroutineLauncher;

import kotlinx.coroutines.CoroutineScope;

import model.settings.Company;

import databinding.PreviewReceiptPhotoBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.SheetState;

public final class CompanyBinder implements Function0 {
    public final PreviewReceiptPhotoActivity activity;
    public final Company company;
    public final CoroutineScope scope;
    public final SheetState viewModel;

    public CompanyBinder(PreviewReceiptPhotoActivity activity, Company company, CoroutineScope scope, SheetState viewModel) {
        this.activity = activity;
        this.company = company;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override // st.Function0
    public final Object invoke() {
        Company company = this.company;
        PreviewReceiptPhotoActivity activity = this.activity;
        activity.setOrganization(company);
        PreviewReceiptPhotoBinding binding = activity.getMBinding();
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding.orgName.setText(company.getName());
        // The coroutine gets the sheet state and the activity; the trailing null is passed as
        // given.
        CompanyChangeCoroutine coroutine = new CompanyChangeCoroutine(this.viewModel, activity, null);
        // The launch uses the stored scope, so its lifetime follows that scope.
        CoroutineLauncher.launch(this.scope, null, null, coroutine, 3);
        return Unit.INSTANCE;
    }
}
