/*
 * Holds a template's id and name as plain strings; the implicit constructor leaves both null until
 * the setters assign them.
 */
package model.settings.template;

import java.io.Serializable;

public final class Template implements Serializable {

    public static final int $stable = 8;
    private String template_id;
    private String template_name;

    public final String getTemplate_id() {
        return this.template_id;
    }

    public final String getTemplate_name() {
        return this.template_name;
    }

    public final void setTemplate_id(String templateId) {
        this.template_id = templateId;
    }

    public final void setTemplate_name(String templateName) {
        this.template_name = templateName;
    }
}
