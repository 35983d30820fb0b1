// Stand-in for the Facebook SDK's on-device event service (not served): events go nowhere.
package ondevice;

import java.util.List;

public final class RemoteEventService {
    public static final RemoteEventService INSTANCE = new RemoteEventService();
    public enum EventType { CUSTOM_APP_EVENTS }
    public void sendEvents(EventType type, String appId, List<?> events) {}
}
