/*
 * Passes on the WarningsLiveData from the wrapped provider unchanged, after a Kotlin check that
 * throws on null. IssuesComponent wraps this factory in DoubleCheck, so the lookup runs once.
 */
package app.dependency2;

import javax.inject.Provider;

import diagnostics3.WarningsLiveData;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

public final class IssuesLiveDataFactory implements Factory {
    public final Provider<WarningsLiveData> issuesProvider;

    public IssuesLiveDataFactory(Provider<WarningsLiveData> provider) {
        this.issuesProvider = provider;
    }

    @Override
    public Object get() {
        WarningsLiveData warningsLiveData = this.issuesProvider.get();
        int n = Defaults.START;
        Intrinsics.checkNotNullParameter(warningsLiveData, "issuesLiveData");
        return warningsLiveData;
    }
}
