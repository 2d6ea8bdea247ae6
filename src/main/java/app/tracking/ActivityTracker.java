/*
 * Listens to the lifecycle of every activity in the app and reports starts and stops as tracking
 * events through NotifyBootstrap. Two string resources, read once in the constructor, switch
 * activity events and fragment tracking on. When fragment tracking is on, the FragmentTracker is
 * registered with each created FragmentActivity. Constructing the tracker registers its callbacks,
 * so no separate setup call is needed.
 */
package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.Collections;
import java.util.Map;

import app.notify.NotifyBootstrap;

import ru.zennomex.driver.R;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public final boolean trackActivities;
    /**
     * Starts empty, so until replaced, every activity that is not a NamedComponent is named by its
     * simple class name.
     */
    public Map<Class, String> activityNames = Collections.emptyMap();
    public final Context context;
    public FragmentTracker fragmentTracker;

    public ActivityTracker(Context context) {
        this.context = context;
        // Boolean.valueOf(String) is true only for "true", ignoring case; any other resource text,
        // including an empty one, turns activity events off.
        trackActivities = Boolean.valueOf(context.getString(R.string.libnotify_tracking_activity));
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
        if (Boolean.valueOf(context.getString(R.string.libnotify_tracking_fragment))) {
            // Created only when the fragment resource reads "true"; otherwise it stays null, which
            // onActivityCreated checks.
            fragmentTracker = new FragmentTracker(context);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Only FragmentActivity has a support fragment manager, so plain activities get no
        // fragment tracking.
        if (activity instanceof FragmentActivity && fragmentTracker != null) {
            // Registers the fragment tracker recursively with the activity's fragment manager.
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentTracker, true);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (trackActivities) {
            NotifyBootstrap.getApi(context).trackEvent("NotifyActivityStarted", getActivityName(activity));
        }
    }

    /**
     * Tries NamedComponent first, then the activityNames map, then the simple class name.
     */
    public final String getActivityName(Activity activity) {
        String name;
        if (activity instanceof NamedComponent) {
            name = ((NamedComponent) activity).getName();
        } else if (activityNames.containsKey(activity.getClass())) {
            name = activityNames.get(activity.getClass());
        } else {
            name = null;
        }
        // A NamedComponent returning null, or a map entry holding null, also falls back to the
        // simple class name, for example "MainActivity".
        return name == null ? activity.getClass().getSimpleName() : name;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (trackActivities) {
            NotifyBootstrap.getApi(context).trackEvent("NotifyActivityStopped", getActivityName(activity));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
