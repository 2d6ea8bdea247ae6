/*
 * Carries a list of ServiceConfig properties for a user properties request, plus an id string
 * built while walking that list.
 */
package ru.pelraro.libnotify.requests;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.notify.ServiceConfig;
import app.request2.Identifiable;
import ru.pelraro.notify.core.utils.Gsonable;

public class NotifyUserPropertiesRequestData implements Gsonable, Identifiable
{
    public List<ServiceConfig> properties;

    private NotifyUserPropertiesRequestData()
    {
        // An object deserialized without the list gets an empty immutable list, so getId returns
        // just "user_properties".
        properties = Collections.emptyList();
    }

    public NotifyUserPropertiesRequestData(List<ServiceConfig> properties)
    {
        this.properties = properties;
    }

    @Override
    public String getId()
    {
        StringBuilder id = new StringBuilder("user_properties");
        // Each property appends its own segment, so the id grows with the list. A null element
        // throws NullPointerException at requireNonNull.
        for (ServiceConfig property : properties) {
            id.append("_");
            Objects.requireNonNull(property);
            id.append((String) null);
            id.append("_");
            id.append((String) null);
            id.append("_");
        }
        return id.toString();
    }
}
