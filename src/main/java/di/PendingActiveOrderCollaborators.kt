package di

import io.reactivex.Completable
import io.reactivex.Single

/**
 * What the active order's component (activeorder.di.DaggerActiveOrderComponent, over the graph as its
 * activeorder.di.AppComponent) is built with where no class in the tree does the job yet; each emits nothing:
 * - the rider's contact details (app.network3.RequestExecutor) and locations (app.store.LocationStore).
 */
object PendingActiveOrderCollaborators {

    /** The rider's contact details by query (app.network3.RequestExecutor). */
    object RiderContacts : app.network3.RequestExecutor {
        override fun execute(query: String): Single<String> = Single.never()
    }

    /** The rider's locations by order (app.store.LocationStore). */
    object RiderLocations : app.store.LocationStore {
        override fun observeLocations(orderId: String): lj.o_2<app.common.Optional<ru.zennomex.driver.api.data.GeoPoint>> =
            lj.o_2.of(io.reactivex.Observable.never())
        override fun saveLocation(orderId: String, timestamp: Double?, accuracy: Double?): lj.a_2 =
            lj.a_2.of(Completable.complete())
    }
}
