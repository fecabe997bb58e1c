/*
 * Immutable snapshot of one Play Core install's progress: status code, error code, bytes
 * downloaded, total bytes and package name, each returned as-is by its InstallState accessor.
 * Equality, hashing and the string form all read the same five fields. Equality therefore holds
 * against any InstallState subclass whose accessors report the same values, not only against this
 * class.
 */
package lg;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallErrorCode;
import com.google.android.play.core.install.model.InstallStatus;

public final class InstallStateImpl extends InstallState {
    public final int installStatus;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final int installErrorCode;
    public final String packageName;

    /**
     * Arguments arrive as status, error code, downloaded, total, name, which is not the field
     * order, so callers must match this parameter order exactly.
     */
    public InstallStateImpl(int installStatus, int installErrorCode, long bytesDownloaded, long totalBytesToDownload, String packageName) {
        this.installStatus = installStatus;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.installErrorCode = installErrorCode;
        // Rejecting a null name here is what lets equals and hashCode call methods on packageName
        // without a null check.
        if (packageName == null) {
            throw new NullPointerException("Null packageName");
        }
        this.packageName = packageName;
    }

    @Override
    @InstallErrorCode
    public final int installErrorCode() {
        return this.installErrorCode;
    }

    @Override
    @InstallStatus
    public final int installStatus() {
        return this.installStatus;
    }

    @Override
    public final String packageName() {
        return this.packageName;
    }

    @Override
    public final long totalBytesToDownload() {
        return this.totalBytesToDownload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The other object is read only through its InstallState accessors, so it may be a
        // different subclass.
        if (obj instanceof InstallState) {
            InstallState installState = (InstallState) obj;
            if (this.installStatus == installState.installStatus() && this.bytesDownloaded == installState.bytesDownloaded() && this.totalBytesToDownload == installState.totalBytesToDownload() && this.installErrorCode == installState.installErrorCode() && this.packageName.equals(installState.packageName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int status = this.installStatus;
        long downloaded = this.bytesDownloaded;
        long total = this.totalBytesToDownload;
        // Each step multiplies the running value by 1000003 and XORs in the next field, in the
        // same field order that equals compares. Each long is folded to an int by XOR-ing its high
        // and low 32 bits. For example, status 2 starts the chain at 2 ^ 1000003 = 1000001.
        return ((((status ^ 1000003) * 1000003 ^ (int) (downloaded ^ (downloaded >>> 32))) * 1000003 ^ (int) (total ^ (total >>> 32))) * 1000003 ^ this.installErrorCode) * 1000003 ^ this.packageName.hashCode();
    }

    @Override
    public final String toString() {
        return "InstallState{installStatus=" + this.installStatus + ", bytesDownloaded=" + this.bytesDownloaded + ", totalBytesToDownload=" + this.totalBytesToDownload + ", installErrorCode=" + this.installErrorCode + ", packageName=" + this.packageName + "}";
    }

    @Override
    public final long bytesDownloaded() {
        return this.bytesDownloaded;
    }
}
