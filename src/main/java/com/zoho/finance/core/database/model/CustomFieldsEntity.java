/*
 * Holds one custom field's definition and value as Gson maps them from JSON, with a getter and
 * setter for each field and no other logic. Most fields name their JSON key through
 * SerializedName, and two of them also accept an alternate key. Two fields start with defaults
 * that remain when their key is absent. msValueJsonString, hypertext, organizationID and entity
 * carry no explicit key. The class implements Serializable, and TableCustomFieldEntity extends it.
 */
package com.zoho.finance.core.database.model;

import com.zoho.finance.model.customfields.CustomField;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CustomFieldsEntity implements Serializable {

	public static final int $stable = 8;

	@SerializedName("customfield_id")
	private String customFieldId;

	@SerializedName("value")
	private String value;

	@SerializedName("data_type")
	private String dataType;

	@SerializedName("data_type_formatted")
	private String dataTypeFormatted;

	/**
	 * Dropdown options, each a name with an order.
	 */
	@SerializedName("values")
	private ArrayList<DropdownCustomFieldEntity> values;

	/**
	 * Filled from either field_name_formatted or label; if a reply carries both, Gson keeps the
	 * one it reads last.
	 */
	@SerializedName(value = "field_name_formatted", alternate = "label")
	private String label;

	/**
	 * This flag, the other booleans and index stay false or 0 when their keys are missing from the
	 * JSON.
	 */
	@SerializedName("is_mandatory")
	private boolean isMandatory;

	@SerializedName("lookup_field")
	private String lookupField;

	@SerializedName("autonumber_prefix")
	private String autonumberPrefix;

	@SerializedName("autonumber_suffix")
	private String autonumberSuffix;

	@SerializedName("autonumber_start")
	private String autonumberStart;

	/**
	 * Held apart from ms_value: a single string with no explicit key, while ms_value holds a list
	 * of strings under its own key.
	 */
	private String msValueJsonString;

	@SerializedName("ms_value")
	private ArrayList<String> ms_value;

	/**
	 * Table columns as CustomField objects; table_values below nests one more level, a list of
	 * lists of CustomField.
	 */
	@SerializedName("table_fields")
	private ArrayList<CustomField> table_fields;

	@SerializedName("table_values")
	private ArrayList<ArrayList<CustomField>> table_values;

	@SerializedName("related_entity")
	private String relatedEntity;

	@SerializedName("is_active")
	private boolean isActive;

	@SerializedName("is_basecurrency_amount")
	private boolean isBaseCurrencyAmount;

	@SerializedName("can_mark_mandatory")
	private boolean canMarkMandatory;

	@SerializedName("can_disable")
	private boolean canDisable;

	@SerializedName("rendering_type")
	private String renderingType;

	@SerializedName("default_value")
	private String defaultValue;

	@SerializedName("index")
	private int index;

	@SerializedName("value_formatted")
	private String valueFormatted;

	@SerializedName("api_name")
	private String apiName;

	/**
	 * The key starts with an underscore, and Gson matches it exactly as written.
	 */
	@SerializedName("_entityIDParam")
	private String entityIDParam;

	@SerializedName("display_param")
	private String displayParam;

	@SerializedName("autocomplete_url")
	private String autocomplete_url;

	@SerializedName("pii_type")
	private String piiType;

	private String hypertext;

	@SerializedName("status")
	private String status;

	@SerializedName("is_custom_field")
	private boolean isCustomField;

	@SerializedName("is_inherited_value")
	private boolean isInheritedValue;

	@SerializedName("can_show_in_pdf")
	private boolean canShowInPdf;

	/**
	 * Read from show_on_pdf or show_in_all_pdf, with the same last-read rule as label.
	 */
	@SerializedName(value = "show_on_pdf", alternate = "show_in_all_pdf")
	private boolean showInAllPdf;

	@SerializedName("file_type")
	private String fileType;

	/**
	 * Because the class has a no-argument constructor, Gson runs these initialisers, so a reply
	 * without the key leaves true here and 16 below.
	 */
	@SerializedName("_isSupportedLookupField")
	private boolean isSupportedLookupField = true;

	@SerializedName("_lookupFieldAutoCompleteConstant")
	private int lookupFieldAutocompleteConstant = 16;

	/**
	 * organizationID has no explicit key and stays null until its setter is called.
	 */
	private String organizationID;

	/**
	 * Starts as an empty string rather than null, so getEntity returns empty text until set.
	 */
	private String entity = "";


	public String getOrganizationID() {
		return organizationID;
	}

	public void setOrganizationID(String organizationID) {
		this.organizationID = organizationID;
	}

	public String getCustomFieldId() {
		return customFieldId;
	}

	public void setCustomFieldId(String customFieldId) {
		this.customFieldId = customFieldId;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller's changes alter this entity; the
	 * other list getters do the same.
	 */
	public ArrayList<DropdownCustomFieldEntity> getValues() {
		return values;
	}

	public void setValues(ArrayList<DropdownCustomFieldEntity> values) {
		this.values = values;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * The setter drops the is prefix, as setActive, setCustomField and the other boolean setters
	 * do.
	 */
	public boolean isMandatory() {
		return isMandatory;
	}

	public void setMandatory(boolean mandatory) {
		isMandatory = mandatory;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getRelatedEntity() {
		return relatedEntity;
	}

	public void setRelatedEntity(String relatedEntity) {
		this.relatedEntity = relatedEntity;
	}

	public boolean isActive() {
		return isActive;
	}

	public void setActive(boolean active) {
		isActive = active;
	}

	public boolean isBaseCurrencyAmount() {
		return isBaseCurrencyAmount;
	}

	public void setBaseCurrencyAmount(boolean baseCurrencyAmount) {
		isBaseCurrencyAmount = baseCurrencyAmount;
	}

	/**
	 * The can-flags use get-prefixed getters, unlike the is-prefixed ones above.
	 */
	public boolean getCanMarkMandatory() {
		return canMarkMandatory;
	}

	public void setCanMarkMandatory(boolean canMarkMandatory) {
		this.canMarkMandatory = canMarkMandatory;
	}

	public boolean getCanDisable() {
		return canDisable;
	}

	public void setCanDisable(boolean canDisable) {
		this.canDisable = canDisable;
	}

	public String getRenderingType() {
		return renderingType;
	}

	public void setRenderingType(String renderingType) {
		this.renderingType = renderingType;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getValueFormatted() {
		return valueFormatted;
	}

	public void setValueFormatted(String valueFormatted) {
		this.valueFormatted = valueFormatted;
	}

	public String getApiName() {
		return apiName;
	}

	public void setApiName(String apiName) {
		this.apiName = apiName;
	}

	public String getDisplayParam() {
		return displayParam;
	}

	public void setDisplayParam(String displayParam) {
		this.displayParam = displayParam;
	}

	public String getEntityIDParam() {
		return entityIDParam;
	}

	public void setEntityIDParam(String entityIDParam) {
		this.entityIDParam = entityIDParam;
	}

	public String getPiiType() {
		return piiType;
	}

	public void setPiiType(String piiType) {
		this.piiType = piiType;
	}

	public String getHypertext() {
		return hypertext;
	}

	public void setHypertext(String hypertext) {
		this.hypertext = hypertext;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public boolean isCustomField() {
		return isCustomField;
	}

	public void setCustomField(boolean customField) {
		isCustomField = customField;
	}

	public boolean isInheritedValue() {
		return isInheritedValue;
	}

	public void setInheritedValue(boolean inheritedValue) {
		isInheritedValue = inheritedValue;
	}

	public boolean getCanShowInPdf() {
		return canShowInPdf;
	}

	public void setCanShowInPdf(boolean canShowInPdf) {
		this.canShowInPdf = canShowInPdf;
	}

	public boolean getShowInAllPdf() {
		return showInAllPdf;
	}

	public void setShowInAllPdf(boolean showInAllPdf) {
		this.showInAllPdf = showInAllPdf;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getDataTypeFormatted() {
		return dataTypeFormatted;
	}

	public void setDataTypeFormatted(String dataTypeFormatted) {
		this.dataTypeFormatted = dataTypeFormatted;
	}

	public String getEntity() {
		return entity;
	}

	public void setEntity(String entity) {
		this.entity = entity;
	}

	public ArrayList<String> getMs_value() {
		return ms_value;
	}

	public void setMs_value(ArrayList<String> ms_value) {
		this.ms_value = ms_value;
	}

	public ArrayList<CustomField> getTable_fields() {
		return table_fields;
	}

	public void setTable_fields(ArrayList<CustomField> table_fields) {
		this.table_fields = table_fields;
	}

	/**
	 * Both the outer list and the inner row lists returned are the stored ones.
	 */
	public ArrayList<ArrayList<CustomField>> getTable_values() {
		return table_values;
	}

	public void setTable_values(ArrayList<ArrayList<CustomField>> table_values) {
		this.table_values = table_values;
	}


	public String getAutonumberPrefix() {
		return autonumberPrefix;
	}

	public void setAutonumberPrefix(String autonumberPrefix) {
		this.autonumberPrefix = autonumberPrefix;
	}

	public String getAutonumberSuffix() {
		return autonumberSuffix;
	}

	public void setAutonumberSuffix(String autonumberSuffix) {
		this.autonumberSuffix = autonumberSuffix;
	}

	public String getAutonumberStart() {
		return autonumberStart;
	}

	public void setAutonumberStart(String autonumberStart) {
		this.autonumberStart = autonumberStart;
	}

	public String getAutocomplete_url() {
		return autocomplete_url;
	}

	public void setAutocomplete_url(String autocomplete_url) {
		this.autocomplete_url = autocomplete_url;
	}

	public String getLookupField() {
		return lookupField;
	}

	public void setLookupField(String lookupField) {
		this.lookupField = lookupField;
	}

	/**
	 * Only stored and returned here; nothing in this class fills or parses it.
	 */
	public String getMsValueJsonString() {
		return msValueJsonString;
	}

	public void setMsValueJsonString(String msValueJsonString) {
		this.msValueJsonString = msValueJsonString;
	}

	public boolean isSupportedLookupField() {
		return isSupportedLookupField;
	}

	public void setSupportedLookupField(boolean supportedLookupField) {
		isSupportedLookupField = supportedLookupField;
	}

	/**
	 * Returns 16 unless the JSON or the setter supplied another value.
	 */
	public int getLookupFieldAutocompleteConstant() {
		return lookupFieldAutocompleteConstant;
	}

	public void setLookupFieldAutocompleteConstant(int lookupFieldAutocompleteConstant) {
		this.lookupFieldAutocompleteConstant = lookupFieldAutocompleteConstant;
	}
}
