package clientapi.expenses;

import java.io.Serializable;

/**
 * The policy of a category: its id, its mileage category and whether it blocks creation.
 */
public final class CategoryPolicyDetails implements Serializable {
    public String policyId;
    public String mileageCategoryId;
    public boolean isBlockOnCreationRuleConfigured;

    /**
     * The int argument is ignored.
     */
    public CategoryPolicyDetails(int i) {
    }
}
