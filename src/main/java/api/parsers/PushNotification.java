package api.parsers;

import java.io.Serializable;

/**
 * One entry of the notifications reply, as NotificationsParser reads it.
 */
public final class PushNotification implements Serializable {
    public String id;
    public String message;
    public String entityId;
    public String entityType;
    public String type;
    public String refId;
    public String refType;
    public String date;
    public String dateFormatted;
    public boolean unread;
    public String url;
}
