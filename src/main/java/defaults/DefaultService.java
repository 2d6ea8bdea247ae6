package defaults;

import service.Service;

/**
 * The Service that app.core.ServiceLocator builds when it initialises.
 */
public class DefaultService implements Service {
}
