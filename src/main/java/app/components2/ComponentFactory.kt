/*
 * Declares one creator per component kind, each turning a string id plus optional typed data into
 * a DialogState. Title, subtitle, divider and spacer take only the id.
 */
package app.components2

import app.order3.BaseParcelable
import app.order4.PaidWaitTimeInfo
import app.order4.Order as Order2
import app.order9.DialogState
import app.order9.FlaggedOutcome
import app.order9.OrderRejectDialogEntity
import app.waypoint.DeliveryInfoB2C

interface ComponentFactory {
  fun createCard(id: String, data: FlaggedOutcome): DialogState
  fun createButton(id: String, data: OrderRejectDialogEntity): DialogState
  /**
   * Unlike the other creators, this one takes a cell, a column number and a nullable comment flag
   * besides the nullable order.
   */
  fun createSelect(id: String, data: Order2?, deliverySheetCell: BaseParcelable, columnNumber: Int, hasComment: Boolean?): DialogState
  fun createList(id: String, data: PaidWaitTimeInfo): DialogState
  fun createTitle(id: String): DialogState
  fun createSubtitle(id: String): DialogState
  fun createDivider(id: String): DialogState
  fun createSpacer(id: String): DialogState
  fun createImage(id: String, data: DeliveryInfoB2C?): DialogState
}
