package bottomsheet2

import android.app.Activity
import androidx.fragment.app.FragmentManager as y_2

/**
 * Показывает и скрывает диалоги.
 */
interface DialogHandler {

  /**
   * Показывает диалог.
   */
  fun showDialog(activity: Activity, fragmentManager: y_2, index: Int)

  /**
   * Скрывает диалог.
   */
  fun dismissDialog(fragmentManager: y_2)
}
