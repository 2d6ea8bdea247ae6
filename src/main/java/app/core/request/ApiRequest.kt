package app.core.request

import config.Configurable

/**
 * A group of the device fingerprint built from the device's ids (app.auth.device.DeviceIdRequest):
 * StabilityFlags with the request's id as its flags.
 */
abstract class ApiRequest<T>(requestId: Int, variant: Int) : StabilityFlags<Configurable>(requestId, variant)
