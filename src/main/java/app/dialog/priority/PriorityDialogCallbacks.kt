/*
 * View contract for the priority dialog screen. It extends ScreenPresenter.ScreenView, redeclares
 * its retry, content, loading and dismiss methods, and adds setters for details, robot type,
 * progress, item count and order info.
 */
package app.dialog.priority

import app.base2.BaseToken
import app.port.BelriNexInfo
import app.screen2.ScreenPresenter
import ru.zennomex.driver.type.RobotType

interface PriorityDialogCallbacks : ScreenPresenter.ScreenView {

    fun showDetails(details: BaseToken)

    fun setRobotType(type: RobotType)

    override fun showRetry()

    override fun showContent()

    override fun setLoading(requested: Boolean)

    fun setProgress(progress: Int)

    override fun dismiss()

    fun setItemCount(itemCount: Int)

    fun showOrderDetails(shortOrderInfo: BelriNexInfo)
}
