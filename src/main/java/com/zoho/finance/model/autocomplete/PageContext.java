/*
 * Holds the paging and sorting state of a list response, filled by Gson from snake_case keys onto
 * camelCase fields. It has getters only, so its values come solely from Gson's reflective writes
 * during parsing.
 */
package com.zoho.finance.model.autocomplete;

import com.google.gson.annotations.SerializedName;

public final class PageContext {
 /**
  * page and perPage are Integer, so a missing key reads back as null rather than 0, while
  * hasMorePage falls back to false.
  */
 @SerializedName("page")
 private Integer page;
 @SerializedName("per_page")
 private Integer perPage;
 @SerializedName("applied_filter")
 private String appliedFilter;
 @SerializedName("has_more_page")
 private boolean hasMorePage;
 @SerializedName("last_modified_time")
 private String lastModifiedTime;
 @SerializedName("report_name")
 private String reportName;
 @SerializedName("sort_column")
 private String sortColumn;
 @SerializedName("sort_order")
 private String sortOrder;

 public final String getAppliedFilter() {
  return appliedFilter;
 }

 public final boolean getHasMorePage() {
  return hasMorePage;
 }

 public final String getLastModifiedTime() {
  return lastModifiedTime;
 }

 public final Integer getPage() {
  return page;
 }

 public final Integer getPerPage() {
  return perPage;
 }

 public final String getReportName() {
  return reportName;
 }

 public final String getSortColumn() {
  return sortColumn;
 }

 public final String getSortOrder() {
  return sortOrder;
 }
}
