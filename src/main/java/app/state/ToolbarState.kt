package app.state

import ru.zennomex.driver.type.AlternativeType

/**
 * What a navigation alternative's row shows (layout/item_alternative's loginState): the
 * alternative, and whether the app it needs is missing or disabled.
 */
data class ToolbarState(val alternative: AlternativeType, val isUnavailable: Boolean)
