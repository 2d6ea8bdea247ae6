package com.google.android.material.datepicker;

/**
 * A class of the app's under a shortened name in Material's datepicker package (not a Material
 * class). MultiSourceHolder only names the type.
 */
public final class c_2 {
}
