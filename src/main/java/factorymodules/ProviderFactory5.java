package factorymodules;

import analytics4.Tracker;
import app.dispatch3.GeoMinimalSuggestAction;
import app.dispatch3.NotLicenseSupplySuggestAction;
import app.network5.GeoMinimalSuggestMapper;
import app.network5.NotLicenseSupplySuggestMapper;
import com.google.gson.Gson;
import javax.inject.Provider;
import schedulers.SchedulerProvider;
import suggest.SuggestViewModel;
import suggest2.SuggestEnabledSource;

/**
 * Factory shared by the suggest graph's socket actions (app.di21.SuggestComponent); kind selects
 * which action get() builds from the five providers: 7 the geo minimal suggest action, 8 the
 * not-license supply suggest action. Nothing is cached here.
 */
public final class ProviderFactory5 implements Provider<Object> {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final int kind;

    public ProviderFactory5(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 7:
                return new GeoMinimalSuggestAction((Gson) first.get(), (GeoMinimalSuggestMapper) second.get(),
                        (SuggestViewModel) third.get(), (Tracker) fourth.get(), (SchedulerProvider) fifth.get());
            case 8:
                return new NotLicenseSupplySuggestAction((Gson) first.get(), (NotLicenseSupplySuggestMapper) second.get(),
                        (SuggestViewModel) third.get(), (SchedulerProvider) fourth.get(), (SuggestEnabledSource) fifth.get());
            default:
                throw new AssertionError(kind);
        }
    }
}
