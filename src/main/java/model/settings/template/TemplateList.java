/*
 * Carries a list of Template entries on top of BaseJsonModel; the field starts null, and
 * setTemplates stores the caller's list reference itself rather than a copy.
 */
package model.settings.template;

import com.zoho.finance.model.common.BaseJsonModel;

import java.util.ArrayList;

public final class TemplateList extends BaseJsonModel {

    public static final int $stable = 8;
    private ArrayList<Template> templates;

    public final ArrayList<Template> getTemplates() {
        return this.templates;
    }

    public final void setTemplates(ArrayList<Template> templateList) {
        this.templates = templateList;
    }
}
