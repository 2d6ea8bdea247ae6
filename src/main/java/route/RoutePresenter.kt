package route

import route.timer.WaitTimer

/** The route screen's presenter, holding its wait timer. */
class RoutePresenter(@JvmField val waitTimer: WaitTimer)
