package ru.zennomex.driver.feature.freightcontract.di;

import androidx.lifecycle.ViewModelProvider;
import app.ui2.ApiFreightContractRepository;
import app.ui2.FreightContractBottomSheet;
import app.ui2.FreightContractViewModel;
import app.ui2.GetFreightContractInteractor;
import app.ui2.PresenterProvider;
import app.ui2.SupportLogger;
import app.ui2.TouchHostRegistrar;
import app.viewmodel.ViewModelFactoryProvider;
import dagger.internal.MapProviderFactory;
import java.util.Objects;
import javax.inject.Provider;

/**
 * The freight contract sheet's component, as Dagger writes it: built from the application's
 * FreightContractDependencies, it injects the sheet's view model factory (one entry,
 * FreightContractViewModel), web view launcher and support logger.
 */
public final class DaggerFreightContractBottomSheetComponent {
    private final FreightContractDependencies dependencies;

    private DaggerFreightContractBottomSheetComponent(FreightContractDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static Factory factory() {
        return new Factory();
    }

    private SupportLogger supportLogger() {
        return new SupportLogger(Objects.requireNonNull(dependencies.getEventSink(), "Cannot return null from a non-@Nullable component method"));
    }

    private FreightContractViewModel freightContractViewModel() {
        ApiFreightContractRepository repository = new ApiFreightContractRepository(
                Objects.requireNonNull(dependencies.getFreightContractApi(), "Cannot return null from a non-@Nullable component method"),
                (TouchHostRegistrar) PresenterProvider.InstanceHolder.INSTANCE.get());
        return new FreightContractViewModel(
                new GetFreightContractInteractor(repository),
                Objects.requireNonNull(dependencies.getSchedulerProvider(), "Cannot return null from a non-@Nullable component method"),
                supportLogger());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void inject(FreightContractBottomSheet sheet) {
        MapProviderFactory.Builder<Class<?>, Object> builder = MapProviderFactory.builder(1);
        Provider<FreightContractViewModel> viewModelProvider = this::freightContractViewModel;
        builder.put(FreightContractViewModel.class, (Provider) viewModelProvider);
        ViewModelProvider.Factory factory = new ViewModelFactoryProvider(builder.build()).get();
        sheet.viewModelFactory = factory;
        sheet.webViewRouter = Objects.requireNonNull(dependencies.getShareLauncher(), "Cannot return null from a non-@Nullable component method");
        sheet.supportLogger = supportLogger();
    }

    public static final class Factory {
        public DaggerFreightContractBottomSheetComponent create(FreightContractDependencies dependencies) {
            return new DaggerFreightContractBottomSheetComponent(Objects.requireNonNull(dependencies));
        }
    }
}
