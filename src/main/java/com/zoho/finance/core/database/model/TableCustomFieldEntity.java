/*
 * Extends CustomFieldsEntity with one int, lineItemIndex, which starts at 0 and changes only
 * through its setter.
 */
package com.zoho.finance.core.database.model;

public final class TableCustomFieldEntity extends CustomFieldsEntity {
    public static final int $stable = 8;

    private int lineItemIndex;

    public int getLineItemIndex() {
        return lineItemIndex;
    }

    public void setLineItemIndex(int lineItemIndex) {
        this.lineItemIndex = lineItemIndex;
    }
}
