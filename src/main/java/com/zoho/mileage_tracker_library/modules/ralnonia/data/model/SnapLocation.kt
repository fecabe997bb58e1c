package com.zoho.mileage_tracker_library.modules.ralnonia.data.model

/**
 * The location of one snapped point in the snap-to-road reply. No members yet: nothing in the tree
 * reads a snapped point's location.
 */
class SnapLocation
