/*
 * Receives the browser redirect that ends an IAMOAuth2SDK sign-in and passes this activity to the
 * SDK's handleRedirection.
 */
package activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;

public class ChromeCustomTabRedirectActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IAMOAuth2SDK.getInstance(this).handleRedirection(this);
    }
}
