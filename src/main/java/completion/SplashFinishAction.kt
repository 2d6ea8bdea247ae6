package completion

import io.reactivex.functions.Predicate
import ru.zennomex.driver.domain.account.api.model.exceptions.UnresolvableProfilesDataMappingException
import splash.SplashViewModel

/**
 * Which errors of the session check still finish the splash: profile data that can't be read
 * won't get better by a retry, so the splash leaves as after a successful check.
 */
class SplashFinishAction(@Suppress("UNUSED_PARAMETER") viewModel: SplashViewModel) : Predicate<Throwable> {
    override fun test(error: Throwable) = error is UnresolvableProfilesDataMappingException
}
