/*
 * Writes a fixed list of registration images into an Intent, under the "IMAGE_MODEL_LIST" key.
 */
package registration.impl

import android.content.Intent
import registration.extras.RegistrationImageModel

class ImageListIntentWriter(
    private val images: List<RegistrationImageModel>
) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        // A new ArrayList is made on each call, since this extra takes only that type.
        intent.putParcelableArrayListExtra(
            "IMAGE_MODEL_LIST",
            ArrayList<RegistrationImageModel>(images)
        )
    }

}
