/*
 * Builds an ItineraryDocViewModel from two values held by a_2 wrappers, one of type ll.b_2 and one
 * of type l0_2. The factory itself only stores the two wrappers. The get override asks each
 * wrapper for its current value and passes both to newInstance.
 */
package com.zoho.expense.expenseV2.ui.itineraryDoc.viewmodel;

import androidx.lifecycle.l0_2;

import hs.a_2;

import zq.c_2;

public final class ItineraryDocViewModel_Factory implements c_2 {
  private final a_2<ll.b_2> itineraryDocRepoProvider;

  private final a_2<l0_2> savedStateHandleProvider;

  public ItineraryDocViewModel_Factory(a_2<ll.b_2> itineraryDocRepoProvider,
      a_2<l0_2> savedStateHandleProvider) {
    this.itineraryDocRepoProvider = itineraryDocRepoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ItineraryDocViewModel get() {
    // Both values are fetched at every get call, not when the factory is created, and each call
    // constructs a new view model.
    return newInstance(itineraryDocRepoProvider.get(), savedStateHandleProvider.get());
  }

  public static ItineraryDocViewModel_Factory create(a_2<ll.b_2> itineraryDocRepoProvider,
      a_2<l0_2> savedStateHandleProvider) {
    return new ItineraryDocViewModel_Factory(itineraryDocRepoProvider, savedStateHandleProvider);
  }

  /**
   * newInstance needs no wrappers, so a caller that already has both values can build the view
   * model directly.
   */
  public static ItineraryDocViewModel newInstance(ll.b_2 itineraryDocRepo,
      l0_2 savedStateHandle) {
    return new ItineraryDocViewModel(itineraryDocRepo, savedStateHandle);
  }
}
