/*
 * Runs the app on a desktop JVM. main starts the API replacement server, sets the SDK host
 * property to the server's address, registers a key store provider, and then runs one Robolectric
 * test method through JUnitCore. The Launch runner uses native graphics and also draws a PNG. If
 * it fails, main runs the same launch again through LaunchTexts, which only prints texts. Both
 * runners call the shared launch method, which shows MainActivity, drains the main looper and
 * prints the visible texts of the decor view.
 */
package com.evroria.vpn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;

import com.cyvano.vpn.sdk.config.SdkConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Security;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.ApiReplacementServer;

/**
 * The start command (mvn -B -ntp test-compile exec:exec@start): the app in its host, Robolectric.
 * Starts the API replacement server and points vpn.api.host at it, registers the host's key store
 * provider, boots MainApplication and MainActivity, prints the screen's visible texts and, where
 * Robolectric's native graphics loads, writes target/screenshots/start.png.
 */
public final class Start {
    /**
     * This is held statically so main can stop the server after whichever launch ran.
     */
    private static ApiReplacementServer server;

    public static void main(String[] args) throws Exception {
        server = new ApiReplacementServer();
        // The host property is set before JUnitCore starts any Robolectric test.
        System.setProperty(SdkConfig.HOST_PROPERTY, server.start());
        Security.addProvider(new AndroidKeyStoreProvider());
        // Request.method runs only this one test method, and its result decides whether the
        // text-only fallback runs.
        Result result = new JUnitCore().run(Request.method(Launch.class, "launch"));
        if (!result.wasSuccessful()) {
            // Robolectric's native graphics has no build for this machine (Arm): the texts only
            System.out.println("No PNG (native graphics did not load here): " + result.getFailures().get(0).getMessage());
            // The fallback result replaces the first one, so the failures listed below and the
            // exit code describe the text-only run.
            result = new JUnitCore().run(Request.method(LaunchTexts.class, "launch"));
        }
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTestHeader() + ": " + failure.getTrace());
        }
        server.stop();
        // Robolectric keeps a non-daemon main thread: exit explicitly
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Both runners use the same 360x640 dp xhdpi screen, so the printed texts and the PNG describe
     * the same layout.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static final class Launch {
        @Test
        public void launch() throws Exception {
            Start.launch(true);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static final class LaunchTexts {
        @Test
        public void launch() throws Exception {
            Start.launch(false);
        }
    }

    /**
     * The png flag only decides whether the drawn decor view is saved. The controller is closed
     * when the try block ends.
     */
    static void launch(boolean png) throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible()) {
            // Idling the main looper runs posted work before any view is read.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            View root = controller.get().getWindow().getDecorView();
            System.out.println("Screen texts:");
            printTexts(root);
            if (png) {
                // The bitmap takes the decor view's laid-out size. For example, a decor view that
                // fills the 360x640 dp xhdpi screen at 2 px per dp gives 720x1280 pixels.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File file = new File("target/screenshots/start.png");
                // The mkdirs result is ignored, so a directory that already exists does not stop
                // the write.
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality value of 100 does not change the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("PNG: " + file.getAbsolutePath());
            }
        }
    }

    /**
     * Walks the tree depth-first in child order. A view that is not VISIBLE is skipped along with
     * its whole subtree, and TextViews with empty text print nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
