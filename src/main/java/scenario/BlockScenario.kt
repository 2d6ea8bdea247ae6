package scenario

/**
 * What the main screen's photo check leads the driver to while the car is blocked
 * (app.callbacks6.CallbackConsumer 6 posts one to PhotoCheckPresenter.blockScenario only with a
 * BlockState.Blocked). No scenario kind is in the tree yet.
 */
interface BlockScenario
