/*
 * Builds map fragments for ItemsLoader callers. loadItems wraps a FragmentCallable, made from this
 * loader and the flag, in a SingleFromCallable with the argument 1, and returns that. The
 * FeatureFlags source is held in a public field.
 */
package app.transport

import app.features4.FeatureFlags
import app.fragments.loader.FragmentCallable
import app.screens.ItemsLoader
import yj.b_2 as SingleFromCallable
import lj.w_2
import mapview.BaseMapFragment

class ObservableSourceImpl(@JvmField val source:FeatureFlags ) : ItemsLoader {
    override fun loadItems(flag: Boolean): w_2<BaseMapFragment<*, *>> {
        val fragmentCallable = FragmentCallable(this, flag)
        // FragmentCallable is cast to Callable of BaseMapFragment to match this constructor.
        val r= SingleFromCallable( fragmentCallable as java.util.concurrent.Callable<BaseMapFragment<*, *>> ,1)
        return r


    }


}
