/*
 * Declares opening the photo screen from a fragment with its parameters and a request code.
 */
package camera

import androidx.fragment.app.Fragment

interface PhotoScreenNavigator {
    fun launch(fragment: Fragment, params: PhotoScreenParams, requestCode: Int)
}
