/*
 * Starts a PDF download for the template picked from a list on the report details screen, asking
 * for storage permission first when it is missing, and always calls showDropdownSheet afterwards.
 */
package app.report.listeners;

import activities.report.ReportDetails;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import model.settings.template.Template;

import app.ui3.PermissionHelper;

public final class TemplateItemClickListener implements AdapterView.OnItemClickListener {
    public final ArrayList templates;
    public final ReportDetails activity;

    public TemplateItemClickListener(ReportDetails reportDetails, ArrayList arrayList) {
        this.templates = arrayList;
        this.activity = reportDetails;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        int i2 = ReportDetails.REQUEST_CODE;
        ArrayList arrayList = this.templates;
        Intrinsics.checkNotNullParameter(arrayList, "$templateList");
        ReportDetails reportDetails = this.activity;
        Intrinsics.checkNotNullParameter(reportDetails, "this$0");
        // The clicked position indexes the captured list directly, so the list must be in the
        // adapter's order; a position past its end throws IndexOutOfBoundsException.
        Template template = (Template) arrayList.get(i);
        String template_id = null;
        if (template != null) {
            template_id = template.getTemplate_id();
        }
        // A null template or template id becomes "", so downloadPdf never receives null.
        if (template_id == null) {
            template_id = "";
        }
        if (PermissionHelper.hasStoragePermission(reportDetails)) {
            reportDetails.downloadPdf(template_id);
        } else {
            // Stores 0 in pendingPermission and passes 0 to showPermissionDialog; no download
            // starts on this path.
            reportDetails.pendingPermission = 0;
            PermissionHelper.showPermissionDialog(0, reportDetails);
        }
        reportDetails.showDropdownSheet();
    }
}
