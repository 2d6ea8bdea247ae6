package driver.contracts

import lj.a_2

interface RequestFactory {

    /**
     * forDrivingOnly defaults to false, so callers may pass just the permission.
     */
    fun request(permission: String, forDrivingOnly: Boolean = false): a_2

    fun isAvailable(): Boolean

    fun requestAll(): a_2

}
