package app.driver.support

/** Memory figures in bytes: total and free of what is allotted, and the most that can be. */
data class StorageInfo(val total: Long, val free: Long, val max: Long)
