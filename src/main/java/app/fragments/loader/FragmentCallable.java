/*
 * Produces one of two results on call(), chosen by the constructor used. The OrderFilterRepository
 * constructor sets kind 0, which returns the repository's current filters mapped with the flag.
 * The ObservableSourceImpl constructor sets kind 1, which returns a new map fragment. source is
 * stored as Object and cast back in call(), so each kind only works with its own source type. flag
 * is the selection flag for filters and the light-map flag for the map fragment.
 */
package app.fragments.loader;

import androidx.fragment.app.Fragment;
import app.map.action.LightMapFragment;
import app.map3.GoogleMapFragment;
import app.transport.ObservableSourceImpl;
import java.util.concurrent.Callable;

public final class FragmentCallable implements Callable {
    public final int kind;
    public final Object source;
    public final boolean flag;

    public FragmentCallable(ObservableSourceImpl source, boolean flag) {
        this.kind = 1;
        this.source = source;
        this.flag = flag;
    }

    public FragmentCallable(OrderFilterRepository orderFilterRepository, boolean flag) {
        this.kind = 0;
        this.source = orderFilterRepository;
        this.flag = flag;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    OrderFilterRepository repository = (OrderFilterRepository) source;
                    boolean selected = flag;
                    return repository.mapFilters(repository.getFilters(), selected);
                }
            default:
                {
                    ObservableSourceImpl observableSource = (ObservableSourceImpl) source;
                    boolean isLightMap = flag;
                    Fragment fragment;
                    // The GIS map setting picks LightMapFragment, and only that fragment receives
                    // the flag, as IS_LIGHT_MAP_ARG. GoogleMapFragment gets no arguments, so the
                    // flag has no effect there.
                    if ((Boolean) observableSource.source.getGisMapEnabled().value) {
                        fragment = new LightMapFragment();
                        lk.e_2[] arguments = new lk.e_2[1];
                        Boolean lightMap = isLightMap;
                        arguments[0] = new lk.e_2<>("IS_LIGHT_MAP_ARG", lightMap);
                        fragment.setArguments(d.h_2.w(arguments));
                    } else {
                        fragment = new GoogleMapFragment();
                    }
                    return fragment;
                }
        }
    }
}
