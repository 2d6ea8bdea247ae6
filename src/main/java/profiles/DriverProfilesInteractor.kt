package profiles

/** The driver's profiles, handed to RobotStatusPresenter. */
interface DriverProfilesInteractor
