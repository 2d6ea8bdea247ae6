package app.citylist

import android.text.Editable
import android.text.TextWatcher

/**
 * Pushes the search input's text to the fragment's searchQueries, which debounces it.
 */
class SearchTextWatcher(private val fragment: RegistrationCityListFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.searchQueries.onNext(s?.toString().orEmpty())
    }
}
