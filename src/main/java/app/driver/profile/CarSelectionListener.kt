/*
 * Receives the id of the car picked in ProfileCarAdapter's list.
 */
package app.driver.profile

interface CarSelectionListener {
    fun onCarSelected(id: String)
}
