package com.zalderio.live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import android.os.Looper;

import com.zalderio.live.Utils.AuthSessionManager;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The stand-in backend (stubs/server) for tests: started for each test class on the port that the
 * zalderio.server setting names (pom.xml), with fresh state.
 */
public final class StubServer {

    private StubServer() {
    }

    public static synchronized void start() throws Exception {
        URI uri = URI.create(System.getProperty("zalderio.server"));
        // each test class starts from a fresh server (kept in system properties: test classes may run in other class loaders)
        String caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass().getName();
        if (!caller.equals(System.getProperty("stubserver.owner"))) {
            String pid = System.getProperty("stubserver.pid");
            if (pid != null) ProcessHandle.of(Long.parseLong(pid)).ifPresent(p -> p.destroy());
            for (int i = 0; i < 100 && listening(uri); i++) Thread.sleep(50);
            ProcessBuilder builder = new ProcessBuilder("node", "stubs/server/server.js")
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(new File("target/stub-server.log")));
            builder.environment().put("PORT", String.valueOf(uri.getPort()));
            builder.environment().put("STATE_DIR", Files.createTempDirectory("stub-state").toString());
            Process started = builder.start();
            Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
            System.setProperty("stubserver.pid", String.valueOf(started.pid()));
            System.setProperty("stubserver.owner", caller);
        }
        for (int i = 0; i < 200 && !listening(uri); i++) Thread.sleep(50);
        if (!listening(uri)) throw new IllegalStateException("stub server did not start, see target/stub-server.log");
    }

    private static boolean listening(URI uri) {
        try (Socket ignored = new Socket(uri.getHost(), uri.getPort())) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Runs the main looper until done holds (network answers arrive on other threads), at most 30 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An account made on the server, signed in on this device through the app's session code; returns the user. */
    public static JSONObject signedIn(String name) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JSONObject user = post("google_signup", "googleUid", "user-" + System.nanoTime(), "googleName", name,
                "device_id", AuthSessionManager.getDeviceId(context)).getJSONObject("user");
        AtomicReference<JSONObject> login = new AtomicReference<>();
        AuthSessionManager.loginWithToken(context, user.getString("uid"), user.getString("token"), (ok, message, response) -> login.set(response));
        await(() -> login.get() != null);
        assertTrue(AuthSessionManager.saveLoginSession(context, login.get()));
        return user;
    }

    /**
     * A form POST to the server as another client would send it (earlier calls the app's jobs read back);
     * path is under /api/v1/ unless it starts with a slash.
     */
    public static JSONObject post(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(System.getProperty("zalderio.server") + (path.startsWith("/") ? "" : "/api/v1/") + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
