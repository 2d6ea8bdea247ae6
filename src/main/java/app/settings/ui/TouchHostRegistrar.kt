/*
 * Common base for these row holders, narrowing the item type to SettingsItem and the binding to
 * ViewDataBinding.
 */
package app.settings.ui

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.settings.model.SettingsItem
import app.ui.binding2.BindingListAdapter

abstract class TouchHostRegistrar<A : SettingsItem, B : ViewDataBinding>(group: ViewGroup, i: Int) :
    BindingListAdapter.BindingViewHolder<A, B>(group, i)
