/*
 * Shows the extra details of one trip: the trip and an entity type are read from the fragment
 * arguments in onCreate, and the layout is bound in onCreateView. onViewCreated then goes through
 * the trip once. It shows either a rejection footer or an approval header depending on status,
 * fills each label/value pair and hides both views when the value is empty. It also appends one
 * inflated row for each other traveller and each custom field. showApproverDetails fills the
 * header from tripDetails and mBinding, so it only works after onCreateView has bound the view.
 */
package app.trips

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CustomFieldDetailsBinding
import app.binding.DetailsSummaryBinding
import app.binding.TravelerItemBinding
import app.listeners.ClickHandler4 as ActionClickListener5
import app.listeners.ActivityClickListener
import app.listeners2.ClickHandler
import app.mention.CircleTransform
import app.ui.ClickActionHandler
import app.ui3.AppUtils
import app.ui3.ImageLoader
import com.zoho.expense.R
import compat.ContextHelper.ColorResolver
import ui.BaseFragment
import model.trips.tripDetails.TripDetails
import com.skydoves.balloon.Balloon as AppLogger
import com.skydoves.balloon.Balloon.Builder as TooltipBuilder
import com.skydoves.balloon.ArrowOrientationRules as TooltipAlignMode
import com.skydoves.balloon.ArrowPositionRules as TooltipAlignment
import com.skydoves.balloon.BalloonAnimation as TooltipAnimation
import com.skydoves.balloon.ArrowOrientation as TooltipPosition

class TripMoreDetailsFragment : BaseFragment() {

    /**
     * Trip whose details are shown. It stays null when no arguments were passed, and then
     * onViewCreated fills nothing, so the layout keeps its inflated defaults.
     */
    @JvmField var tripDetails: TripDetails? = null
    /**
     * Controls whether the submitter and approver-note rows can appear; only the value 125 shows
     * them. It starts at 113 and is replaced from the "entity" argument, which also falls back to
     * 113 when the key is absent.
     */
    var entityType: Int? = 113

    /**
     * Assigned in onCreateView. Any access before that, including a call to showApproverDetails,
     * throws because the property is lateinit.
     */
    lateinit var mBinding: DetailsSummaryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values are read here so they are in place before onViewCreated uses them. Without
        // arguments, the defaults declared above are kept.
        if (arguments != null) {
            tripDetails = arguments?.getSerializable("tripdetails") as TripDetails
            entityType = arguments?.getInt("entity", 113)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to container. The binding is created from
        // the returned root, and every later view lookup goes through mBinding.
        val view = inflater.inflate(R.layout.trip_more_details_fragment, container, false)
        mBinding = DetailsSummaryBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The footer listener is attached for every status, even though the footer is hidden for
        // any status other than rejected.
        mBinding.includeFooter.rootView.setOnClickListener(ActionClickListener5(9, this))
        tripDetails?.let {
            val imageLoader = ImageLoader.instance
            // Only a rejected trip shows the footer. Which of its two layouts appears depends on
            // whether an approver name is present.
            if (it.status == "rejected") {
                mBinding.includeFooter.rootView.visibility = View.VISIBLE
                // With an approver name, the footer shows that person's name, email and photo.
                // Without one, it shows the system-rejected text instead.
                if (!TextUtils.isEmpty(it.approverName)) {
                    mBinding.includeFooter.systemRejectedText.visibility = View.GONE
                    mBinding.includeFooter.userInfoLayout.visibility = View.VISIBLE
                    mBinding.includeFooter.userNameText.text = it.approverName
                    mBinding.includeFooter.rejectedEmailText.text = it.approverEmail
                    try {
                        // With no photo URL, the empty-user drawable's resource id is passed as a
                        // string with the argument 4 and null for the next two arguments. The URL
                        // branch instead passes 0 and gives the same drawable for both of those
                        // arguments.
                        if (TextUtils.isEmpty(it.approver_photo_url)) {
                            ImageLoader.loadImageWithDefaults(imageLoader, mBinding.includeFooter.userPhotoView,
                                4,
                                R.drawable.zf_empty_user_photo.toString(),
                                null,
                                null,
                                CircleTransform(
                                    mBinding.includeFooter.userPhotoView.width,
                                    mBinding.includeFooter.userPhotoView.height,
                                    false
                                ),
                                0,
                                false, false,
                                null, null, 0)
                        } else {
                            // Only the ID query parameter of the stored photo URL is kept, and
                            // AppUtils.buildContactsThumbUrl builds the URL that is actually
                            // loaded from it. For example, a stored URL ending in ?ID=42 passes
                            // "42". If the built URL is null, the !! throws and the catch below
                            // leaves the photo view untouched.
                            val id = Uri.parse(it.approver_photo_url).getQueryParameter("ID")
                            val url = AppUtils.buildContactsThumbUrl(context, id)
                            ImageLoader.loadImageWithDefaults(imageLoader, 
                                mBinding.includeFooter.userPhotoView,
                                0,
                                url!!,
                                R.drawable.zf_empty_user_photo,
                                R.drawable.zf_empty_user_photo,
                                CircleTransform(
                                    mBinding.includeFooter.userPhotoView.width,
                                    mBinding.includeFooter.userPhotoView.height,
                                    false
                                ),
                                0,
                                false, false,
                                null, null, 0)
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    mBinding.includeFooter.systemRejectedText.visibility = View.VISIBLE
                    mBinding.includeFooter.userInfoLayout.visibility = View.GONE
                }
            } else {
                mBinding.includeFooter.rootView.visibility = View.GONE
            }

            // Draft, recalled, rejected and cancelled trips hide the approval header. Every other
            // status, including submitted, shows the header and fills it through
            // showApproverDetails.
            if (it.status == "draft" || it.status == "recalled" || it.status ==
                "rejected" || it.status ==
                "cancelled"
            ) {
                mBinding.includeHeader.root.visibility = View.GONE
            } else {
                mBinding.includeHeader.root.visibility = View.VISIBLE
                showApproverDetails()
                // A missing approval path counts as size 0. Only a path with more than one entry
                // makes the header clickable and shows the flow image; a single-entry path shows
                // the header without either.
                val size = it.approval_path?.size ?: 0
                if (size > 1) {
                    mBinding.includeHeader.root.setOnClickListener(ActivityClickListener(7, this))
                    mBinding.includeHeader.viewFlowImage.visibility = View.VISIBLE
                } else {
                    mBinding.includeHeader.viewFlowImage.visibility = View.GONE
                }
            }
            val bookingId = it.travelDetails?.referenceNumber?.value
            val source = it.fromSource
            // The booking reference row appears only for trips from getthere or my_biz_travel that
            // have a non-empty reference value. For my_biz_travel, the row also gets two visible
            // icons, click handlers and a tooltip.
            if (!TextUtils.isEmpty(bookingId) && (source == "getthere" || source == "my_biz_travel")) {
                mBinding.labelThirteen.text = it.travelDetails?.referenceNumber?.label
                mBinding.valueEleven.text = it.travelDetails?.referenceNumber?.value
                if (it.fromSource == "my_biz_travel") {
                    mBinding.iconOne.visibility = View.VISIBLE
                    mBinding.iconTwo.visibility = View.VISIBLE
                    mBinding.iconOne.setOnClickListener(ClickHandler(6, this))
                    mBinding.valueEleven.setOnClickListener(ClickActionHandler(5, this))
                    // The tooltip is built once, when the view is filled, and handed to
                    // TooltipClickListener together with this fragment. It uses a width ratio of
                    // 0.6, an arrow centred at position 0.5 on the start side, and a fade
                    // animation.
                    val parentActivity = getRootActivity()
                    val builder = TooltipBuilder(parentActivity)
                    builder.setArrowSize(10)
                    builder.widthRatio = 0.6f
                    builder.setHeight(65)
                    builder.arrowPosition = 0.5f
                    builder.setCornerRadius(10.0f)
                    builder.alpha = 0.9f
                    builder.arrowPositionRules = TooltipAlignment.ALIGN_ANCHOR
                    builder.text = getString(R.string.ze_mybiz_tooltip)
                    builder.backgroundColor = ColorResolver.getColor(
                        parentActivity,
                        R.color.black_semi_transparent
                    )
                    builder.arrowOrientation = TooltipPosition.START
                    builder.arrowOrientationRules = TooltipAlignMode.ALIGN_FIXED
                    val animation = TooltipAnimation.FADE
                    builder.balloonAnimation = animation
                    val tooltip = builder.build()
                    mBinding.iconTwo.setOnClickListener(TooltipClickListener(this, tooltip))
                }
            } else {
                mBinding.labelThirteen.visibility = View.GONE
                mBinding.valueEleven.visibility = View.GONE
            }
            // Each block below follows the same rule: a non-empty value is written into its value
            // view, and an empty or null value hides both the label and the value so no blank row
            // remains. Label and value numbers do not correspond; for example, labelTwelve pairs
            // with valueTen.
            if (!TextUtils.isEmpty(it.policy_name)) {
                mBinding.valueFour.text = it.policy_name
            } else {
                mBinding.labelFour.visibility = View.GONE
                mBinding.valueFour.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(it.destinationCountryFormatted)) {
                // A city, when present, is put in front of the country, so a city of Pune and a
                // country of India give "Pune, India". Without a formatted country, the city is
                // not shown at all.
                var finalDestination = it.destinationCountryFormatted
                val city = it.destinationCity
                if (!TextUtils.isEmpty(city)) {
                    finalDestination = "$city, $finalDestination"
                }
                mBinding.valueTwo.text = finalDestination
            } else {
                mBinding.labelTwo.visibility = View.GONE
                mBinding.valueTwo.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(it.projectName)) {
                mBinding.valueTen.text = it.projectName
            } else {
                mBinding.labelTwelve.visibility = View.GONE
                mBinding.valueTen.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(it.customerName)) {
                mBinding.valueNine.text = it.customerName
            } else {
                mBinding.labelTen.visibility = View.GONE
                mBinding.valueNine.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(it.mealPreferenceFormatted)) {
                mBinding.valueThree.text = it.mealPreferenceFormatted
            } else {
                mBinding.labelThree.visibility = View.GONE
                mBinding.valueThree.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(it.seatPreferenceFormatted)) {
                mBinding.valueFive.text = it.seatPreferenceFormatted
            } else {
                mBinding.labelFive.visibility = View.GONE
                mBinding.valueFive.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(it.budget?.amountFormatted)) {
                mBinding.valueSeven.text = it.budget?.amountFormatted
            } else {
                mBinding.labelEight.visibility = View.GONE
                mBinding.valueSeven.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(it.businessPurpose)) {
                mBinding.valueEight.text = it.businessPurpose
            } else {
                mBinding.labelNine.visibility = View.GONE
                mBinding.valueEight.visibility = View.GONE
            }
            // The visa row appears only for international trips. Any isVisaRequired value other
            // than true, including null, is shown as the No string.
            if (it.travelType == "international") {
                mBinding.valueTwelve.text = if (it.isVisaRequired == true) activity?.getString(R.string
                    .yes) else activity?.getString(R.string.no)
            } else {
                mBinding.labelFourteen.visibility = View.GONE
                mBinding.valueTwelve.visibility = View.GONE
            }
            // Submitter details and approver notes are only shown for entity type 125
            if (entityType != 125) {
                mBinding.labelSeven.visibility = View.GONE
                mBinding.rowTwo.visibility = View.GONE
                mBinding.labelSix.visibility = View.GONE
            } else {
                // Inside the 125 branch, the three submitter rows are made visible only when a
                // submitter name exists. With an empty name, they keep the visibility they were
                // inflated with.
                if (!TextUtils.isEmpty(it.submitterName)) {
                    mBinding.labelSeven.visibility = View.VISIBLE
                    mBinding.rowTwo.visibility = View.VISIBLE
                    mBinding.labelSix.visibility = View.VISIBLE
                    mBinding.valueSix.text = it.submitterName
                    mBinding.labelSix.text = it.submitterEmail
                    try {
                        // The submitter photo is loaded into closeIcon using the same
                        // ID-extraction and empty-photo fallback steps as the approver photo.
                        if (!TextUtils.isEmpty(it.submitterPhotoUrl)) {
                            val uri = Uri.parse(it.submitterPhotoUrl)
                            val id: String? = uri.getQueryParameter("ID")
                            val submitterPhotoUrl = AppUtils.buildContactsThumbUrl(context,
                                id)
                            ImageLoader.loadImageWithDefaults(imageLoader, mBinding.closeIcon,
                                0,
                                submitterPhotoUrl!!,
                                R.drawable.zf_empty_user_photo,
                                R.drawable.zf_empty_user_photo,
                                CircleTransform(
                                    mBinding.closeIcon.width,
                                    mBinding.closeIcon.height,
                                    false
                                ),
                                0,
                                false, false,
                                null, null, 0)
                        } else {
                            ImageLoader.loadImageWithDefaults(imageLoader, mBinding.closeIcon,
                                4,
                                R.drawable.zf_empty_user_photo.toString(),
                                null,
                                null,
                                CircleTransform(
                                    mBinding.closeIcon.width,
                                    mBinding.closeIcon.height,
                                    false
                                ),
                                0,
                                false, false,
                                null, null, 0)
                        }
                    } catch (e: Exception) {
                    }
                }
                // The note is shown only for submitted trips, and only when the approver email
                // equals the login_id stored in the ServicePrefs preferences. Because the approver
                // email was already checked to be non-empty, a missing login_id, read as empty or
                // null, never matches. When the check fails, labelOne and valueOne are left as
                // inflated.
                if (it.status == "submitted") {
                    if (!TextUtils.isEmpty(it.note_to_approver)) {
                        if (!TextUtils.isEmpty(it.approverEmail)) {
                            val approverEmail = it.approverEmail ?: ""
                            val userEmail = activity?.getSharedPreferences("ServicePrefs",
                                Context.MODE_PRIVATE)
                                ?.getString("login_id", "")
                            if (approverEmail == userEmail) {
                                mBinding.labelOne.visibility = View.VISIBLE
                                mBinding.valueOne.visibility = View.VISIBLE
                                mBinding.valueOne.text = it.note_to_approver
                            }
                        }
                    }
                }
            }
            // Each other traveller gets its own inflated row, appended to rowThree in list order.
            // A missing or empty list hides both the section label and rowThree.
            val size = it.otherTravellers?.size ?: 0
            if (size > 0) {
                for (i in 0 until size) {
                    // The row is inflated from the system inflater service without a parent, so it
                    // takes rowThree's default layout parameters when it is added below.
                    val targetTravelerItemBinding: TravelerItemBinding =
                        TravelerItemBinding.inflate(context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as
                                LayoutInflater)
                    val photo = targetTravelerItemBinding.photoImage
                    val photoUrl = it.otherTravellers?.get(i)?.photoUrl
                    if (!TextUtils.isEmpty(photoUrl)) {
                        val uri = Uri.parse(photoUrl)
                        val id: String? = uri?.getQueryParameter("ID")
                        val url = AppUtils.buildContactsThumbUrl(context, id)
                        try {
                            // Traveller photos pass true as the last CircleTransform argument,
                            // whereas the approver and submitter photos pass false. Here the try
                            // covers only the load call, so an exception from !! on a null URL
                            // skips just this photo and the row is still added.
                            ImageLoader.loadImageWithDefaults(imageLoader, photo, 0, url!!,
                                R.drawable.zf_empty_user_photo,
                                R.drawable.zf_empty_user_photo,
                                CircleTransform(photo.width, photo.height, true), 0, false, false, null, null, 0)

                        } catch (e: Exception) {

                        }
                    } else {
                        // This fallback gives the empty-user drawable for the two arguments after
                        // the resource string, unlike the approver and submitter fallbacks, which
                        // pass null for both.
                        ImageLoader.loadImageWithDefaults(imageLoader, photo,
                            4,
                            R.drawable.zf_empty_user_photo.toString(),
                            R.drawable.zf_empty_user_photo,
                            R.drawable.zf_empty_user_photo,
                            CircleTransform(photo.width, photo.height, true), 0, false, false, null, null, 0)
                    }
                    targetTravelerItemBinding.nameLabel.text = it.otherTravellers?.get(i)?.name
                    val email = it.otherTravellers?.get(i)?.email
                    // An empty email makes the email label INVISIBLE rather than GONE, so the row
                    // keeps the space of the email line.
                    if (TextUtils.isEmpty(email)) {
                        targetTravelerItemBinding.emailLabel.visibility = View.INVISIBLE
                    } else {
                        targetTravelerItemBinding.emailLabel.text =
                            it.otherTravellers?.get(i)?.email
                    }
                    mBinding.rowThree.addView(targetTravelerItemBinding.rootView)
                }
            } else {
                mBinding.labelEleven.visibility = View.GONE
                mBinding.rowThree.visibility = View.GONE
            }
            // Custom fields are appended to rowOne in list order, each with its label and
            // formatted value. Unlike the other sections, no label or container is hidden when the
            // list is empty.
            val customFieldsCount = it.customFields?.size ?: 0
            if (customFieldsCount > 0) {
                for (i in 0 until customFieldsCount) {
                    val customField = it.customFields?.get(i)
                    val customFieldDetailsBinding =
                        CustomFieldDetailsBinding.inflate(context?.getSystemService(Context
                            .LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    customFieldDetailsBinding.label.text = customField?.label
                    customFieldDetailsBinding.value.text = customField?.value_formatted
                    // Attachment fields are coloured with the link colour and made clickable. The
                    // listener is given the field's position i in customFields, along with 0 and
                    // this fragment.
                    if (customField?.data_type == "attachment") {
                        customFieldDetailsBinding.value.setTextColor(ColorResolver.getColor(getRootActivity(),
                            R.color.ze_link_blue_button_text_color))
                        customFieldDetailsBinding.value.setOnClickListener(CustomFieldFileClickListener(i,
                            0,
                            this))
                    }
                    mBinding.rowOne.addView(customFieldDetailsBinding.root)
                }
            }
        }
    }

    /**
     * Fills the approval header from tripDetails. With an approver name, it shows a label reading
     * as awaiting approval for a submitted trip and approved by for any other status, plus the
     * name, email and photo; with no name, it shows the system-approved text instead.
     * onViewCreated calls it only after making the header visible.
     */
    fun showApproverDetails() {
        if (!TextUtils.isEmpty(tripDetails?.approverName)) {
            mBinding.includeHeader.approvedByLabelText.text =
                getString(if (tripDetails?.status == "submitted") R.string.ze_awaiting_approval_label else R.string.ze_approved_by_label)
            mBinding.includeHeader.systemApprovedText.visibility = View.GONE
            mBinding.includeHeader.userInfoLayout.visibility = View.VISIBLE
            mBinding.includeHeader.userNameText.text = tripDetails?.approverName
            mBinding.includeHeader.approvedByEmailText.text = tripDetails?.approverEmail
            try {
                val imageLoader = ImageLoader.instance
                // The photo follows the same steps as the footer: the ID parameter is taken from
                // the stored URL and turned into a thumbnail URL. Any exception, including the one
                // from !! on a null URL, ends in the empty catch below.
                if (!TextUtils.isEmpty(tripDetails?.approver_photo_url)) {
                    val uri = Uri.parse(tripDetails?.approver_photo_url)
                    val id = uri.getQueryParameter("ID")
                    val url = AppUtils.buildContactsThumbUrl(context, id)
                    ImageLoader.loadImageWithDefaults(imageLoader, 
                        mBinding.includeHeader.userPhotoImage,
                        0,
                        url!!,
                        R.drawable.zf_empty_user_photo,
                        R.drawable.zf_empty_user_photo,
                        CircleTransform(
                            mBinding.includeHeader.userPhotoImage.width,
                            mBinding.includeHeader.userPhotoImage.height,
                            false
                        ),
                        0,
                        false, false,
                        null, null, 0)
                } else {
                    ImageLoader.loadImageWithDefaults(imageLoader, 
                        mBinding.includeHeader.userPhotoImage,
                        4,
                        R.drawable.zf_empty_user_photo.toString(),
                        null,
                        null,
                        CircleTransform(
                            mBinding.includeHeader.userPhotoImage.width,
                            mBinding.includeHeader.userPhotoImage.height,
                            false
                        ),
                        0,
                        false, false,
                        null, null, 0
                    )
                }
            } catch (e: Exception) {
            }
        } else {
            mBinding.includeHeader.systemApprovedText.visibility = View.VISIBLE
            mBinding.includeHeader.userInfoLayout.visibility = View.GONE
        }
    }
}
