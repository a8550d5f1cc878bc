/*
 * Starts the app from its launcher activity under Robolectric against a local stub server, follows
 * any screens the app opens by itself, then prints the final screen's visible texts and saves a
 * PNG of it. The server is started first, and its real port goes into a system property before any
 * activity is built. Each activity is built and idled by start(Intent). printTexts walks the final
 * view tree recursively.
 */
package xiang.ai.chen2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Server;

/** The host's part of starting the app: `mvn -B test -Dtest=Start`. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // Port 0 lets the stub server choose a free port, and server.port() reports the chosen
        // one, so the property can only be set after start and must be set before the first
        // activity is built.
        Server server = Server.start(0);
        System.setProperty("xiang.server", "http://127.0.0.1:" + server.port());
        // A location given on the command line with -Dxiang.location wins, and the default below
        // applies only when none was given.
        if (System.getProperty("xiang.location") == null) {
            System.setProperty("xiang.location", "39.908823,116.397470,北京市,010");
        }
        // The launcher activity that the manifest names, started as the launcher would.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest's launcher entry is looked up within this package; if nothing matched,
        // launcher is null and the next line throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // Making the intent explicit gives it a component, and start(Intent) needs that component
        // to load the activity class.
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity activity = start(intent);
        // Follow the screens the app opens by itself until it settles.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Each newly started activity replaces the one being inspected; the loop ends once the
            // current activity has queued no further start.
            activity = start(next);
        }
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
        View root = activity.getWindow().getDecorView();
        // The decor view's size comes from the @Config qualifiers, so the bitmap gets a real size,
        // and NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        // The folder is created relative to the working directory, and mkdirs' result is ignored,
        // so a folder that already exists is fine.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        // The class is loaded by name from the intent's component, so the intent must be explicit
        // because getComponent() is null on an implicit one.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and makes the activity visible; idling
        // the main looper afterwards runs work the screen posted, such as a delayed start of the
        // next screen.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with all its children. A TextView prints its
        // text, or its hint in brackets when the text is empty and a hint is set.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) System.out.println("  " + text.getText());
            else if (text.getHint() != null) System.out.println("  [" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
