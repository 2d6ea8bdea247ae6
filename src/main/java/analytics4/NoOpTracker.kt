/*
 * Implements every TrackerHub member with empty bodies and serves as Tracker's default hub. Each
 * listener getter and listener-returning method builds a new object on every access, so nothing is
 * shared or kept between calls. Lifecycle, push, crash and error listeners come from open factory
 * methods, which lets a subclass swap in its own listener while the other members stay empty.
 */
package analytics4

open class NoOpTracker() : TrackerHub {
    /**
     * Session and state listeners are built directly rather than through a factory, so a subclass
     * can change them only by overriding these properties.
     */
    override val session: TrackerHub.SessionListener
        get() = NoOpSessionListener()

    override fun onForeground() {
    }

    override val state: TrackerHub.StateListener
        get() = NoOpStateListener()
    /**
     * Goes through newPush, so overriding that factory changes what push returns.
     */
    override val push: TrackerHub.PushListener
        get() = newPush()

    override fun onStart() {
    }

    override val lifecycle: TrackerHub.LifecycleListener
        get() = newLifecycle()
    override val error: TrackerHub.ErrorListener
        get() = newError()
    override val crash: TrackerHub.CrashListener
        get() = newCrash()

    /**
     * The listener classes are open, so a subclass can extend one and return it from a factory.
     */
    open class NoOpSessionListener : TrackerHub.SessionListener {
        override fun onSessionStart() {

        }

        override fun onSessionEnd() {

        }
    }

    open class NoOpStateListener : TrackerHub.StateListener {

        override fun onStateEnter(state: Int) {

        }

        override fun onStateExit(state: Int) {

        }

        override fun onStatePause() {

        }

        override fun onStateResume() {

        }
    }

    open class NoOpLifecycleListener : TrackerHub.LifecycleListener {
        override fun onStart() {

        }

        override fun onStop() {

        }

        override fun onForeground() {

        }
    }

    open class NoOpPushListener : TrackerHub.PushListener {
        override fun onPush() {

        }
    }

    /**
     * The offer-timings, rate-client, finish-stage and order-stage listeners are anonymous, so a
     * subclass replaces them by overriding these methods themselves.
     */
    override fun offerTimings(): TrackerHub.OfferTimingsListener = object : TrackerHub.OfferTimingsListener {
        override fun trackAccept(seconds: Int) {}
        override fun trackDecline(seconds: Int) {}
        override fun trackTimeout() {}
    }

    override fun sendCabinetOpened() {}

    override fun flush() {}

    override val counters: TrackerHub.CounterListener
        get() = object : TrackerHub.CounterListener {
            override fun increment() {}
            override fun reset() {}
        }

    override val timers: TrackerHub.TimerListener
        get() = object : TrackerHub.TimerListener {
            override fun stopAll() {}
            override fun pauseAll() {}
            override fun setTimeout(value: Int) {}
            override fun setInterval(value: Int) {}
        }

    override val payments: TrackerHub.PaymentListener
        get() = object : TrackerHub.PaymentListener {
            override fun submit() {}
        }

    override val network: TrackerHub.NetworkListener
        get() = object : TrackerHub.NetworkListener {
            override fun sync() {}
        }

    override fun rateClient(): TrackerHub.RateClientListener = object : TrackerHub.RateClientListener {
        override fun sendPressed() {}
    }

    override fun finishStage(): TrackerHub.FinishStageListener = object : TrackerHub.FinishStageListener {
        override fun trackClick() {}
    }

    override fun orderStage(): TrackerHub.OrderStageListener = object : TrackerHub.OrderStageListener {
        override fun trackReadyToCollect() {}
        override fun trackOnTheWay() {}
    }

    open class NoOpCrashListener : TrackerHub.CrashListener {
        override fun onCrash() {

        }

    }

    open class NoOpErrorListener : TrackerHub.ErrorListener {
        override fun onError() {

        }
    }

    /**
     * Each factory is called on every read of its matching property, so an override that returns a
     * new object per call keeps the no-sharing behaviour.
     */
    open fun newLifecycle() = NoOpLifecycleListener()
    open fun newPush() = NoOpPushListener()
    open fun newCrash() = NoOpCrashListener()
    open fun newError() = NoOpErrorListener()
}
