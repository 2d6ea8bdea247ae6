/*
 * An i_2 function whose mode is fixed by the constructor used. Kind 0 ignores its input and
 * returns o_2.N built from the stored interval, time unit and v_2. Kind 1 checks a retrofit
 * Response and returns its body. It also updates a shared Ref.LongRef delay from the Retry-After
 * header, reports PeriodEvent values to an optional callback, and throws IOException for error or
 * empty-body responses. The fields hold different types per kind, so apply casts them according to
 * kind.
 */
package app.retry;

import event.PeriodEvent;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import lj.o_2;
import lj.v_2;
import oj.i_2;
import retrofit2.Response;
import kotlin.jvm.functions.Function1;

public final class RetryAfterFunction implements i_2 {

	public final int kind;
	public final long delay;
	public final Object callback;
	public final Object state;

	@Override
	public final Object apply(Object raw) {
		try {
			switch (kind) {
				case 0: {
					long delay = this.delay;
					TimeUnit errorIntervalTimeUnit = (TimeUnit) this.callback;
					v_2 scheduler = (v_2) this.state;
					o_2 upstream = (o_2) raw;
					wk.j_2.e(errorIntervalTimeUnit, "$errorIntervalTimeUnit");
					wk.j_2.e(scheduler, "$scheduler");
					wk.j_2.e(upstream, "it");
					return o_2.N(delay, delay, errorIntervalTimeUnit, scheduler);
				}
				default: {
					Function1 retryCallback =
							(Function1) this.callback;
					Ref.LongRef delay = (Ref.LongRef)  this.state;
					long defaultSec = this.delay;
					Response response = (Response)  raw;
					wk.j_2.e(delay, "$delay");
					wk.j_2.e(response, "response");
					if (response.isSuccessful()) {
						Object body = response.body();
						if (body == null) {
							if (retryCallback != null) {
								retryCallback.invoke(PeriodEvent.Stop.INSTANCE);
							}
							throw new IOException(wk.j_2.j("Empty body response ", response));
						}
						// The old delay is captured before it is overwritten, so a change can be
						// detected below.
						long currentDelay = delay.element;
						String retryAfterHeader = response.headers().get("Retry-After");
						// Example: with defaultSec 30, a "Retry-After: 10" header sets the delay
						// to 10 and, if it was 30, emits PeriodChanged(10). A missing or
						// non-numeric header, such as an HTTP date, falls back to 30.
						if (retryAfterHeader != null) {
							Long longDelay = StringsKt.toLongOrNull(retryAfterHeader);
							if (longDelay != null) {
								defaultSec = longDelay.longValue();
							}
						}
						// Always written, so a later response without the header resets the delay
						// to the default.
						delay.element = defaultSec;
						if (currentDelay != defaultSec && retryCallback != null) {
							retryCallback.invoke(new PeriodEvent.PeriodChanged(defaultSec));
						}
						return body;
					}
					// Non-2xx responses report Start before throwing, while an empty successful
					// body reports Stop.
					if (retryCallback != null) {
						retryCallback.invoke(PeriodEvent.Start.INSTANCE);
					}
					throw new IOException(wk.j_2.j("Error response ", response));
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public RetryAfterFunction(long interval,
			TimeUnit errorIntervalTimeUnit, v_2 scheduler) {
		this.kind = 0;
		this.delay = interval;
		this.callback = errorIntervalTimeUnit;
		this.state = scheduler;
	}

	public RetryAfterFunction(Function1 retryCallback,
			Ref.LongRef delay, long defaultSec) {
		this.kind = 1;
		this.callback = retryCallback;
		this.state = delay;
		this.delay = defaultSec;
	}

	// Lets checked exceptions such as IOException leave apply unchanged.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
