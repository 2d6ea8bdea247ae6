/*
 * Fragment base class that runs Dagger Android injection on itself in onAttach, before the
 * superclass attach code. It finds the nearest HasAndroidInjector: first among ancestor fragments,
 * then the host activity, then that activity's application. It then injects itself through that
 * injector. It also implements HasAndroidInjector through its own androidInjector field, so its
 * child fragments can find it during their own search.
 */
package app.di11;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Preconditions;
import app.lifecycle2.BaseFragment;

public class InjectingFragment extends BaseFragment implements HasAndroidInjector {
    /**
     * Returned by androidInjector(); this class never assigns it, so it stays null unless set from
     * outside.
     */
    public DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public void onAttach(Context context) {
        // Only fragments for which needsInjection returns true (ChatFragment, the profile screens)
        // are injected. Others go straight to super.onAttach.
        if (this.needsInjection()) {
            Fragment fragment = this;
            HasAndroidInjector target;

            // Walks up the parent fragments, then the activity and its application, to find an injector.
            while (true) {
                // The first step already moves to the parent, so a fragment is never chosen as its
                // own injector.
                fragment = fragment.getParentFragment();
                if (fragment == null) {
                    Activity activity = this.getActivity();
                    if (activity instanceof HasAndroidInjector) {
                        target = (HasAndroidInjector) activity;
                    } else {
                        // If getActivity returned null, the instanceof check above is false and
                        // activity.getApplication throws NullPointerException.
                        if (!(activity.getApplication() instanceof HasAndroidInjector)) {
                            throw new IllegalArgumentException(String.format("No injector was found for %s",
                                    this.getClass().getCanonicalName()));
                        }
                        target = (HasAndroidInjector) activity.getApplication();
                    }
                    break;
                }

                if (fragment instanceof HasAndroidInjector) {
                    target = (HasAndroidInjector) fragment;
                    break;
                }
            }

            // Priority 3 is Log.DEBUG, so the message is only formatted when debug logging is
            // enabled for this tag.
            if (Log.isLoggable("dagger.android.support", 3)) {
                String e = String.format("An injector for %s was found in %s", this.getClass().getCanonicalName(), target.getClass().getCanonicalName());
                Log.d("dagger.android.support", e);
            }

            AndroidInjector<Object> injector = target.androidInjector();
            Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", target.getClass());
            // Injection happens before super.onAttach, so injected fields are already set when the
            // base class attach runs.
            injector.inject(this);
        }

        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return this.androidInjector;
    }
}
