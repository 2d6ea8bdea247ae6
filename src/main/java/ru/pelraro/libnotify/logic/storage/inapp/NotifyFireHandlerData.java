package ru.pelraro.libnotify.logic.storage.inapp;

import java.util.LinkedList;

import ru.pelraro.notify.core.utils.Gsonable;

/**
 * Gson-persisted fire times of an in-app message, oldest first: InAppLogicState keeps at most
 * limit of them (0 keeps every one).
 */
public class NotifyFireHandlerData implements Gsonable
{
    public int limit;
    public final LinkedList<Long> timestamps = new LinkedList<Long>();
}
