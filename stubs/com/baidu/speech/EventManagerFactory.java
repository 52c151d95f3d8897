// Stand-in for the Baidu speech SDK (not served). This machine has no speech engine: a "*.start"
// command ("asr.start", "wp.start") is answered on the main thread, to the registered listeners,
// with "<name>.error" and then "<name>.exit" (asr: "asr.finish" and "asr.exit"), whose params carry
// the error as JSON {"error":..,"sub_error":..,"desc":..}. "*.stop" and "*.cancel" end it with
// "<name>.exit"; other commands are ignored.
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class EventManagerFactory {

    /** Error code and text sent when a start is asked for: no engine on this machine. */
    public static final int ERROR_NO_ENGINE = 3;
    public static final String DESC_NO_ENGINE = "speech engine not available";

    public static EventManager create(Context context, String name) {
        return new Engine(name);
    }

    private static class Engine implements EventManager {
        private final String name;
        private final List<EventListener> listeners = new ArrayList<>();
        private final Handler handler = new Handler(Looper.getMainLooper());

        Engine(String name) {
            this.name = name;
        }

        @Override
        public void registerListener(EventListener listener) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        @Override
        public void unregisterListener(EventListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void send(String command, String params, byte[] data, int offset, int length) {
            if (command == null) {
                return;
            }
            if (command.endsWith(".start")) {
                String error = "{\"error\":" + ERROR_NO_ENGINE + ",\"sub_error\":" + ERROR_NO_ENGINE
                        + ",\"desc\":\"" + DESC_NO_ENGINE + "\",\"errorCode\":" + ERROR_NO_ENGINE
                        + ",\"errorDesc\":\"" + DESC_NO_ENGINE + "\"}";
                if ("asr".equals(name)) {
                    post("asr.finish", error);
                } else {
                    post(name + ".error", error);
                }
                post(name + ".exit", "{}");
            } else if (command.endsWith(".stop") || command.endsWith(".cancel")) {
                post(name + ".exit", "{}");
            }
        }

        private void post(final String event, final String params) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (EventListener listener : new ArrayList<>(listeners)) {
                        listener.onEvent(event, params, null, 0, 0);
                    }
                }
            });
        }
    }
}
