package activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.accounts.zohoaccounts.y0_2;

/**
 * Receives the browser redirect and passes it straight to the accounts library.
 */
public class ChromeCustomTabRedirectActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        y0_2.b(this).f(this);
    }
}
