/*
 * Holds the metadata of one receipt file attached to an expense: document and expense ids, file
 * name and type, scan status and upload time. It is a mutable, Serializable holder with a getter
 * and setter for each of its nine strings and no checks, so any field may be null.
 */
package model.expense;

import java.io.Serializable;

public final class Receipt implements Serializable {
 private String document_id;
 private String expense_id;
 private String file_name;
 private String file_type;
 /**
  * offline_expense_id is stored apart from expense_id; nothing here links them, so either can be
  * set without the other.
  */
 private String offline_expense_id;
 private String scan_status;
 /**
  * Each formatted value is set on its own, so setScan_status and setUploaded_on leave their
  * formatted partners unchanged.
  */
 private String scan_status_formatted;
 private String uploaded_on;
 private String uploaded_on_date_formatted;

 public final String getDocument_id() {
  return document_id;
 }

 public final String getExpense_id() {
  return expense_id;
 }

 public final String getFile_name() {
  return file_name;
 }

 public final String getFile_type() {
  return file_type;
 }

 public final String getOffline_expense_id() {
  return offline_expense_id;
 }

 public final String getScan_status() {
  return scan_status;
 }

 public final String getScan_status_formatted() {
  return scan_status_formatted;
 }

 public final String getUploaded_on() {
  return uploaded_on;
 }

 public final String getUploaded_on_date_formatted() {
  return uploaded_on_date_formatted;
 }

 public final void setDocument_id(String document_id) {
  this.document_id = document_id;
 }

 public final void setExpense_id(String expense_id) {
  this.expense_id = expense_id;
 }

 public final void setFile_name(String file_name) {
  this.file_name = file_name;
 }

 public final void setFile_type(String file_type) {
  this.file_type = file_type;
 }

 public final void setOffline_expense_id(String offline_expense_id) {
  this.offline_expense_id = offline_expense_id;
 }

 public final void setScan_status(String scan_status) {
  this.scan_status = scan_status;
 }

 public final void setScan_status_formatted(String scan_status_formatted) {
  this.scan_status_formatted = scan_status_formatted;
 }

 public final void setUploaded_on(String uploaded_on) {
  this.uploaded_on = uploaded_on;
 }

 public final void setUploaded_on_date_formatted(String uploaded_on_date_formatted) {
  this.uploaded_on_date_formatted = uploaded_on_date_formatted;
 }
}
