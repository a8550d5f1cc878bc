/*
 * Helpers shared by the car and verification tests. Row lookups idle the main looper, lay a
 * RecyclerView out at 1080 by 8000 pixels, and search each row's view tree for a visible TextView
 * with exactly the given text; state, tapRow and pickPassat build on that lookup. date finds the
 * shown DatePickerDialog and confirms a date. photo walks the picker and crop screens by feeding
 * them results by hand, and png and uploaded make image bytes and read them back.
 */
package xiang.ai.chen2.act.mycar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.yalantis.ucrop.UCrop;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import okio.Okio;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import xiang.ai.chen2.AppCase;
import xiang.ai.chen2.R;
import xiang.ai.chen2.act.realname.SelectCarListActivity;

/** What the car and verification tests share: logging in, list rows, the date dialog, the photo picker and the car picker. */
public abstract class CarCase extends AppCase {

    /** The list row that shows this text, after laying the list out; null when there is none. Lets 100 ms pass first: lists refresh after a delay. */
    protected static View row(Activity a, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.recyclerView);
        // Measuring and laying out by hand gives the list child views when no frames are drawn;
        // the tall height lets many rows exist at once.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        // Only laid-out children are searched, so a row lying beyond 8000 pixels would not be
        // found.
        for (int i = 0; i < rv.getChildCount(); i++) if (shows(rv.getChildAt(i), text)) return rv.getChildAt(i);
        return null;
    }

    private static boolean shows(View v, String text) {
        boolean in = false;
        // Recurses into every child of a ViewGroup; a match anywhere below makes the whole row
        // count.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) in |= shows(((ViewGroup) v).getChildAt(i), text);
        // A TextView matches only when it is visible and its text is exactly equal; hidden text
        // does not count.
        return in || v instanceof TextView && v.getVisibility() == View.VISIBLE && text.equals(((TextView) v).getText().toString());
    }

    /** The review state the row of this plate shows. */
    protected static String state(Activity list, String card) {
        View row = row(list, card);
        // Returns null when no row shows the plate, instead of throwing.
        return row == null ? null : ((TextView) row.findViewById(R.id.deal_state)).getText().toString();
    }

    protected static void saw(String toast) throws Exception {
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void tapRow(Activity a, String text) throws Exception {
        waitFor(() -> row(a, text) != null);
        // The row is looked up again because layout may have replaced the view found during the
        // wait.
        row(a, text).performClick();
        // The always-true wait serves as a settle step, so work the tap posted runs before the
        // next call.
        waitFor(() -> true);
    }

    protected static void date(Activity a, int id, int year, int month, int day) throws Exception {
        waitFor(() -> true);
        click(a, id);
        DatePickerDialog dialog = null;
        // Keeps the last DatePickerDialog among the shown dialogs, so an earlier one that is still
        // recorded is skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof DatePickerDialog) dialog = (DatePickerDialog) d;
        // DatePicker months are zero-based, so month 3 is passed as 2.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    protected static byte[] png(Color colour) throws Exception {
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        // One coloured pixel is enough to make images of different colours differ in bytes.
        img.setRGB(0, 0, colour.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Taps the photo row and answers the pickers it opens: the platform's with a content: image, the crop screen's with its output. */
    protected static void photo(Activity host, int row, int image, byte[] png) throws Exception {
        ImageView view = (ImageView) host.findViewById(image);
        Drawable before = view.getDrawable();
        click(host, row);
        Intent boxing = shadowOf(host).getNextStartedActivity();
        BoxingActivity box = start(BoxingActivity.class, boxing);
        Intent pick = shadowOf(box).getNextStartedActivity();
        // nanoTime keeps each URI unique, so repeated photos never reuse an earlier registration.
        Uri uri = Uri.parse("content://media/test/" + System.nanoTime());
        // The content resolver serves the PNG bytes for this URI when the picker reads it.
        shadowOf(box.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png));
        shadowOf(box).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        Intent crop = shadowOf(box).getNextStartedActivity();
        Uri out = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop screen never runs, so its output file is written here with the same bytes.
        Files.write(new File(out.getPath()).toPath(), png);
        shadowOf(box).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        // The picker's own result is relayed back to the host as though the picker had finished.
        shadowOf(host).receiveResult(boxing, shadowOf(box).getResultCode(), shadowOf(box).getResultIntent());
        // A new drawable on the image view shows that the host accepted the photo.
        waitFor(() -> view.getDrawable() != before);
    }

    /** The bytes the server keeps under this URL. */
    protected static byte[] uploaded(String url) throws Exception {
        // Opens the URL directly and reads the whole stream into memory.
        return Okio.buffer(Okio.source(new URL(url).openStream())).readByteArray();
    }

    /** Picks 大众 / 上汽大众 / 帕萨特 / the first model / 黑色 on the car picker the screen opened. */
    protected static void pickPassat(Activity from) throws Exception {
        // Expects the car list to be the next activity the given screen started.
        SelectCarListActivity select = next(from, SelectCarListActivity.class);
        tapRow(select, "大众");
        tapRow(select, "上汽大众");
        tapRow(select, "帕萨特");
        tapRow(select, "2019款 330TSI 精英版");
        tapRow(select, "黑色");
    }
}
