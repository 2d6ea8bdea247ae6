/*
 * Routes a click to the fragment's view model, asking it to load one check group, with the group
 * fixed by the kind passed at construction. The urgent branch also reports BaseState.Empty to the
 * fragment's featuresMediator after the load request, so that mediator has to be set before the
 * first urgent click.
 */
package photocheck.ui;

import android.view.View;

import app.listeners.ResultListener;
import app.base3.BaseState;
import ru.zennomex.driver.feature.photomoderationv2.impl.model.domain.PhotoCheckGroupType;

public final class FenteNorClickListener implements View.OnClickListener {

    // 0 handles the brand control group, any other value the urgent check group
    public final int kind;

    public final PhotoCheckFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PhotoCheckFragment photoCheckFragment = fragment;
                int i = PhotoCheckFragment.INITIAL_INDEX;
                wk.j_2.e(photoCheckFragment, "this$0");
                photoCheckFragment.getViewModel().loadGroupControl(PhotoCheckGroupType.BRAND_CONTROL);
                return;
            default:
                PhotoCheckFragment photoCheckFragment2 = fragment;
                int i2 = PhotoCheckFragment.INITIAL_INDEX;
                wk.j_2.e(photoCheckFragment2, "this$0");
                // The load request is issued before the mediator check, so it is sent even when
                // the branch then throws.
                photoCheckFragment2.getViewModel().loadGroupControl(PhotoCheckGroupType.URGENT_CHECK);
                ResultListener mediator = photoCheckFragment2.featuresMediator;
                if (mediator != null) {
                    mediator.onResult(BaseState.Empty.INSTANCE);
                    return;
                } else {
                    // A null mediator ends in throw null, so this branch never returns normally
                    // without having notified the mediator.
                    wk.j_2.l("featuresMediator");
                    throw null;
                }
        }
    }

    public FenteNorClickListener(PhotoCheckFragment photoCheckFragment, int i) {
        this.kind = i;
        this.fragment = photoCheckFragment;
    }
}
