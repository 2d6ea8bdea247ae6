/*
 * Packs many unrelated one-shot tasks behind Callable. Each instance holds one object, and call()
 * casts it back to its constructor's type and runs a short step on it: building a request, reading
 * a store, cache or config, checking Android device settings, signing the account out, waiting for
 * a process or loading the advertising id. Apart from kinds 1, 2 and 6, each case first runs
 * Kotlin's null check on value, so a null value fails there. The work runs on whatever thread
 * calls call(), and cases 11, 19 and 23 block that thread. Boolean and int results come back
 * boxed, and the checked exceptions declared on call() come from cases 11 and 19.
 */
package app.driver.gateway;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;

import app.ApiErrorConsumer;
import app.ErrorLogConsumer;
import app.LoggingErrorConsumer;
import app.MappingFunction;
import app.advertising.PlayServicesGatewayImpl;
import app.devicestatus.ContextOwnerQuaternary;
import app.devicestatus.ContextOwnerQuinary;
import app.devicestatus.NavigationAppSettings;
import app.devicestatus.ContextOwnerTertiary;
import app.devicestatus.ContextOwnerSenary;
import app.promo.PrizesProgress;
import app.session.data.LogoutUseCase;

import cache.CacheReader;

import kotlin.collections.CollectionsKt;
import selfemployed.documents.DocumentsListRepository;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import config.ConfigLoader;

import data.DataFetcher;

import driver.settings.SettingsSyncController;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.Unit;

import io.reactivex.Single;

import navigator.NavigatorApp;

import orderfilter.ColorResources;

import app.spin.SpinState;

import query.QueryRunner;

import repository.LazyRepository;

import app.retry.RetryPoliciesKt;

import robot.state.RobotChangeSource;
import robot.state.RobotType2;
import robot.state.SourcedRobot;

import ru.zennomex.driver.api.request.GetOrderStatusRequest;

import settings.flags.DisabledFlagsSource;

import state.StateHolder;

import storage.StorageHolder;

import store.StoredData;

import x40.SettingsData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.maybe.MaybeFilterSingle;
import io.reactivex.internal.operators.maybe.MaybeFlatMapSingle;

/**
 * Runs one of 24 tasks, picked by kind. Each constructor fixes the kind that matches the type
 * call() casts value to, so a constructor and its case must change together. Kind 22 and any
 * unlisted kind reach the default branch.
 */
public final class TaskCallable implements Callable {
    public final int kind;
    /**
     * The task's input. Its runtime type must be what the case for kind casts to, which the typed
     * constructors ensure since each sets value and kind together.
     */
    public final Object value;

    @Override
    public final Object call() throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException, IOException {
        switch (this.kind) {
            // Returns null at once; the work is the chain built here. The flag Single is filtered
            // with BOOLEAN_PASS_ZERO, so a false flag ends the chain empty and only true reaches
            // MappingFunction. The result is wrapped with LoggingErrorConsumer.LOG_1 in yj.i_2,
            // then passed the backoff retry from RetryPoliciesKt and the ErrorLogConsumer and
            // ApiErrorConsumer constants.
            case 0: {
                SessionDependencies task = (SessionDependencies) this.value;
                Intrinsics.checkNotNullParameter(task, "this$0");
                Single single = task.getAuthGateway().getFlagFlow();
                SuggestFilter suggestFilter = SuggestFilter.BOOLEAN_PASS_ZERO;
                Objects.requireNonNull(single);
                MaybeFilterSingle filtered = new MaybeFilterSingle<>(single, suggestFilter);
                MappingFunction mappingFunction = new MappingFunction(task);
                MaybeFlatMapSingle mapped = new MaybeFlatMapSingle<>(filtered, mappingFunction);
                LoggingErrorConsumer errorConsumer = LoggingErrorConsumer.LOG_1;
                new yj.i_2<>(mapped, errorConsumer).v(RetryPoliciesKt.createBackoffRetry())
                        .x(ErrorLogConsumer.INSTANCE_ID_SENT, ApiErrorConsumer.API_ERROR_3);
                return null;
            }
            case 1: {
                // A new GetOrderStatusRequest is built from the held id on every call; no null
                // check runs first.
                String orderId = (String) this.value;
                return new GetOrderStatusRequest(orderId);
            }
            case 2:
                // Calls lazyApi.get() when call() runs, not at construction, and returns its
                // request() result.
                return ((LazyRepository) this.value).lazyApi.get().request();
            case 3: {
                StateHolder stateHolder = (StateHolder) this.value;
                Intrinsics.checkNotNullParameter(stateHolder, "this$0");
                // The store is read on each call, not once at construction.
                return stateHolder.store.readState();
            }
            case 4: {
                QueryRunner queryRunner = (QueryRunner) this.value;
                Intrinsics.checkNotNullParameter(queryRunner, "this$0");
                return queryRunner.executor.execute();
            }
            case 5: {
                NavigationAppSettings check = (NavigationAppSettings) this.value;
                Intrinsics.checkNotNullParameter(check, "this$0");
                // The default navigator is found from the id stored in the application
                // preferences.
                NavigatorApp navigatorApp = NavigatorApp.Companion.fromId(check.getYandexNavAppsManager().getApplicationPreferences().getDefaultNavigator());
                // True only if that app is supported, installed and enabled. The checks stop at
                // the first false, so an unsupported app is not checked any further.
                return check.getYandexNavAppsManager().isSupported(navigatorApp) && check.getYandexNavAppsManager().isInstalled(navigatorApp)
                        && check.getYandexNavAppsManager().isEnabled(navigatorApp);
            }
            case 6:
                return ColorResources.isEnabled((Context) this.value);
            case 7: {
                ContextOwnerTertiary check = (ContextOwnerTertiary) this.value;
                Intrinsics.checkNotNullParameter(check, "this$0");
                boolean silent = false;
                // getSystemService may give null; the instanceof test makes that, like any result
                // that is not an AudioManager, read as not silent.
                Object systemService = check.getContext().getSystemService("audio");
                // Ringer mode 0 is silent
                if (systemService instanceof AudioManager && ((AudioManager) systemService).getRingerMode() == 0) {
                    silent = true;
                }
                return silent;
            }
            case 8: {
                ContextOwnerQuaternary check = (ContextOwnerQuaternary) this.value;
                Intrinsics.checkNotNullParameter(check, "this$0");
                // True when automatic time is off. A device without the setting reads 0 and also
                // gives true, while auto_time 1 gives false.
                return !(Settings.Global.getInt(check.getContext().getContentResolver(), "auto_time", 0) > 0);
            }
            case 9: {
                ContextOwnerQuinary check = (ContextOwnerQuinary) this.value;
                Intrinsics.checkNotNullParameter(check, "this$0");
                // Same rule for automatic time zone: auto_time_zone 0 or a missing setting gives
                // true.
                return !(Settings.Global.getInt(check.getContext().getContentResolver(), "auto_time_zone", 0) > 0);
            }
            case 10: {
                ContextOwnerSenary check = (ContextOwnerSenary) this.value;
                Intrinsics.checkNotNullParameter(check, "this$0");
                boolean result = false;
                // True only with a vibrator, an AudioManager not in vibrate mode, API level 23 or
                // later, and vibrate_when_ringing set to 0. The setting defaults to 1 when
                // missing, which gives false.
                if (ColorResources.vibrator(check.getContext()).hasVibrator()) {
                    AudioManager audioManager = ColorResources.getAudioManager(check.getContext());
                    // Ringer mode 1 is vibrate
                    if (audioManager != null && audioManager.getRingerMode() != 1
                            && Build.VERSION.SDK_INT >= 23
                            && Settings.System.getInt(check.getContext().getContentResolver(), "vibrate_when_ringing", 1) == 0) {
                        result = true;
                    }
                }
                return result;
            }
            case 11: {
                Process process = (Process) this.value;
                Intrinsics.checkNotNullParameter(process, "$process");
                // Returns the exit code of the process.
                try {
                    // Blocks the calling thread until the process ends.
                    return process.waitFor();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag before turning the interruption into an
                    // InterruptedIOException, which call() throws as an IOException.
                    Thread.currentThread().interrupt();
                    throw new InterruptedIOException();
                }
            }
            case 12: {
                Function0 function = (Function0) this.value;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Runs the function on each call. A result that is not a String throws
                // ClassCastException, while null passes through as null.
                return (String) function.invoke();
            }
            case 13: {
                StorageHolder storageHolder = (StorageHolder) this.value;
                Intrinsics.checkNotNullParameter(storageHolder, "this$0");
                // lazyStorage.get() runs when call() runs, not at construction, and its result
                // must be a StoredData.
                return (StoredData) storageHolder.lazyStorage.get();
            }
            case 14: {
                CacheReader cacheReader = (CacheReader) this.value;
                Intrinsics.checkNotNullParameter(cacheReader, "this$0");
                // The cache is read anew each time call() runs.
                return cacheReader.cache.read();
            }
            case 15: {
                ConfigLoader configLoader = (ConfigLoader) this.value;
                Intrinsics.checkNotNullParameter(configLoader, "this$0");
                return configLoader.source.load();
            }
            case 16: {
                LogoutUseCase logoutUseCase = (LogoutUseCase) this.value;
                Intrinsics.checkNotNullParameter(logoutUseCase, "this$0");
                // Order of logout: the stored sign-in marker is cleared, then the loaded account,
                // then the robot goes OFFLINE tagged as a logout request.
                logoutUseCase.getAccountRepository().clearStoredAccount();
                logoutUseCase.getAccountRepository().resetAccount();
                logoutUseCase.getSetRobotUseCase().handle(new SourcedRobot(RobotType2.OFFLINE, RobotChangeSource.LOGOUT_REQUEST));
                // Unlike case 0, this case returns Unit.INSTANCE, not null, once all three steps
                // have run.
                return Unit.INSTANCE;
            }
            case 17: {
                DisabledFlagsSource flagsSource = (DisabledFlagsSource) this.value;
                Intrinsics.checkNotNullParameter(flagsSource, "this$0");
                // Collects the keys whose flag is false. A null flag map yields the empty set.
                Object disabledKeys = null;
                Map<String, Boolean> flags = flagsSource.settings.getFlags();
                if (flags != null) {
                    LinkedHashMap disabled = new LinkedHashMap<>();
                    for (Map.Entry<String, Boolean> entry : flags.entrySet()) {
                        // For example, {a=true, b=false, c=false} gives the key set [b, c], in the
                        // map's iteration order, since LinkedHashMap keeps insertion order. A null
                        // flag value throws on unboxing.
                        if (!entry.getValue()) {
                            disabled.put(entry.getKey(), entry.getValue());
                        }
                    }
                    disabledKeys = disabled.keySet();
                }
                return disabledKeys == null ? kotlin.collections.SetsKt.emptySet() : disabledKeys;
            }
            case 18: {
                // A KProperty0 is also a Function0, so invoke() reads the property's current
                // value; a value that is not a Boolean throws ClassCastException.
                Function0 function = (kotlin.reflect.KProperty0) this.value;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke();
            }
            case 19: {
                PlayServicesGatewayImpl gateway = (PlayServicesGatewayImpl) this.value;
                Intrinsics.checkNotNullParameter(gateway, "this$0");
                // Blocks the calling thread while Play Services answers. Missing or repairable
                // Play Services, or an IO failure, throws one of the exceptions declared on
                // call().
                return AdvertisingIdClient.getAdvertisingIdInfo(gateway.context);
            }
            case 20: {
                DataFetcher dataFetcher = (DataFetcher) this.value;
                Intrinsics.checkNotNullParameter(dataFetcher, "this$0");
                return dataFetcher.remote.fetch();
            }
            case 21: {
                DocumentsListRepository documentsListRepository = (DocumentsListRepository) this.value;
                Intrinsics.checkNotNullParameter(documentsListRepository, "this$0");
                // toList copies the unsigned documents into a new list at call time, so later
                // changes to the source don't show in the result.
                return CollectionsKt.toList(documentsListRepository.getUnsignedDocuments());
            }
            case 23: {
                SettingsSyncController controller = (SettingsSyncController) this.value;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                // The settings sync's (id, data): the signed-in driver's id, empty when signed out
                // (LocationPredicate.NON_EMPTY then stops the sync), and the settings stored now.
                return new kotlin.Pair<>(controller.getAnalytics().getAuthToken(),
                        new SettingsData(controller.settingsSource.observeItems().blockingGet()));
            }
            default: {
                // The cast expects PrizesProgress, the only type whose constructor sets a kind
                // with no case of its own.
                PrizesProgress prizesProgress = (PrizesProgress) this.value;
                Intrinsics.checkNotNullParameter(prizesProgress, "$prizesProgress");
                // Copies the remaining and required rides into a new no-spins state on each call.
                return new SpinState.NoSpins(prizesProgress.remainingRidesCount, prizesProgress.getRequiredRidesCount());
            }
        }
    }

    public TaskCallable(Context value) {
        this.kind = 6;
        this.value = value;
    }

    public TaskCallable(PrizesProgress value) {
        this.kind = 22;
        this.value = value;
    }

    /**
     * Java picks this constructor over the Function0 one only when the argument's static type is
     * KProperty0. A property passed as a Function0 gets kind 12 instead, whose result is cast to
     * String rather than Boolean.
     */
    public TaskCallable(kotlin.reflect.KProperty0 value) {
        this.kind = 18;
        this.value = value;
    }

    public TaskCallable(StorageHolder value) {
        this.kind = 13;
        this.value = value;
    }

    public TaskCallable(SessionDependencies value) {
        this.kind = 0;
        this.value = value;
    }

    public TaskCallable(LazyRepository value) {
        this.kind = 2;
        this.value = value;
    }

    public TaskCallable(CacheReader value) {
        this.kind = 14;
        this.value = value;
    }

    public TaskCallable(LogoutUseCase value) {
        this.kind = 16;
        this.value = value;
    }

    /**
     * The process is waited on in call(), not here; constructing the callable starts no wait.
     */
    public TaskCallable(Process value) {
        this.kind = 11;
        this.value = value;
    }

    public TaskCallable(String value) {
        this.kind = 1;
        this.value = value;
    }

    public TaskCallable(StateHolder value) {
        this.kind = 3;
        this.value = value;
    }

    public TaskCallable(DataFetcher value) {
        this.kind = 20;
        this.value = value;
    }

    public TaskCallable(PlayServicesGatewayImpl value) {
        this.kind = 19;
        this.value = value;
    }

    public TaskCallable(QueryRunner value) {
        this.kind = 4;
        this.value = value;
    }

    public TaskCallable(ConfigLoader value) {
        this.kind = 15;
        this.value = value;
    }

    public TaskCallable(DisabledFlagsSource value) {
        this.kind = 17;
        this.value = value;
    }

    public TaskCallable(NavigationAppSettings value) {
        this.kind = 5;
        this.value = value;
    }

    public TaskCallable(ContextOwnerTertiary value) {
        this.kind = 7;
        this.value = value;
    }

    public TaskCallable(ContextOwnerQuaternary value) {
        this.kind = 8;
        this.value = value;
    }

    public TaskCallable(ContextOwnerQuinary value) {
        this.kind = 9;
        this.value = value;
    }

    public TaskCallable(ContextOwnerSenary value) {
        this.kind = 10;
        this.value = value;
    }

    public TaskCallable(Function0 value) {
        this.kind = 12;
        this.value = value;
    }

    public TaskCallable(DocumentsListRepository value) {
        this.kind = 21;
        this.value = value;
    }

    public TaskCallable(SettingsSyncController value) {
        this.kind = 23;
        this.value = value;
    }
}
