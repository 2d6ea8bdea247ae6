package app.mappers;

import app.required.AppRequiredData;
import io.reactivex.functions.Function;
import java.util.Collections;
import java.util.List;

/**
 * Shared stateless functions, one instance per kind, as ResultMapper holds its own:
 * 0 UNAUTHORIZED_FALLBACK, a failed unauthorized load of the required data becomes empty data
 * (both layers null); 1 GOALS_LOAD_FALLBACK, a failed goals load becomes an empty list.
 */
public final class CommonFunctions implements Function<Throwable, Object> {
    public static final CommonFunctions UNAUTHORIZED_FALLBACK = new CommonFunctions(0);
    public static final CommonFunctions GOALS_LOAD_FALLBACK = new CommonFunctions(1);

    public final int kind;

    public CommonFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Throwable error) {
        switch (kind) {
            case 0:
                return new AppRequiredData(null, null);
            default:
                return Collections.<Object>emptyList();
        }
    }
}
