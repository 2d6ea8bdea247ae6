package appinfo;

import network.RequestFailure;

/**
 * Runs the notification SDK's server requests (made by api.DeviceInfo2): a request handed in is sent, and its
 * response is posted on the SDK's bus.
 */
public interface AppInfo {
    void sendRequest(RequestFailure<?> request);
}
