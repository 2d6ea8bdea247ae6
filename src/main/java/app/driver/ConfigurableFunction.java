/*
 * Kotlin Function1 whose behaviour is chosen by the kind given at construction, with INSTANCE_ZERO
 * and INSTANCE_ONE as shared instances for kinds 0 and 1. Kind 0 expects an Intent and returns
 * Unit. Every other kind expects a map entry and returns it as a key=value string.
 */
package app.driver;

import android.content.Intent;

import java.util.Map;

import kotlin.Unit;

import ru.zennomex.driver.gps.pack.GpsPackService;
import ru.zennomex.driver.service.fcm.CMFirebaseMessagingService;

public final class ConfigurableFunction implements kotlin.jvm.functions.Function1 {

    public static final ConfigurableFunction INSTANCE_ZERO = new ConfigurableFunction(0);
    public static final ConfigurableFunction INSTANCE_ONE = new ConfigurableFunction(1);

    public final int kind;


    public ConfigurableFunction(int kind){
        this.kind = kind;
    }
    @Override
    public final Object invoke(Object o) {
        switch (kind){
            case 0:
                Intent intent = (Intent) o;
                boolean running = GpsPackService.running;
                return Unit.INSTANCE;
            // Any kind other than 0 lands here. For example, an entry with key "id" and value 7
            // yields "id=7", and a null value is printed as null.
            default:
                Map.Entry<String, Object> entry = (Map.Entry) o;
                int notificationId = CMFirebaseMessagingService.notificationId;
                return String.format("%s=%s", entry.getKey(), entry.getValue());
        }
    }
}
