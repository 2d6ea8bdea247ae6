package app.signing

import settings.api.SettingsDependencies

/** The signing screen's presenter, made by ScreenFactory from the screen's dependencies. */
class SigningPresenter(
    private val dependencies: SigningDependencies,
    private val transactions: SettingsDependencies
) : Screen
