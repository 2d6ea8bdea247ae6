package ru.zennomex.driver.blockoverlay;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import javax.inject.Provider;

import app.di11.SchedulerProviderOwner;
import app.viewmodel2.ViewModelFactory;
import components.AppComponent;
import diagnostics2.IssuesViewModel;

/**
 * The block overlay's component, as Dagger generates it from BlockOverlayFragment's injection: the
 * fragment's view model factory makes IssuesViewModel from the application component's bindings.
 */
public final class DaggerBlockOverlayFragmentComponent {
    public final AppComponent appComponent;

    public DaggerBlockOverlayFragmentComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(BlockOverlayFragment fragment) {
        Provider<ViewModel> issuesViewModel = () -> new IssuesViewModel(
                Objects.requireNonNull(appComponent.warningsLiveData(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.eventSink(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.taskScheduler(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.stringResolver(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.featureFlags(), "Cannot return null from a non-@Nullable component method"));
        fj.f_2.b_2<Class<? extends ViewModel>, ViewModel> viewModels = fj.f_2.a(1);
        viewModels.a.put(IssuesViewModel.class, issuesViewModel);
        fragment.viewModelFactory = (ViewModelProvider.Factory) new ViewModelFactory(viewModels.a()).get();
    }

    public static final class Builder {
        private AppComponent appComponent;
        private SchedulerProviderOwner schedulerProvider;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Objects.requireNonNull(appComponent);
            return this;
        }

        public Builder schedulerProvider(SchedulerProviderOwner schedulerProvider) {
            this.schedulerProvider = Objects.requireNonNull(schedulerProvider);
            return this;
        }

        public DaggerBlockOverlayFragmentComponent build() {
            if (appComponent == null) throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            if (schedulerProvider == null) throw new IllegalStateException(SchedulerProviderOwner.class.getCanonicalName() + " must be set");
            return new DaggerBlockOverlayFragmentComponent(appComponent);
        }
    }
}
