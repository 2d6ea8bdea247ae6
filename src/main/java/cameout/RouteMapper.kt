package cameout

/** Hands on the server's "client came out" message for the order with the given id hash. */
interface RouteMapper {
    fun execute(orderIdHash: String)
}
