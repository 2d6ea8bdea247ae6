package bottomsheet2

import app.listeners.Action

/**
 * Состояние нижней шторки.
 */
sealed class BottomSheetState : Action {
  /**
   * Изменилась видимая высота шторки.
   * @param peekHeight видимая высота шторки
   */
  data class BottomSheetPeekHeightChanged(val peekHeight: Int) : BottomSheetState()
}
