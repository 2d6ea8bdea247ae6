package contracts

/** The contract UiHelpers stands under; its callers reach the helpers through UiHelpers itself. */
interface UtilityContract
