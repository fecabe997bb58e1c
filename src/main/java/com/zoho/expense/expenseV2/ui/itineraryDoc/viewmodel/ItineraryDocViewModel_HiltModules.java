/*
 * Groups two nested holders for ItineraryDocViewModel; their private constructors mean only their
 * declarations matter.
 */
package com.zoho.expense.expenseV2.ui.itineraryDoc.viewmodel;

import androidx.lifecycle.v0_2;

public final class ItineraryDocViewModel_HiltModules {
  private ItineraryDocViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * binds has no body and only ties ItineraryDocViewModel to the v0_2 type.
     */
    public abstract v0_2 binds(ItineraryDocViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
