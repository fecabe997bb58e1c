/*
 * Serializable description of one customizable field on an entity. It holds the field's ids, its
 * entity type and name in raw and formatted form, a hint, and flags for PDF visibility, custom,
 * editable, enabled and mandatory. It also holds a value in raw and formatted form. Each property
 * has a plain getter and setter with no checks tying the flags or values to one another, so a
 * field can, for example, be mandatory yet disabled.
 */
package model.settings;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("CanBeFinal")
public final class EntityCustomizationField implements Serializable {
    public static final int $stable = 8;

    private boolean can_show_in_pdf;
    private String entityCustomizationId;
    private String entity_type;
    private String entity_type_formatted;
    /**
     * As a primitive int, an id that is never set reads as 0 rather than null.
     */
    private int field_id;
    private String field_name;
    private String field_name_formatted;
    private String hint;
    /**
     * Unlike the other flags this is a boxed Boolean, so it can be null. Unboxing the result of
     * is_custom_field into a boolean throws NullPointerException when it is unset.
     */
    private Boolean is_custom_field;
    private boolean is_editable;
    private boolean is_enabled;
    private boolean is_mandatory;
    /**
     * Typed as Object, so any kind of value fits and callers must check its runtime type before
     * casting. value_formatted is stored separately and is not derived from this field.
     */
    private Object value;
    private String value_formatted;
    /**
     * Final and created empty for every instance, so the map object itself is never replaced,
     * though its contents can change.
     */
    private final HashMap<String, Object> additionalProperties = new HashMap<>();

    public boolean getCan_show_in_pdf() {
        return can_show_in_pdf;
    }

    public void setCan_show_in_pdf(boolean can_show_in_pdf) {
        this.can_show_in_pdf = can_show_in_pdf;
    }

    public String getEntityCustomizationId() {
        return entityCustomizationId;
    }

    public void setEntityCustomizationId(String entityCustomizationId) {
        this.entityCustomizationId = entityCustomizationId;
    }

    public String getEntity_type() {
        return entity_type;
    }

    public void setEntity_type(String entity_type) {
        this.entity_type = entity_type;
    }

    public String getEntity_type_formatted() {
        return entity_type_formatted;
    }

    public void setEntity_type_formatted(String entity_type_formatted) {
        this.entity_type_formatted = entity_type_formatted;
    }

    public int getField_id() {
        return field_id;
    }

    public void setField_id(int field_id) {
        this.field_id = field_id;
    }

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public String getField_name_formatted() {
        return field_name_formatted;
    }

    public void setField_name_formatted(String field_name_formatted) {
        this.field_name_formatted = field_name_formatted;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public Boolean is_custom_field() {
        return is_custom_field;
    }

    public void set_custom_field(Boolean is_custom_field) {
        this.is_custom_field = is_custom_field;
    }

    public boolean is_editable() {
        return is_editable;
    }

    public void set_editable(boolean is_editable) {
        this.is_editable = is_editable;
    }

    public boolean is_enabled() {
        return is_enabled;
    }

    public void set_enabled(boolean is_enabled) {
        this.is_enabled = is_enabled;
    }

    public boolean is_mandatory() {
        return is_mandatory;
    }

    public void set_mandatory(boolean is_mandatory) {
        this.is_mandatory = is_mandatory;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public String getValue_formatted() {
        return value_formatted;
    }

    public void setValue_formatted(String value_formatted) {
        this.value_formatted = value_formatted;
    }
}
