package startup

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import ru.zennomex.driver.splash.SplashResult
import splash.SplashViewModel

/** As the check starts: after an error the splash shows its retry state, else it proceeds to loading. */
class SplashStartCallback(private val viewModel: SplashViewModel) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.mutableState.value =
            if (viewModel.mutableState.value is SplashResult.SplashError) SplashResult.Retry else SplashResult.Proceed
    }
}
