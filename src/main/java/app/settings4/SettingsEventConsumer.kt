/*
 * Turns events from several streams into settings screen updates, with the type number choosing
 * the branch. Type 0 stores the robot type, 1 refreshes the navigator item after a navigator is
 * selected, and 2 rebuilds the item list. Any other value treats the event as a changed switch
 * model, updates dependent items and runs setting-specific actions. Events are cast without
 * checks, so each instance must be attached only to the stream whose event type matches its
 * number.
 */
package app.settings4

import io.reactivex.functions.Consumer
import navigator.NavigatorApp
import navigator.NavigatorChoice
import navigator.NavigatorSelected
import robot.state.RobotType2 as RobotType
import robot.state.SourcedRobot
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.settings.SettingsItem as SettingsType
import app.settings.model.SettingsNavigatorModel
import app.settings.model.SettingsSwitchModel

/** Обрабатывает события робота, навигатора, громкости и переключателей; ветка выбирается по [type]. */
class SettingsEventConsumer(
    val viewModel: SettingsViewModel,
    val type: Int
) : Consumer<Any> {

    override fun accept(event: Any) {
        when (type) {
            0 -> {
                // The stored mode is read later by the robot switch branches to decide whether
                // turning a switch off must change the robot state.
                viewModel.navigatorMode = (event as SourcedRobot).robotType
            }
            1 -> {
                val choice = event as NavigatorChoice
                if (choice is NavigatorSelected) {
                    // single throws unless the list holds exactly one navigator model. The item is
                    // reset from the stored default navigator code, and then its update listener
                    // is called with the item itself.
                    val navigatorModel = viewModel.settingsItems.d()?.single { item ->
                        item is SettingsNavigatorModel
                    } as SettingsNavigatorModel
                    navigatorModel.navigatorState.setValue(
                        NavigatorApp.fromId(navigatorModel.applicationPreferences.getDefaultNavigatorCode())
                    )
                    navigatorModel.updateListener(navigatorModel)
                }
            }
            2 -> viewModel.rebuildItems()
            else -> {
                val model = event as SettingsSwitchModel
                when (model.settingsType) {
                    SettingsType.ROBOT_REQUIRED -> {
                        // Turning off the switch for the mode that is currently active asks for a
                        // robot state change through openRobotSettings. An example is
                        // ROBOT_REQUIRED while navigatorMode is REQUIRED. In other cases only
                        // dependent items are updated.
                        if (viewModel.navigatorMode == RobotType.REQUIRED && !model.checked.get()) {
                            viewModel.openRobotSettings()
                        }
                        viewModel.checkDependentItems(model)
                    }
                    SettingsType.ROBOT_HOME -> {
                        if (viewModel.navigatorMode == RobotType.HOME && !model.checked.get()) {
                            viewModel.openRobotSettings()
                        }
                        viewModel.checkDependentItems(model)
                    }
                    SettingsType.SOUND_NOTIFICATION -> {
                        viewModel.checkDependentItems(model)
                        viewModel.soundNotificationEvents.k(null)
                    }
                    SettingsType.VIBRATION -> {
                        viewModel.checkDependentItems(model)
                        viewModel.vibrationState.k(model.checked.get())
                    }

                    SettingsType.AUTO_JUMP_TO_NAVIGATOR -> {
                        viewModel.checkDependentItems(model)
                    }

                    SettingsType.FLOATING_BUTTON -> {
                        // The logged event follows the new state: a checked switch logs the enable
                        // string, an unchecked one the disable string.
                        val eventRes = if (model.checked.get()) {
                            R.string.settings_map_widget_event_enable
                        } else {
                            R.string.settings_map_widget_event_disable
                        }
                        viewModel.supportLog.logUserEvent(eventRes)
                        viewModel.checkDependentItems(model)
                    }

                    else -> {
                        viewModel.checkDependentItems(model)
                    }
                }
                val type = model.settingsType
                if (type == SettingsType.ROBOT_REQUIRED || type == SettingsType.ROBOT_HOME) {
                    if (type != SettingsType.ROBOT_REQUIRED && type != SettingsType.ROBOT_HOME) {
                        t11.a_2.a.q(
                            ("Метод вызван для настройки ${model.settingsType},\n" +
                                "                | не являющейся настройкой робота").trimMargin()
                        )
                    } else {
                        t11.a_2.a.q("Настройки робота не инициализированы")
                    }
                }
            }
        }
    }

}
