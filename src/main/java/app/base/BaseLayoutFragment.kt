/*
 * Abstract fragment base that hands its layout resource to Fragment's constructor.
 */
package app.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class BaseLayoutFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId)
