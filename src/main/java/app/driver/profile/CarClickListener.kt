/*
 * Click callback that ProfileCarAdapter stores as each car row's second binding value.
 */
package app.driver.profile

interface CarClickListener {
    fun onClick()
}
