package payload

/** The content of a server answer; data is null when the answer carried none. */
data class Payload<T>(val data: T?)
