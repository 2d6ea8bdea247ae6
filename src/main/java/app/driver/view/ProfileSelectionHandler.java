/*
 * Acts as a one-argument Kotlin function whose behavior depends on which constructor built it, and
 * both paths return Unit.INSTANCE. Built with a RobotStatusPresenter, it reads DriverProfilesData
 * and shows either all profiles or one profile's cars on the presenter's view. Built with
 * CMFirebaseMessagingService, it passes ClientTrackingMessageData to that service's push
 * coordinator.
 */
package app.driver.view;

import java.util.List;

import app.driver.profile2.DriverProfile;
import app.driver.profile2.ProfileCar;
import app.driver.profiles.DriverProfilesData;
import app.driver.support.ListUtils;
import app.message.ClientTrackingMessageData;
import kotlin.Unit;

import ru.zennomex.driver.service.fcm.CMFirebaseMessagingService;

public final class ProfileSelectionHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object obj) {
        switch(this.kind) {
            case 0:
                RobotStatusPresenter robotStatusPresenter = (RobotStatusPresenter)this.target;
                DriverProfilesData driverProfilesData = (DriverProfilesData)obj;
                // The flag is computed and passed with a format string before any guard runs, so
                // it is evaluated even when the data or the view is missing.
                boolean flag = robotStatusPresenter.needToShowDriverProfilesOrCars();
                t11.a_2.a.a("needToShowDriverProfilesOrCars = %s", new Object[]{Boolean.valueOf(flag)});
                if(driverProfilesData == null) {
                    return Unit.INSTANCE;
                }
                if(robotStatusPresenter.view == null) {
                    return Unit.INSTANCE;
                }
                if(!flag) {
                    return Unit.INSTANCE;
                }
                // The flag is reset once the three guards pass, even if the profile list then
                // turns out null or empty.
                robotStatusPresenter.hasSelectedProfile = false;
                List<DriverProfile> profiles = driverProfilesData.getProfiles();
                if(ListUtils.isNullOrEmpty(profiles)) {
                    return Unit.INSTANCE;
                }
                // For example, two profiles send the whole data to showDocument. One profile with
                // three cars calls showNotification with that profile. One profile with zero cars,
                // one car or a null car list shows nothing.
                if(profiles.size() > 1) {
                    ((DriverScreenView)robotStatusPresenter.view).showDocument(driverProfilesData);
                    return Unit.INSTANCE;
                }
                DriverProfile driverProfile = profiles.get(0);
                List<ProfileCar> cars = driverProfile.getCars();
                if(cars != null && cars.size() > 1) {
                    ((DriverScreenView)robotStatusPresenter.view).showNotification(driverProfile);
                }
                return Unit.INSTANCE;
            default:
                ((CMFirebaseMessagingService)this.target).getPushCoordinator().setClientTrackingMessage((ClientTrackingMessageData)obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 0, so invoke expects DriverProfilesData or null.
     */
    public ProfileSelectionHandler(RobotStatusPresenter presenter) {
        this.kind = 0;
        this.target = presenter;
    }

    /**
     * Fixes kind 1, so invoke casts its argument to ClientTrackingMessageData.
     */
    public ProfileSelectionHandler(CMFirebaseMessagingService service) {
        this.kind = 1;
        this.target = service;
    }
}
