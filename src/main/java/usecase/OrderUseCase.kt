package usecase

import nj.b_2

/** A step run for one order, by its id hash (the client came out ...); the handle of the work it starts. */
interface OrderUseCase {
    fun execute(orderId: String): b_2
}
