package com.zoho.finance.model.autocomplete;

import annotation.JsonKey;

/**
 * Paging state as read from JSON; there are no setters, so only deserialization fills it.
 */
public final class PageContext {
 @JsonKey("page")
 private Integer page;
 @JsonKey("per_page")
 private Integer perPage;
 @JsonKey("applied_filter")
 private String appliedFilter;
 @JsonKey("has_more_page")
 private boolean hasMorePage;
 @JsonKey("last_modified_time")
 private String lastModifiedTime;
 @JsonKey("report_name")
 private String reportName;
 @JsonKey("sort_column")
 private String sortColumn;
 @JsonKey("sort_order")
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
