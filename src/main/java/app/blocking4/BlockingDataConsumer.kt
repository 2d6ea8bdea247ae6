/*
 * Declares a function type that takes BlockingData and returns nothing.
 */
package app.blocking4

import blocking.BlockingData

interface BlockingDataConsumer : (BlockingData) -> Unit
