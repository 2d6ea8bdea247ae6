package ru.zennomex.driver.feature.dormetix.impl.ui.details.viewholder.steps

/** A row of the goal steps list (GoalStepsAdapter); [Type] picks the row's view holder. */
interface GoalStepItem {

    enum class Type { STEP, TIMER, DIVIDER }
}
