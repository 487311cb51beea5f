// Stand-in for Universal-Image-Loader 1.9.5's Md5FileNameGenerator under its ProGuard name `c_2`: extends the served class.
package com.b.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c_2 extends Md5FileNameGenerator {
}
