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
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.jpush.android.api.JPushInterface;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
    /** Toasts already shown when this driver began (an earlier launch's) are not new on its screen. */
    private int toastCount = ShadowToast.shownToastCount();
    private Activity lastCreated;
    /** The WeChat app on the phone (a stand-in); the start command installs it. */
    public final WeChatApp weChat = new WeChatApp(app);
    /** What the user sees instead of the app (the home screen, WeChat), its top activity stopped; null while the app is in front. */
    private String away;
    /** The activity the soft keyboard is up over (null while it is down), and the screen's height without it. */
    private Activity keyboardOver;
    private int screenHeight;

    {
        // a phone's player knows a recording's length from its file
        ShadowMediaPlayer.setMediaInfoProvider(AppDriver::wav);
    }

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
        String weChatShows = weChat.opens(intent);
        if (weChatShows != null) {
            leave(weChatShows, false);
            return;
        }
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
        ActivityController<? extends Activity> previous = stack.isEmpty() || away != null ? null : stack.get(stack.size() - 1);
        away = null;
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
            changed |= followKeyboard();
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
            if (shown.get(i).isShowing() && !hidden(shown.get(i))) {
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
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) {
            return null; // no id, or one made at run time (no resource name)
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
        List<View> found = root == null ? Collections.emptyList() : matches(root, nameOrText);
        return found.isEmpty() ? null : found.get(0);
    }

    public View need(String nameOrText) {
        return need(nameOrText, 1);
    }

    public void tap(String nameOrText) {
        tap(nameOrText, 1);
    }

    /** Taps the n-th view (from 1) with that id name or text; a disabled one takes no tap. */
    public void tap(String nameOrText, int n) {
        View view = need(nameOrText, n);
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target = target.isClickable() ? target : view;
        if (!target.isEnabled()) {
            System.out.println("(" + nameOrText + " is disabled: the tap does nothing)");
            return;
        }
        // a tap into a text field or the editor page takes the focus there and brings up the soft keyboard
        if (view instanceof EditText && view.isFocusable() || EditorPage.of(view) != null) {
            view.requestFocus();
            app.getSystemService(InputMethodManager.class).showSoftInput(view, 0);
        }
        target.performClick();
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

    /** Back: WeChat's pay screen is left unpaid; an up soft keyboard takes it and goes down; else the dialog or activity gets it. */
    public void back() {
        Dialog dialog = dialog();
        if (away != null && weChat.backOut()) {
            System.out.println("(WeChat Pay: the user backs out, not paid)");
        } else if (keyboardOver != null) {
            app.getSystemService(InputMethodManager.class).hideSoftInputFromWindow(null, 0);
        } else if (dialog != null) {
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
        if (away != null) {
            return "== " + away + "\n";
        }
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
        } else if (id != null && (view instanceof ImageView || view.hasOnClickListeners() || !view.getClass().getName().startsWith("android"))) {
            float dp = view.getResources().getDisplayMetrics().density;
            out.append("  ").append(id).append(" [").append(view.getClass().getSimpleName()).append(' ')
                    .append(Math.round(view.getWidth() / dp)).append('x').append(Math.round(view.getHeight() / dp)).append("dp]\n");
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

    /** The last intent the app sent outside itself (a browser, a share sheet, Android's dialogs). */
    public Intent outside;

    private void openedOutside(Intent intent, int requestCode) {
        System.out.println("(opened outside the app: " + intent + ")");
        outside = intent;
        if (requestCode >= 0) {
            asker = top();
            asked = intent;
        }
    }

    /** What the app waits for from outside, with the command that answers it, or "". */
    public String waiting() {
        if (inPictureSelector()) {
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

    /** A dialog of an activity that is not on top (stopped, finished or destroyed): its window is not shown. */
    private boolean hidden(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && (context != top() || away != null || ((Activity) context).isDestroyed());
    }

    /**
     * The n-th (from 1) shown view of the top window with that id name, else with that text. Lists
     * that hold more rows than they show are scrolled on, then back, as a user would, to reach it.
     */
    public View need(String nameOrText, int n) {
        View root = root();
        Map<Object, View> seen = new LinkedHashMap<>();
        List<View> lists = new ArrayList<>();
        if (root != null) {
            lists(root, lists);
        }
        for (int i = -1; root != null && i < lists.size(); i++) {
            for (int direction = 1; direction >= -1; direction -= 2) {
                int steps = 0;
                do {
                    for (View view : matches(root, nameOrText)) {
                        seen.putIfAbsent(key(view), view);
                    }
                    if (seen.size() >= n) {
                        return new ArrayList<>(seen.values()).get(n - 1);
                    }
                } while (i >= 0 && steps++ < 100 && scroll(lists.get(i), direction));
            }
        }
        throw new IllegalStateException("no shown view '" + nameOrText + "'" + (n > 1 ? " number " + n : "") + " on " + describeTop());
    }

    private List<View> matches(View root, String key) {
        List<View> found = new ArrayList<>();
        collect(root, key, true, found);
        if (found.isEmpty()) {
            collect(root, key, false, found);
        }
        return found;
    }

    private void collect(View view, String key, boolean byId, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (byId ? key.equals(idName(view)) : view instanceof TextView && key.equals(((TextView) view).getText().toString().trim())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), key, byId, found);
            }
        }
    }

    /** A view in a list row is the same one while its row is (rows' views are reused as the list scrolls). */
    private static Object key(View view) {
        StringBuilder path = new StringBuilder();
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            if (parent instanceof RecyclerView) {
                return Arrays.asList(parent, ((RecyclerView) parent).getChildAdapterPosition(v), path.toString());
            }
            if (parent instanceof AbsListView) {
                return Arrays.asList(parent, ((AbsListView) parent).getPositionForView(v), path.toString());
            }
            path.append(((ViewGroup) parent).indexOfChild(v)).append('/');
        }
        return view;
    }

    /** The shown lists of the window (not the pages of a pager). */
    private static void lists(View view, List<View> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof AbsListView || view instanceof RecyclerView && !(view.getParent() instanceof ViewPager2)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Scrolls a list by two thirds of what it shows, on (1) or back (-1); false at its end. */
    private boolean scroll(View list, int direction) {
        boolean vertical = list.canScrollVertically(direction);
        int by = direction * (vertical ? list.getHeight() : list.getWidth()) * 2 / 3;
        if (by == 0 || !vertical && !list.canScrollHorizontally(direction)) {
            return false;
        }
        if (list instanceof AbsListView) {
            ((AbsListView) list).scrollListBy(by);
        } else {
            list.scrollBy(vertical ? 0 : by, vertical ? by : 0);
        }
        pass(20);
        return true;
    }

    /** Lets time pass on the main looper, a frame at a time (a pending frame holds back the other tasks). */
    private static void pass(long millis) {
        for (long left = millis; left > 0; left -= 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, left)));
        }
    }

    /** A finger taps the n-th view with that id name or text at (x, y) dp from its top-left corner. */
    public void touch(String nameOrText, int n, float x, float y) {
        finger(need(nameOrText, n), x, y, 50, 0, 0);
    }

    /** A finger presses the middle of the n-th view with that id name or text, holds it for millis, then lifts. */
    public void hold(String nameOrText, int n, long millis) {
        finger(need(nameOrText, n), Float.NaN, Float.NaN, millis, 0, 0);
    }

    /** A finger presses the middle of the view, holds it for holdMillis, moves by (dx, dy) dp and lifts: stopped first after a hold, still moving (a flick) without one. */
    public void drag(String nameOrText, int n, float dx, float dy, long holdMillis) {
        finger(need(nameOrText, n), Float.NaN, Float.NaN, holdMillis, dx, dy);
    }

    /**
     * A finger on the window: the view is scrolled on screen and the window drawn as the user sees
     * it; then down at (x, y) dp from the view's top-left corner (its middle for NaN), held for
     * holdMillis, moved by (dx, dy) dp, stopped (after a hold), lifted, with the time passing on the main looper.
     */
    private void finger(View view, float x, float y, long holdMillis, float dx, float dy) {
        // frames come as the time passes, as on a device (unpaused, Robolectric runs them at once,
        // and an animation that goes on while the finger is down, such as a drag at a list's edge, never ends)
        ShadowChoreographer.setPaused(true);
        try {
            gesture(view, x, y, holdMillis, dx, dy);
            for (int i = 0; i < 60 && ReflectionHelpers.<Boolean>getField(Choreographer.getInstance(), "mFrameScheduled"); i++) {
                pass(16);
            }
        } finally {
            ShadowChoreographer.setPaused(false);
        }
        settle();
    }

    private void gesture(View view, float x, float y, long holdMillis, float dx, float dy) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        pass(20);
        View window = view.getRootView();
        window.draw(new Canvas(Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888)));
        float dp = view.getResources().getDisplayMetrics().density;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float fx = at[0] + (Float.isNaN(x) ? view.getWidth() / 2f : x * dp);
        float fy = at[1] + (Float.isNaN(y) ? view.getHeight() / 2f : y * dp);
        long down = SystemClock.uptimeMillis();
        send(window, down, MotionEvent.ACTION_DOWN, fx, fy);
        pass(holdMillis);
        if (dx != 0 || dy != 0) {
            for (int i = 1; i <= 10; i++) {
                pass(20);
                send(window, down, MotionEvent.ACTION_MOVE, fx + dx * dp * i / 10, fy + dy * dp * i / 10);
            }
            // after a hold the finger stops before it lifts; without one it lifts while still moving (a flick)
            if (holdMillis > 0) {
                pass(250);
                send(window, down, MotionEvent.ACTION_MOVE, fx + dx * dp, fy + dy * dp);
            }
        }
        send(window, down, MotionEvent.ACTION_UP, fx + dx * dp, fy + dy * dp);
    }

    private static void send(View window, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Home: the user leaves the app; its top activity is paused and stopped, the app runs on in the background. */
    public void home() {
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        leave("home screen (the app runs in the background)", true);
        settle();
    }

    /** Another app or the home screen comes in front; the app's top activity is paused and stopped. */
    private void leave(String what, boolean byUser) {
        if (away == null && !stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            (byUser ? top.userLeaving() : top).pause().stop();
        }
        away = what;
    }

    /** Back to the app from the launcher or recent apps: its top activity comes back, no new launch. */
    public void comeBack() {
        boolean wasAway = away != null;
        away = null; // in front again before the activity resumes (what it starts then is on top of it)
        if (wasAway && !stack.isEmpty()) {
            stack.get(stack.size() - 1).restart().resume();
        }
        settle();
    }

    /**
     * The soft keyboard follows the input method's state (raised by a tap into a text field or by the
     * app, lowered by the app or by back) and goes when its activity leaves the front: while it is up,
     * the screen is shorter by its height, and the window's layout is dispatched as it changes.
     * Returns whether it came or went.
     */
    private boolean followKeyboard() {
        InputMethodManager input = app.getSystemService(InputMethodManager.class);
        if (away != null || keyboardOver != null && keyboardOver != top()) {
            input.hideSoftInputFromWindow(null, 0);
        }
        boolean shown = shadowOf(input).isSoftInputVisible() && top() != null;
        if (shown == (keyboardOver != null)) {
            return false;
        }
        Activity over = shown ? top() : keyboardOver;
        if (shown) {
            screenHeight = ShadowDisplay.getDefaultDisplay().getHeight();
        }
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(shown ? screenHeight * 3 / 5 : screenHeight);
        keyboardOver = shown ? over : null;
        if (!over.isDestroyed()) {
            over.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        }
        return true;
    }

    /** A push message reaches the app, with the extras given (JSON). */
    public void push(String extras) {
        JPushInterface.deliverCustomMessage(app, "", extras);
        settle();
    }

    /** The user opens a push notification with the extras given (JSON). */
    public void openPush(String title, String content, String extras) {
        JPushInterface.deliverNotificationOpened(app, title, content, extras);
        settle();
    }

    /**
     * The user picks what the app asked for: a picture file in PictureSelector's gallery (or its
     * camera) or in the phone's gallery, or a contact (name and number) in the contact picker.
     */
    public void pick(String... what) {
        if (inPictureSelector()) {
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
            while (inPictureSelector()) {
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

    /** PictureSelector's in-app gallery (or camera) is on top, waiting for the user's picture. */
    private boolean inPictureSelector() {
        return top() != null && top().getClass().getName().startsWith("com.luck.picture.lib.");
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
        List<String> text = new ArrayList<>();
        for (String html : page.areas.values()) {
            text.add(html.replaceAll("<img[^>]*src=\"([^\"]*)\"[^>]*>", "[picture $1]")
                    .replaceAll("<[^>]*>", " ").replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                    .replace("&amp;", "&").replaceAll("\\s+", " ").trim());
        }
        return String.join(" | ", text);
    }

    /** A WAV file's length as its header gives it (byte rate and data size); null for another source. */
    private static ShadowMediaPlayer.MediaInfo wav(DataSource source) {
        byte[] header = new byte[44];
        try (FileInputStream in = new FileInputStream(ReflectionHelpers.<String>getField(source, "dataSource"))) {
            if (in.readNBytes(header, 0, 44) < 44 || !new String(header, 8, 4, StandardCharsets.US_ASCII).equals("WAVE")) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        ByteBuffer fields = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
        int byteRate = fields.getInt(28);
        return byteRate <= 0 ? null : new ShadowMediaPlayer.MediaInfo((int) ((fields.getInt(40) & 0xffffffffL) * 1000 / byteRate), 0);
    }

    /**
     * A link opened outside the app (a browser, a message): the app's activity that takes it gets
     * it; a single-task one already running gets it as a new intent, with those above it closed.
     */
    public void openLink(String uri) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo info = app.getPackageManager().resolveActivity(view, 0);
        if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
            System.out.println("(no activity of the app takes " + uri + ")");
            return;
        }
        view.setClassName(app.getPackageName(), info.activityInfo.name);
        for (int i = stack.size() - 1; i >= 0 && info.activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK; i--) {
            if (stack.get(i).get().getClass().getName().equals(info.activityInfo.name)) {
                while (stack.size() - 1 > i) {
                    stack.get(stack.size() - 1).get().finish();
                    pop(false);
                }
                stack.get(i).newIntent(view);
                comeBack();
                return;
            }
        }
        start(view, -1);
        settle();
    }

    /** The user answers WeChat's sign-in request: agrees with a code, or "cancel". */
    public void answerWeChat(String code) {
        weChat.answerSignIn(code);
        settle();
    }
}
