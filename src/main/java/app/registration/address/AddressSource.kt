/*
 * The operator invoke returns an Observable whose registration address emissions may be null.
 */
package app.registration.address

import io.reactivex.Observable
import registration.address.RegistrationAddressModel

interface AddressSource {
    operator fun invoke(): Observable<RegistrationAddressModel?>
}
