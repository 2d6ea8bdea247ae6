package qd;

import android.content.Context;
import android.graphics.Color;

import ru.zennomex.driver.R;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;

import app.textappearance.ThemeAttributes;

/**
 * Helper class for computing to what extent a surface's color should be shifted towards the overlay
 * color based on its elevation.
 */
public class a_2 {
  /** Alpha of the accent color layered over an elevated surface. */
  public static final int f = (int) Math.round(5.1000000000000005);

  /** Whether the overlay is applied at all. */
  public final boolean a;

  /** The color used for the overlay on surfaces. */
  public final int b;

  /** The color of the overlay to be used for surfaces if set. */
  public final int c;

  /** The baseline color of surfaces which the overlay may be placed on. */
  public final int d;

  /** The device's current display density. */
  public final float e;

  public a_2(Context context) {
    boolean enabled = ThemeAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    int overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    int accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
    int surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    float displayDensity = context.getResources().getDisplayMetrics().density;
    this.a = enabled;
    this.b = overlayColor;
    this.c = accentColor;
    this.d = surfaceColor;
    this.e = displayDensity;
  }

  /**
   * Shifts the color towards the overlay color by the given elevation, if the overlay is enabled
   * and the color is the theme's surface color.
   */
  public int a(int backgroundColor, float elevation) {
    // The match is tested at full opacity, so a translucent surface color still counts as the
    // surface.
    if (a && ColorUtils.setAlphaComponent(backgroundColor, 255) == d) {
      float overlayAmount;
      // Zero density or non-positive elevation gives no shift, which also avoids dividing by zero
      // density.
      if (e <= 0 || elevation <= 0) {
        overlayAmount = 0f;
      } else {
        // The alpha fraction grows with the logarithm of the elevation in dp.
        overlayAmount = Math.min(((float) Math.log1p(elevation / e) * 4.5f + 2) / 100f, 1.0f);
      }
      // The original alpha is kept here and put back on the shifted color below.
      int backgroundAlpha = Color.alpha(backgroundColor);
      int modifiedColor = MaterialColors.layer(ColorUtils.setAlphaComponent(backgroundColor, 255), b, overlayAmount);

      // The accent is layered only when some overlay was applied, at alpha f, which rounds to 5.
      if (overlayAmount > 0 && c != Color.TRANSPARENT) {
        // If an accent color is set, apply it over the resulting color.
        modifiedColor = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(c, f), modifiedColor);
      }

      backgroundColor = ColorUtils.setAlphaComponent(modifiedColor, backgroundAlpha);
    }
    return backgroundColor;
  }
}
