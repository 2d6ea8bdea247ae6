package activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity as h_2

/**
 * Базовая полноэкранная Активность.
 *
 * - Раскладывает содержимое под системными панелями;
 * - Устанавливает флаг "не выключать экран".
 *
 */
abstract class FullscreenActivity : h_2() {

    /**
     * Признак, что Активность должна быть полноэкранной.
     */
    abstract fun isFullscreenRequired(): Boolean

    ////////////////////////////////////////////////////////////////////////
    // public methods
    ////////////////////////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        t11.a_2.a.i(":: onCreate")
        super.onCreate(savedInstanceState)

        // Стабильная раскладка содержимого под статус-баром.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // This is set here as well because this class extends h_2 directly, not BaseActivity.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // New intents are passed on the same way as in BaseActivity, so both base classes behave
        // alike.
        t5.e_2.f.d(intent)
    }
}
