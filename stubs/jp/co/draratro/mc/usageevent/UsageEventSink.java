/*
 * Stands in for the device's usage-event collector, a separate program that takes the app's
 * usage events (CameraApp protobuf-lite messages). It keeps every message it is given, in order,
 * and lists them.
 */
package jp.co.draratro.mc.usageevent;

import com.google.protobuf.MessageLite;

import java.util.ArrayList;
import java.util.List;

public final class UsageEventSink {
    private static final List<MessageLite> sMessages = new ArrayList<>();

    private UsageEventSink() {
    }

    public static synchronized void send(MessageLite message) {
        sMessages.add(message);
    }

    public static synchronized List<MessageLite> list() {
        return new ArrayList<>(sMessages);
    }
}
