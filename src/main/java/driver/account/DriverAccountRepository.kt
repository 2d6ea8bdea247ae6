/*
 * Keeps the driver's current account in a BehaviorRelay and builds it from two API calls plus
 * values held by accountLocalStorage. loadAccount zips the profile list with the initial data,
 * resolves which profile is current and publishes the resulting ProfileState only on success.
 * resetAccount and trackAccepted publish an empty Optional, which makes getAccount return null
 * while observers receive the empty value. getProfileSelection uses the time since verification,
 * the other profiles and the number of cars to decide which profile choice to offer.
 */
package driver.account

import account.AccountRepository
import app.address.screen.AddressSearchScreen
import app.api.driver.DriverApi
import app.api.model.RegistrationIds
import app.common.Optional
import app.driver.profile2.DriverInitialData
import app.driver.profiles.DriverProfilesData
import app.profile.model.ProfileSelection
import app.profile.model.ProfileState
import app.provider.DriverAccountMapper
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import ru.zennomex.driver.domain.account.api.model.exceptions.UnresolvableProfilesDataMappingException

class DriverAccountRepository(
    private val driverProfileApi: DriverApi,
    private val accountLocalStorage: AddressSearchScreen,
    private val driverAccountMapper: DriverAccountMapper
) : AccountRepository {

    /**
     * Created with no initial value, so observers get nothing and getAccount returns null until
     * the first accept. Late subscribers receive the latest value.
     */
    private val accountRelay: BehaviorRelay<Optional<ProfileState>> =
        BehaviorRelay.create()

    /**
     * True only when buttonText is neither null nor empty.
     */
    override fun hasStoredAccount(): Boolean {
        return !accountLocalStorage.buttonText.isNullOrEmpty()
    }

    override fun clearStoredAccount() {
        accountLocalStorage.onBack()
    }

    override fun resetAccount() {
        accountRelay.accept(Optional(null))
    }

    /**
     * The loaded account still says the policy is not accepted; it is dropped so that the start
     * loads it again instead of opening the policy screen once more.
     */
    override fun trackAccepted() {
        accountRelay.accept(Optional(null))
    }

    override fun getAccount(): ProfileState? = accountRelay.value?.value

    override fun observeAccount(): Observable<Optional<ProfileState>> =
        accountRelay

    override fun loadAccount(): Single<ProfileState> {
        // Both requests must succeed. If either fails, the Single fails and the relay keeps its
        // previous value. The RegistrationIds are read from storage when loadAccount is called.
        return Single.zip(
            driverProfileApi.getDriverProfiles(),
            driverProfileApi.getDriverInitialData(
                RegistrationIds(
                    accountLocalStorage.title,
                    accountLocalStorage.hint
                )
            ),
            BiFunction { profilesData: DriverProfilesData, profileData: DriverInitialData ->
                val accountVerificationTime = accountLocalStorage.input

                val profiles = profilesData.profiles

                // A single profile is taken without checking driverInfo. Otherwise the profile
                // whose idHash equals driverInfo.uuid is chosen. An empty list, a missing
                // driverInfo or no match throws UnresolvableProfilesDataMappingException and fails
                // the Single.
                val currentProfile = if (profiles.size == 1) {
                    profiles.first()
                } else {
                    val profileInfo = profileData.driverInfo
                        ?: throw UnresolvableProfilesDataMappingException("Отсутствует информация о профиле водителя")

                    profiles.find { it.idHash == profileInfo.uuid }
                        ?: throw UnresolvableProfilesDataMappingException("Профиль с bankId ${profileInfo.bankId} не найден")
                }

                val otherProfiles = if (profiles.size == 1) {
                    emptyList()
                } else {
                    // Removes only the first element equal to currentProfile, so duplicates stay
                    // in the list.
                    profiles - currentProfile
                }

                ProfileState(
                    currentProfile = currentProfile,
                    currentProfileData = profileData,
                    otherProfiles = otherProfiles,
                    accountVerificationTime = accountVerificationTime
                )
            }
        ).doOnSuccess { accountRelay.accept(Optional(it)) }
    }

    override fun getProfileSelection(account: ProfileState): ProfileSelection {

        // toHours truncates, so 11 h 59 min counts as 11 and still shows no selection. A
        // verification time in the future gives a negative value with the same result.
        val hoursSinceVerification = Duration.between(account.accountVerificationTime, Instant.now()).toHours()

        // если с момента верификации прошло меньше 12 часов - выбор не показываем
        if (hoursSinceVerification < 12) {
            return ProfileSelection.EmptyProfileSelection
        }

        // 1. если у водителя несколько профилей - показываем выбор из профилей
        if (account.otherProfiles.isNotEmpty()) {
            // текущий профиль первым, за ним остальные
            val profiles = mutableListOf(account.currentProfile).apply {
                addAll(account.otherProfiles)
            }
            return ProfileSelection.MultipleProfileSelection(profiles)
        }

        // 2. если у текущего профиля две машины и больше - выбор для текущего профиля
        if ((account.currentProfile.cars?.size ?: 0) >= 2) {
            return ProfileSelection.SingleProfileSelection(account.currentProfile)
        }

        // в остальных случаях - пустой выбор
        return ProfileSelection.EmptyProfileSelection
    }
}
