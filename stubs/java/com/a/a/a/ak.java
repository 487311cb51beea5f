// Stand-in for android-async-http 1.4.6's RequestHandle under its ProGuard name `ak`: holds the served client's handle.
package com.a.a.a;

import com.loopj.android.http.RequestHandle;

public class ak {

    final RequestHandle handle;

    ak(RequestHandle handle) {
        this.handle = handle;
    }
}
