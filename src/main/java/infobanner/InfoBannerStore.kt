package infobanner

/** The information banners, handed to RobotStatusPresenter. */
interface InfoBannerStore
