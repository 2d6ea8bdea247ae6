/*
 * Registration screen that hosts RegisterPolicyFragment inside the login-styled layout. The
 * "destination-intent" extra received by the activity is handed to the fragment's arguments under
 * the same key.
 */
package ru.zennomex.driver.screen.register.policy;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.lifecycle2.BaseInjectedActivity;

import app.driver.support.FragmentNavigator;

import app.offer.RegisterPolicyFragment;

import ru.zennomex.driver.R;

public class RegisterPolicyActivity extends BaseInjectedActivity {

    public static final int REQUEST_CODE = 0;

    @Override
    public void onActivityReady(Bundle savedInstanceState) {
        // The theme has to be applied before the base setup and setContentView, or the views would
        // be built with the previous theme.
        setTheme(R.style.AppThemeLogin);
        super.onActivityReady(savedInstanceState);
        setContentView(R.layout.activity_register_policy);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarRegister);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // If the extra is absent this is null, and the fragment receives a null
        // "destination-intent" argument.
        Intent destinationIntent = (Intent) getIntent().getParcelableExtra("destination-intent");
        RegisterPolicyFragment registerPolicy = new RegisterPolicyFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("destination-intent", destinationIntent);
        registerPolicy.setArguments(arguments);
        FragmentNavigator.replace(getSupportFragmentManager(), registerPolicy, R.id.layoutPolicyContainer, false);
    }

    @Override
    public boolean shouldShowToolbar() {
        return true;
    }
}
