package app.settings4

import io.reactivex.functions.Consumer

/**
 * Hands each stored speed-excess value to SettingsViewModel2.speedExcessValue. The values arrive on
 * a background thread, so they are posted to the main thread. [kind] picks the branch; 0 is the
 * only one.
 */
class RentType2(
    val viewModel: SettingsViewModel2,
    val kind: Int
) : Consumer<Int> {

    override fun accept(value: Int) {
        when (kind) {
            0 -> viewModel.speedExcessValue.l(value)
        }
    }
}
