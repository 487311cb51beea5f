package com.peldenex.xunxin;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.peldenex.xunxin.online_im.HXApplication;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

/**
 * Application subclass that stores itself in a static field and sets up the image loader and push
 * service when the process starts.
 */
public class UILApplication extends HXApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the loader and push setup run, so code that reads instance during them gets a
        // non-null context.
        instance = this;

        initImageLoader(getApplicationContext());

        initJPush();
    }

    public static Context instance;

    // 获取ImageLoder 的配置
    public static void initImageLoader(Context context) {
        imageLoaderConfig = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(1)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .threadPoolSize(4)
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .discCacheSize(100 * 1024 * 1024) // 100 Mb
                .build();
        ImageLoader.getInstance().init(imageLoaderConfig);
    }

    // 全局键盘实现隐藏
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager)getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive()) {
            inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Copies libs.apk from assets into files/dlibs, then inserts a DexClassLoader for it as the
     * parent of the app class loader, so its classes are found before the app's own.
     */
    private void loadExternalDex() {
        File dlibs = new File(getFilesDir(), "dlibs");
        dlibs.mkdir();

        File apkFile = new File(dlibs, "libs.apk");
        File dexInternalStoragePath = getCacheDir();

        // Copy apk file from assets
        try {
            InputStream is = getAssets().open("libs.apk");
            // Compares the copied file's length with available() on the asset stream and copies
            // only when they differ; a missing file has length 0, so it is always copied.
            if (apkFile.length() != is.available()) {
                FileOutputStream os = new FileOutputStream(apkFile);
                int read = 0;
                byte data[] = new byte[4096];
                while ((read = is.read(data)) != -1) {
                    os.write(data, 0, read);
                }
                os.close();
            }
            is.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }


        // Load dex
        ClassLoader loader = getClassLoader();
        /** create a class loader that will find the new APK's code */
        String libSearchPath;

        ApplicationInfo appInfo = this.getApplicationInfo();
        // On API levels above FROYO the native library directory comes from ApplicationInfo; on
        // older levels the path is built from the package name.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            libSearchPath = appInfo.nativeLibraryDir;
        } else {
            libSearchPath = "/data/data/" + appInfo.packageName + "/lib/";
        }

        DexClassLoader dLoader = new DexClassLoader(
                apkFile.getAbsolutePath(),
                dexInternalStoragePath.getAbsolutePath(),
                libSearchPath,
                loader.getParent());

        /** make dLoader the parent of this application's class loader */
        try {
            // Replaces the private parent field by reflection. Any failure is rethrown, so a
            // missing field stops the app.
            Field parent = ClassLoader.class.getDeclaredField("parent");
            parent.setAccessible(true);
            parent.set(loader, dLoader);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // 初始化jpush 推送
    private void initJPush() {
        // 关闭调试模式
        JPushInterface.setDebugMode(BuildFlags.DEBUG);

        // 调用Jpush Sdk 初始化方法
        JPushInterface.init(this);
    }
    private static ImageLoaderConfiguration imageLoaderConfig;
}
