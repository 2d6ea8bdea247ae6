/*
 * Single shared Kotlin Function1 that casts its argument to an Intent, reads
 * GpsPackService.running and returns Unit, the same steps as kind 0 of ConfigurableFunction.
 */
package app.driver;

import android.content.Intent;

import kotlin.Unit;

import ru.zennomex.driver.gps.pack.GpsPackService;

public final class GpsPackIntentFunction implements kotlin.jvm.functions.Function1 {

    public static final GpsPackIntentFunction INSTANCE = new GpsPackIntentFunction();

    @Override
    public final Object invoke(Object o) {
        Intent intent = (Intent) o;
        boolean running = GpsPackService.running;
        return Unit.INSTANCE;
    }
}
