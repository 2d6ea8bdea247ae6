package app.preferences

import he.s_2

interface PreferenceSource {

    /**
     * The single accessor. Implementations decide which s_2 instance is returned.
     */
    fun getPreferences(): s_2
}
