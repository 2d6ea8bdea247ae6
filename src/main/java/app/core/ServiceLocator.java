/*
 * Holds one shared instance, created when the class is first initialized, whose service field is a
 * DefaultService built along with it.
 */
package app.core;

import defaults.DefaultService;
import service.Service;

public class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    public final Service service = new DefaultService();
}
