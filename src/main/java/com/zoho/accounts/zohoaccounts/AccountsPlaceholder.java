/*
 * Declares an empty final class with no declared members.
 */
package com.zoho.accounts.zohoaccounts;

public final class AccountsPlaceholder {
}
