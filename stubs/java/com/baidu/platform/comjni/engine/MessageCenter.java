// Stand-in for the Baidu map SDK's native message centre: handlers registered per message id receive the engine's
// messages (what = id, arg1 = kind of result, arg2 = error, 0 for none) on their own threads.
package com.baidu.platform.comjni.engine;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCenter {
    private static final Map<Integer, List<Handler>> handlers = new HashMap<Integer, List<Handler>>();

    public static synchronized void registerHandler(int what, Handler handler) {
        List<Handler> list = handlers.get(what);
        if (list == null) {
            list = new ArrayList<Handler>();
            handlers.put(what, list);
        }
        if (!list.contains(handler)) {
            list.add(handler);
        }
    }

    public static synchronized void unregisterHandler(int what, Handler handler) {
        List<Handler> list = handlers.get(what);
        if (list != null) {
            list.remove(handler);
        }
    }

    /** Called by the engine: posts the message to every handler registered for what. */
    public static synchronized void postMessage(int what, int arg1, int arg2) {
        List<Handler> list = handlers.get(what);
        if (list != null) {
            for (Handler handler : list) {
                handler.obtainMessage(what, arg1, arg2).sendToTarget();
            }
        }
    }
}
