/*
 * Holds the latest vertical scroll delta of the orders list.
 */
package app.orders3

import androidx.lifecycle.MutableLiveData

class ScrollStateLiveData: MutableLiveData<Int>()
