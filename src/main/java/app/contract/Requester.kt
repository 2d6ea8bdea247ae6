/*
 * Contract that turns an ActionBanner into a Completable request.
 */
package app.contract

import app.banner.ActionBanner
import io.reactivex.Completable

interface Requester {

    fun request(data: ActionBanner): Completable

}
