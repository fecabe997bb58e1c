/*
 * An empty final class whose only member is the constant $stable, 0.
 */
package com.zoho.finance.core.database.model;

public final class TempTableCustomFieldEntity {
    public static final int $stable = 0;
}
