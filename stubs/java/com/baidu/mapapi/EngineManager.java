// Stand-in for the Baidu map SDK's engine manager: init/release of the (here in-process) map engine, counted so
// that the engine stays up while any user holds it.
package com.baidu.mapapi;

public class EngineManager {
    private static final EngineManager instance = new EngineManager();
    private int users;

    public static EngineManager getInstance() {
        return instance;
    }

    public synchronized boolean init() {
        users++;
        return true;
    }

    public synchronized void release() {
        if (users > 0) {
            users--;
        }
    }
}
