package com.belvira.cn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.belvira.cn.bean.LoginInfoBean;
import com.belvira.cn.http.RetrofitClient;
import com.belvira.cn.util.IMParseUtils;
import com.belvira.cn.util.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import backend.Backend;

/**
 * Does the host's part for the runner and the tests: the backend replacement on a port, and the
 * activities the app starts brought up the way Android would.
 */
public class Host {

    /** Starts the backend replacement (port 0: a free one) and points the app at it. */
    public static Backend startBackend(int port) {
        Backend backend = Backend.start(port);
        RetrofitClient.BASE_URL = "http://localhost:" + backend.port() + "/";
        return backend;
    }

    /** Logs in as the member with this mobile (phone and SMS code) and stores it as LoginUtils does. */
    public static LoginInfoBean login(Backend backend, String mobile) {
        startProcess();
        RetrofitClient.getApi().getSmsVerifyCode(mobile, "1").blockingFirst();
        LoginInfoBean bean = RetrofitClient.getApi().login(mobile, backend.lastSmsCode(mobile), "0", "0")
                .blockingFirst().getData();
        UserInfoUtils.saveUserInfo(bean);
        return bean;
    }

    /** A small PNG that the picture selector's gallery and camera hand back, as a person picks it. */
    public static void pickPhoto() throws IOException {
        File photo = File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "png", photo);
        System.setProperty("pictureselector.pick", photo.getPath());
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        startProcess();
        // as Android does, finished screens are destroyed (and so stop hearing the app's events)
        for (Iterator<ActivityController<?>> it = launched.iterator(); it.hasNext(); ) {
            ActivityController<?> screen = it.next();
            if (screen.get().isFinishing()) {
                screen.pause().stop().destroy();
                it.remove();
            }
        }
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        launched.add(screen);
        idle();
        return screen.get();
    }

    private static final List<ActivityController<?>> launched = new ArrayList<>();

    private static Application started;

    /** As Android does when the app's process starts: creates the content providers in the manifest. */
    @SuppressWarnings("unchecked")
    private static void startProcess() {
        Application app = RuntimeEnvironment.getApplication();
        if (started == app) return;
        started = app;
        // the screens of an earlier process (an earlier test) go with it, and so do the singletons
        // that hold them or its application: its event bus and IMParseUtils
        launched.clear();
        try {
            for (Field held : new Field[]{EventBus.class.getDeclaredField("defaultInstance"),
                    IMParseUtils.class.getDeclaredField("instance")}) {
                held.setAccessible(true);
                held.set(null, null);
            }
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Brings up the activity the app started last, or returns null when it started none. */
    @SuppressWarnings("unchecked")
    public static Activity next() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // the system's own screens (the permission request) are not the app's to bring up
        while (intent != null && intent.getComponent() == null) intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) return null;
        try {
            return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds: server answers arrive on other threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
