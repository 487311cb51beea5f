// Stand-in for Universal-Image-Loader 1.9.5's QueueProcessingType under its ProGuard name `g`; e_2.a_2 maps it
// onto the served enum by name.
package com.b.a.b.a;

public enum g {
    LIFO
}
