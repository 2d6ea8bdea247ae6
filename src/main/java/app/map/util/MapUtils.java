/*
 * Static helpers for map screens that share no state. They tear down a batch of fragments, build
 * property animators for a View (fade, rotation, scale, horizontal shift), check and convert
 * coordinates into GeoPoint or LatLng, turn device pixels into LogicalPixel values, and observe
 * LiveData while skipping nulls. Each method stands alone, so calls can come in any order.
 */
package app.map.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.location.Location;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.bottomsheet.BottomSheetFragment;
import app.geo.GeoPoint2;
import app.location.LocationUtils;

import com.google.android.gms.maps.model.LatLng;

import dj.b_2;

import java.util.List;

import kotlin.Unit;

import ru.alneria.sdk.coordinates.GeoPoint;
import ru.alneria.sdk.coordinates.Latitude;
import ru.alneria.sdk.coordinates.Longitude;
import ru.alneria.sdk.map.LogicalPixel;

import kotlin.jvm.functions.Function1;

import wk.j_2;

public class MapUtils implements b_2 {
    /**
     * Each fragment is handled by its type. A BottomSheetFragment is closed through its own
     * closeBottomSheet, a DialogFragment is dismissed allowing state loss, and any other fragment
     * is removed in a transaction of its own. An empty list does nothing.
     */
    public static final void removeFragments(FragmentManager fragmentManager, List<? extends Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof BottomSheetFragment) {
                ((BottomSheetFragment) fragment).closeBottomSheet();
            } else {
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).dismissAllowingStateLoss();
                    continue;
                }
                // Each fragment gets its own transaction, committed allowing state loss. The
                // removal goes through even after the manager has saved its state, though it can
                // be lost if that saved state is later restored.
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(fragment);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    public static final Animator createFadeOut(View view) {
        j_2.e(view, "<this>");
        // The fade starts from the view's present alpha, so a view at 0.6 fades from 0.6 to 0
        // without a jump.
        ObjectAnimator animatorOfFloat = ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), 0.0f);
        j_2.d(animatorOfFloat, "ofFloat(this, View.ALPHA\u2026alpha, Alpha.TRANSPARENT)");
        return animatorOfFloat;
    }

    public static final boolean isValidLocation(Location location) {
        // A null location is invalid; otherwise both latitude and longitude must pass
        // LocationUtils.isValidCoordinate.
        return location != null && LocationUtils.isValidCoordinate(location.getLatitude()) && LocationUtils.isValidCoordinate(location.getLongitude());
    }

    public static final <T> void observeData(LiveData<T> liveData, LifecycleOwner owner, Function1<? super T, Unit> observer) {
        j_2.e(liveData, "<this>");
        j_2.e(owner, "owner");
        j_2.e(observer, "observer");
        // The observer follows the owner's lifecycle; null values are dropped, never passed on.
        liveData.observe(owner, value -> {
            if (value != null) {
                observer.invoke(value);
            }
        });
    }

    public static final Animator createFadeIn(View view) {
        j_2.e(view, "<this>");
        // The fade always starts from fully transparent, so an already visible view drops to 0
        // before fading back to 1.
        ObjectAnimator animatorOfFloat = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f);
        j_2.d(animatorOfFloat, "ofFloat(this, View.ALPHA\u2026RANSPARENT, Alpha.OPAQUE)");
        return animatorOfFloat;
    }

    public static final Animator createRotation(View view, float from, float to) {
        j_2.e(view, "<this>");
        ObjectAnimator animatorOfFloat = ObjectAnimator.ofFloat(view, View.ROTATION, from, to);
        j_2.d(animatorOfFloat, "ofFloat(this, View.ROTATION, from, to)");
        return animatorOfFloat;
    }

    public static final Animator createScale(View view, float from, float to) {
        j_2.e(view, "<this>");
        AnimatorSet animatorSet = new AnimatorSet();
        // X and Y scale run together over the same range, so the view keeps its proportions; for
        // example, 1 to 1.5 grows both sides by half.
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, from, to), ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to));
        return animatorSet;
    }

    public static final GeoPoint createGeoPoint(double latitude, double longitude) {
        return new GeoPoint(new Latitude(latitude), new Longitude(longitude));
    }

    public static final GeoPoint toGeoPoint(GeoPoint2 geoPoint2) {
        j_2.e(geoPoint2, "<this>");
        return new GeoPoint(new Latitude(geoPoint2.latitude), new Longitude(geoPoint2.longitude));
    }

    public static final LatLng toLatLng(Double latitude, Double longitude) {
        // Returns null when either value is missing or fails the coordinate check, so callers must
        // handle null instead of getting a LatLng.
        if (latitude != null && longitude != null && LocationUtils.isValidCoordinate(latitude) && LocationUtils.isValidCoordinate(longitude)) {
            return new LatLng(latitude.doubleValue(), longitude.doubleValue());
        }
        return null;
    }

    public static final LogicalPixel toLogicalPixels(float pixels, Resources resources) {
        // Divides by the screen density relative to 160 dpi: 96 px on a 480 dpi screen gives 96 *
        // 160 / 480 = 32 logical pixels.
        return new LogicalPixel((pixels * 160) / resources.getConfiguration().densityDpi);
    }

    public static final Animator createTranslationX(View view, float from, float to) {
        j_2.e(view, "<this>");
        ObjectAnimator animatorOfFloat = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from, to);
        j_2.d(animatorOfFloat, "ofFloat(this, View.TRANSLATION_X, from, to)");
        return animatorOfFloat;
    }
}
