/*
 * Turns each domain suggest into a RenleTecModel card for the UI, resolving drawables, colors and
 * strings through the Context it holds. All three branches share the same shape. They differ in
 * icon and accent color, in where the two label strings come from, in several boolean slots, and
 * in one drawable slot.
 */
package app.network5

import android.content.Context
import androidx.core.content.ContextCompat
import app.renletec.RenleTecModel
import ru.zennomex.driver.R
import ru.zennomex.driver.data.suggest.api.model.SuggestModel

/**
 * The context is read on every invoke rather than at construction, so it must still resolve the
 * app's resources whenever a suggest is mapped.
 */
class SuggestToUiModelMapper(
        private val context: Context
) : Function1<SuggestModel, RenleTecModel> {

    /**
     * This when has no else branch, so adding a SuggestModel subtype stops compilation here until
     * a branch exists. Every argument is positional and must follow RenleTecModel's constructor
     * order, where swapped booleans or strings still compile.
     */
    override fun invoke(suggest: SuggestModel): RenleTecModel {
        // Photo check takes one label from resources and passes null for the second, then flags
        // false, true, true, false, false. Not-license takes both labels from the suggest, with
        // true, true, false, true, false. Geo takes both labels from resources, with true, true,
        // false, false, false. Geo also passes R.drawable.wilhelm_copy where the other two pass 0,
        // and false where they pass true two slots later.
        return when (suggest) {
            is SuggestModel.PhotoCheckSuggest -> RenleTecModel(
                    R.drawable.wilhelm_attention,
                    ContextCompat.getColor(context, R.color.wilhelm_icons_warning),
                    "",
                    suggest.title,
                    null,
                    suggest.message,
                    true,
                    context.getString(R.string.suggest_photo_check_send),
                    null,
                    false,
                    true,
                    true,
                    false,
                    false,
                    0,
                    0,
                    true,
                    false,
                    "",
                    0L,
                    0.0f
            )
            is SuggestModel.NotLicenseSupplySuggest -> RenleTecModel(
                    R.drawable.wilhelm_attention,
                    ContextCompat.getColor(context, R.color.wilhelm_icons_warning),
                    "",
                    suggest.title,
                    null,
                    suggest.message,
                    true,
                    suggest.descriptionTitle,
                    suggest.actionTitle,
                    true,
                    true,
                    false,
                    true,
                    false,
                    0,
                    0,
                    true,
                    false,
                    "",
                    0L,
                    0.0f
            )
            is SuggestModel.GeoMinimalSuggest -> RenleTecModel(
                    R.drawable.wilhelm_coefficient,
                    ContextCompat.getColor(context, R.color.wilhelm_icons_accent),
                    "",
                    suggest.title,
                    null,
                    suggest.message,
                    true,
                    context.getString(R.string.suggest_geo_minimal_route),
                    context.getString(R.string.suggest_geo_minimal_address),
                    true,
                    true,
                    false,
                    false,
                    false,
                    0,
                    R.drawable.wilhelm_copy,
                    false,
                    false,
                    "",
                    0L,
                    0.0f
            )
        }
    }
}
