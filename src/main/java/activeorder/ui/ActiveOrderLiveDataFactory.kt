/*
 * Builds a t_2 and registers, through m, a copy of the view model's orderIdLiveData with an
 * OrderLiveDataObserver that holds the same result and the number 1.
 */
package activeorder.ui

import androidx.lifecycle.t_2
import app.livedata.copyLiveData as copy

internal class ActiveOrderLiveDataFactory(private val viewModel: ActiveOrderViewModel2) :
        () -> t_2<Any?> {
    override fun invoke(): t_2<Any?> {
        val result = t_2<Any?>()
        result.m(viewModel.orderIdLiveData.copy(), OrderLiveDataObserver(viewModel, result, 1))
        return result
    }

}
