package com.rallarex.peltavik.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Plays Android's part for the app under Robolectric: starts the launcher activity from the
 * manifest, keeps the back stack (started activities, finished ones, results), and lets a caller
 * tap, type, go back and read the screen. Used by the start command (AppHost) and by the tests.
 */
public class AppDriver {
    public final Application app = RuntimeEnvironment.getApplication();
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final List<Intent> requestIntents = new ArrayList<>();
    private int toastCount;
    private Activity lastCreated;

    /** Starts the launcher activity that the manifest names. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        ResolveInfo info = found.get(0);
        String cls = info.activityInfo.targetActivity != null ? info.activityInfo.targetActivity : info.activityInfo.name;
        main.setClassName(app.getPackageName(), cls);
        start(main, -1);
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        if (intent.getComponent() == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                openedOutside(intent, requestCode);
                return;
            }
            intent.setClassName(app.getPackageName(), info.activityInfo.name);
        } else if (!app.getPackageName().equals(intent.getComponent().getPackageName())) {
            openedOutside(intent, requestCode);
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                pop(false);
            }
        }
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("activity not in the build: " + intent.getComponent().getClassName(), e);
        }
        ActivityController<? extends Activity> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (previous != null) {
            previous.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(controller);
        requestCodes.add(requestCode);
        requestIntents.add(intent);
        controller.setup();
        lastCreated = controller.get();
        if (previous != null) {
            previous.stop();
        }
    }

    private void pop(boolean deliverResult) {
        int i = stack.size() - 1;
        ActivityController<? extends Activity> controller = stack.remove(i);
        int requestCode = requestCodes.remove(i);
        Intent requestIntent = requestIntents.remove(i);
        Activity activity = controller.get();
        controller.pause().stop().destroy();
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
            if (deliverResult && requestCode >= 0) {
                ShadowActivity finished = shadowOf(activity);
                shadowOf(back.get()).receiveResult(requestIntent, finished.getResultCode(), finished.getResultIntent());
            }
            back.restart().resume();
        }
    }

    /** Runs what is due on the main thread and follows the app's activity starts and finishes. */
    public void settle() {
        for (int round = 0; round < 12; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    if (i == stack.size() - 1) {
                        pop(true);
                    } else {
                        stack.get(i).pause().stop().destroy();
                        stack.remove(i);
                        requestCodes.remove(i);
                        requestIntents.remove(i);
                    }
                    changed = true;
                }
            }
            // Robolectric records each start twice (with and without its request code).
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                ShadowActivity.IntentForResult forResult = lastCreated == null ? null : shadowOf(lastCreated).peekNextStartedActivityForResult();
                int requestCode = -1;
                if (forResult != null && forResult.intent.filterEquals(started)) {
                    shadowOf(lastCreated).getNextStartedActivityForResult();
                    requestCode = forResult.requestCode;
                }
                start(started, requestCode);
                changed = true;
            }
            if (!changed) {
                try {
                    Thread.sleep(25);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /** Lets time pass on the main thread (timers, delayed posts), then settles. */
    public void waitFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The window the user sees on top: an open dialog, else the top activity. */
    public View root() {
        Dialog dialog = dialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        Activity top = top();
        return top == null ? null : top.getWindow().getDecorView();
    }

    public String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A shown view of the top window by its id name, else by its text. */
    public View find(String nameOrText) {
        View root = root();
        View byId = root == null ? null : find(root, nameOrText, true);
        return byId != null || root == null ? byId : find(root, nameOrText, false);
    }

    private View find(View view, String key, boolean byId) {
        if (!view.isShown()) {
            return null;
        }
        if (byId ? key.equals(idName(view)) : view instanceof TextView && key.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key, byId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public View need(String nameOrText) {
        View view = find(nameOrText);
        if (view == null) {
            throw new IllegalStateException("no shown view '" + nameOrText + "' on " + describeTop());
        }
        return view;
    }

    public void tap(String nameOrText) {
        View view = need(nameOrText);
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : view).performClick();
        settle();
    }

    public void type(String name, String text) {
        View view = need(name);
        if (EditorPage.of(view) != null) {
            EditorPage.of(view).type(text);
            settle();
            return;
        }
        if (!(view instanceof EditText)) {
            throw new IllegalStateException("'" + name + "' is no text field");
        }
        view.requestFocus();
        ((EditText) view).setText(text);
        settle();
    }

    public void back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle();
    }

    public String describeTop() {
        Activity top = top();
        Dialog dialog = dialog();
        return (top == null ? "(no activity)" : top.getClass().getSimpleName())
                + (dialog == null ? "" : " + " + dialog.getClass().getSimpleName());
    }

    /** The screen as text: activity, open dialog, new toasts, then each shown text with its id name. */
    public String screen() {
        StringBuilder out = new StringBuilder("== ").append(describeTop()).append('\n');
        if (ShadowToast.shownToastCount() > toastCount) {
            toastCount = ShadowToast.shownToastCount();
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        out.append(waiting());
        View root = root();
        if (root != null) {
            dump(root, out);
        }
        return out.toString();
    }

    private void dump(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        String id = idName(view);
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString().replace('\n', ' ');
            if (shown.isEmpty() && view instanceof EditText && text.getHint() != null) {
                shown = "(" + text.getHint() + ")";
            }
            if (!shown.isEmpty() || id != null) {
                out.append("  ").append(id == null ? "-" : id).append(": ").append(shown);
                if (view instanceof Checkable) {
                    out.append(((Checkable) view).isChecked() ? " [x]" : " [ ]");
                }
                out.append('\n');
            }
        } else if (EditorPage.of(view) != null) {
            out.append("  ").append(id == null ? "-" : id).append(": (page) ").append(pageText(EditorPage.of(view))).append('\n');
        } else if (id != null && (view instanceof ImageView || view.hasOnClickListeners())) {
            out.append("  ").append(id).append(" [").append(view.getClass().getSimpleName()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the top window into a PNG file. */
    public void screenshot(String path) throws IOException {
        View root = root();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    // Android's answers to what the app asks outside itself: the permission dialog, the gallery,
    // the contact picker, and PictureSelector's in-app gallery or camera.
    static {
        // services of the manifest (AndPermission's bridge) are bound for real, as Android binds them
        System.setProperty("robolectric.bindRealServices", "true");
    }

    private Activity asker;
    private Intent asked;
    private int pictures;

    private void openedOutside(Intent intent, int requestCode) {
        System.out.println("(opened outside the app: " + intent + ")");
        if (requestCode >= 0) {
            asker = top();
            asked = intent;
        }
    }

    /** What the app waits for from outside, with the command that answers it, or "". */
    public String waiting() {
        if (top() != null && top().getClass().getName().startsWith("com.luck.picture.lib.")) {
            return "asks: a picture -> pick FILE\n";
        }
        if (asked == null) {
            return "";
        }
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked.getAction())) {
            String names = String.join(", ", asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
            return "asks: permission " + names.replace("android.permission.", "") + " -> allow | deny\n";
        }
        return ContactsContract.AUTHORITY.equals(authority(asked)) ? "asks: a contact -> pick NAME NUMBER\n"
                : "asks: " + asked + " -> pick FILE\n";
    }

    private static String authority(Intent intent) {
        return intent.getData() == null ? null : intent.getData().getAuthority();
    }

    /** The user allows what Android's permission dialog asks. */
    public void allow() {
        answerPermissions(true);
    }

    public void deny() {
        answerPermissions(false);
    }

    /** Android grants or denies the permissions asked, then the asking screen gets the result. */
    private void answerPermissions(boolean granted) {
        if (asked == null || !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked.getAction())) {
            throw new IllegalStateException("no permission is asked");
        }
        String[] names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            shadowOf(app).grantPermissions(names);
        } else {
            shadowOf(app).denyPermissions(names);
        }
        answer(Activity.RESULT_OK, new Intent(PackageManager.ACTION_REQUEST_PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    private void answer(int resultCode, Intent data) {
        Activity to = asker;
        Intent request = asked;
        asker = null;
        asked = null;
        shadowOf(to).receiveResult(request, resultCode, data);
        settle();
    }

    /**
     * The user picks what the app asked for: a picture file in PictureSelector's gallery (or its
     * camera) or in the phone's gallery, or a contact (name and number) in the contact picker.
     */
    public void pick(String... what) {
        Activity top = top();
        if (top != null && top.getClass().getName().startsWith("com.luck.picture.lib.")) {
            String path = picture(String.join(" ", what)).getPath();
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setRealPath(path);
            media.setAndroidQToPath(path);
            media.setMimeType("image/" + path.substring(path.lastIndexOf('.') + 1));
            // the user's picture stands as cropped where the gallery crops
            media.setCut(PictureSelectionConfig.getInstance().enableCrop);
            media.setCutPath(path);
            PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
            while (top() != null && top().getClass().getName().startsWith("com.luck.picture.lib.")) {
                top().finish();
                settle();
            }
            if (asker != null && asker.isDestroyed()) {
                asker = null;
                asked = null;
            }
        } else if (asked != null && ContactsContract.AUTHORITY.equals(authority(asked))) {
            long id = PhoneContacts.add(what[0], what.length > 1 ? what[1] : "");
            answer(Activity.RESULT_OK, new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id)));
        } else if (asked != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked.getAction())) {
            File file = picture(String.join(" ", what));
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1000 + ++pictures);
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try {
                    return new FileInputStream(file);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
            answer(Activity.RESULT_OK, new Intent().setData(uri));
        } else {
            throw new IllegalStateException("nothing is asked to pick");
        }
    }

    private static File picture(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            throw new IllegalStateException("no file " + path);
        }
        return file;
    }

    /** The editor page's text as a reader sees it: pictures by their source, tags dropped. */
    private static String pageText(EditorPage page) {
        StringBuilder text = new StringBuilder();
        for (String html : page.areas.values()) {
            text.append(text.length() > 0 ? " | " : "").append(html.replaceAll("<img[^>]*src=\"([^\"]*)\"[^>]*>", "[picture $1]")
                    .replaceAll("<[^>]*>", " ").replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                    .replace("&amp;", "&").replaceAll("\\s+", " ").trim());
        }
        return text.toString();
    }
}
