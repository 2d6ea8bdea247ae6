/*
 * Bundles the nullable progress, important-info, privileges and additional-info sections with two
 * visibility flags.
 */
package app.loyaltyprogram

data class InfoV2(
    val progress: ProgressUiModel?,
    val importantInfo: ImportantInfo?,
    val statusPrivileges: PrivilegesUiModel?,
    val isHowToGetStatusVisible: Boolean,
    val isPrivilegesLogicVisible: Boolean,
    val additionalInfo: List<AdditionalInfo>?
)
