/*
 * Runs one of several GpsPackPresenter callbacks from reactive streams, chosen by kind, and
 * changes shared presenter fields such as requestFinished, retryCount, mockLocationWarningEnabled
 * and trackerDisposable. Kind 5 reacts to the user status by starting a retried background job.
 * Each item that job emits goes to a new instance of kind 6, which takes the default branch and
 * turns a LocationStatus into a published LocationType. An instance holds only the presenter and
 * its kind, so the payload type must match the kind or the cast throws.
 */
package app.driver;

import java.util.Objects;

import app.background.DispatchCallable;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.observable.ObservableRetryWhen;
import app.retry.RetryPoliciesKt;
import app.rx.Disposable;
import app.user.UserStatus;
import io.reactivex.functions.Consumer;
import location2.LocationStatus;
import ru.zennomex.driver.type.LocationType;
import tracking.TrackingConsumer;

import ru.zennomex.driver.R;

public final class DriverEventConsumer implements Consumer {

    // selects which of the bundled presenter callbacks this instance runs
    public final int kind;

    public final GpsPackPresenter presenter;

    public DriverEventConsumer(GpsPackPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override // functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Hands the incoming disposable to the presenter; the payload must be an nj.b_2 or
                // the cast throws.
                this.presenter.addDisposable((nj.b_2) obj);
                return;
            case 1:
                // Kinds 1 and 2 are a pair that set and clear requestFinished; both ignore the
                // payload.
                this.presenter.requestFinished = true;
                return;
            case 2:
                this.presenter.requestFinished = false;
                return;
            case 3:
                // Resets the counter that ResultConsumer kind 1 increments on server errors.
                this.presenter.retryCount = 0;
                return;
            case 4:
                // Stores the boxed flag as given, so a null payload leaves it null and the
                // LOCATION_FAKE check below then shows no warning.
                this.presenter.mockLocationWarningEnabled = (Boolean) obj;
                return;
            case 5: {
                GpsPackPresenter gpsPackPresenter = this.presenter;
                if (((UserStatus) obj) == UserStatus.DRIVER) {
                    // The previous tracker subscription is removed before a new one is stored, so
                    // repeated DRIVER events replace the tracker rather than stack a second one.
                    gpsPackPresenter.removeDisposable(gpsPackPresenter.trackerDisposable);
                    // The callable runs on the work scheduler, each emitted item goes to a kind 6
                    // consumer, errors are reported through TrackingConsumer.ON_ERROR, and the
                    // whole chain is resubscribed under the default retry policy.
                    gpsPackPresenter.addDisposable(gpsPackPresenter.trackerDisposable = nj.b_2.of(new ObservableRetryWhen<>(
                            new ObservableFromCallable<>(new DispatchCallable(gpsPackPresenter))
                                    .subscribeOn(gpsPackPresenter.orderInteractor.workScheduler())
                                    .doOnNext(new DriverEventConsumer(gpsPackPresenter, 6))
                                    .doOnError(TrackingConsumer.ON_ERROR),
                            RetryPoliciesKt.defaultRetryWithCalculator()).subscribe()));
                } else {
                    // Any status other than DRIVER disposes the robots state repository instead;
                    // the tracker subscription is not touched on this path.
                    gpsPackPresenter.robotsStateRepository.dispose();
                }
                return;
            }
            default: {
                GpsPackPresenter gpsPackPresenter = this.presenter;
                LocationType locationState;
                switch ((LocationStatus) obj) {
                    case LOCATION_OFF:
                        locationState = LocationType.LOCATION_OFF;
                        break;
                    case LOCATION_TIME_PROBLEM:
                        locationState = LocationType.LOCATION_TIME_PROBLEM;
                        break;
                    case LOCATION_ACCURACY_PROBLEM:
                        locationState = LocationType.LOCATION_ACCURACY_PROBLEM;
                        break;
                    case LOCATION_INTERNET_OFF:
                        locationState = LocationType.LOCATION_INTERNET_OFF;
                        break;
                    case LOCATION_ON:
                        locationState = LocationType.LOCATION_ON;
                        break;
                    case LOCATION_OFFLINE:
                        locationState = LocationType.LOCATION_OFFLINE;
                        break;
                    case LOCATION_FAKE:
                        // Objects.equals makes a null flag count as off, so no unboxing of null
                        // can happen here.
                        if (Objects.equals(gpsPackPresenter.mockLocationWarningEnabled, Boolean.TRUE)) {
                            gpsPackPresenter.view.showMessage(gpsPackPresenter.context.getString(R.string.mocked_location_provider_turned_on));
                        }
                        // falls through: a fake location is not published as a state
                    default:
                        locationState = null;
                        break;
                }
                // A null state, from LOCATION_FAKE or any status not listed above, publishes
                // nothing.
                if (locationState != null) {
                    gpsPackPresenter.locationStatusPublisher.publish(locationState);
                }
                return;
            }
        }
    }
}
