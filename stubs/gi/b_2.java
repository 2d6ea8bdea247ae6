package gi;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

/**
 * ThreeTenABP's AssetsZoneRulesInitializer under its shortened name (the library is not served):
 * registers the time zone rules read from assetPath in the app's assets, or from the same path on
 * the class path (threetenbp's own TZDB.dat) when the assets lack it.
 */
public final class b_2 extends ZoneRulesInitializer {
    private final Context context;
    private final String assetPath;

    public b_2(Context context, String assetPath) {
        this.context = context;
        this.assetPath = assetPath;
    }

    @Override
    protected void initializeProviders() {
        TzdbZoneRulesProvider provider;
        try (InputStream in = open()) {
            provider = new TzdbZoneRulesProvider(in);
        } catch (IOException e) {
            throw new IllegalStateException(assetPath + " missing from the assets and the class path", e);
        }
        ZoneRulesProvider.registerProvider(provider);
    }

    private InputStream open() throws IOException {
        try {
            return context.getAssets().open(assetPath);
        } catch (IOException e) {
            InputStream in = ZoneRulesInitializer.class.getClassLoader().getResourceAsStream(assetPath);
            if (in == null) {
                throw e;
            }
            return in;
        }
    }
}
