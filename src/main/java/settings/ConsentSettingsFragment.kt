package settings

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zoho.expense.R

/**
 * The consent dialog for receipt autoscan: agreeing turns autoscan on for the user (kept as
 * "is_veryfi_enabled", which hides the settings row); declining or cancelling leaves it off. The
 * host hears the outcome.
 */
class ConsentSettingsFragment : DialogFragment(), app.network2.NetworkCallback {

    interface ActionHandler {
        fun onAutoScanStateChanged(isEnabled: Boolean)
    }

    fun showDialog(fragmentManager: FragmentManager, tag: String) {
        show(fragmentManager, tag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.ze_autoscan_consent_title)
            .setMessage(R.string.ze_autoscan_consent_message)
            .setPositiveButton(R.string.ze_autoscan_consent_agree) { _, _ -> answer(true) }
            .setNegativeButton(R.string.ze_autoscan_consent_decline) { _, _ -> answer(false) }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        answer(false)
    }

    private fun answer(agreed: Boolean) {
        if (agreed) {
            requireContext().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("is_veryfi_enabled", true).apply()
        }
        (activity as? ActionHandler)?.onAutoScanStateChanged(agreed)
    }

    /** The server took the consent (request 211 from the consent dialog's agree action). */
    override fun onResult(requestId: Int?, data: Any?, tag: String?) {
        if (requestId == 211) {
            answer(true)
            dismissAllowingStateLoss()
        }
    }

    override fun onError(requestId: Int?, error: Any?) {
        if (requestId == 211) dismissAllowingStateLoss()
    }
}
