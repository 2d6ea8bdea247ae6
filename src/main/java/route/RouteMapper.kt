package route

/** Whether the driver is on a shift now; DriverSessionManager answers it from the driver's data. */
interface RouteMapper {
    fun isWorking(): Boolean
}
