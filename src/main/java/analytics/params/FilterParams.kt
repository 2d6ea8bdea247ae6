package analytics.params

/** Whether any of the order list's filters holds the given text (a district, zone or tariff id). */
fun List<String?>.anyFilterContains(value: String): Boolean = any { it?.contains(value) == true }
