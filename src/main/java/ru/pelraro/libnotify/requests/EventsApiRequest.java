/*
 * Sends stored events to the instance's events endpoint. getBody reads up to a limit of events
 * from the EventStore and splits them into time-window batches, optionally merging equal events
 * within a batch. buildRequestBody serializes them, and the build retries with fewer events while
 * the body reaches 500000 bytes. The events in the last body and that body are kept in
 * pendingEvents and cachedJson; parseResponse copies pendingEvents to sentEvents on success. An
 * empty store raises EmptyEventsException, which execute turns into an OK response.
 */
package ru.pelraro.libnotify.requests;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core2.EventStore;
import app.core2.ThreadPool;
import app.device2.DeviceInfoProvider;
import app.eventcache.EventBatch;
import json.JsonUtils;
import app.notify.UserStorage;
import notify.ConfigurableModule;
import notify.NotifyComponent;
import ru.pelraro.libnotify.requests.response.EventsApiResponse;
import ru.pelraro.libnotify.requests.response.NotifyApiResponseBase;
import ru.pelraro.libnotify.storage.eventsdb.Event;
import ru.pelraro.notify.core.requests.ConstantRequestData;
import ru.pelraro.notify.core.requests.response.ResponseBase;
import ru.pelraro.notify.core.utils.ClientException;

public class EventsApiRequest extends ApiRequest
{
    /**
     * Raised by getBody when the store returns no events; execute reports it as success rather
     * than failure.
     */
    public static class EmptyEventsException extends ClientException
    {
        public EmptyEventsException()
        {
            super("No data for events request provided", 1);
        }
    }

    public final ThreadPool requestContext;
    public final UserStorage configProvider;
    public final EventStore eventsStorage;
    /**
     * Set by parseResponse after a successful reply, and declared volatile so other threads can
     * read it.
     */
    public volatile List<Event> sentEvents;
    /**
     * Events counted into the last built body; also passed to readEvents as its second argument on
     * the next build.
     */
    public List<Event> pendingEvents;
    public byte[] cachedJson;

    public EventsApiRequest(DeviceInfoProvider deviceInfo, ConfigurableModule appContext,
            ThreadPool requestContext, NotifyComponent.Settings2 settings, UserStorage configProvider,
            EventStore eventsStorage)
    {
        super(deviceInfo, appContext, settings, new ConstantRequestData("events", null));

        this.requestContext = requestContext;
        this.configProvider = configProvider;
        this.eventsStorage = eventsStorage;
    }

    @Override
    public ResponseBase execute()
    {
        EventsApiResponse response;
        try
        {
            // makes the catch below legal for the compiler
            if (false)
            {
                throw (EmptyEventsException) null;
            }
            // The parent's result is cast to EventsApiResponse, so every reply it produces here is
            // expected to be of that type.
            response = (EventsApiResponse) super.execute();
        }
        catch (EmptyEventsException e)
        {
            // nothing to send counts as a successful request
            response = new EventsApiResponse();
            response.status = NotifyApiResponseBase.Status2.OK;
            response.response = this;
        }
        return response;
    }

    @Override
    public String getTypeName()
    {
        return "events";
    }

    @Override
    public String getUrlPath()
    {
        // For example, a module id of abc gives the path "instance/abc/events".
        return String.format("%s/%s/%s", "instance", appContext.getId(),
                "events");
    }

    @Override
    public byte[] getBody() throws ClientException
    {
        // Get current limit
        int eventsCount = 500;
        Integer priority = configProvider.getPriority();

        if (priority != null)
        {
            // A priority can only raise the read limit: a priority of 300 keeps 500, while 800
            // gives 800.
            eventsCount = Math.max(eventsCount, priority);
        }

        // Get events
        List<Event> excludedEvents = pendingEvents;
        List<Event> events = eventsStorage.readEvents(eventsCount, excludedEvents);

        if (events.isEmpty())
        {
            throw new EmptyEventsException();
        }
        else if (events == excludedEvents && cachedJson != null)
        {
            pendingEvents.size();
            return cachedJson;
        }

        pendingEvents = null;
        cachedJson = null;

        // Group events into packets no more than 500 Kb each
        int limit = 200;

        if (priority != null)
        {
            // Caps how many entries are counted into the body; events past the cap go to tail and
            // are left out. Merged events do not count toward the cap.
            limit = Math.max(limit, priority);
        }

        // Aggregation is on only when the config has this key.
        boolean joinEvents = configProvider.hasKey("notify_use_aggregation");

        Long lastRequestTime = configProvider.getLastSyncTime();

        // At most 100 attempts are made, and each oversized attempt reads fewer events.
        for (int i = 0; i < 100; ++i)
        {
            Collection<EventBatch> groups;

            List<Event> processedEvents = new LinkedList<>();
            Collection<Event> tail = new LinkedList<>();

            if (events.isEmpty())
            {
                groups = Collections.emptyList();
            }
            else
            {
                processedEvents.clear();
                tail.clear();

	            events.size();
                LinkedList<EventBatch> pendingGroups = new LinkedList<>();

                EventBatch eventBatch = new EventBatch();
                eventBatch.firstTimestamp = events.get(0).timestamp;

                // The window is the last sync time, or 86400000 ms when that time is missing or
                // zero; the zero check also prevents dividing by zero below.
                long timeWindow = lastRequestTime == null || lastRequestTime == 0
                        ? 86400000L
                        : lastRequestTime;

                int eventsInJson = 0;

                Event previousEvent = null;

                for (Event event : events)
                {
                    // Once the cap is reached, the remaining events are not added to
                    // processedEvents, so they are not recorded as pending for this body.
                    if (eventsInJson >= limit)
                    {
                        tail.add(event);
                        continue;
                    }

                    processedEvents.add(event);

                    boolean isLastPacketOf24s = false;

                    // A previous event marked intervalEnd forces the current event into a new
                    // batch.
                    if (previousEvent != null)
                    {
                        isLastPacketOf24s = previousEvent.intervalEnd != null && previousEvent.intervalEnd;
                    }

                    // An event joins the open batch only if all three hold: it falls in the same
                    // window, the batch holds fewer than 1000 entries, and the previous event did
                    // not end an interval. Example with window 86400000: timestamps 90000000 and
                    // 100000000 both give 1 and share a batch, while 180000000 gives 2 and opens a
                    // new one.
                    if (event.timestamp / timeWindow == eventBatch.firstTimestamp / timeWindow &&
                            eventBatch.pendingEvents.size() < 1000 &&
                            !isLastPacketOf24s)
                    {
                        if (joinEvents)
                        {
                            // With aggregation on, an event equal to one already in the batch is
                            // merged into it with join. The match uses the Event's own equality,
                            // and the merge adds no new entry.
                            Event join = eventBatch.eventIndex.get(event);
                            if (join == null)
                            {
                                eventBatch.pendingEvents.add(event);
                                ++eventsInJson;
                                eventBatch.eventIndex.put(event, event);
                            }
                            else
                            {
                                join.join(event);
                            }
                        }
                        else
                        {
                            eventBatch.pendingEvents.add(event);
                            ++eventsInJson;
                        }
                    }
                    else
                    {
                        // Closes the open batch, taking lastTimestamp from its last entry, and
                        // starts a new batch with this event.
                        if (!eventBatch.pendingEvents.isEmpty())
                        {
                            eventBatch.lastTimestamp = eventBatch.pendingEvents.getLast().timestamp;
                            pendingGroups.add(eventBatch);
                        }

                        eventBatch = new EventBatch();
                        eventBatch.firstTimestamp = event.timestamp;

                        eventBatch.pendingEvents.add(event);
                        ++eventsInJson;

                        if (joinEvents)
                        {
                            eventBatch.eventIndex.put(event, event);
                        }
                    }

                    // The attributes map holds each batch's distinct session ids, keyed by the id
                    // itself.
                    eventBatch.attributes.put(event.sessionId, event.sessionId);

                    previousEvent = event;
                }

                // Flushes the last open batch, which the loop never closes.
                if (!eventBatch.pendingEvents.isEmpty())
                {
                    eventBatch.lastTimestamp = eventBatch.pendingEvents.getLast().timestamp;
                    pendingGroups.add(eventBatch);
                }

                processedEvents.size();
                tail.size();
	            pendingGroups.size();
                for (EventBatch pendingGroup : pendingGroups) {
	                pendingGroup.pendingEvents.size();
                }

                groups = pendingGroups;
            }

            if (groups.isEmpty())
            {
                throw new IllegalArgumentException("Groups can't be empty");
            }

            try
            {
                byte[] result = buildRequestBody(groups);

                // Under 500000 bytes, the processed events and the body are stored for reuse and
                // for parseResponse.
                if (result.length < 500000)
                {
                    pendingEvents = processedEvents;
                    cachedJson = result;

                    return result;
                }

                // If JSON size is big, decrease limit in proportion to it, at least by half
                eventsCount /= Math.max(result.length / 500000, 2);

                // Example: a 1600000-byte body divides by 3, turning 500 into 166; a 700000-byte
                // body divides by 2, giving 250. When the count falls to zero, nothing smaller can
                // be tried and the build fails.
                if (eventsCount == 0)
                {
                    throw new ClientException("Failed to adjust json size", 1);
                }

                // The retry reads with no exclusion list, while the entry cap and the aggregation
                // setting stay unchanged.
                events = eventsStorage.readEvents(eventsCount, null);

                if (events.isEmpty())
                {
                    throw new EmptyEventsException();
                }
            }
            catch (JSONException e)
            {
                // JSON and encoding errors are rethrown as ClientException, so callers see one
                // error type.
                throw new ClientException(e);
            }
            catch (UnsupportedEncodingException e)
            {
                throw new ClientException(e.toString(), 1);
            }
        }

        // Reached only when all 100 attempts produced bodies of 500000 bytes or more.
        throw new ClientException("Failed to adjust json size (after all iterations)", 1);
    }

    @Override
    public ResponseBase parseResponse(String s)
    {
        // sentEvents is set only for a successful response, and pendingEvents is left in place.
        EventsApiResponse response = JsonUtils.fromJson(s, EventsApiResponse.class);
        if (response.isSuccessful())
        {
            sentEvents = pendingEvents;
        }

        return response;
    }

    /**
     * Writes the base instance parameters, then one object per batch. Each object holds the
     * batch's session ids and their count, its from/to interval, and its events array.
     */
    public final byte[] buildRequestBody(Collection<EventBatch> groups) throws UnsupportedEncodingException, JSONException
    {
        JSONObject jsonObject = new JSONObject();

        boolean debug = settings.debug;

        InstanceRequest.putBaseParams(jsonObject, appContext, configProvider, requestContext);

        JSONArray groupsArray = new JSONArray();
        jsonObject.put("groups", groupsArray);

        for (EventBatch group : groups)
        {
            JSONObject groupObject = new JSONObject();
            groupsArray.put(groupObject);

            JSONArray sessions = new JSONArray();
            for (String session: group.attributes.values()) {
                sessions.put(session);
            }

            groupObject.put("sessions", sessions);
            groupObject.put("session_count", group.attributes.size());

            JSONObject interval = new JSONObject();
            groupObject.put("interval", interval);

            interval.put("from", group.firstTimestamp);
            interval.put("to", group.lastTimestamp);

            JSONArray groupEvents = new JSONArray();
            groupObject.put("events", groupEvents);

            for (Event event : group.pendingEvents)
            {
                JSONObject eventObject = new JSONObject();
                groupEvents.put(eventObject);

                eventObject.put("name", event.key);

                if (event.value != null)
                {
                    eventObject.put("value", event.value);
                }

                final boolean hasProperties = event.properties != null && !event.properties.isEmpty();
                if (hasProperties)
                {
                    JSONArray properties = new JSONArray();
                    for (Event.Property property : event.properties)
                    {
                        JSONObject propertyObject = new JSONObject();
                        if (property.name != null)
                        {
                            propertyObject.put("name", property.name);
                        }
                        if (property.value != null)
                        {
                            propertyObject.put("value", property.value);
                        }

                        properties.put(propertyObject);
                    }

                    eventObject.put("properties", properties);
                }

                // The count flag marks an event as internal, and the key-only flag stores it as a
                // property rather than an event.
                String type = "user";

                if (Event.hasCountFlag(event.flags))
                {
                    type = "internal";
                }

                eventObject.put("type", type);

                String storage = "event";

                if (Event.isKeyOnlyFlag(event.flags))
                {
                    storage = "property";
                }

                eventObject.put("storage", storage);

                // last_ts is written only for positive timestamps, while count is always written.
                if (event.timestamp > 0)
                {
                    eventObject.put("last_ts", event.timestamp);
                }
                eventObject.put("count", event.count);

                if (event.sumValue != null)
                {
                    eventObject.put("sum", event.sumValue);
                }
                if (event.maxValue != null)
                {
                    eventObject.put("max", event.maxValue);
                }
                if (event.minValue != null)
                {
                    eventObject.put("min", event.minValue);
                }

                if (!TextUtils.isEmpty(event.sessionId))
                {
                    eventObject.put("last_session", event.sessionId);
                }

                String metadata = event.metadata;
                if (!TextUtils.isEmpty(metadata))
                {
                    // Metadata that parses as a JSON object is embedded as an object; otherwise it
                    // is sent as the raw string.
                    try
                    {
                        JSONObject metadataObject = new JSONObject(metadata);
                        eventObject.put("metadata", metadataObject);
                    }
                    catch (JSONException e)
                    {
                        eventObject.put("metadata", metadata);
                    }
                }
            }
        }

        String jsonString = jsonObject.toString();

        // The size check in getBody applies to these UTF-8 bytes, not to the string's length.
        return jsonString.getBytes("UTF-8");
    }
}
