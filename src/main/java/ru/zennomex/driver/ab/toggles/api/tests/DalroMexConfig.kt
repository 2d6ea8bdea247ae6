/*
 * Groups six A/B test settings into one object. Each field carries a Gson SerializedName key that
 * is identical to its property name.
 */
package ru.zennomex.driver.ab.toggles.api.tests

import com.google.gson.annotations.SerializedName as b_2

/**
 * Since the JSON keys are fixed by the annotation, renaming a property here leaves the serialized
 * names unchanged.
 */
data class DalroMexConfig(
    @b_2("upgradeApiVersionAbTest")
    val upgradeApiVersionAbTest: UpgradeApiVersionAbTest,

    @b_2("fuelAbTest")
    val fuelAbTest: FuelAbTest,

    @b_2("orderOfferLandmarksAbTest")
    val orderOfferLandmarksAbTest: OrderOfferLandmarksAbTest,

    @b_2("orderOfferTimeToDestinationAbTest")
    val orderOfferTimeToDestinationAbTest: OrderOfferTimeToDestinationAbTest,

    @b_2("floatingButtonAbTest")
    val floatingButtonAbTest: FloatingButtonAbTest,

    @b_2("newPriorityMotivationDialogAbTest")
    val newPriorityMotivationDialogAbTest: NewPriorityMotivationDialogAbTest
)
