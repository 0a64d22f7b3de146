/*
 * Boots the app as a launch would and records its first screen: the test checks the application
 * class, resolves the launcher activity through the package manager, makes the network look online
 * and starts the activity. screenshot then draws every visible root window into one bitmap and
 * gathers the texts on screen, which the test writes next to the image and checks for the Google
 * button and the absence of the offline message. online and screenshot are public and static, and
 * other tests call online in their setup.
 */
package com.zalderio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Starts the program as a device would: the application the manifest names, then its launcher activity,
 * on a host whose network is connected, against the stand-in backend; leaves target/start-screen.png (every
 * window on the screen, dialogs included) and target/start-screen.txt (their visible texts).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStartTest {

    @Test
    public void startsFromTheManifestAndLeavesItsScreen() throws Exception {
        StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher's class name is loaded and narrowed to Activity so Robolectric can build
        // it; the assert pins it to GetStartedScreen.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(GetStartedScreen.class, launcher);

        online();
        Robolectric.buildActivity(launcher, launch).setup();
        StubServer.await(() -> true);
        File png = new File("target/start-screen.png");
        String texts = screenshot(png);
        Files.write(new File("target/start-screen.txt").toPath(), texts.getBytes(StandardCharsets.UTF_8));

        assertTrue(png.length() > 0);
        // texts is also the failure message, so a failing run prints what the screen showed.
        assertTrue(texts, texts.contains("Continue with Google") && !texts.contains("Please connect to network"));
    }

    /** The host's network, as a device on Wi-Fi with internet has it (Robolectric's own has no internet capability). */
    public static void online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A fresh capabilities object with internet and Wi-Fi replaces what the active network
        // reports.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** Draws every window on the screen, bottom to top (dialogs over their activity), into png; returns their visible texts. */
    public static String screenshot(File png) throws Exception {
        // The canvas is 1080 by 2280 pixels and starts black, so any area no window covers stays
        // black.
        Bitmap bitmap = Bitmap.createBitmap(1080, 2280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        StringBuilder texts = new StringBuilder();
        // WindowManagerGlobal is a hidden class reached through reflection; its mViews list holds
        // the root views in the order they were added, which puts dialogs after their activity.
        Object global = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        for (View window : ReflectionHelpers.<List<View>>getField(global, "mViews")) {
            if (window.getVisibility() != View.VISIBLE) continue;
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            // A dimming window darkens everything drawn so far by its dimAmount; for example 0.6
            // gives black at alpha 153 over the windows below.
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            int[] at = new int[2];
            // Each window is drawn at its screen offset, and save and restore keep that
            // translation from carrying over to the next window.
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
            collectTexts(window, texts);
        }
        // PNG is lossless, so the quality value 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return texts.toString();
    }

    /**
     * Walks the view tree depth first; a view that is not shown is skipped along with all its
     * children.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText contributes its hint instead, so placeholder texts count too; an
            // empty result adds no line.
            CharSequence shown = text.getText().length() == 0 && view instanceof EditText ? text.getHint() : text.getText();
            if (shown != null && shown.length() > 0) out.append(shown).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
