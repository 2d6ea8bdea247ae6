package app.mappers;

import app.required.AppRequiredData;
import io.reactivex.functions.Function;
import java.util.Collections;
import java.util.List;
import ru.zennomex.api.v2.model.DriverAppSettings;
import settings.UiSettings;

/**
 * Shared stateless functions, one instance per kind, as ResultMapper holds its own:
 * 0 UNAUTHORIZED_FALLBACK, a failed unauthorized load of the required data becomes empty data
 * (both layers null); 1 GOALS_LOAD_FALLBACK, a failed goals load becomes an empty list;
 * 2 SETTINGS_MAPPER, the server's driver settings become their UI part.
 */
public final class CommonFunctions implements Function<Object, Object> {
    public static final CommonFunctions UNAUTHORIZED_FALLBACK = new CommonFunctions(0);
    public static final CommonFunctions GOALS_LOAD_FALLBACK = new CommonFunctions(1);
    public static final CommonFunctions SETTINGS_MAPPER = new CommonFunctions(2);

    public final int kind;

    public CommonFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return new AppRequiredData(null, null);
            case 1:
                return Collections.<Object>emptyList();
            default: {
                DriverAppSettings settings = (DriverAppSettings) value;
                return new UiSettings(settings.isLightIndication(), settings.getNavigator(), settings.getRequestTime(),
                        settings.isSoundNotification(), settings.getTheme(), settings.isVibration());
            }
        }
    }
}
