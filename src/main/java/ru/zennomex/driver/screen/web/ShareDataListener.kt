/*
 * Callback that receives shared data as one raw string.
 */
package ru.zennomex.driver.screen.web

interface ShareDataListener {
    fun shareData(shareData: String)
}
