package chooseaction.data

/** Another action to choose: its kind and the options offered for it. */
class ChooseAnotherAction(
    @JvmField val type: ActionType,
    @JvmField val options: List<ActionOption>
)
