package com.google.android.material.datepicker;

/**
 * A class of the app's under a shortened name in Material's datepicker package (not a Material
 * class). MultiSourceHolder only names the type; the diagnostics' mock-location check
 * (app.flash.factory.EnvironmentChecker, not in the build) builds one from a context and reads
 * its location source, which comes here with that check.
 */
public final class c_2 {
}
