/*
 * Stand-in for the phone: hosts the app under Robolectric, starts it as the launcher does, performs
 * a user's actions and tells what the user would see. It follows each started Intent into its
 * Activity, hands results back to the Activity that asked for them, and after each action lets the
 * main looper and the app's own threads settle.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class Phone {

    private static final long SETTLE_LIMIT_MS = 60000;
    private static final long DELAY_LIMIT_MS = 5000;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
    /** For an Activity started for a result: who asked, and the Intent that started it. */
    private final Map<Activity, Object[]> callers = new HashMap<Activity, Object[]>();
    private int toasts;

    /** Starts the launcher Activity of the app's manifest. */
    public Phone boot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launcher.setClassName(app, launcher.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        stack.add(Robolectric.buildActivity(main, launcher).setup());
        settle();
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Performs one action line; see README.md for the actions. */
    public void perform(String line) throws Exception {
        String[] words = line.trim().split("\\s+", 2);
        String command = words[0];
        String rest = words.length > 1 ? words[1] : "";
        Dialog dialog = openDialog();
        switch (command) {
            case "tap":
                // performClick runs the listener of a disabled view too, whereas a touch on a
                // device does not click a disabled view.
                find(rest).performClick();
                break;
            case "type": {
                String[] parts = rest.split("\\s+", 2);
                ((EditText) find(parts[0])).setText(parts.length > 1 ? parts[1] : "");
                break;
            }
            case "row": {
                String[] parts = rest.split("\\s+");
                AdapterView<?> list = (AdapterView<?>) find(parts[0]);
                int position = Integer.parseInt(parts[1]) - 1;
                // The clicked row is a new view built by the adapter, not the one on screen, so
                // state set only on the shown row is not in it.
                View row = list.getAdapter().getView(position, null, list);
                list.performItemClick(row, position, list.getAdapter().getItemId(position));
                break;
            }
            case "dialog":
                if (dialog == null) {
                    throw new IllegalStateException("no dialog is open");
                }
                if (rest.startsWith("item ")) {
                    shadowOf((AlertDialog) dialog).clickOnItem(Integer.parseInt(rest.substring(5).trim()) - 1);
                } else {
                    dialogButton((AlertDialog) dialog, rest).performClick();
                }
                break;
            case "date": {
                String[] dmy = rest.trim().split("/");
                DatePickerDialog picker = (DatePickerDialog) dialog;
                picker.updateDate(Integer.parseInt(dmy[2]), Integer.parseInt(dmy[1]) - 1, Integer.parseInt(dmy[0]));
                picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
                break;
            }
            case "menu":
                shadowOf(top()).clickMenuItem(id(rest));
                break;
            case "back":
                if (dialog != null && dialog.isShowing()) {
                    // The dialog is cancelled even if it was made not cancelable, unlike the back
                    // key on a device, which leaves such a dialog open.
                    dialog.cancel();
                } else {
                    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                break;
            case "draw":
                draw(rest);
                break;
            case "wait":
                Thread.sleep(rest.isEmpty() ? 500 : Long.parseLong(rest));
                break;
            default:
                throw new IllegalArgumentException("unknown action: " + line);
        }
        settle();
    }

    /**
     * Runs the looper, follows started Intents and finished Activities, until the app's threads are
     * idle; delayed tasks of the next few seconds run too, by moving the looper's clock.
     */
    public void settle() throws Exception {
        long limit = System.currentTimeMillis() + SETTLE_LIMIT_MS;
        long moved = 0;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < limit) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = followIntents() | followFinished();
            long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
            if (changed || appThreadsBusy()) {
                quiet = 0;
                Thread.sleep(20);
            } else if (next >= 0 && moved + next <= DELAY_LIMIT_MS) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(next));
                moved += next;
                quiet = 0;
            } else {
                quiet++;
            }
        }
    }

    private boolean followIntents() {
        boolean changed = false;
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            changed = true;
            Activity caller = top();
            ShadowActivity.IntentForResult forResult = caller == null ? null : shadowOf(caller).getNextStartedActivityForResult();
            if (intent.getComponent() == null) {
                continue;   // a browser or another app: nothing here opens it
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                if (caller != null && !caller.isFinishing()) {
                    // The caller is paused and stopped before the new Activity is created; on
                    // Android the new one is created and resumed first, and the caller's onStop
                    // comes only after that.
                    stack.get(stack.size() - 1).pause().stop();
                }
                ActivityController<? extends Activity> started = Robolectric.buildActivity(cls, intent);
                stack.add(started);
                if (forResult != null && forResult.requestCode >= 0) {
                    callers.put(started.get(), new Object[] {caller, intent});
                }
                started.setup();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return changed;
    }

    private boolean followFinished() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            Activity activity = controller.get();
            if (!activity.isFinishing()) {
                continue;
            }
            changed = true;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            // The finished Activity is destroyed before the one below it restarts, whereas Android
            // resumes the one below first and destroys the finished one afterwards.
            controller.pause().stop().destroy();
            View decor = activity.getWindow().getDecorView();
            if (decor.isAttachedToWindow()) {
                activity.getWindowManager().removeViewImmediate(decor);   // as the system removes a finished screen's window
            }
            Object[] caller = callers.remove(activity);
            if (caller != null) {
                // The result reaches the caller while it is still stopped, before its onRestart,
                // whereas Android calls onActivityResult just before the caller's onResume.
                shadowOf((Activity) caller[0]).receiveResult((Intent) caller[1],
                        shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) {
                stack.get(stack.size() - 1).restart().resume();
            }
        }
        return changed;
    }

    private static boolean appThreadsBusy() {
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            if (t.getKey() == Thread.currentThread() || t.getKey().getName().startsWith("casa-")) {
                continue;
            }
            for (StackTraceElement frame : t.getValue()) {
                if (frame.getClassName().startsWith("br.com.valridex.") || frame.getClassName().startsWith("a.b.")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The newest dialog showing over the foreground screen. */
    public Dialog openDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && activityOf(shown.get(i).getContext()) == top()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static Context activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private static Button dialogButton(AlertDialog dialog, String text) {
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            Button b = dialog.getButton(which);
            if (b != null && b.getVisibility() == View.VISIBLE && b.getText().toString().equalsIgnoreCase(text)) {
                return b;
            }
        }
        throw new IllegalArgumentException("the dialog has no button " + text);
    }

    private int id(String name) {
        Activity a = top();
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    /** A view of the foreground screen by its id name, or else by its text. */
    public View find(String nameOrText) {
        Activity a = top();
        int id = id(nameOrText);
        View v = id == 0 ? null : a.findViewById(id);
        if (v == null) {
            v = byText(a.getWindow().getDecorView(), nameOrText);
        }
        if (v == null) {
            throw new IllegalArgumentException("no view " + nameOrText + " on " + a.getClass().getSimpleName());
        }
        return v;
    }

    private static View byText(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A stroke on the signature pad through the points "x,y x,y ...". */
    private void draw(String points) {
        View pad = custom(top().getWindow().getDecorView(), "SignatureView");
        String[] xy = points.trim().split("\\s+");
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i++) {
            String[] p = xy[i].split(",");
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, action, Float.parseFloat(p[0]), Float.parseFloat(p[1]), 0);
            pad.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private static View custom(View v, String simpleName) {
        if (v.getClass().getSimpleName().equals(simpleName)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = custom(((ViewGroup) v).getChildAt(i), simpleName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the user sees: the foreground screen's texts in order, its open dialogs (the last on top) and any new toast. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity a = top();
        out.append("== ").append(a == null ? "(no screen)" : a.getClass().getSimpleName());
        if (a != null && shadowOf(a).isTaskMovedToBack()) {
            out.append(" (app in the background)");
        }
        out.append('\n');
        if (a != null) {
            texts(a.getWindow().getDecorView(), out, "  ");
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!(dialog instanceof AlertDialog) || !dialog.isShowing() || activityOf(dialog.getContext()) != a) {
                continue;
            }
            AlertDialog d = (AlertDialog) dialog;
            out.append("  -- dialog: ").append(shadowOf(d).getTitle()).append('\n');
            if (shadowOf(d).getMessage() != null) {
                out.append("  ").append(shadowOf(d).getMessage()).append('\n');
            }
            if (dialog instanceof DatePickerDialog) {
                android.widget.DatePicker p = ((DatePickerDialog) dialog).getDatePicker();
                out.append(String.format("  date %02d/%02d/%d%n", p.getDayOfMonth(), p.getMonth() + 1, p.getYear()));
            }
            CharSequence[] items = d.getListView() == null ? null : shadowOf(d).getItems();
            for (int i = 0; items != null && i < items.length; i++) {
                out.append("  ").append(i + 1).append(". ").append(items[i]).append('\n');
            }
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                Button b = d.getButton(which);
                if (b != null && b.getVisibility() == View.VISIBLE) {
                    out.append("  [").append(b.getText()).append("]\n");
                }
            }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            out.append("  -- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    private static void texts(View v, StringBuilder out, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof AdapterView) {
            ListAdapter adapter = (ListAdapter) ((AdapterView<?>) v).getAdapter();
            String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "list";
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                StringBuilder row = new StringBuilder();
                texts(adapter.getView(i, null, (ViewGroup) v), row, "");
                out.append(indent).append(name).append(' ').append(i + 1).append(": ")
                        .append(row.toString().trim().replace("\n", " | ")).append('\n');
            }
            return;
        }
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            out.append(indent).append("<").append(e.getText()).append(">");
            if (e.getText().length() == 0 && e.getHint() != null) {
                out.append(" (").append(e.getHint()).append(")");
            }
            out.append('\n');
        } else if (v instanceof CompoundButton) {
            out.append(indent).append(((CompoundButton) v).isChecked() ? "(x) " : "( ) ").append(((TextView) v).getText()).append('\n');
        } else if (v instanceof Button) {
            out.append(indent).append('[').append(((Button) v).getText()).append(v.isEnabled() ? "]\n" : "] (disabled)\n");
        } else if (v instanceof TextView) {
            if (((TextView) v).getText().length() > 0) {
                out.append(indent).append(((TextView) v).getText()).append('\n');
            }
        } else if (v instanceof ImageButton) {
            out.append(indent).append('[').append(v.getContentDescription()).append("]\n");
        } else if (!(v instanceof ViewGroup) && !(v instanceof ImageView) && !v.getClass().getName().startsWith("android.")) {
            out.append(indent).append('<').append(v.getClass().getSimpleName()).append(">\n");
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out, indent);
            }
        }
    }
}
