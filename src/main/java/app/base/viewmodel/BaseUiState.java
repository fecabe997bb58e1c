package app.base.viewmodel;

import app.error.ErrorState2;

import kotlin.jvm.internal.Intrinsics;

import app.hash.HashCombiner;

/**
 * A class to represent common UI states such as loading, an error state,
 * and more. This class can be used to manage the state of your UI and provide feedback to the user
 * regarding different states, such as loading.
 *
 *
 * @property isLoading Indicates whether the UI is currently loading or not.
 * @property errorState An optional ErrorState2 object that represents any error that has occurred and needs to be displayed to the user.
 * @property toastMessage An optional String that represents a message to be displayed to the user via a Toast popup.
 * @property isRefreshNeeded An optional Boolean indicating whether the UI needs to be refreshed or not.
 * @property progressDialogContent An optional String representing the content to be displayed on a progress dialog, if applicable.
 */
public final class BaseUiState {

    // ID of the entity this state belongs to.
    public final String entityID;

    // Indicates whether the UI is currently loading or not.
    public final boolean isLoading;

    // An optional ErrorState2 object that represents any error that has occurred and needs to be displayed to the user.
    public final ErrorState2 errorState2;

    // Indicates whether details are saved or deleted
    public final boolean isDetailsSavedOrDeleted;

    // An optional String that represents a message to be displayed to the user via a Toast popup.
    public final String toastMessage;

    // An optional Boolean indicating whether the UI needs to be refreshed or not.
    public final Boolean isRefreshNeeded;

    // An optional String representing content to be displayed on a progress dialog, if applicable.
    public final String progressDialogContent;

    public BaseUiState() {
        this(0);
    }

    /**
     * The int argument is ignored; every field starts null or false.
     */
    public BaseUiState(int i) {
        this(null, false, null, false, null, null, null);
    }

    /**
     * Creates a UI state.
     *
     * @param entityID An optional String representing the entityID used for update-operations.
     * @param isLoading Indicates whether the UI is currently loading or not.
     * @param errorState2 An optional ErrorState2 object that represents an error to be displayed to the user.
     * @param isDetailsSavedOrDeleted Indicates whether details are saved or deleted.
     * @param toastMessage An optional String that represents a message to be displayed to the user via a Toast popup.
     * @param isRefreshNeeded An optional Boolean indicating whether the UI needs to be refreshed or not.
     * @param progressDialogContent An optional String representing the content to be displayed on a progress dialog, if applicable.
     */
    public BaseUiState(String entityID, boolean isLoading, ErrorState2 errorState2, boolean isDetailsSavedOrDeleted, String toastMessage, Boolean isRefreshNeeded, String progressDialogContent) {
        this.entityID = entityID;
        this.isLoading = isLoading;
        this.errorState2 = errorState2;
        this.isDetailsSavedOrDeleted = isDetailsSavedOrDeleted;
        this.toastMessage = toastMessage;
        this.isRefreshNeeded = isRefreshNeeded;
        this.progressDialogContent = progressDialogContent;
    }

    // Copy method: each set bit of i keeps the matching value of baseUiState

    public static BaseUiState copy$default(BaseUiState baseUiState, String str, boolean z, ErrorState2 errorState, boolean z2, String str2, Boolean bool, String str3, int i) {
        if ((i & 1) != 0) {
            str = baseUiState.entityID;
        }

        if ((i & 2) != 0) {
            z = baseUiState.isLoading;
        }

        if ((i & 4) != 0) {
            errorState = baseUiState.errorState2;
        }

        if ((i & 8) != 0) {
            z2 = baseUiState.isDetailsSavedOrDeleted;
        }

        if ((i & 16) != 0) {
            str2 = baseUiState.toastMessage;
        }

        if ((i & 32) != 0) {
            bool = baseUiState.isRefreshNeeded;
        }

        if ((i & 64) != 0) {
            str3 = baseUiState.progressDialogContent;
        }

        return new BaseUiState(str, z, errorState, z2, str2, bool, str3);
    }

    /**
     * Compares all seven fields with null-tolerant equality, so two default states are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BaseUiState)) return false;
        BaseUiState that = (BaseUiState) obj;
        return Intrinsics.areEqual(this.entityID, that.entityID) &&
                this.isLoading == that.isLoading &&
                Intrinsics.areEqual(this.errorState2, that.errorState2) &&
                this.isDetailsSavedOrDeleted == that.isDetailsSavedOrDeleted &&
                Intrinsics.areEqual(this.toastMessage, that.toastMessage) &&
                Intrinsics.areEqual(this.isRefreshNeeded, that.isRefreshNeeded) &&
                Intrinsics.areEqual(this.progressDialogContent, that.progressDialogContent);
    }

    /**
     * Folds the fields in declaration order with multiplier 31 and null counting as 0; keep it in
     * step with equals when fields change.
     */
    @Override
    public int hashCode() {
        String entityID = this.entityID;
        // HashCombiner mixes the boolean into the running product; the two booleans enter only
        // through it.
        int result = HashCombiner.combine((entityID == null ? 0 : entityID.hashCode()) * 31, 31, isLoading);
        ErrorState2 errorState2 = this.errorState2;
        result = HashCombiner.combine((result + (errorState2 == null ? 0 : errorState2.hashCode())) * 31, 31, isDetailsSavedOrDeleted);
        String toastMessage = this.toastMessage;
        result = (result + (toastMessage == null ? 0 : toastMessage.hashCode())) * 31;
        Boolean isRefreshNeeded = this.isRefreshNeeded;
        result = (result + (isRefreshNeeded == null ? 0 : isRefreshNeeded.hashCode())) * 31;
        String progressDialogContent = this.progressDialogContent;
        return result + (progressDialogContent == null ? 0 : progressDialogContent.hashCode());
    }

    @Override
    public String toString() {
        return "BaseUiState(" +
                "entityID=" + entityID +
                ", isLoading=" + isLoading +
                ", errorState=" + errorState2 +
                ", isDetailsSavedOrDeleted=" + isDetailsSavedOrDeleted +
                ", toastMessage=" + toastMessage +
                ", isRefreshNeeded=" + isRefreshNeeded +
                ", progressDialogContent=" + progressDialogContent +
                ")";
    }
}
