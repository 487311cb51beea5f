// Stand-in for android-async-http 1.4.6's ResponseHandlerInterface under its ProGuard name `an`:
// the served AsyncHttpClient takes every `an` as its own handler type.
package com.a.a.a;

import com.loopj.android.http.ResponseHandlerInterface;

public interface an extends ResponseHandlerInterface {
}
