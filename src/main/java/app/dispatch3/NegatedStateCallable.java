/*
 * Computes one of two negated checks on SuggestRepositoryImpl's prefs as a Callable that returns a
 * boxed Boolean. Kind 0 answers whether the prefs are not empty, and any other kind answers
 * whether they are not focused.
 */
package app.dispatch3;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class NegatedStateCallable implements Callable {

    public final SuggestRepositoryImpl owner;
    public final int kind;

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                SuggestRepositoryImpl repository = (SuggestRepositoryImpl) owner;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                // XOR with true flips the result, so isEmpty() returning true gives false, and
                // returning false gives true.
                return Boolean.valueOf(repository.suggestPrefs.isEmpty() ^ true);
            }
            default: {
                SuggestRepositoryImpl repository = (SuggestRepositoryImpl) owner;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                return Boolean.valueOf(repository.suggestPrefs.isFocused() ^ true);
            }
        }
    }

    public NegatedStateCallable(SuggestRepositoryImpl suggestRepositoryImpl, int kind) {
        this.kind = kind;
        this.owner = suggestRepositoryImpl;
    }
}
