package app.di11;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import action.CommandDispatcher;
import app.alternative.AlternativeDialogFragment;
import app.listeners.CombinedListener;
import app.packages.PackageChecker;
import app.packages.PackageCheckerImpl;
import app.settings.AppSettings;
import app.viewmodel2.MapViewModelFactory;
import crash.CrashReporter;
import driver.session.BannerHost;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;

/**
 * The application component as the driver screens read it (MainApplication.appComponent): the
 * application graph's context and schedulers, the dependencies it hands the screens
 * (parentComponent) and the factories they build their view models and checks with.
 */
public abstract class DriverAppComponent implements SchedulerProviderOwner {
    public final DriverAppComponent self = this;

    public final DriverAppDependencies parentComponent;

    /** The graph's view models by class, filled as the graph is built. */
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();

    /** One view model factory over the graph's view models. */
    public final Provider<ViewModelProvider.Factory> viewModelStoreProvider;

    /** Tells whether a package (a navigator app) is installed. */
    public final Provider<PackageChecker> installCheckerProvider = () -> new PackageCheckerImpl(getAppContext());

    /** The screens' result and listener bus; the main screen's registries (app.dispatch2) join its set as they come in. */
    public final CombinedListener mediatorApi = new CommandDispatcher(Collections.emptySet());

    /** The error reporter that the navigator settings screens request. */
    public final Provider<CrashReporter> errorProvider = CrashReporter::new;

    protected DriverAppComponent(DriverAppDependencies parentComponent) {
        this.parentComponent = parentComponent;
        MapViewModelFactory factory = new MapViewModelFactory(viewModels);
        this.viewModelStoreProvider = () -> factory;
    }

    public abstract Context getAppContext();

    /** The navigator apps: the chosen one, the installed ones and the Yandex redirects. */
    public abstract BannerHost createLocationSync();

    /** The app's settings over the shared key-value storage. */
    public abstract AppSettings createOrderStorage();

    /** The alternatives sheet builds its view model with the graph's factory. */
    public void inject(AlternativeDialogFragment fragment) {
        fragment.viewModelFactory = viewModelStoreProvider.get();
    }
}
