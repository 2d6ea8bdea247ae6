/*
 * Wraps one of three operations on a SuggestRepositoryImpl as an RxJava Action, chosen by the kind
 * passed in at construction. Kind 0 either schedules expiry of a stored suggest or signals that
 * none is stored. Kind 1 clears the suggest prefs, and any other kind calls requestFocus on them.
 */
package app.dispatch3;

import io.reactivex.functions.Action;

import kotlin.Unit;

import ru.zennomex.driver.data.suggest.api.model.SuggestModel;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Action {

    public final SuggestRepositoryImpl owner;
    /**
     * The caller sets this, and only 0 and 1 have their own branches, so any other value, negative
     * ones included, runs the requestFocus branch.
     */
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SuggestRepositoryImpl repository = owner;
                // Throws before any prefs are touched if no repository was supplied.
                Intrinsics.checkNotNullParameter(repository, "this$0");
                SuggestModel model = repository.suggestPrefs.getSuggest();
                // A stored suggest gets its expiry scheduled; with none stored, subscribers of
                // unitSubject get a Unit instead.
                if (model != null) {
                    repository.scheduleExpiry(model);
                    return;
                } else {
                    repository.unitSubject.onNext(Unit.INSTANCE);
                    return;
                }
            }
            case 1: {
                SuggestRepositoryImpl repository = owner;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                repository.suggestPrefs.clear();
                return;
            }
            default: {
                SuggestRepositoryImpl repository = owner;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                repository.suggestPrefs.requestFocus();
                return;
            }
        }
    }

    public ActionRunnable(SuggestRepositoryImpl suggestRepositoryImpl, int kind) {
        this.kind = kind;
        this.owner = suggestRepositoryImpl;
    }
}
