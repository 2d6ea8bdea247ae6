package repository;

import app.common.Optional;
import app.settings.contract.SettingsStore;
import fj.d_2;
import io.reactivex.subjects.BehaviorSubject;
import lj.o_2;
import story.StoryContent;

/**
 * Makes the stories' store of the story to show next (di20.AppComponent's settingsStoreProvider): a trigger's name
 * (StoryTriggerHandler) or a story loaded for a trigger (PhoneHost through its story store), kept until it is shown;
 * app.mapping3.ShowStoryStream hands it on and resets it.
 */
public final class SettingsStoreProvider implements d_2 {

    public static final class SingletonHolder {
        public static final SettingsStoreProvider INSTANCE = new SettingsStoreProvider();
    }

    /** A new, empty store on each call. */
    @Override
    public Object get() {
        return new Store();
    }

    /** The last content given, as an Optional (empty once reset); a new observer gets it at once. */
    static final class Store implements SettingsStore {
        private final BehaviorSubject<Optional<StoryContent>> content =
                BehaviorSubject.createDefault(new Optional<>(null));

        @Override
        public void applySettings(StoryContent storyContent) {
            content.onNext(new Optional<>(storyContent));
        }

        @Override
        public void resetSettings() {
            content.onNext(new Optional<>(null));
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public o_2<Optional<StoryContent>> observe() {
            return (o_2) o_2.of(content);
        }
    }
}
