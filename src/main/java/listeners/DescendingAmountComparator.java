/*
 * Orders MileageDetails by distance, largest first.
 */
package listeners;

import clientapi.expenses.MileageDetails;

import java.util.Comparator;

public final class DescendingAmountComparator implements Comparator {
    @Override
    public final int compare(Object leftObj, Object rightObj) {
        double right = ((MileageDetails) rightObj).distance;
        // The arguments are swapped, so distances 5 and 10 put 10 first.
        return Double.compare(right, ((MileageDetails) leftObj).distance);
    }
}
