package usecase

import bill.model.TaximeterBillInfo

/**
 * The order's payment data use case that the active order's AppComponent hands out (notificationsApi). The active order
 * container loads a selected order's bill through it.
 */
interface GetOrderPaymentDataUseCase {
    fun execute(orderId: String): lj.w_2<TaximeterBillInfo>
}
