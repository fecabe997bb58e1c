package com.zoho.accounts.zohoaccounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.MenuItem;

import androidx.appcompat.view.menu.ActionMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseMenuHelperTest {

    @Test
    public void aListenerMadeWithoutAContextWrapsASupportMenuItemOnce() {
        ActionMenuItem item = new ActionMenuItem(RuntimeEnvironment.getApplication(), 0, 1, 0, 0, "Sign out");
        EmptyCallbacks helper = new EmptyCallbacks();

        MenuItem wrapped = helper.wrapMenuItem(item);

        assertEquals("Sign out", wrapped.getTitle().toString());
        assertSame(wrapped, helper.wrapMenuItem(item));
    }
}
