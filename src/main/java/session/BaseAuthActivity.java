/*
 * Abstract base that adds nothing to BaseMenuHelper; subclasses inherit it unchanged.
 */
package session;

import com.zoho.accounts.zohoaccounts.BaseMenuHelper;

public abstract class BaseAuthActivity extends BaseMenuHelper { }
