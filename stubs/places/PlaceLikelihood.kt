// Stands in for the Places SDK's PlaceLikelihood (see FindCurrentPlace.kt): a place and how likely
// the device is there.
package com.google.android.libraries.places.api.model

class PlaceLikelihood(val place: Place, val likelihood: Double)
