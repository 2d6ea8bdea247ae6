/*
 * Lists the fixed status kinds, each with a constant string id, an integer priority and a
 * snake_case analyticsName. Every priority is distinct and lies between 100 and 1500.
 */
package app.statuses

enum class StatusInfo(
    val id: String,
    val priority: Int,
    val analyticsName: String
) {
    /**
     * Declaration order does not follow priority, so ordinal order and priority order differ. This
     * entry comes first with 1400, while ActiveOrderStatusInfo, declared later, has the highest
     * priority at 1500.
     */
    AirplaneModeStatusInfo(id = "9bf2637c-42b6-11ec-81d3-0242ac130003", 1400, "airplane_mode"),
    LossInternetConnectionStatusInfo(id = "de3e3f01-79e4-4234-a5c0-b37bceac0953", 1300, "loss_internet_connection"),
    LocationTimeProblemInfo(id = "e5efb990-d64e-4286-af3e-08b2d235a6f9", 300, "location_time"),
    SoftUpdatingAppInfo(id = "2e83a80a-d592-11eb-b8bc-0242ac130003", 350, "soft_updating_app"),
    PhotoCheckActionInfo(id = "634886f4-d368-11eb-b8bc-0242ac130003", 400, "photo_check"),
    LocationAccuracyProblemStatusInfo(id = "d19f28a5-85cb-499e-a539-c6c2b213263c", 500, "location_accuracy_problem"),
    LocationOffStatusInfo(id = "f5416453-9485-4ee5-a913-eb91e3f509a8", 600, "location_off"),
    WarningBlockStatusInfo(id = "6a631ead-71ea-44a3-8799-93b6da219d18", 700, "warning_block"),
    BlockingByMotivationStatusInfo(id = "40684ad1-f1f5-4940-9492-fd669f8fe2fa", 750, "blocking_by_motivation"),
    BlockingBlockStatusInfo(id = "fcaad031-1d88-4d65-9a2a-e71ad15b48f5", 800, "blocking_block"),
    LocationInternetOffStatusInfo(id = "88cde3e9-b777-40f2-9a66-c7bd6a8b77d2", 900, "location_internet_off"),
    LocationFakeStatusInfo(id = "9e53cd3f-e805-4fc9-979a-e7d5ea8a28cb", 1100, "location_fake"),
    ActiveOrderStatusInfo(id = "2831e7f1-ad35-4ecf-b23e-26c925d9cf78", 1500, "active_order"),
    /**
     * Although it is declared near the end, this entry has the lowest priority, 100.
     */
    FirstDemoRideStatusInfo(id = "e7b232be-f389-11eb-9a03-0242ac130003", 100, "first_demo_ride"),
    CarBlockingStatusInfo(id = "6f1ade5e-0bc7-11ec-9a03-0242ac130003", 375, "car_blocking"),
    UnsignedDocumentsStatusInfo(id = "37face63-85ad-40a5-87ec-9a9e7a6e25aa", 387, "unsigned_documents");

    companion object {
        private const val INVALID_ID_MESSAGE = "Invalid id"
    }
}
