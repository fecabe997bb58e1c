package app.report.listeners;

import kotlin.jvm.internal.Intrinsics;

import app.dratania.NumberStringUtils;

/**
 * Value type that pairs a non-null report ID with an optional JSON string; equality, hashing and
 * toString all use both fields.
 */
public final class ReportDetailsEntity {

    public final String reportDetailsJson;

    public final String reportId;

    /**
     * The no-argument form uses an empty report ID and a null JSON.
     */
    public ReportDetailsEntity() {
        this("", null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportDetailsEntity)) {
            return false;
        }
        ReportDetailsEntity reportDetailsEntity = (ReportDetailsEntity) obj;
        if (!Intrinsics.areEqual(this.reportId, reportDetailsEntity.reportId) || !Intrinsics.areEqual(this.reportDetailsJson, reportDetailsEntity.reportDetailsJson)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // reportId is non-null because the constructor checks it, so only the JSON needs a null
        // check; for example, null JSON gives reportId.hashCode() * 31 + 0.
        int hashCode = this.reportId.hashCode() * 31;
        String str = this.reportDetailsJson;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ReportDetailsEntity(reportId=");
        sb2.append(this.reportId);
        sb2.append(", reportDetailsJson=");
        return NumberStringUtils.concat(sb2, this.reportDetailsJson, ")");
    }

    /**
     * A null report ID throws here; the JSON may be null.
     */
    public ReportDetailsEntity(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "reportId");
        this.reportId = str;
        this.reportDetailsJson = str2;
    }
}
