/*
 * Builds a new Gson instance on every get call. It registers custom adapters for UnixTime and
 * OffsetDateTime and a fixed date pattern. The Holder class keeps one shared provider, created
 * when Holder is first accessed, but the Gson objects it returns are not cached.
 */
package app.di11;

import ru.zennomex.driver.api.v1.entity.offer.UnixTime;
import ru.zennomex.driver.common.network.typeadapter.OffsetDateTimeTypeAdapter;
import ru.zennomex.driver.data.json.UnixTimeTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import org.threeten.bp.OffsetDateTime;
import dagger.internal.Factory;

public final class GsonProvider implements Factory {

    public static final class Holder {
        public static final GsonProvider INSTANCE = new GsonProvider();
    }

    @Override
    public Object get() {
        GsonBuilder builder = new GsonBuilder();
        // UnixTime and OffsetDateTime use their own adapters; plain Date fields fall back to the
        // yyyy-MM-dd HH:mm:ss pattern.
        builder.registerTypeAdapter(UnixTime.class, new UnixTimeTypeAdapter()).registerTypeAdapter(OffsetDateTime.class,
                new OffsetDateTimeTypeAdapter()).setDateFormat("yyyy-MM-dd HH:mm:ss");
        // Each caller gets its own instance; none is reused across calls.
        Gson it = builder.create();
        return it;
    }

}
