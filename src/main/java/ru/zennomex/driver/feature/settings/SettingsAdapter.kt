/*
 * Feeds the settings list by mapping each settings model to a view type, and each view type to a
 * holder class and layout. List diffing is handed to two injected comparators. The ViewType
 * ordinal is the integer that RecyclerView passes between getItemViewType and onCreateViewHolder,
 * so both methods must agree on it. Most holders receive the view model to report user actions,
 * and the slider holder also gets the sliderEnabled callback.
 */
package ru.zennomex.driver.feature.settings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.BindingListAdapter
import com.bumptech.glide.load.engine.q_2
import app.settings.ui.ActionSettingHolder
import app.settings.ui.ClickableSettingHolder
import app.settings.ui.DropDownSettingHolder
import app.settings.ui.FontSizeHolder
import app.settings.ui.LogoutSettingHolder
import app.settings.ui.PermissionSwitchHolder
import app.settings.ui.PresetSettingHolder
import app.settings.ui.SoundSettingHolder
import app.settings.ui.SpeedExcessSettingHolder
import app.settings.ui.SwitchItemHolder
import app.settings.ui.VolumeSettingHolder
import app.settings.model.SettingsChildModel
import app.settings.model.SettingsFooterModel
import app.settings.model.SettingsGroupTitleModel
import app.settings.model.SettingsItem
import app.settings.model.SettingsNavigatorModel
import app.settings.model.SettingsNavigatorSoundModel
import app.settings.model.SettingsSliderModel
import app.settings.model.SettingsSpacerModel
import app.settings.model.SettingsSpeedExcessModel
import app.settings.model.SettingsSwitchModel
import app.settings.model.SettingsThemeModel
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.StoreModel
import app.settings4.ChangeParentModelHandler
import app.settings4.SettingsViewModel

/**
 * contentComparator decides content equality for child, switch and theme rows. payloadComparator
 * decides item identity for navigator, switch, slider, theme and child rows.
 */
class SettingsAdapter(
    val viewModel: SettingsViewModel,
    private val contentComparator: StoreModel,
    private val payloadComparator: q_2,
    private val sliderEnabled: () -> Boolean
) : BindingListAdapter<SettingsItem>() {

    override fun getItemViewType(position: Int): Int {
        // The type is read from the differ's current list, so it reflects the last list applied.
        // Any model class not listed throws rather than falling back to a default row.
        return when (val model = listDiffer.currentList[position]) {
            is SettingsGroupTitleModel -> ViewType.GROUP_TITLE.ordinal
            is SettingsNavigatorModel -> ViewType.NAVIGATOR.ordinal
            is SettingsNavigatorSoundModel -> ViewType.NAVIGATOR_SOUND.ordinal
            is SettingsSpeedExcessModel -> ViewType.NAVIGATOR_SPEED_EXCESS.ordinal
            is SettingsThemeModel -> ViewType.THEME.ordinal
            is SettingsSwitchModel -> when (model.settingsType) {
                // Switch models are split further by settingsType. For example, a FONT switch gets
                // the FONT type and a font size holder, while any type not listed here becomes a
                // PARENT row.
                SettingsType.SOUND_NOTIFICATION -> ViewType.SOUND_NOTIFICATION.ordinal
                SettingsType.VIBRATION -> ViewType.VIBRATION.ordinal
                SettingsType.FONT -> ViewType.FONT.ordinal
                SettingsType.LIGHT_INDICATOR -> ViewType.LIGHT_INDICATOR.ordinal
                else -> ViewType.PARENT.ordinal
            }
            is SettingsChildModel -> ViewType.CHILD.ordinal
            is SettingsSpacerModel -> ViewType.INFO.ordinal
            is SettingsSliderModel -> ViewType.SLIDER.ordinal
            is SettingsFooterModel -> ViewType.LOGOUT.ordinal
            else -> throw IllegalStateException("Unhandled settings model $model")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // values()[viewType] turns the ordinal back into the enum constant; reordering the
        // constants changes the integers, but both directions stay consistent within one build.
        return when (val type = ViewType.values()[viewType]) {
            ViewType.GROUP_TITLE -> PresetSettingHolder(parent, R.layout.settings_item_group_title)
            ViewType.NAVIGATOR -> DropDownSettingHolder(parent, R.layout.settings_item_navigator, viewModel)
            ViewType.NAVIGATOR_SOUND -> SoundSettingHolder(parent, viewModel)
            ViewType.NAVIGATOR_SPEED_EXCESS -> SpeedExcessSettingHolder(parent, viewModel)
            ViewType.THEME -> ClickableSettingHolder(parent, R.layout.settings_item_theme, viewModel)
            // These four types share one holder and the parent layout, each wired with a
            // ChangeParentModelHandler around the view model.
            ViewType.SOUND_NOTIFICATION,
            ViewType.VIBRATION,
            ViewType.LIGHT_INDICATOR,
            ViewType.PARENT -> PermissionSwitchHolder(
                parent,
                R.layout.settings_item_parent,
                ChangeParentModelHandler(viewModel)
            )
            ViewType.FONT -> FontSizeHolder(parent, R.layout.settings_item_sample_with_subtitle, viewModel)
            ViewType.CHILD -> SwitchItemHolder(parent, R.layout.settings_item_child, viewModel)
            ViewType.INFO -> ActionSettingHolder(parent, R.layout.settings_item_info, viewModel)
            ViewType.SLIDER -> VolumeSettingHolder(parent, R.layout.settings_item_slider, viewModel, sliderEnabled)
            ViewType.LOGOUT -> LogoutSettingHolder(parent, viewModel)
            else -> throw IllegalStateException("Unhandled settings model $type")
        }
    }

    /**
     * Identity checks for the listed model types go through payloadComparator, chosen by the old
     * item's type. Every other item counts as the same only when it equals the new one.
     */
    override fun areItemsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean {
        return when (oldItem) {
            is SettingsNavigatorModel -> payloadComparator.g(oldItem, newItem)
            is SettingsSwitchModel -> payloadComparator.h(oldItem, newItem)
            is SettingsSliderModel -> payloadComparator.i(oldItem, newItem)
            is SettingsThemeModel -> payloadComparator.j(oldItem, newItem)
            is SettingsChildModel -> payloadComparator.f(oldItem, newItem)
            else -> oldItem == newItem
        }
    }

    /**
     * Content checks for child, switch and theme rows go through contentComparator. For every
     * other row, two items already judged the same count as unchanged whenever both have the same
     * class, so diffing reports no change for them.
     */
    override fun areContentsTheSame(oldItem: SettingsItem, newItem: SettingsItem): Boolean {
        return when (oldItem) {
            is SettingsChildModel -> contentComparator.childContentsSame(oldItem, newItem)
            is SettingsSwitchModel -> contentComparator.switchContentsSame(oldItem, newItem)
            is SettingsThemeModel -> contentComparator.themeContentsSame(oldItem, newItem)
            else -> oldItem::class == newItem::class
        }
    }

    enum class ViewType {
        GROUP_TITLE,
        NAVIGATOR,
        NAVIGATOR_SOUND,
        NAVIGATOR_SPEED_EXCESS,
        THEME,
        PARENT,
        CHILD,
        INFO,
        SOUND_NOTIFICATION,
        VIBRATION,
        FONT,
        LIGHT_INDICATOR,
        SLIDER,
        LOGOUT,
        PHOTO_MODERATION
    }
}
