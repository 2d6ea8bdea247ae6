/*
 * Reports each fragment's attach and detach as tracking events through NotifyBootstrap, naming the
 * fragment by NamedComponent, then fragmentNames, then its tag, and finally its simple class name.
 */
package app.tracking;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Collections;
import java.util.Map;

import app.notify.NotifyBootstrap;

public class FragmentTracker extends FragmentManager.FragmentLifecycleCallbacks {

    public final Context context;
    public Map<Class, String> fragmentNames = Collections.emptyMap();

    public FragmentTracker(Context context) {
        this.context = context;
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        // Uses the context passed with the callback rather than the stored field;
        // onFragmentDetached gets no context and uses the field.
        NotifyBootstrap.getApi(context).trackEvent("NotifyFragmentAttached", getFragmentName(f));
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        NotifyBootstrap.getApi(context).trackEvent("NotifyFragmentDetached", getFragmentName(f));
    }

    public final String getFragmentName(Fragment fragment) {
        String name;
        if (fragment instanceof NamedComponent) {
            name = ((NamedComponent) fragment).getName();
        } else if (fragmentNames.containsKey(fragment.getClass())) {
            name = fragmentNames.get(fragment.getClass());
        } else {
            name = fragment.getTag();
        }
        // TextUtils.isEmpty treats null and "" alike, so an untagged fragment with no other name
        // is reported by its simple class name.
        return TextUtils.isEmpty(name) ? fragment.getClass().getSimpleName() : name;
    }

}
