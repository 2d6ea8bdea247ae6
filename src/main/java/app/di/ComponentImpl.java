package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

import app.chat.model.SwitchingProvider2;
import app.di.accessors.DependencyAccessors;
import app.dormetix.ui.DormeTixFragment;
import app.dormetix.ui.DormeTixViewModel;
import app.goal.state.LoyaltyGoalRequest;
import app.viewmodel2.ViewModelFactory;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import loyaltyprogram.goals.GetGoalDetailsUseCase;
import loyaltyprogram.goals.GoalActionUseCase;

/**
 * The goal sheet's component (ComponentFactory builds one per DormeTixFragment): the view model
 * (SwitchingProvider2 kind 11) gets the launch arguments, the two goal use cases over the
 * loyalty repository, the loyalty store, and the schedulers, tracker and flags of the
 * dependencies. Getters are null-checked when a provider is read, not at construction.
 */
public final class ComponentImpl implements ComponentInjector {
    public final DependencyAccessors dispatchers;
    public final ComponentDependencies dependencies;
    public final Context context;
    public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMap;
    public final Provider<Factory> viewModelFactory;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ComponentImpl(DependencyAccessors dispatchers, ComponentDependencies dependencies, Context context,
                         LoyaltyGoalRequest launchArguments) {
        this.dispatchers = dispatchers;
        this.dependencies = dependencies;
        this.context = context;
        Objects.requireNonNull(launchArguments, "instance cannot be null");
        Provider launchProvider = dagger.internal.InstanceFactory.create(launchArguments);
        Provider detailsProvider = () -> new GetGoalDetailsUseCase(checked(dispatchers.getStorageDependencies()));
        Provider hideProvider = () -> new GoalActionUseCase(checked(dispatchers.getStorageDependencies()));
        Provider storeProvider = () -> checked(dispatchers.getSupportDependencies());
        Provider schedulersProvider = () -> checked(dependencies.getSchedulerProvider());
        Provider trackerProvider = () -> checked(dependencies.getAnalytics());
        Provider featuresProvider = () -> checked(dependencies.getConfig());
        Provider viewModelProvider = new SwitchingProvider2(launchProvider, detailsProvider, hideProvider, storeProvider,
                schedulersProvider, trackerProvider, featuresProvider, 11);
        fj.f_2.b_2 builder = fj.f_2.a(1);
        builder.a.put(DormeTixViewModel.class, viewModelProvider);
        this.viewModelMap = (Provider) new fj.f_2(builder.a);
        Provider provider = new ViewModelFactory(viewModelMap);
        this.viewModelFactory = provider instanceof fj.c_2 ? provider : new fj.c_2<>(provider);
    }

    private static <T> T checked(T value) {
        return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(DormeTixFragment fragment) {
        fragment.setLocalizeDateFormatUseCase(checked(dependencies.getNavigator()));
        fragment.setViewModelFactory(viewModelFactory.get());
        fragment.setFeatures(checked(dependencies.getConfig()));
    }
}
