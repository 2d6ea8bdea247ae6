package app.factory7

/**
 * The traffic sign warning's mapper that TrafficCameraWarningViewModel is given (SingletonFactory
 * builds a new one each time). The TrafficStatus to TrafficSignWarningData mapping itself runs in
 * app.callbacks6.CallbackConsumer, kind 0.
 */
class SignWarningMapper
