package analytics4

/**
 * Callback surface each Tracker exposes through hub. CompositeTracker relays every member to its
 * children.
 */
interface TrackerHub {
    val session: SessionListener

    val state: StateListener

    val lifecycle: LifecycleListener

    val push: PushListener

    val crash: CrashListener

    val error: ErrorListener

    /**
     * Separate from lifecycle.onStart; the two are relayed independently.
     */
    fun onStart()

    fun onForeground()

    /** How long the driver took to answer an order offer. */
    fun offerTimings(): OfferTimingsListener

    /** The driver opened the cabinet's web page. */
    fun sendCabinetOpened()

    /** The driver's rating of the client. */
    fun rateClient(): RateClientListener

    /** The order stage's finish button (OrderViewModel.onFinishClick). */
    fun finishStage(): FinishStageListener

    /** The order stage's status buttons (OrderViewModel.onStatusButtonClick). */
    fun orderStage(): OrderStageListener

    /** Sends what the trackers have queued (AnalyticsRunnable kind 1). */
    fun flush()

    /** Event counters (AnalyticsRunnable kind 3). */
    val counters: CounterListener

    /** Event timers (AnalyticsRunnable kind 4, AnalyticsIntRunnable kinds 1 and 2). */
    val timers: TimerListener

    /** Payment events (AnalyticsRunnable's last kind). */
    val payments: PaymentListener

    /** The trackers' network state (AnalyticsNavigatorRunnable's last kind). */
    val network: NetworkListener

    interface NetworkListener {
        fun sync()
    }

    interface CounterListener {
        fun increment()
        fun reset()
    }

    interface TimerListener {
        fun stopAll()
        fun pauseAll()
        fun setTimeout(value: Int)
        fun setInterval(value: Int)
    }

    interface PaymentListener {
        fun submit()
    }

    interface FinishStageListener {
        fun trackClick()
    }

    interface OrderStageListener {
        fun trackReadyToCollect()
        fun trackOnTheWay()
    }

    interface RateClientListener {
        fun sendPressed()
    }

    interface OfferTimingsListener {
        fun trackAccept(seconds: Int)
        fun trackDecline(seconds: Int)
        fun trackTimeout()
    }

    interface LifecycleListener {
        fun onStart()
        fun onStop()
        fun onForeground()
    }

    interface SessionListener {
        fun onSessionStart()
        fun onSessionEnd()
    }

    interface StateListener {
        fun onStateEnter(state: Int)
        fun onStateExit(state: Int)
        fun onStatePause()
        fun onStateResume()
    }

    interface PushListener {
        fun onPush()
    }

    interface CrashListener {
        fun onCrash()
    }

    interface ErrorListener {
        fun onError()
    }

}
