/*
 * Serves KeyModule.provide's constant true through get, boxed as Boolean, from one shared
 * instance.
 */
package com.zoho.expense.expenseV2.ui.itineraryDoc.viewmodel;

import zq.c_2;

public final class ItineraryDocViewModel_HiltModules_KeyModule_ProvideFactory implements c_2 {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ItineraryDocViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ItineraryDocViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when InstanceHolder is first loaded on the first create call, and every
   * create call then returns it. Sharing it works because the class holds no state.
   */
  public static final class InstanceHolder {
    private static final ItineraryDocViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ItineraryDocViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
