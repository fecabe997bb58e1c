/*
 * Packs three unrelated callbacks into one Function1: action picks the branch, and owner and value
 * are cast to the types that branch expects. A mismatched pair throws ClassCastException. Every
 * branch returns Unit.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.zoho.expense.activities.CustomModuleActivity
import app.travel.settings.TravelDocumentFormFragment
import response.ResponseHolder
import settings.traveldocuments.view.BaseSettingsActivity

// Runs one of three callbacks, chosen by action, against the given owner.
class DispatchingCallback(val action: Int, val owner: Any) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (action) {
        0 -> {
            val it = value as ResponseHolder
            val fragment = owner as DelegateDetailsFragment
            fragment.setLoading(false)
            if(!TextUtils.isEmpty(it.message))
                (fragment.activity as BaseSettingsActivity).showError(it.code, it.message, "FOREGROUND_REQUEST")
            Unit
        }
        1 -> {
            val bundle = value as Bundle
            val activity = owner as CustomModuleActivity
            val intent = Intent(activity, CustomModuleActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
            Unit
        }
        else -> {
            val it = value as Boolean
            val fragment = owner as TravelDocumentFormFragment
            // Visibility follows the view model's current loading value; a null value counts as
            // not loading.
            if (fragment.mBinding.viewModel?.loadingLiveData?.value == true)
                fragment.setProgressBarVisible(true)
            else
                fragment.setProgressBarVisible(false)
            Unit
        }
    }
}
