package callbacks

import app.driver.view.RobotStatusPresenter

/** The driver screen's presenter as RobotStatusPresenter registers it with its ListenerRegistry. */
class PresenterCallback(val presenter: RobotStatusPresenter)
