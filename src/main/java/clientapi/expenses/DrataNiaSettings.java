/*
 * Serializable per-rate settings holding an enabled flag, a rate-based flag, a list of
 * duration-based rates and an override flag. Setters write them and isEnabled or the public fields
 * read them back.
 */
package clientapi.expenses;

import java.io.Serializable;
import java.util.ArrayList;

import model.expense.DrataniaDurationBasedRates;

public final class DrataNiaSettings implements Serializable {
    public boolean enabled;
    public boolean rateBased;
    /**
     * Holds the very list passed to setDurationRates, not a copy, and stays null until that setter
     * runs.
     */
    public ArrayList<DrataniaDurationBasedRates> durationRates;
    public boolean overrideAllowed;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setOverrideAllowed(boolean overrideAllowed) {
        this.overrideAllowed = overrideAllowed;
    }

    public final void setDurationRates(ArrayList<DrataniaDurationBasedRates> durationRates) {
        this.durationRates = durationRates;
    }

    public final void setRateBased(boolean rateBased) {
        this.rateBased = rateBased;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    /* is_components_configured of the per diem preferences. */
    public final void setComponentsConfigured(boolean value) {
        // Writes the same overrideAllowed field as setOverrideAllowed, so whichever of the two
        // runs last decides the flag.
        this.overrideAllowed = value;
    }
}
