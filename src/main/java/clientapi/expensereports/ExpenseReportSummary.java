/*
 * Serializable plain record of one report's id, name, status, currency and total amount.
 */
package clientapi.expensereports;

import java.io.Serializable;

public final class ExpenseReportSummary implements Serializable {
    public String reportId;
    public String reportName;
    public String status;
    public String currency;
    public double totalAmount;
}
