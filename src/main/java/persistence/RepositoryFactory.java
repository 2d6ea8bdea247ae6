/*
 * A d_2 factory whose kind picks what get builds from the provider's current value. Kind 0 wraps a
 * KeyValueStorage in LanguageStorage. Any other kind casts the value to LocaleProvider and wraps
 * it in LocaleSourceAdapter.
 */
package persistence;

import app.locale.LocaleSourceAdapter;
import app.locale2.LocaleProvider;
import app.prefs.KeyValueStorage;
import app.sync2.RegistrationMessagesHandler;
import fj.d_2;
import java.util.Objects;
import javax.inject.Provider;
import language.LanguageStorage;
import wk.j_2;

public final class RepositoryFactory implements d_2 {

	public final int kind;
	public final RegistrationMessagesHandler messagesHandler;
	public final Provider<KeyValueStorage> provider;

	public RepositoryFactory(RegistrationMessagesHandler messagesHandler, Provider provider,
			int kind) {
		this.kind = kind;
		switch (kind) {
			case 0:
				this.messagesHandler = messagesHandler;
				this.provider = provider;
				break;
			default:
				this.messagesHandler = messagesHandler;
				this.provider = provider;
				break;
		}
	}

	@Override
	public Object get() {
		switch (this.kind) {
			case 0: {
				RegistrationMessagesHandler messagesHandler = this.messagesHandler;
				// The provider is queried on every get call, so each result wraps whatever the
				// provider returns at that moment.
				KeyValueStorage preferences = this.provider.get();
				// A null messagesHandler makes get throw NullPointerException before anything is
				// built.
				Objects.requireNonNull(messagesHandler);
				j_2.e(preferences, "preferences");
				return new LanguageStorage(preferences);
			}
			default: {
				RegistrationMessagesHandler messagesHandler2 = this.messagesHandler;
				// For nonzero kinds the provider must yield a LocaleProvider, or this cast throws
				// ClassCastException.
				LocaleProvider repository = (LocaleProvider) this.provider.get();
				Objects.requireNonNull(messagesHandler2);
				j_2.e(repository, "repository");
				return new LocaleSourceAdapter(repository);
			}
		}
	}
}
