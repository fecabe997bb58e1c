/*
 * Acts as a callback chosen by kind. Kind 0 ends a request on the approver fragment by hiding
 * progress and passing any error message to the settings activity. Kind 1 redraws the travel
 * document list from new data, with one inflated card per document and views tagged by document id
 * for the fragment's shared click listeners. Any other kind reads an activity result and passes
 * the expense and log ids to the view model.
 */
package app.ui

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import app.common.ExpenseUtil
import app.ralnonia.RalnoNiaVM
import app.travel.settings.TravelDocumentsFragment
import com.zoho.expense.R
import com.zoho.expense.databinding.TravelDocumentsListItemBinding
import kotlinx.coroutines.launch
import response.ResponseHolder
import settings.traveldocuments.model.TravelDocumentDetails
import settings.traveldocuments.view.BaseSettingsActivity

class TravelDocumentCallback(private val kind: Int, private val target: Any) : (Any?) -> Any? {
	override fun invoke(value: Any?): Any? {
		return when (kind) {
			0 -> {
				value as ResponseHolder
				val fragment = target as ApproverDetailsFragment

				fragment.showProgress(false)

				if(!TextUtils.isEmpty(value.message)) {
					(fragment.activity as BaseSettingsActivity).handleError(value.code, value.message, "FOREGROUND_REQUEST")
				}
				Unit
			}
			1 -> {
				// The element type is not checked at runtime, so a list holding other types fails
				// only when an item is read.
				value as List<TravelDocumentDetails>

				val fragment = target as TravelDocumentsFragment
				val list = value

				// An empty list clears old rows, shows the content layout, points the save button
				// at the retry listener and hides the add button.
				if (list.isEmpty()) {
					fragment.binding.bodyLayout.removeAllViews()
					fragment.binding.contentLayout.visibility = View.VISIBLE
					fragment.binding.saveButton.setOnClickListener(fragment.retryListener)
					fragment.binding.addButton.visibility = View.GONE
				} else {
					// Old rows are removed first so that each call shows only the latest list.
					fragment.binding.bodyLayout.removeAllViews()
					if (list.isNotEmpty()) {
						for (travelDocDetails in list) {
							val listBinding = TravelDocumentsListItemBinding.inflate(fragment.layoutInflater, null, false)
							val frameLayout = listBinding.root
							val attachmentView = listBinding.attachmentView
							val countryName = listBinding.countryName
							val deleteView = listBinding.deleteDoc
							val docNumber = listBinding.docNumber
							val editDoc = listBinding.editDoc
							val issuedDate = listBinding.issuedDate
							val travelDocType = listBinding.travelDocType
							val travelDocCard = listBinding.traveldocListItem
							val validityValue = listBinding.validityValue

							countryName.text = travelDocDetails.country_formatted
							travelDocType.text = travelDocDetails.typeFormatted
							docNumber.text = "#" + travelDocDetails.documentNumber
							// Fill, text and stroke colours of the type badge
							val colorarray = ExpenseUtil.getStatusColors(fragment.requireResources(), travelDocDetails.type)
							// The badge background is cast to GradientDrawable so it can be
							// recoloured; the stroke is 2 pixels wide.
							val bg = travelDocType.background
							bg as GradientDrawable
							travelDocType.setTextColor(colorarray[1])
							bg.setStroke(2, colorarray[2])
							bg.setColor(colorarray[0])
							issuedDate.text = travelDocDetails.issuedDateFormatted
							validityValue.text = travelDocDetails.issuedDateFormatted + " - " + travelDocDetails.expiryDateFormatted
							if (travelDocDetails.documents != null) {
								// The document list is kept as a keyed tag so the attachment click
								// handler can read it back from the view.
								attachmentView.setTag(R.string.about_zoho_expense, travelDocDetails.documents)
								val documentCount = travelDocDetails.documents?.size
								val documentText = fragment.requireResources().getString(R.string.attachments)
								// For example, three documents give the text "3" followed by the
								// attachments string.
								attachmentView.text = "$documentCount $documentText"
							}

							attachmentView.setOnClickListener(fragment.errorDialogListener)

							editDoc.setOnClickListener(fragment.dialogClickListener)
							travelDocCard.setOnClickListener(fragment.dialogClickListener)

							// Card, edit and delete views all carry the document id, so the shared
							// listeners can tell which document was clicked.
							travelDocCard.tag = travelDocDetails.travelDocumentId

							deleteView.setOnClickListener(fragment.toolbarListener)
							editDoc.tag = travelDocDetails.travelDocumentId
							deleteView.tag = travelDocDetails.travelDocumentId

							fragment.binding.bodyLayout.addView(frameLayout)
						}
					}
					fragment.binding.contentLayout.visibility = View.GONE
					fragment.binding.addButton.visibility = View.VISIBLE
					fragment.binding.addButton.setOnClickListener(fragment.retryListener)
				}
				fragment.setListVisible(false)
				Unit
			}
			else -> {
				val result = value as ActivityResult
				val data: Intent? = result.data

				// A result without data is ignored.
				if(data != null) {
					val viewModel = target as RalnoNiaVM

					val expenseId: String? = data.getStringExtra("expense_id")
					val logEntryId: String? = data.getStringExtra("mileage_log_id")
					val expenseAmount: String? = data.getStringExtra("amount_formatted")
					// All three extras must be present, though the amount is only checked and
					// never posted.
					if (expenseId != null && expenseAmount != null && logEntryId != null) {
						// The view model ties the log to the new expense through its repository; the paged
						// list then reloads the log, its amount and header from the database.
						viewModel.updateExpenseId.postValue(Pair(expenseId, logEntryId))
					}
				}
				Unit
			}
		}
	}
}
