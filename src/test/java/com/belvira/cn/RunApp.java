/*
 * Runs the app by hand: main runs the one test method through JUnit, which starts the backend,
 * resolves and launches the launcher activity, and steps the main looper for a while. Along the
 * way it follows each activity the app starts, then prints the visible view tree of the last one
 * and of any showing dialog, and draws both into a PNG. Native graphics mode is what lets draw()
 * produce real pixels for the screenshot.
 */
package com.belvira.cn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import backend.Backend;

/**
 * Starts the backend replacement and the app under Robolectric: launches the launcher activity
 * named in AndroidManifest.xml, brings up the activities it starts as Android would, then prints
 * what the screen shows and saves it as a PNG.
 * Run: mvn -q test-compile exec:java   (surefire skips it: the name doesn't end in Test)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    public static void main(String[] args) {
        // The property is set before the run, so Robolectric loads its jars as it does at that
        // point.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(RunApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The exit code is 0 only when the test passed; otherwise the failure traces are printed
        // first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // The port comes from the backend.port system property, defaulting to 8088.
        Backend backend = Host.startBackend(Integer.getInteger("backend.port", 8088));
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // The launcher activity is looked up from the manifest through the package manager, not
        // named in code.
        ResolveInfo info = context.getPackageManager().resolveActivity(main, 0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        Activity activity = Host.launch(cls, main);
        // let the app run for a few seconds, starting the screens it opens
        for (int i = 0; i < 60; i++) {
            // Sixty steps of 100 ms give six seconds of looper time, while the 20 ms real sleeps
            // let background work progress between steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Activity next = Host.next();
            // The newest started activity becomes the one that is printed and drawn; a step with
            // no new start keeps the previous one.
            if (next != null) activity = next;
        }
        View root = activity.getWindow().getDecorView().getRootView();
        System.out.println("Screen of " + activity.getClass().getName() + ":");
        print(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog on top:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        // Saved to target/screen.png unless the screenshot property is set.
        String png = System.getProperty("screenshot", "target/screen.png");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // The dialog is centred over the screen; for a 1080x1920 root and an 800x600 dialog
            // the shift is 140 by 660.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot " + root.getWidth() + "x" + root.getHeight() + ": " + png);
        // The backend is stopped only after the screenshot is written; an exception earlier in the
        // method leaves it running.
        backend.stop();
    }

    private static void print(View v, String indent) {
        // Hidden views are skipped along with all their children.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            // Views with generated ids have no resource entry name, so the lookup throws; the
            // catch below then leaves the id empty.
            if (v.getId() != View.NO_ID) id = "#" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException generatedId) { /* no name */ }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level of nesting adds two spaces of indent.
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
        }
    }
}
