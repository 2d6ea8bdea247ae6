/*
 * Abstract internal base that adds no members of its own to SettingsDependencies.
 */
package app.di7

import settings.api.SettingsDependencies

internal abstract class BaseFeature : SettingsDependencies
