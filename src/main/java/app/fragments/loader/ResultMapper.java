/*
 * Maps one upstream value in one of three ways, chosen by the constructor used. Kind 0
 * (OrderFilterRepository) maps a filter list with the flag. Kind 1
 * (GetActiveOrderGeoEventsUseCaseImpl) turns an optional route into a countdown stream. Kind 2
 * (CityListUseCase) maps a city list into CityListData carrying the flag. source is stored as
 * Object and cast in apply, so each kind only works with its matching source type.
 */
package app.fragments.loader;

import activeorder.data.CountMapper;
import activeorder.data.GetActiveOrderGeoEventsUseCaseImpl;
import app.cities.CityListUseCase;
import app.common.Optional;
import app.citylist.CityListData;
import app.mappers.IndexedMapper;
import app.order.model.Route;
import java.util.List;
import lj.o_2;
import oj.i_2;
import xj.l0_2;

public final class ResultMapper implements i_2 {
    public final int kind;
    public final Object source;
    public final boolean flag;

    public ResultMapper(GetActiveOrderGeoEventsUseCaseImpl getActiveOrderGeoEventsUseCaseImpl, boolean flag) {
        this.kind = 1;
        this.source = getActiveOrderGeoEventsUseCaseImpl;
        this.flag = flag;
    }

    public ResultMapper(CityListUseCase cityListUseCase, boolean flag) {
        this.kind = 2;
        this.source = cityListUseCase;
        this.flag = flag;
    }

    public ResultMapper(OrderFilterRepository orderFilterRepository, boolean flag) {
        this.kind = 0;
        this.source = orderFilterRepository;
        this.flag = flag;
    }

    @Override
    public final Object apply(Object obj) {
        int currentKind = this.kind;
        // Only case 1 uses this variable; cases 0 and 2 return before it matters.
        o_2 observable = null;
        switch (currentKind) {
            case 0:
                {
                    OrderFilterRepository repository = (OrderFilterRepository) source;
                    boolean selected = flag;
                    List list = (List) obj;
                    // Unlike FragmentCallable case 0, the list comes from upstream rather than
                    // from repository.getFilters().
                    return repository.mapFilters(list, selected);
                }
            case 1:
                {
                    GetActiveOrderGeoEventsUseCaseImpl useCase = (GetActiveOrderGeoEventsUseCaseImpl) source;
                    boolean value = flag;
                    Optional routeOptional = (Optional) obj;
                    Route route = (Route) routeOptional.value;
                    if (route != null) {
                        // The timer counts down from the route's duration to 0. flag reaches the
                        // results only through CountMapper; each is then wrapped in an Optional
                        // (IndexedMapper case 19).
                        observable = o_2.of(useCase.getIntervalTimerUseCase.execute(route.getDuration(), 0L, true))
                                .R(new CountMapper(value))
                                .R(IndexedMapper.riderChatMapper);
                    }
                    // An empty Optional or a null route value skips the timer, and the result
                    // becomes a stream built around Optional.EMPTY, so null is never returned.
                    if (observable == null) {
                        Optional empty = Optional.EMPTY;
                        observable = new l0_2<>(empty);
                    }
                    return observable;
                }
            default:
                {
                    CityListUseCase useCase = (CityListUseCase) source;
                    boolean value = flag;
                    List list = (List) obj;
                    // The mapper's second parameter is left at its default, null.
                    return new CityListData(useCase.getCityListMapper().map(list, null), value);
                }
        }
    }
}
