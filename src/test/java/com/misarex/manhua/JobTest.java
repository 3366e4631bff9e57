package com.misarex.manhua;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.misarex.manhua.activity.login.LoginActivity;
import com.misarex.manhua.activity.main.user.UserRepository;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Runs a job as the app joins it: the stub backend on loopback, the app's setting pointed at it,
 * screens started from their intents, the main looper idled while answers arrive.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public abstract class JobTest {
    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty("manhua.base_url", server.baseUrl());
        // Stand-in OSS keys (the stub backend checks no signature).
        System.setProperty("manhua.oss_key_id", "test-key-id");
        System.setProperty("manhua.oss_key_secret", "test-key-secret");
        app = RuntimeEnvironment.getApplication();
        // Singletons outlive one test in Robolectric's sandbox: start each test logged out.
        java.lang.reflect.Field instance = UserRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Screens of earlier tests stay subscribed to the event bus: give each test a fresh one.
        java.lang.reflect.Field bus = com.misarex.manhua.helper.RxBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
        // A test that failed inside a click leaves ButterKnife's debounce closed.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS);
    }

    /** Restarts the stub backend from a changed copy of its seed, and points the app at it. */
    protected void reseed(Consumer<JsonObject> change) throws Exception {
        JsonObject json = JsonParser.parseString(new String(
                Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(json);
        File changed = File.createTempFile("seed", ".json");
        changed.deleteOnExit();
        Files.write(changed.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        System.setProperty("stubserver.seed", changed.getPath());
        try {
            server = StubServer.start();
        } finally {
            System.clearProperty("stubserver.seed");
        }
        System.setProperty("manhua.base_url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app, type));
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /** Lets answers that are already on their way arrive. */
    protected void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The resource an ImageView shows, or a view's background was made from. */
    protected static int drawn(View v) {
        Drawable d = v instanceof ImageView ? ((ImageView) v).getDrawable() : v.getBackground();
        return shadowOf(d).getCreatedFromResId();
    }

    protected static int drawn(Activity a, int id) {
        return drawn(a.findViewById(id));
    }

    protected static View row(Activity a, int listId, int i) {
        return ((RecyclerView) a.findViewById(listId)).getChildAt(i);
    }

    protected static int rows(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getChildCount();
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** What Glide was last asked to load into the view (its request rides in the view's tag). */
    protected static Object glideModel(View view) throws Exception {
        Object request = view.getTag();
        java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in through the login screen with the QQ identity given to the sign-in stand-in. */
    protected void login(String uid, String name) throws Exception {
        UMShareAPI.setIdentity(uid, "token-" + uid, name, server.baseUrl() + "img/avatar_" + uid + ".png");
        final LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.ll_qq_login);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
    }

    /** Asks the stub server directly (to set up or read its state): POST path?query, the answer's text. */
    protected String post(String pathAndQuery) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                new java.net.URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }
}
