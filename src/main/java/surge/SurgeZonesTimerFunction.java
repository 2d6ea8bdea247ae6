/*
 * Two i_2 functions over a SurgeZonesPresenter, chosen by kind. Kind 0 turns a Unit signal into a
 * chain: the presenter's source is combined with an IntervalFactory interval built with 60 and
 * TimeUnit.SECONDS on the computation scheduler. The chain then attaches EventConsumer, moves to
 * the ui scheduler and applies DispatchFunction. Any other kind turns screen coordinates into an
 * interval whose period in seconds comes from a feature flag, with SensorHelper bound to those
 * coordinates.
 */
package surge;

import base.ActionAdapter;
import app.EventConsumer;
import app.features4.FeatureFlags;
import app.map.visibility.DispatchFunction;
import app.map.visibility.ValueMapper;
import app.theme.ChunkedPolygonMapper;
import io.reactivex.functions.Action;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import lj.o_2;
import lj.v_2;
import oj.f_2;
import oj.i_2;
import ru.zennomex.api.v3.model.SurgeZonesScreenCoordinates;
import timing.IntervalFactory;
import wk.j_2;

public final class SurgeZonesTimerFunction implements i_2 {

	public final int kind;
	public final SurgeZonesPresenter owner;

	@Override
	public final Object apply(Object raw) {
		switch (kind) {
			case 0: {
				SurgeZonesPresenter self = this.owner;
				Unit signal = (Unit) raw;
				j_2.e(self, "this$0");
				j_2.e(signal, "it");
				o_2 resource = o_2.Q(self.source);
				TimeUnit seconds = TimeUnit.SECONDS;
				v_2 computation = self.schedulers.computation();
				j_2.d(computation, "schedulers.computation()");
				o_2 polling = resource.n(
						IntervalFactory.createInterval(0L, 60L, seconds, computation, 0L,
								new Continuation2(self), 16));
				ActionAdapter completion = ActionAdapter.INSTANCE;
				o_2 safePolling =
						new xj.v_2<>(polling, completion).t(
								ValueMapper.MAPPER_11);
				EventConsumer resultHandler = new EventConsumer(self);
				f_2<Object> onError = qj.a_2.d;
				Action onComplete = qj.a_2.c;
				o_2 processed =
						safePolling.z(resultHandler, onError, onComplete, onComplete)
								.W(self.schedulers.ui());
				ChunkedPolygonMapper viewportCalculator =
						ChunkedPolygonMapper.INSTANCE;
				return processed.R(new DispatchFunction(viewportCalculator));
			}
			default: {
				SurgeZonesPresenter self2 = this.owner;
				SurgeZonesScreenCoordinates coordinates = (SurgeZonesScreenCoordinates) raw;
				j_2.e(self2, "this$0");
				j_2.e(coordinates, "coordinates");
				FeatureFlags flags = self2.featureFlags;
				// The flag is read on each apply, so a changed value affects only intervals
				// created afterwards. intValue truncates it to an int before it widens to long.
				long pollingPeriod =
						((Number) flags.newSurgeApiPollingPeriodSec
								.getValue(flags, FeatureFlags.featureProperties[99]).value).intValue();
				TimeUnit seconds2 = TimeUnit.SECONDS;
				v_2 computation2 = self2.schedulers.computation();
				j_2.d(computation2, "schedulers.computation()");
				return IntervalFactory.createInterval(0L, pollingPeriod, seconds2, computation2, 0L,
						new SensorHelper(self2, coordinates), 16);
			}
		}
	}

	/**
	 * kind 0 selects the signal branch; any other value selects the coordinates branch.
	 */
	public SurgeZonesTimerFunction(SurgeZonesPresenter presenter, int kind) {
		this.kind = kind;
		this.owner = presenter;
	}
}
