package usecase

/**
 * The order's payment data use case that the active order's AppComponent hands out (notificationsApi); no caller reads a member yet.
 */
interface GetOrderPaymentDataUseCase
