package app.lifecycle2;

import androidx.fragment.app.Fragment;

/**
 * The app's base fragment: says whether it is to be injected when attached, and hears when the
 * soft keyboard shows (with its height in pixels) or hides. It does nothing with either itself.
 */
public class BaseFragment extends Fragment {

    public boolean needsInjection() {
        return false;
    }

    public void onKeyboardShow(int keyboardHeight) {
    }

    public void onKeyboardHide() {
    }
}
