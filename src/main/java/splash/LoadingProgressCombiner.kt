package splash

import ru.zennomex.driver.splash.SplashActivity
import tj.i_2

/**
 * При нулевом значении показывает заголовок, а затем индикатор загрузки;
 * иначе сначала прячет текущий заголовок, а потом показывает новый
 */
class LoadingProgressCombiner<T1, T2, R>(
    private val owner: SplashActivity.SplashHelper
) : oj.c_2<T1, T2, R> where T1 : Number, T2 : Pair<Int, String> {
    override fun a(t1: T1, t2: T2): R {
        val percent = t1.toLong()
        val (oldPercent, oldTitle) = t2
        return (
            if (oldPercent == 0) {
                // Zero: show the title, then the progress bar if present; without a bar nothing
                // follows.
                owner.showText(oldTitle)
                    .v(owner.activity.progressBar?.let { owner.animateView(it, owner.fadeIn) } ?: i_2.a)
            } else {
                // Otherwise fade the current title out before showing the new one.
                owner.textAnimation(changed = true)
                    .f(owner.showText(oldTitle))
            }
            ).y() as R
    }
}
