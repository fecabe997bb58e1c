/*
 * Binds the rows of a database cursor into a recycler list of autocomplete choices, with both the
 * row layout and the binding chosen by the integer entityType given to the constructor.
 * onCreateViewHolder inflates one of four layouts for that type and gives each
 * AutoCompleteViewHolder the listener returned by getListener. onBindViewHolder moves the cursor
 * to the row's position and fills that holder's views from named columns. In multi-select mode a
 * checkbox is ticked when the row matches an entry of selectedList; otherwise a selected icon
 * shows when the row matches selectedAutoComplete. bindHolder must run before any holder is
 * created, because getListener reads the lateinit listener.
 */
package autocomplete

import android.content.Context
import android.database.Cursor
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.autocomplete3.AutocompleteCursorListener
import app.comments2.LoadingViewHolder
import app.lookup.CursorRecyclerAdapter
import app.mention.CircleTransform
import app.ui3.AppUtils
import app.ui3.ImageLoader
import compat.ContextHelper.ColorResolver
import com.zoho.expense.R
import com.zoho.finance.autocomplete.model.CustomerAutoCompleteObj
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj
import viewholders.AutoCompleteViewHolder

/**
 * selectedList is read under the keys "user_autocomplete", "customer_autocomplete" and
 * "default_autocomplete". selectedAutoComplete and currentUser are cast at bind time to the model
 * type that the entityType branch expects, so a mismatched object throws ClassCastException there.
 */
class CursorAutoCompleteAdapter(cursor: Cursor?, mEntity: String, private val isMultiSelect: Boolean, val selectedAutoComplete: Any, val selectedList : HashMap<String, ArrayList<Any>>, private val currentUser : Any?, val context: Context?, val entityType : Int) : CursorRecyclerAdapter() {

    /**
     * Set only by bindHolder; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mListener : AutocompleteCursorListener
    /**
     * Binding reads rows only through this reference to the constructor argument, not through the
     * inherited cursor property assigned in init.
     */
    private val cursor2 = cursor

    init {
        this.cursor = cursor
    }

    override fun bindHolder(listener: AutocompleteCursorListener) {
        this.mListener = listener
    }

    /**
     * Called once for each new holder in onCreateViewHolder, so bindHolder has to come first.
     */
    fun getListener(): CursorRecyclerAdapter.OnItemStateListener {
        return mListener
    }

    override fun onBindViewHolder(holder: LoadingViewHolder, position: Int) {
        // A null cursor counts as zero rows, so nothing is bound and the holder keeps whatever it
        // showed before.
        if (cursor2?.count ?: 0 > 0) {
            // Every getString below reads the row this move selects, so the move has to come
            // before any column lookup.
            cursor2?.moveToPosition(position)
            // Every branch of onCreateViewHolder builds an AutoCompleteViewHolder, so the cast
            // holds for holders this adapter creates.
            holder as AutoCompleteViewHolder
            val selectedList = this.selectedList
            val isMultiSelect = this.isMultiSelect
            val selectedAutoComplete = selectedAutoComplete
            val context = context

            val checkBox = holder.checkBox
            val selectedIcon = holder.selectedIcon
            val entityType = entityType

            // the row content depends on the entity type code
            when (entityType) {
                // user entries
                1027, 1038, 1041 -> {
                    // The !! exists only because cursor2?. makes the index nullable; the count
                    // check above already proved cursor2 non-null, so it cannot throw here.
                    holder.name?.text = cursor2?.getString(cursor2?.getColumnIndex("text")!!);
                    holder.email?.text = cursor2?.getString(cursor2?.getColumnIndex("email")!!);

                    // Photo and placeholder visibility are reset on every bind because holders are
                    // reused across rows.
                    holder.photo?.visibility = View.GONE
                    holder.placeholder?.visibility = View.VISIBLE
                    // The thumbnail URL is built from the row's zuid column; the !! on the next
                    // line throws if buildContactsThumbUrl returns null.
                    val userPhotoUrl = AppUtils.buildContactsThumbUrl(context, cursor2?.getString(cursor2?.getColumnIndex("zuid")!!))
                    // The circle transform takes the photo view's current width and height, and
                    // uses 0 for each when the view is null.
                    ImageLoader.loadImageWithDefaults(null, holder.photo, 2, userPhotoUrl!!, null, null, CircleTransform(holder.photo?.width ?: 0, holder.photo?.height ?: 0, true), 0, false, false, null, ImageLoadCallback(holder), 0)

                    // The checked and enabled states are reset first, so a reused holder never
                    // carries another row's tick or disabled state.
                    if (isMultiSelect) {
                        checkBox?.visibility = View.VISIBLE
                        checkBox?.isChecked = false
                        checkBox?.isEnabled = true
                        val lists = selectedList["user_autocomplete"]
                        if ((lists?.size  ?: 0) > 0) {
                            // Each selected entry is cast to UserAutoCompleteObj and matched by
                            // email, so a selected user whose email equals this row's email leaves
                            // one match and ticks the box.
                            val assignedUsers = lists?.filter { (it as UserAutoCompleteObj).email == cursor2?.getString(cursor2?.getColumnIndex("email")!!)}
                            if ((assignedUsers?.size ?:0) > 0) {
                                // The checkbox is cleared above and only set to true here for a
                                // matching row.
                                checkBox?.setChecked(true)
                            }
                        }

                        // The signed-in user is recognised by comparing currentUser's email with
                        // the row's email column.
                        if (currentUser != null && (currentUser as UserAutoCompleteObj).email == cursor2?.getString(cursor2?.getColumnIndex("email")!!)) {
                            // As with setChecked, the checkbox is re-enabled above, so only the
                            // logged-in user's row stays disabled.
                            checkBox?.isEnabled = false //disabling the checkbox for loggedin user
                        }
                    } else  {
                        // Single-select mode compares ids, so selectedAutoComplete must be a
                        // UserAutoCompleteObj for these entity types.
                        if (cursor2?.getString(cursor2?.getColumnIndex("id")!!)  == (selectedAutoComplete as UserAutoCompleteObj).id) {
                            selectedIcon?.visibility = View.VISIBLE
                        } else {
                            selectedIcon?.visibility = View.GONE
                        }
                    }
                }

                // entries matched by display name
                1032 -> {
                    // This branch and the one for 1008 are identical: both match the selection by
                    // display_name rather than by id.
                    holder.title?.text = cursor2?.getString(cursor2?.getColumnIndex("display_name")!!)
                    if (cursor2?.getString(cursor2?.getColumnIndex("display_name")!!) == (selectedAutoComplete as DefaultAutoCompleteObj).display_name) {
                        selectedIcon?.visibility = View.VISIBLE
                    } else {
                        selectedIcon?.visibility = View.GONE
                    }
                }

                // trips
                1025 -> {
                    holder.tripName?.text = cursor2?.getString(cursor2?.getColumnIndex("trip_name")!!)
                    holder.tripText?.text = cursor2?.getString(cursor2?.getColumnIndex("text")!!)
                    holder.destination?.text = cursor2?.getString(cursor2?.getColumnIndex("destination")!!)
                    holder.startDate?.text = cursor2?.getString(cursor2?.getColumnIndex("startDate")!!)
                    holder.endDate?.text = cursor2?.getString(cursor2?.getColumnIndex("endDate")!!)

                    // When context is null the whole selection styling is skipped, including the
                    // selected icon, so the holder keeps its previous look.
                    if (context != null) {
                        // The safe cast yields null when the card background is not a
                        // GradientDrawable, and the stroke and fill calls below are then skipped.
                        val gradientDrawable = holder.cardView?.background as? GradientDrawable
                        if (cursor2?.getString(cursor2?.getColumnIndex("id")!!) == (selectedAutoComplete as DefaultAutoCompleteObj).id) {
                            selectedIcon?.visibility = View.VISIBLE
                            // Both branches set the stroke and fill, so a reused card drops the
                            // highlight of the row it showed before.
                            gradientDrawable?.setStroke(2, ColorResolver.getColor(context, R.color.dark_fab_blue))
                            gradientDrawable?.setColor(ColorResolver.getColor(context, R.color.light_navy_blue))
                        } else {
                            selectedIcon?.visibility = View.GONE
                            gradientDrawable?.setStroke(2, ColorResolver.getColor(context, R.color.white))
                            gradientDrawable?.setColor(ColorResolver.getColor(context, R.color.white))
                        }
                    }
                }

                // purchase requests
                1001 -> {
                    holder.requestNumber?.text = cursor2?.getString(cursor2?.getColumnIndex("purchase_request_number")!!)
                    holder.amount?.text = cursor2?.getString(cursor2?.getColumnIndex("amount")!!)
                    holder.accountName?.text = cursor2?.getString(cursor2?.getColumnIndex("account_name")!!)

                    // TextUtils.isEmpty is true for both null and "", so a missing or blank text
                    // column hides the detail line.
                    if (!TextUtils.isEmpty(cursor2?.getString(cursor2?.getColumnIndex("text")!!))) {
                        holder.detailText?.text = cursor2?.getString(cursor2?.getColumnIndex("text")!!)
                        holder.detailText?.visibility = View.VISIBLE
                    } else {
                        holder.detailText?.visibility = View.GONE
                    }

                    // The description and its divider are shown and hidden together.
                    if (!TextUtils.isEmpty(cursor2?.getString(cursor2?.getColumnIndex("description")!!))) {
                        holder.description?.text = cursor2?.getString(cursor2?.getColumnIndex("description")!!)
                        holder.description?.visibility = View.VISIBLE
                        holder.divider?.visibility = View.VISIBLE
                    } else {
                        holder.description?.visibility = View.GONE
                        holder.divider?.visibility = View.GONE
                    }

                    // A selected row gets the icon, a tinted highlight and primary-coloured
                    // request number; the else branch clears the highlight but leaves the icon as
                    // it was.
                    if (cursor2?.getString(cursor2?.getColumnIndex("id")!!) == (selectedAutoComplete as DefaultAutoCompleteObj).id) {
                        selectedIcon?.visibility = View.VISIBLE
                        if (context != null) {
                            holder.highlight?.setBackgroundColor(context.resources.getColor(R.color.colorPrimaryAlphaColor))
                        }
                        if (context != null) {
                            holder.requestNumber?.setTextColor(context.resources.getColor(R.color.colorPrimary))
                        }
                    } else {
                        // Colour 0 is fully transparent ARGB, which removes the highlight tint.
                        holder.highlight?.setBackgroundColor(0)
                        if (context != null) {
                            holder.requestNumber?.setTextColor(context.resources.getColor(R.color.black_semi_transparent))
                        }
                    }
                }
                // entries matched by display name
                1008 -> {
                    holder.title?.text = cursor2?.getString(cursor2?.getColumnIndex("display_name")!!)
                    if (cursor2?.getString(cursor2?.getColumnIndex("display_name")!!) == (selectedAutoComplete as DefaultAutoCompleteObj).display_name) {
                        selectedIcon?.visibility = View.VISIBLE
                    } else {
                        selectedIcon?.visibility = View.GONE
                    }
                }

                // customers
                1030 -> {
                    holder.title?.text = cursor2?.getString(cursor2?.getColumnIndex("text")!!)
                    if (isMultiSelect) {
                        checkBox?.visibility = View.VISIBLE
                        checkBox?.isChecked = false
                        // The cast assumes the map holds this key while multi-select is on; a
                        // missing key gives null and the cast throws.
                        val lists = selectedList["customer_autocomplete"] as ArrayList<CustomerAutoCompleteObj>
                        if (lists.size > 0) {
                            // Customers are matched by their text field against the row's text
                            // column, not by id.
                            val assignedUsers = lists.filter { it.text == cursor2?.getString(cursor2?.getColumnIndex("text")!!)}
                            if (assignedUsers.size > 0) {
                                checkBox?.setChecked(true)
                            }
                        }
                    }
                }

                else -> {
                    holder.title?.text = cursor2?.getString(cursor2?.getColumnIndex("text")!!)
                    if (isMultiSelect) {
                        checkBox?.visibility = View.VISIBLE
                        checkBox?.isChecked = false
                        // Same rule as for customers: the "default_autocomplete" entry must exist
                        // in multi-select mode, and rows match on text.
                        val lists = selectedList["default_autocomplete"] as ArrayList<DefaultAutoCompleteObj>
                        if (lists.size > 0) {
                            val assignedUsers = lists.filter { it.text == cursor2?.getString(cursor2?.getColumnIndex("text")!!)}
                            if (assignedUsers.size > 0) {
                                checkBox?.setChecked(true)
                            }
                        }
                    } else {
                        // Single selection for the remaining types is matched by id against a
                        // DefaultAutoCompleteObj.
                        if (cursor2?.getString(cursor2?.getColumnIndex("id")!!)  == (selectedAutoComplete as DefaultAutoCompleteObj).id) {
                            selectedIcon?.visibility = View.VISIBLE
                        } else {
                            selectedIcon?.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * viewType is not read, so every row of one adapter uses the same layout. This switch must
     * stay in step with onBindViewHolder, because the views bound there come from these layouts.
     * Codes 1032, 1008 and 1030 fall through to the simple layout here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadingViewHolder {
        val entityType = entityType
        val viewHolder: AutoCompleteViewHolder
        when (entityType) {
            1027, 1038, 1041 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.user_autocomplete_list, parent, false)
                // getListener throws if bindHolder has not been called yet.
                viewHolder = AutoCompleteViewHolder(view, getListener())
            }
            1025 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.trip_autocomplete_list, parent, false)
                viewHolder = AutoCompleteViewHolder(view, getListener())
            }

            1001 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.purchase_request_selection_item_view_holder, parent, false)
                viewHolder = AutoCompleteViewHolder(view, getListener())
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.simple_list_view_holder_with_icon, parent, false)
                viewHolder = AutoCompleteViewHolder(view, getListener())
            }
        }
        // Exactly one branch of the when assigns viewHolder, so it is always initialised by this
        // point.
        return viewHolder
    }
}
