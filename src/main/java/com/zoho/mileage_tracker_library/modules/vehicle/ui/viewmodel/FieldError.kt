/*
 * Holds optional error messages for the name, model and year fields, each null by default, plus a
 * requestFocus holder that starts at false.
 */
package com.zoho.mileage_tracker_library.modules.vehicle.ui.viewmodel

import androidx.lifecycle.u_2
import u2.i3_2
import u2.j1_2

data class FieldError(
    val nameError: String? = null,
    val modelError: String? = null,
    val yearError: String? = null,
    val requestFocus: j1_2<Boolean> = u_2.x(false, i3_2.a)
)
