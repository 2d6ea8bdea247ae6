package app.route.ui

import app.ui.binding2.BindingListAdapter
import ru.zennomex.driver.type.AlternativeType

/**
 * Whether a row of the alternatives list is enabled: a Yandex app's row only while Yandex routes
 * are left ([invoke]'s argument), any other row always.
 */
class YandexNavigationPredicate(
    private val holder: BindingListAdapter.BindingViewHolder<AlternativeType, *>,
) : (Boolean) -> Boolean {
    override fun invoke(routesLeft: Boolean): Boolean =
        holder.item.relatedNavigatorType?.isYandex() != true || routesLeft
}
