/*
 * Gives callers one Boolean availability source, implemented by OrderAvailabilityRepository.
 */
package app.order.availability

import lj.o_2

interface OrderAvailabilityProvider {

    fun observeAvailability(): o_2<Boolean>
}
