/*
 * Lets the user build an ordered list of up to ten stops, requests alternative driving routes
 * between them, draws those routes and their markers on a Google map, and hands the chosen route
 * back as a fragment result. The view model's observable `locations` list is the shared state.
 * Rows change through the selection sheet, the current-place lookup, drag reordering and
 * `addEmptyLocation`/`replaceLocation`. Every ranged change to that list runs
 * `updateLocationState`, which refreshes the buttons and prompts. `updateRoutes` asks the
 * repository for routes. `onMapReady` draws them, and `setSelectedRouteDetails` wipes the map and
 * requests it again so the chosen route is redrawn. `onCreate` must run before the view is built,
 * because it creates `vm` and reads the arguments.
 */
package activities.expense.calculatedistancemaps.view

import app.dratania.SheetItemClickListener as AddLocationClickListener
import app.dratania.SwitchClickListener as CalculateRouteClickListener
import activities.base.RootActivity
import adapter.LocationItemListener as LocationAdapter
import app.ui3.ZennonixTracker
import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableList
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import api.ApiController
import ui.BaseFragment
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest
import com.google.android.libraries.places.api.net.findCurrentPlace
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import common.AppDelegate
import androidx.core.content.ContextCompat as PermissionChecker
import compat.ContextHelper.ColorResolver
import app.binding.AbstractTabsBinding as CalculateDistanceMapFragmentBinding
import app.expense.callbacks.ActionRunnable as AddLocationRunnable
import app.expense.callbacks.BackPressCallback
import app.expense.callbacks.MarginAdjuster as BottomLayoutRunnable
import app.expense.callbacks.CameraMoveCallback
import app.expense.callbacks.CurrentPlaceCompleteListener
import app.expense.callbacks.DistanceMapViewModel
import app.expense.callbacks.ElevationAnimatorListener
import app.expense.callbacks.LocationResultHandler as LastLocationHandler
import distancemap.LocationEventObserver
import app.expense.callbacks.ItemTouchListener as LocationItemListener
import app.expense.callbacks.UiUpdateRunnable as LocationListRunnable
import app.expense.callbacks.AdjustLayoutHeightRunnable as LocationListUpdateRunnable
import app.expense.callbacks.RouteChangedRunnable as PageSelectRunnable
import app.expense.callbacks.PermissionDialogClickListener
import app.expense.callbacks.PlaceDetailsHandler
import app.expense.callbacks.PlaceLatLngHandler
import distancemap.PolylineClickListener
import app.expense.callbacks.RatingPromptRunnable
import distancemap.RouteDetailsRunnable
import distancemap.RouteResponseObserver
import app.expense.listeners2.RecordMileageErrorHandler as PlaceFetchFailureListener
import listeners.ViewRunnable as AdapterRefreshRunnable
import listeners.MultiClickListener as LabelTextClickListener
import app.expense.callbacks.MarkerClickListener
import handlers.PinLocationClickListener
import listeners.ActionClickListener2 as ValueTextClickListener
import java.util.Collections
import java.util.HashMap
import app.picker.LocationSelectionSheet
import listeners.ClickDispatcher as UseDistanceClickListener
import com.google.android.gms.maps.OnMapReadyCallback as ContextListener
import com.google.android.gms.maps.GoogleMap as MapController
import model.expense.LocationCoordinates
import activities.expense.calculatedistancemaps.model.RoutesItem
import app.expense.callbacks.RouteResponseHandler
import app.customfields.AppUpdateListener as PermissionResultCallback
import repository.DistanceMapRepository
import app.home.FragmentCallbacks as IntentSenderResultCallback
import app.mileage.ui.ResultCallback as LocationSettingsSuccessHandler
import app.geofence.LocationSettingsFailureHandler
import app.common.ExpenseUtil

/**
 * Implements the map-ready callback (imported as `ContextListener`), so each `getMapAsync(this)`
 * call in this class ends in `onMapReady`.
 */
class CalculateDistanceMapFragment : BaseFragment(), ContextListener {


    /**
     * Assigned in `onCreateView`. Any method reading it before that point throws, because it is
     * `lateinit`.
     */
    lateinit var mBinding: CalculateDistanceMapFragmentBinding
    lateinit var itemTouchHelper: ItemTouchHelper

    /**
     * Created in `onCreate` and holds every piece of state the screen shares: the rows, the
     * routes, the map objects and the search text.
     */
    lateinit var vm: DistanceMapViewModel
    /**
     * Stays null until `onViewCreated` looks it up. Calls on it use `?.`, so nothing happens while
     * it is null.
     */
    var mapFragment: SupportMapFragment? = null

    /**
     * Row index saved by `fetchCurrentLocation`, so that `onActivityResult` can retry the lookup
     * for the same row.
     */
    var pendingLocationIndex: Int = -1

    /**
     * Set when `selectionBottomSheet` opens the sheet, or re-fetched after recreation.
     * `onLocationSelected` and `fetchCurrentLocation` both use it, so it must be set before either
     * runs.
     */
    lateinit var locationBottomSheetFragment: LocationSelectionSheet
    lateinit var placesClient: PlacesClient
    private val REMOVE_EMPTY_LOCATION_CODE = 1040

    lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>

    var locationAdapter: LocationAdapter? = null
    var secondaryAdapter: LocationAdapter? = null

    /**
     * -1 matches neither pending constant, so `onActivityResult` does nothing until a pending
     * action has been recorded.
     */
    var pendingAction: Int = -1

    /**
     * Holds the exact instance registered in `onCreate`, so `onDestroy` can remove that same
     * callback from the view model's list.
     */
    private var locationListCallback: ObservableList.OnListChangedCallback<ObservableList<LocationCoordinates>>? = null

    private val PENDING_ACTION_INIT_MAP = 10
    private val PENDING_ACTION_CURRENT_LOCATION = 20

    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * created, as the Activity Result API requires. `fetchCurrentLocation` passes it to the
     * settings-failure handler.
     */
    val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        IntentSenderResultCallback(this)::onActivityResult
    )

    /**
     * Allows vertical dragging only. The swipe directions are 0, which is why `onSwiped` is empty.
     */
    val itemTouchCallback = object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
    ) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition

            // Swaps the rows in the view model's list itself, so the stored order always matches
            // the displayed order. While dragging row 0 down to row 2, this usually runs as 0↔1
            // and then 1↔2, one adjacent swap per step.
            Collections.swap(vm.locations.value!!, fromPosition, toPosition)
            // Reports a move instead of a full change, so the adapter animates the row into place
            // rather than rebinding the whole list.
            locationAdapter?.notifyItemMoved(fromPosition, toPosition)

            // Returning true accepts each step, so the dragged row can pass any other row.
            return true
        }

        // Runs when a drag starts (any non-idle state). The row is "lifted" over 300 ms: it fades
        // to half opacity, grows to 1.04 times its size and rises to the `size_6dp` elevation.
        // Only rows whose root view is a `LinearLayout` are animated.
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            if(actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                val view = viewHolder?.itemView as? LinearLayout
                if(view != null) {

                    AnimatorSet().apply {
                        duration = 300
                        interpolator = AccelerateDecelerateInterpolator()
                        playTogether(
                            ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 0.5f),
                            ObjectAnimator.ofFloat(view, View.SCALE_X, view.scaleX, 1.04f),
                            ObjectAnimator.ofFloat(view, View.SCALE_Y, view.scaleX, 1.04f),
                            createElevationAnimator(view, R.dimen.size_6dp)
                        )
                        start()
                    }
                }
            }
        }

        // Runs when the drag ends. It reverses the lift animation, lowering the row to the
        // `size_2dp` elevation, and then queues a list refresh.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            val view = viewHolder.itemView as? LinearLayout
            if (view != null) {
                AnimatorSet().apply {
                    duration = 300
                    interpolator = AccelerateDecelerateInterpolator()
                    playTogether(
                        ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 1f),
                        ObjectAnimator.ofFloat(view, View.SCALE_X, view.scaleX, 1f),
                        ObjectAnimator.ofFloat(view, View.SCALE_Y, view.scaleX, 1f),
                        createElevationAnimator(view, R.dimen.size_2dp)
                    )
                    start()
                }

                // Posting defers the refresh until after the current touch and layout pass, so it
                // runs only once the drop has settled.
                mBinding.recyclerView.post(LocationListRunnable(0, this@CalculateDistanceMapFragment))
            }
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }
    }

    /**
     * Whenever the sheet collapses or hides, it is made non-hideable and pushed back to expanded.
     * The bottom panel therefore always stays fully open.
     */
    val bottomSheetCallback = object :
        BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED ||
                newState == BottomSheetBehavior.STATE_HIDDEN
            ) {
                mBottomSheetBehavior.isHideable = false
                mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Waits 200 ms after a page is selected before handing the position to
            // `PageSelectRunnable`. The handler is created on the thread that runs this callback.
            Handler().postDelayed(PageSelectRunnable(this@CalculateDistanceMapFragment, position), 200)
        }
    }

    /**
     * `fetchCurrentLocation` passes this to the permission dialog's Proceed button. The grant
     * result then goes to `PermissionResultCallback`.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionResultCallback(2, this)::onActivityResult
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vm = getViewModel(DistanceMapViewModel::class.java)
        // The repository has to be attached here, because `updateRoutes` later calls
        // `vm.mDS.getRoute`.
        vm.mDS = DistanceMapRepository.getInstance(ApiController(AppDelegate.getInstance()))

        arguments?.let {
            // The safe casts mean an argument of the wrong type becomes null for `gpsWay`. For
            // `routes`, a missing or wrong-typed value becomes an empty list.
            vm.gpsWay.value = it.get("gpsWay") as? ArrayList<LocationCoordinates>
            vm.mapType.value = it.getString("type")
            vm.routes.value = it.get("routes") as? ArrayList<RoutesItem> ?: ArrayList()
        }
        // If the list is not present yet, no callback is registered, and later edits to the list
        // will not run `updateLocationState`.
        vm.locations.value?.let { locationList ->
            val callback = object :
                ObservableList.OnListChangedCallback<ObservableList<LocationCoordinates>>() {
                // Replacing the whole list does nothing here. Only ranged inserts, removals, moves
                // and changes refresh the screen state. Every one of those ends in
                // `updateLocationState`, which reads `mBinding`, so list edits are only expected
                // once the view exists.
                override fun onChanged(sender: ObservableList<LocationCoordinates>) {}

                override fun onItemRangeChanged(
                    sender: ObservableList<LocationCoordinates>,
                    positionStart: Int,
                    itemCount: Int
                ) = updateLocationState()

                override fun onItemRangeInserted(
                    sender: ObservableList<LocationCoordinates>,
                    positionStart: Int,
                    itemCount: Int
                ) = updateLocationState()

                override fun onItemRangeMoved(
                    sender: ObservableList<LocationCoordinates>,
                    fromPosition: Int,
                    toPosition: Int,
                    itemCount: Int
                ) = updateLocationState()

                override fun onItemRangeRemoved(
                    sender: ObservableList<LocationCoordinates>,
                    positionStart: Int,
                    itemCount: Int
                ) = updateLocationState()
            }
            locationListCallback = callback
            locationList.addOnListChangedCallback(callback)
        }

    }

    override fun onDestroy() {
        // The list lives in the view model and can outlive this fragment. Removing the callback
        // stops the list from calling back into a destroyed fragment.
        locationListCallback?.let { vm.locations.value?.removeOnListChangedCallback(it) }
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to `container`, as fragments require.
        mBinding = CalculateDistanceMapFragmentBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        // Gives the layout's binding expressions the same view model, and the observers in
        // `onViewCreated` are read back from this property.
        mBinding.tabViewModel = vm
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are tied to the view's lifecycle, so they stop when the view is
        // destroyed, even though the fragment may live on.
        mBinding.tabViewModel?.locationEvent?.observe(viewLifecycleOwner, Observer(LocationEventObserver(this)))
        mBinding.tabViewModel?.routeResponse?.observe(viewLifecycleOwner, Observer(RouteResponseObserver(this)))
        // Back presses go to `BackPressCallback` only while this fragment's view exists.
        requireRootActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, BackPressCallback(this)
        )
        // Places has to be initialized with the key from resources before `createClient`. That
        // client serves every `fetchPlace` and `findCurrentPlace` call in this class.
        Places.initializeWithNewPlacesApiEnabled(requireRootActivity(), getString(R.string.map_api_key))
        placesClient = Places.createClient(requireRootActivity())
        val layoutManager = LinearLayoutManager(requireRootActivity())

        mBinding.recyclerView.layoutManager = layoutManager

        // With clipping off and three pages kept offscreen, neighbouring pages are drawn and kept
        // alive beside the current one.
        mBinding.viewPager.apply {
            clipChildren = false
            clipToPadding = false
            offscreenPageLimit = 3
        }

        // The adapter gets the same list object the view model holds. Edits made through
        // `vm.locations` appear once the adapter is notified.
        val adapter = LocationAdapter(
            context, vm.locations.value,
            REMOVE_EMPTY_LOCATION_CODE
        )
        locationAdapter = adapter
        mBinding.recyclerView.adapter = adapter

        itemTouchHelper = ItemTouchHelper(itemTouchCallback)
        itemTouchHelper.attachToRecyclerView(mBinding.recyclerView)

        mBottomSheetBehavior = BottomSheetBehavior.from<View>(mBinding.bottomLayout)
        mBottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)

        // The layout must contain a `SupportMapFragment` with the id `map_fragment`, otherwise
        // this non-null cast throws.
        mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment

        //Handles the initial layout where while loading we shouldnt allow any changes locations
        mBinding.mapOverlay.setVisibility(View.VISIBLE)
        mBinding.bottomLayout.setVisibility(View.GONE)
        mBinding.pinLocationIcon.setVisibility(View.GONE)
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        // With no GPS route passed in, this is a fresh calculation. It guarantees two blank rows
        // (start and end) and requests the map. When `gpsWay` has entries, the map is not
        // requested here; the only other place in this class that requests it is
        // `setSelectedRouteDetails`.
        if ((vm.gpsWay.value?.size ?: 0) == 0) {
            // `== true` skips the seeding when the list is null, not just when it is non-empty.
            if (vm.locations.value?.isEmpty() == true) {
                vm.locations.value?.add(LocationCoordinates())
                vm.locations.value?.add(LocationCoordinates())
            }
            mBinding.mapLinear.isClickable = false
            mapFragment?.getMapAsync(this)
        }
        mBinding.mapOverlay.setVisibility(View.VISIBLE)

        // Any type other than "gmaps" hides the map container. The same check decides, throughout
        // the class, whether the calculate button or `doneLayout` is the action button.
        if (vm.mapType.value != "gmaps") {
            mBinding.mapLinear.visibility = View.GONE
        }

        // Rebuilds the rows from a route of two or more stops. Each pass appends a blank row and
        // then fills position `i`. For example, three stops and an empty list give rows 0, 1 and
        // 2. A row is only filled when the cache lookup yields a non-null address.
        vm.gpsWay.value?.let {
            if (it.size > 1) {
                mBinding.topCalculateRouteButton.visibility = View.GONE
                it.forEachIndexed { i, coordinatesItem ->

                    addEmptyLocation()

                    val placeId = coordinatesItem.place_id ?: ""
                    val locationDetail =
                        ExpenseUtil.getAddressDetails(placeId, requireRootActivity()) ?: LocationCoordinates()

                    val cachedAddress = locationDetail.address

                    if (cachedAddress != null) {
                        replaceLocation(i, coordinatesItem)

                        // A cached entry with a blank address still fills the row, and then
                        // triggers a Places fetch for the formatted address. The result goes to
                        // `PlaceDetailsHandler` together with the place id and the row index.
                        if (TextUtils.isEmpty(cachedAddress)) {
                            val place_id = it[i].place_id ?: ""
                            val request = FetchPlaceRequest.newInstance(
                                place_id, listOf(Place.Field.FORMATTED_ADDRESS)
                            )

                                placesClient.fetchPlace(request)
                                    .addOnSuccessListener(PlaceDetailsHandler(place_id, i, this)::invoke)
                                    .addOnFailureListener(PlaceFetchFailureListener())
                        }
                    }
                }

                // Requests routes for the passed-in stops straight away, so the user does not have
                // to press calculate.
                updateRoutes(it)
                mBinding.recyclerView.post(RatingPromptRunnable(0, this))
            }
        }

        // The numeric first arguments are passed through unchanged to these shared listener
        // classes.
        mBinding.addLocation.setOnClickListener(AddLocationClickListener(2, this))

        mBinding.useDistanceButton.setOnClickListener(UseDistanceClickListener(1, this))

        mBinding.topCalculateRouteButton.setOnClickListener(CalculateRouteClickListener(1, this))

        mBinding.labelText.setOnClickListener(LabelTextClickListener(1, this))

        mBinding.valueText.setOnClickListener(ValueTextClickListener(1, this))
        mBinding.pinLocationIcon.setOnClickListener(PinLocationClickListener(1, this))


        locationAdapter?.listener = LocationItemListener(this)

        // After recreation, the fragment manager restores the sheet, but this `lateinit` field is
        // not restored. The sheet is found again by its tag and its listener is re-attached, so
        // selections keep arriving here.
        if (savedInstanceState != null) {
            val fragment = childFragmentManager.findFragmentByTag("location_bottom_sheet_fragment")
            if (fragment is LocationSelectionSheet) {
                locationBottomSheetFragment = fragment
                locationBottomSheetFragment.listener = this
            }
        }

        val primaryColor = ExpenseUtil.getThemeColor(requireRootActivity())
        mBinding.titleText.setTextColor(primaryColor)

        // `mutate()` gives this view its own drawable state, so the tint does not spread to other
        // views sharing the same background.
        mBinding.headerLayout.background?.mutate()?.setTint(primaryColor)

        mBinding.topCalculateRouteButton.setTextColor(primaryColor)

        mBinding.useDistanceButton.backgroundTintList = ColorStateList.valueOf(primaryColor)

        mBinding.labelText.backgroundTintList = ColorStateList.valueOf(primaryColor)
    }

    /**
     * Builds an animator that runs from the view's current elevation to the pixel size of the
     * given dimension. `ElevationAnimatorListener` applies each value. It is returned unstarted,
     * so the surrounding `AnimatorSet` sets its duration and interpolator.
     */
    fun createElevationAnimator(view: LinearLayout, elevationDimenRes: Int): ValueAnimator {
        val context = view.context

        return ValueAnimator.ofFloat(
            view.elevation,
            context.resources.getDimensionPixelSize(elevationDimenRes).toFloat()
        ).apply {
            addUpdateListener(ElevationAnimatorListener(view))
        }
    }

    /**
     * Called after every ranged change to the rows. It refreshes the list height, the add-row
     * button, whether the drawn route still applies, and the prompt shown when no route is on
     * screen.
     */
    fun updateLocationState() {
        val locations = vm.locations.value ?: return

        mBinding.recyclerView.post(LocationListUpdateRunnable(this, locations))

        // A new row can only be added once every row has an address. For example, with 3 rows and
        // 2 filled, the button is disabled and hidden until the blank row is filled.
        val filledCount = locations.filter { !TextUtils.isEmpty(it.address) }.size
        if (locations.size == filledCount) {
            mBinding.addLocation.alpha = 1f
            mBinding.addLocation.isEnabled = true
            mBinding.addLocation.visibility = View.VISIBLE
        } else {
            mBinding.addLocation.alpha = 0.5f
            mBinding.addLocation.isEnabled = false
            mBinding.addLocation.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(vm.searchText.value)) {
            // Builds one key from all rows: "address, " followed by the secondary address, with no
            // separator between rows. Rows A (secondary X) and B (no secondary) give "A, XB, ".
            // The map elements stay visible only while this key equals `searchText`, meaning the
            // rows still match the route on screen.
            val locationsKey = locations.joinToString("") {
                (if (TextUtils.isEmpty(it.address)) "" else "${it.address}, ") + (if (TextUtils.isEmpty(it.secondaryAddress)) "" else it.secondaryAddress)
            }
            if (locationsKey == vm.searchText.value) {
                setMapElementsVisible(true)
            } else {
                setMapElementsVisible(false)
            }
        }

        // Runs only when no route panel is showing. Two or more filled rows prompt the user to
        // update the route and show the action button for the map type. Otherwise the user is
        // asked to choose locations and the button is hidden.
        if (mBinding.bottomLayout.visibility != View.VISIBLE) {
            if (locations.size > 1 && filledCount > 1) {
                mBinding.warningText.text = getString(R.string.ze_update_route_message)
                if (vm.mapType.value == "gmaps") {
                    mBinding.topCalculateRouteButton.visibility = View.VISIBLE
                } else {
                    mBinding.doneLayout.visibility = View.VISIBLE
                }
                mBinding.warningTextLayout.visibility = View.VISIBLE
            } else {
                mBinding.warningText.text = getString(R.string.ze_choose_location)
                mBinding.topCalculateRouteButton.visibility = View.GONE
                if (vm.mapType.value == "gmaps") {
                    mBinding.topCalculateRouteButton.visibility = View.GONE
                } else {
                    mBinding.doneLayout.visibility = View.GONE
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun fetchLastLocation() {
        if (PermissionChecker.checkSelfPermission(
                requireRootActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val locationManager =
                requireRootActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // The last known location is passed to `LastLocationHandler`. If `placeCache`
                // holds nothing, no request is made.
                vm.placeCache.value?.lastLocation?.addOnSuccessListener(LastLocationHandler(0, this)::invoke)
            }
        }

    }

    fun onLocationSelected(selectedIndex: Int, item: LocationCoordinates) {
        locationBottomSheetFragment.hideKeyboard()
        // Rejects a place that matches the row directly above or below, before anything is changed
        // or cached. With rows [P, blank, Q], choosing P for row 1 matches row 0, so a toast is
        // shown and the method returns.
        if (selectedIndex > 0 && item.place_id == vm.locations.value
                ?.get(selectedIndex - 1)?.place_id
        ) {
            Toast.makeText(requireRootActivity(), getString(R.string.ze_same_location_error), Toast.LENGTH_LONG).show()
            return
        } else if ((vm.locations.value?.size
                ?: 0) > selectedIndex + 1 && item.place_id == vm.locations.value
                ?.get(selectedIndex + 1)?.place_id
        ) {
            Toast.makeText(requireRootActivity(), getString(R.string.ze_same_location_error), Toast.LENGTH_LONG).show()
            return
        }

        // Choosing a place for the last row past index 1 appends a new empty row after the replace
        // is queued. Other rows only trigger a relayout.
        if (selectedIndex > 1 && selectedIndex >= (vm.locations.value?.size ?: 0) - 1) {
            // For example, with 3 rows, choosing for index 2 meets `2 >= 3 - 1` and appends a
            // fourth row. Choosing for index 1 never appends, because of the `> 1` test. The
            // append is still limited to ten rows by `addEmptyLocation`.
            addEmptyLocation()
        } else {
            mBinding.root.requestLayout()
        }

        // Caches the chosen address under its place id. The primary and secondary parts are stored
        // when a primary address exists; otherwise the single address is stored with an empty
        // secondary part. Rows without a place id are not cached.
        if (item.primaryAddress != null) {
            item.place_id?.let {
                ExpenseUtil.saveAddressDetails(
                    it,
                    item.primaryAddress.toString(),
                    item.secondaryAddress.toString(),
                    requireRootActivity()
                )
            }
        } else {
            item.place_id?.let {
                ExpenseUtil.saveAddressDetails(
                    it,
                    item.address.toString(),
                    "",
                    requireRootActivity()
                )
            }
        }

        replaceLocation(selectedIndex, item)

        // Routes are fetched again unless the rebuilt key (built the same way as in
        // `updateLocationState`) still equals `searchText`. An empty `searchText` always triggers
        // a fetch, subject to the checks inside `updateRoutes`.
        if (!TextUtils.isEmpty(vm.searchText.value)) {
            val locations = vm.locations.value?.joinToString("") {
                (if (TextUtils.isEmpty(it.address)) "" else "${it.address}, ") + (if (TextUtils.isEmpty(it.secondaryAddress)) "" else it.secondaryAddress)
            }
            if (locations != vm.searchText.value) {
                updateRoutes(vm.locations.value ?: ArrayList())
            }
        } else {
            updateRoutes(vm.locations.value ?: ArrayList())
        }
    }


    /**
     * Opens the place picker for row `position`. Saved places are read as JSON from
     * "place_id_address_map", and a missing entry parses as "{}", giving an empty list. A
     * `position` equal to the list size is one past the last row, so it opens with empty text.
     */
    fun selectionBottomSheet(position: Int) {
        val sharedPreferences = requireRootActivity().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val json = sharedPreferences?.getString("place_id_address_map", "{}")
        val type = object : TypeToken<HashMap<String, LocationCoordinates>>() {}.type
        val locationMap: HashMap<String, LocationCoordinates> = Gson().fromJson(json, type)
        val locationList = ArrayList(locationMap.values)
        val locationText =
            if (position == vm.locations.value?.size) "" else vm.locations.value
                ?.get(position)?.address
        locationBottomSheetFragment = LocationSelectionSheet()
        locationBottomSheetFragment.selectedAddress = locationText
        locationBottomSheetFragment.savedLocations = locationList
        locationBottomSheetFragment.listener = this
        // A new sheet is shown only if none with this tag is already attached, which prevents a
        // second sheet on repeated taps.
        if (childFragmentManager.findFragmentByTag("location_bottom_sheet_fragment") == null)
            locationBottomSheetFragment.show(
                childFragmentManager,
                "location_bottom_sheet_fragment"
            )
        locationBottomSheetFragment.position = position
    }


    @SuppressLint("MissingPermission")
    fun fetchCurrentLocation(selectedIndex: Int) {
        pendingLocationIndex = selectedIndex
        pendingAction = PENDING_ACTION_CURRENT_LOCATION

        val locationManager =
            requireRootActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        // With GPS off, a location-settings check is built from one request: 2 s interval, 2 s
        // minimum between updates, at most 5 s delay. `setAlwaysShow(true)` asks for the
        // resolution dialog to be shown. Success goes to `LocationSettingsSuccessHandler`; failure
        // gets `intentSenderLauncher` so the dialog can be launched.
        if (!isGpsEnabled) {
            val locationRequests = ArrayList<LocationRequest>()
            val requestBuilder = LocationRequest.Builder(100, 2000L)
            requestBuilder.setMinUpdateIntervalMillis(2000L)
            requestBuilder.setMaxUpdateDelayMillis(5000L)
            locationRequests.add(requestBuilder.build())
            val activity = requireRootActivity()
            val task = LocationServices.getSettingsClient(activity)
                .checkLocationSettings(
                    LocationSettingsRequest.Builder()
                        .addAllLocationRequests(locationRequests)
                        .setAlwaysShow(true)
                        .build()
                )
            task.addOnSuccessListener(LocationSettingsSuccessHandler(2, this)::invoke)
            task.addOnFailureListener(LocationSettingsFailureHandler(intentSenderLauncher))
        } else {
            if (PermissionChecker.checkSelfPermission(
                    requireRootActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val currentLocationManager =
                    requireRootActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                if (currentLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // Asks Places for the current place's id, formatted address and location. The
                    // sheet shows progress until `CurrentPlaceCompleteListener` handles the result
                    // for this row.
                    val request =
                        FindCurrentPlaceRequest.newInstance(
                            listOf(
                                Place.Field.ID,
                                Place.Field.FORMATTED_ADDRESS,
                                Place.Field.LOCATION
                            )
                        )
                    locationBottomSheetFragment.setProgressVisible(true)
                    placesClient.findCurrentPlace(request).addOnCompleteListener(
                        CurrentPlaceCompleteListener(
                            this,
                            selectedIndex
                        )
                    )
                    // Returning here skips the permission dialog below, which is reached only when
                    // permission is missing or GPS is off.
                    return
                }
            }

            // Explains why location is needed. Proceed launches the fine-location permission
            // request; Cancel just closes the dialog.
            val context = requireContext()
            val builder = AlertDialog.Builder(context)
            builder.setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
            val title = context.getString(R.string.location_permission_title)
            val message = context.getString(R.string.ze_current_loc_fetch_desc)
            val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            builder.setPositiveButton(
                R.string.proceed,
                PermissionDialogClickListener(permissionLauncher, permissions)
            )
            val dialog = builder.create()
            dialog.setMessage(message)
            dialog.setTitle(title)
            dialog.show()
        }
    }

    override fun onMapReady(mapController: MapController) {
        // Keeps the controller in the view model so that other handlers can draw on the same map.
        vm.mapController.value = mapController

        val validLocations = vm.locations.value
            ?.filter { !TextUtils.isEmpty(it.place_id) }

        // With no row holding a place id, the map only shows the user's area. Gestures are turned
        // off and the last known location is requested. The init-map action is recorded so a later
        // activity result can retry that request.
        if (validLocations.isNullOrEmpty()) {
            pendingAction = PENDING_ACTION_INIT_MAP
            fetchLastLocation()
            mapController.uiSettings.setZoomControlsEnabled(false)
            mapController.uiSettings.setScrollGesturesEnabled(false)
            mapController.uiSettings.setZoomGesturesEnabled(false)
            return
        }

        if ((vm.locations.value?.size ?: 0) <= 0) return

        mapController.uiSettings.setZoomControlsEnabled(true)
        mapController.uiSettings.setScrollGesturesEnabled(true)
        mapController.uiSettings.setZoomGesturesEnabled(true)

        val googleMapCoordinateList = ArrayList<LatLng>()

        // The maximum zoom of 15 stops the camera from zooming in too far when it fits a short
        // route.
        mapController.setMaxZoomPreference(15f)

        var options: PolylineOptions? = null

        // Draws each route, with unselected routes in grey and the selected route in blue. Only
        // the selected route's points are collected for the camera bounds. Each pass adds exactly
        // one polyline, in route order, so list positions match route positions.
        for (routeIndex in vm.routes.value?.indices ?: (0 until 0)) {
            if (vm.selectedIndex.value != routeIndex) {
                val polylineOptions = PolylineOptions()
                    .addAll(ExpenseUtil.getRoutePoints(vm.routes.value?.get(routeIndex)))
                    .color(ColorResolver.getColor(requireRootActivity(), R.color.settings_grey))
                    .width(15f)

                val newPolyline = mapController.addPolyline(polylineOptions)
                vm.polylines.value?.add(newPolyline)
                newPolyline.isClickable = true
            } else {
                val selectedOptions = PolylineOptions()
                    .addAll(ExpenseUtil.getRoutePoints(vm.routes.value?.get(vm.selectedIndex.value ?: 0)))
                    .color(ColorResolver.getColor(requireRootActivity(), R.color.zf_link_blue))
                    .width(13f)
                options = selectedOptions

                googleMapCoordinateList.addAll(ExpenseUtil.getRoutePoints(
                    vm.routes.value?.get(
                        vm.selectedIndex.value ?: 0
                    )
                ))
                val newPolyline = mapController.addPolyline(selectedOptions)
                vm.polylines.value?.add(newPolyline)
                newPolyline.isClickable = true
            }
        }

        // The selected route is added once more and kept in `selectedPolyline`, so it can be
        // hidden or removed separately from the list.
        options?.let { vm.selectedPolyline.value = mapController.addPolyline(it) }

        val bounds = LatLngBounds.Builder().apply {
            googleMapCoordinateList.forEach { include(it) }
        }.build()

        // The camera fit is deferred until the map has loaded, and uses bounds built from the
        // selected route's points only.
        mapController.setOnMapLoadedCallback(CameraMoveCallback(this, mapController, bounds))

        // Tags each polyline with its index. Because `polylines` was emptied before the redraw,
        // three routes give tags 0, 1 and 2, matching their positions in `vm.routes`, and the
        // click listener can map a tap back to a route.
        for ((index, polyline) in vm.polylines.value?.withIndex() ?: emptyList()) {
            polyline.isClickable = true
            polyline.tag = index
            mapController.setOnPolylineClickListener(PolylineClickListener(this))
        }

        // The start marker sits on the first point of the selected route and the end marker (red)
        // on its last point. Both are stored in `markers` so later redraws can remove them.
        val markerOptions = MarkerOptions()
        markerOptions.position(googleMapCoordinateList[0])
        markerOptions.title(resources.getString(R.string.zf_start_location_label))

        vm.markers.value?.add(
            mapController.addMarker(
                markerOptions.icon(BitmapDescriptorFactory.defaultMarker(97.64706f))
            )
        )

        markerOptions.position(googleMapCoordinateList.last())
        markerOptions.title(resources.getString(R.string.zf_end_location_label))

        vm.markers.value?.add(
            mapController.addMarker(
                markerOptions.icon(
                    BitmapDescriptorFactory.defaultMarker(
                        BitmapDescriptorFactory.HUE_RED
                    )
                )
            )
        )

        mapController.setOnMarkerClickListener(MarkerClickListener())

        val placedLocations: Collection<LocationCoordinates> =
            vm.locations.value?.filter { !TextUtils.isEmpty(it.place_id) } ?: emptyList()
        // Only the stops between the start and the end get letter markers
        val waypoints = ArrayList(placedLocations)
        // With place ids [S, W1, W2, E], the list becomes [W1, W2], which get letters A and B by
        // index.
        waypoints.removeAt(0)
        waypoints.removeLast()

        waypoints.forEachIndexed { index, coordinates ->
            val placeId = coordinates.place_id ?: ""

            // Get location from cache
            val cachedLocation = ExpenseUtil.getAddressDetails(placeId, requireRootActivity())
            val latitude = cachedLocation?.latitude
            val longitude = cachedLocation?.longitude
            val cachedLatLng = if (latitude != null && longitude != null) {
                LatLng(latitude.toDouble(), longitude.toDouble())
            } else {
                null
            }

            val fields = listOf(Place.Field.LOCATION)
            val request = FetchPlaceRequest.newInstance(coordinates.place_id ?: "", fields)
            // A cached position places the letter marker at once. Otherwise the location is
            // fetched, and the index is captured with each request, so the letter depends on the
            // stop's order, not on when the reply arrives.
            if (cachedLatLng == null) {
                placesClient.fetchPlace(request)
                    .addOnSuccessListener(PlaceLatLngHandler(this, index, mapController)::invoke)
                    .addOnFailureListener(PlaceFetchFailureListener())
            } else {
                addLetterMarker(index, mapController, cachedLatLng)
            }
        }

    }

    /**
     * Index 0 to 8 picks the icon A to I, and the 0.5/0.5 anchor centres the icon on the point.
     * Any other index adds no marker, and `null` is stored in `markers`, which is why code
     * removing or hiding markers uses `it?.`.
     */
    fun addLetterMarker(index: Int, mapController: MapController, latLng: LatLng) {
        val markerOptions = MarkerOptions()
        markerOptions.position(latLng)
        markerOptions.anchor(0.5f, 0.5f)
        val marker = when (index) {
            0 -> mapController.addMarker(
                markerOptions.icon(
                    bitmapDescriptorFromResource(
                        requireRootActivity(),
                        R.drawable.ic_alphabet_a
                    )
                )
            )
            1 -> mapController.addMarker(
                markerOptions.icon(
                    bitmapDescriptorFromResource(
                        requireRootActivity(),
                        R.drawable.ic_alphabet_b
                    )
                )
            )
            2 -> mapController.addMarker(
                markerOptions.icon(
                    bitmapDescriptorFromResource(
                        requireRootActivity(),
                        R.drawable.ic_alphabet_c
                    )
                )
            )
            3 -> mapController.addMarker(
                markerOptions.icon(
                    bitmapDescriptorFromResource(
                        requireRootActivity(),
                        R.drawable.ic_alphabet_d
                    )
                )
            )
            4 -> mapController.addMarker(
                markerOptions.icon(
                    bitmapDescriptorFromResource(
                        requireRootActivity(),
                        R.drawable.ic_alphabet_e
                    )
                )
            )
            5 -> mapController.addMarker(
                markerOptions.icon(
                    bitmapDescriptorFromResource(
                        requireRootActivity(),
                        R.drawable.ic_alphabet_f
                    )
                )
            )
            6 -> mapController.addMarker(
                markerOptions.icon(
                    bitmapDescriptorFromResource(
                        requireRootActivity(),
                        R.drawable.ic_alphabet_g
                    )
                )
            )
            7 -> mapController.addMarker(
                markerOptions.icon(
                    bitmapDescriptorFromResource(
                        requireRootActivity(),
                        R.drawable.ic_alphabet_h
                    )
                )
            )
            8 -> mapController.addMarker(
                markerOptions.icon(
                    bitmapDescriptorFromResource(
                        requireRootActivity(),
                        R.drawable.ic_alphabet_i
                    )
                )
            )
            else -> null
        }
        vm.markers.value?.add(marker)
    }

    /**
     * Marks route `index` as selected, computes its distance for display, then removes every
     * marker and polyline and requests the map again, so `onMapReady` redraws everything from
     * empty state with the new selection.
     */
    fun setSelectedRouteDetails(index: Int) {
        vm.selectedIndex.value = index
        val routeItem = vm.routes.value?.get(index)
        mBinding.mapProgressbar.visibility = View.VISIBLE
        (vm.routes.value ?: emptyList()).forEachIndexed { routeIndex, route ->
            route?.isSelected = routeIndex == index
        }

        // Meters arrive as a string, defaulting to "0". Any unit other than "km" is treated as
        // miles. For example, "12345" gives "12.35" in km or "7.67" in miles (12345 / 1609.34).
        // `String.format` uses the device locale, so the decimal separator follows that locale.
        val distanceInMeters = routeItem?.distanceMeters ?: "0"
        val distanceInKmOrMiles =
            if (requireRootActivity().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                    .getString("mileage_unit", "km") == "km"
            ) {
                distanceInMeters.toFloat() / 1000f
            } else {
                distanceInMeters.toFloat() / 1609.34f
            }
        vm.totalDistance.value = String.format("%.2f", distanceInKmOrMiles)

        // Both lists are emptied after their map objects are removed, so that the next
        // `onMapReady` starts tagging polylines from 0.
        vm.markers.value?.forEach {
            it?.remove()
        }
        vm.markers.value?.clear()
        vm.polylines.value?.forEach {
            it.remove()
        }
        vm.polylines.value?.clear()

        vm.selectedPolyline.value?.remove()

        mapFragment?.getMapAsync(this)
    }

    /**
     * Requests routes only for the "gmaps" type, when no two adjacent rows share a place id, and
     * when at least two rows in `vm.locations` have an address. During the request, the top layout
     * is disabled and a progress bar and overlay cover the map. `RouteResponseHandler` receives
     * the reply.
     */
    fun updateRoutes(newLocations: ArrayList<LocationCoordinates>) {
        if (vm.mapType.value == "gmaps" && !hasConsecutiveDuplicates(newLocations)) {
            if ((vm.locations.value?.filter { !TextUtils.isEmpty(it.address) }
                    ?.size
                    ?: 0) > 1) {
                vm.routes.value?.clear()
                // Clearing `searchText` makes `updateLocationState` skip its key comparison until
                // a new value is set.
                vm.searchText.value = ""
                val queryMap = HashMap<String, Any?>()
                queryMap["json"] = ExpenseUtil.getRouteRequestJson(newLocations)

                ZennonixTracker.trackEvent("get_route", "USING_MAPS")
                vm.mDS.getRoute(queryMap, RouteResponseHandler(this))

                mBinding.warningTextLayout.visibility = View.GONE
                mBinding.horizontalProgress.visibility = View.VISIBLE
                mBinding.mapOverlay.visibility = View.VISIBLE
                setViewGroupEnabled(mBinding.topLayout, false)
            }
        } else if (hasConsecutiveDuplicates(newLocations)) {
            Toast.makeText(
                requireRootActivity(),
                getString(R.string.ze_same_location_error),
                Toast.LENGTH_LONG
            ).show()
        }

    }

    /**
     * Returns the result to the activity's fragment manager under
     * "calculate_distance_using_maps_detail". The result carries one fresh object per row that has
     * a place id (holding only that id), the displayed total distance and the fetched routes.
     * Nothing is sent when the row list is null.
     */
    fun openRouteDetail() {
        val places = vm.locations.value

        if (places != null) {
            val coordinatesList = ArrayList<LocationCoordinates>()

            for (place in places) {
                if (!TextUtils.isEmpty(place.place_id)) {
                    val newPlace = LocationCoordinates()
                    newPlace.place_id = place.place_id
                    coordinatesList.add(newPlace)
                }
            }

            val bundle = Bundle()
            bundle.putSerializable("place_id", coordinatesList)
            bundle.putString("total_distance", vm.totalDistance.value)
            bundle.putSerializable("routes", vm.routes.value)

            ZennonixTracker.trackEvent("save_fetched_route", "USING_MAPS")
            requireRootActivity().supportFragmentManager.setFragmentResult(
                "calculate_distance_using_maps_detail",
                bundle
            )
        }
    }

    /**
     * `index` must be an existing row. The adapter refresh is posted, so it runs after the current
     * frame's work.
     */
    fun replaceLocation(index: Int, coordinates: LocationCoordinates) {
        vm.locations.value?.let {
            it[index] = coordinates
        }
        mBinding.recyclerView.post(AdapterRefreshRunnable(1, this))

    }

    /**
     * Adds a blank row unless there are already ten. At ten rows, a toast is shown and an event is
     * tracked instead. Posts run in the order they were queued, so the adapter refresh runs before
     * `AddLocationRunnable`.
     */
    fun addEmptyLocation() {
        val currentLocations = vm.locations.value

        if (currentLocations != null) {
            if (currentLocations.size < 10) {
                currentLocations.add(LocationCoordinates())
                mBinding.recyclerView.post(AdapterRefreshRunnable(1, this))
                mBinding.recyclerView.post(AddLocationRunnable(0, this))
            } else {
                ZennonixTracker.trackEvent("more_than_10_location", "USING_MAPS")
                Toast.makeText(
                    requireRootActivity(),
                    getString(R.string.ze_upto_10_location),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Recursively sets the enabled state of every descendant (not the group itself). It also dims
     * or restores the row list, and shows or hides the add-row button and the action button for
     * the current map type.
     */
    fun setViewGroupEnabled(viewGroup: ViewGroup, enabled: Boolean) {
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            child.isEnabled = enabled
            if (child is ViewGroup) {
                setViewGroupEnabled(child, enabled)
            }
        }

        if (enabled) {
            mBinding.recyclerView.alpha = 1f
            mBinding.addLocation.alpha = 1f
            mBinding.addLocation.visibility = View.VISIBLE

            // Show main action buttons
            if (vm.mapType.value == "gmaps") {
                mBinding.topCalculateRouteButton.visibility = View.VISIBLE
            } else {
                mBinding.doneLayout.alpha = 1f
                mBinding.doneLayout.visibility = View.VISIBLE
            }
        } else {
            mBinding.recyclerView.alpha = 0.5f
            mBinding.addLocation.alpha = 0.5f
            mBinding.addLocation.visibility = View.GONE

            // Hide active action button
            val activeButton = if (vm.mapType.value == "gmaps") {
                mBinding.topCalculateRouteButton
            } else {
                mBinding.doneLayout
            }
            activeButton.visibility = View.GONE
        }
    }

    /**
     * Draws the drawable into an ARGB_8888 bitmap at its intrinsic size, because vector drawables
     * must be rasterized before the maps API can use them as marker icons. The `!!` throws if the
     * resource cannot be loaded.
     */
    fun bitmapDescriptorFromResource(
        context: RootActivity,
        vectorResId: Int
    ): BitmapDescriptor {
        val vectorDrawable = PermissionChecker.getDrawable(context, vectorResId)!!

        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)

        vectorDrawable.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Switches between two states. When visible, the route polylines, markers, bottom panel and
     * use-distance button are shown. When hidden, the overlay, action button and warning are shown
     * instead.
     */
    fun setMapElementsVisible(visible: Boolean) {
        vm.polylines.value?.forEach {
            it.isVisible = visible
        }

        vm.markers.value?.forEach {
            it?.isVisible = visible
        }

        vm.selectedPolyline.value?.isVisible = visible

        mBinding.bottomLayout.visibility = if (visible) View.VISIBLE else View.GONE
        mBinding.pinLocationIcon.visibility = if (visible) View.VISIBLE else View.GONE
        mBinding.useDistanceButton.visibility = if (visible) View.VISIBLE else View.GONE

        mBinding.mapOverlay.visibility = if (!visible) View.VISIBLE else View.GONE
        if (vm.mapType.value == "gmaps") {
            mBinding.topCalculateRouteButton.visibility = if (!visible) View.VISIBLE else View.GONE
        } else {
            mBinding.doneLayout.visibility = if (!visible) View.VISIBLE else View.GONE
        }

        mBinding.warningTextLayout.visibility = if (!visible) View.VISIBLE else View.GONE

        // Showing posts `RouteDetailsRunnable` to the top layout. Hiding stops the progress bar
        // and posts the bottom-layout adjustment. Any exception is reported as a non-fatal, and
        // only when the app delegate exists and has reporting enabled.
        try {
            if (visible) {
                mBinding.topLayout.post(RouteDetailsRunnable(0, this))
            } else {
                mBinding.horizontalProgress.visibility = View.GONE
                mBinding.bottomLayout.post(BottomLayoutRunnable(this))
            }
        } catch (e: Exception) {
            val delegate = BaseAppDelegate.getInstanceOrNull()
            if (delegate != null && delegate.nonFatalsEnabled) {
                ZennonixNonFatals.a(e, null)
            }
        }
    }

    /**
     * Compares each row with the next one by place id. [a, b, a] gives false, because the repeats
     * are not neighbours, while [a, a, b] gives true. A list of zero or one row has no pairs and
     * gives false. Two adjacent rows with null place ids also compare equal.
     */
    fun hasConsecutiveDuplicates(addresses: ArrayList<LocationCoordinates>): Boolean {
        for (i in 0 until addresses.size - 1) {
            if (addresses[i].place_id == addresses[i + 1].place_id) {
                return true
            }
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Repeats whichever action was last recorded. For example, after `fetchCurrentLocation(3)`
        // sent the user to settings, a returning result runs `fetchCurrentLocation(3)` again.
        // `pendingAction` is never reset, so every later result repeats it.
        when (pendingAction) {
            PENDING_ACTION_INIT_MAP -> fetchLastLocation()
            PENDING_ACTION_CURRENT_LOCATION -> fetchCurrentLocation(pendingLocationIndex)
        }
    }

}
