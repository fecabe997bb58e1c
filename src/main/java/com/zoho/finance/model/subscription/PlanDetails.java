/*
 * Holds one subscription plan as a serializable record: a plan code, title, display name, a price
 * kept as text, lists of supported features and transaction limits, a preferred-plan flag and an
 * index. Every field is public and carries a @b annotation with its key string. The getters and
 * setters only read or assign the field, with no checks or copies.
 */
package com.zoho.finance.model.subscription;

import java.io.Serializable;
import java.util.ArrayList;

import x0.a.a.a.i;
import x0.e.d.d0.b;

public final class PlanDetails implements Serializable {

  @b("plan_code")
  public String planCode;

  @b("title")
  public String title;

  @b("display_name")
  public String displayName;

  @b("price")
  public String price;

  @b("supportedFeatureList")
  public ArrayList<String> supportedFeatureList;

  @b("transactionLimitList")
  public ArrayList<String> transactionLimitList;

  @b("isPreferredPlan")
  public boolean isPreferredPlan;

  @b("index")
  public int index;

  /**
   * Marked transient, so Java serialization skips it. A plan read back from a serialized stream
   * has a null skuDetails until setSkuDetails is called again.
   */
  public transient i skuDetails;

  public final String getDisplayName() {
    return displayName;
  }

  public final int getIndex() {
    return index;
  }

  public final String getPlanCode() {
    return planCode;
  }

  public final String getPrice() {
    return price;
  }

  public final i getSkuDetails() {
    return skuDetails;
  }

  /**
   * Returns the stored list itself, so changes the caller makes show up in this plan. The same
   * holds for getTransactionLimitList, and both list setters keep the list they are given.
   */
  public final ArrayList<String> getSupportedFeatureList() {
    return supportedFeatureList;
  }

  public final String getTitle() {
    return title;
  }

  public final ArrayList<String> getTransactionLimitList() {
    return transactionLimitList;
  }

  public final boolean isPreferredPlan() {
    return isPreferredPlan;
  }

  public final void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public final void setIndex(int index) {
    this.index = index;
  }

  public final void setPlanCode(String planCode) {
    this.planCode = planCode;
  }

  public final void setPreferredPlan(boolean isPreferredPlan) {
    this.isPreferredPlan = isPreferredPlan;
  }

  public final void setPrice(String price) {
    this.price = price;
  }

  public final void setSkuDetails(i skuDetails) {
    this.skuDetails = skuDetails;
  }

  public final void setSupportedFeatureList(
      ArrayList<String> supportedFeatureList) {
    this.supportedFeatureList = supportedFeatureList;
  }

  public final void setTitle(String title) {
    this.title = title;
  }

  public final void setTransactionLimitList(
      ArrayList<String> transactionLimitList) {
    this.transactionLimitList = transactionLimitList;
  }
}
