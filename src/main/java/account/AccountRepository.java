package account;

import app.common.Optional;
import app.profile.model.ProfileSelection;
import app.profile.model.ProfileState;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The driver's account: the stored sign-in marker and the loaded profiles. (Java, so that Kotlin
 * callers may read getAccount as the property account.)
 */
public interface AccountRepository {
  boolean hasStoredAccount();

  void clearStoredAccount();

  void resetAccount();

  ProfileState getAccount();

  Observable<Optional<ProfileState>> observeAccount();

  Single<ProfileState> loadAccount();

  ProfileSelection getProfileSelection(ProfileState account);

  /** The offer (policy) was accepted on the server: the account loaded before no longer holds. */
  void trackAccepted();
}
