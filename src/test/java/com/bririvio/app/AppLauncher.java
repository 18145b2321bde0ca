/*
 * Runs the app under Robolectric as a text-driven phone. main runs the Phone class through JUnit;
 * its single test launches the welcome screen, then reads commands from standard input, applies
 * each one, lets the app settle and prints the top window's views. A list of activity controllers
 * mirrors the back stack, and settle moves it forward as the app starts or finishes screens.
 * topWindow picks the dialog, popup or activity that commands and output refer to. OkGo uses a
 * LaunchConfigServer client when a config is given, and a fake step-counter sensor lets commands
 * feed step readings.
 */
package com.bririvio.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;


import com.bririvio.app.ui.main.activity.WelcomeActivity;
import com.lzy.okgo.OkGo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import localserver.LaunchConfigServer;
import localserver.WeatherServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app in Robolectric (the phone here) and drives it from typed commands; see README.md.
 * Not a test: main() runs {@link Phone} once and ends the process.
 */
public class AppLauncher {

    /**
     * The optional first argument is a config path passed through a system property, because
     * runClasses takes no arguments. The exit code is 0 when run succeeded and 1 when it failed.
     */
    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("launcher.config", args[0]);
        }
        boolean ok = JUnitCore.runClasses(Phone.class).wasSuccessful();
        System.exit(ok ? 0 : 1);
    }

    /**
     * Native graphics mode makes draw render real pixels for the png command.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Phone {
        /**
         * Activity controllers in start order. The last entry is the top screen, and an empty list
         * means the app has closed.
         */
        private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        /**
         * Registered as the step counter so StepUtil.isSupportStep finds one and the steps command
         * has a sensor to send events for.
         */
        private Sensor stepSensor;
        /**
         * Number of toasts already printed, so each new toast is printed once.
         */
        private int toasts;

        @Test
        public void run() throws Exception {
            String config = System.getProperty("launcher.config");
            if (config != null) {
                String json = new String(Files.readAllBytes(Paths.get(config)), StandardCharsets.UTF_8);
                // OkGo requests then go through the client of a LaunchConfigServer built from the
                // config JSON.
                OkGo.getInstance().setOkHttpClient(new LaunchConfigServer(json).client());
            }
            new WeatherServer(new File("stubs/localserver/weather.json"), new File("stubs/localserver/bing_pic.png")).useAsProxy();
            stepSensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
            shadowOf(sensorManager()).addSensor(stepSensor);

            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            stack.add(Robolectric.buildActivity(WelcomeActivity.class, launch).setup());
            settle();
            printScreen();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line;
            // Reading stops at the end of input, on quit, or once the stack is empty.
            while (!stack.isEmpty() && (line = in.readLine()) != null) {
                // The split limit of 3 keeps spaces in typed text: type et_mobile a b gives type,
                // et_mobile and a b.
                String[] cmd = line.trim().split("\\s+", 3);
                if (cmd[0].isEmpty()) {
                    continue;
                }
                if (cmd[0].equals("quit")) {
                    break;
                }
                // A failing command, such as naming a view that does not exist, is printed after a
                // ! and the loop still settles and prints.
                try {
                    command(cmd);
                } catch (Exception e) {
                    System.out.println("! " + e);
                }
                settle();
                printScreen();
            }
        }

        private void command(String[] cmd) throws Exception {
            switch (cmd[0]) {
                case "tap":
                    View v = find(cmd[1]);
                    // The climb stops at a direct child of an AdapterView, so list rows are
                    // clicked as items.
                    while (!v.isClickable() && v.getParent() instanceof ViewGroup && !(v.getParent() instanceof AdapterView)) {
                        v = (View) v.getParent(); // a touch goes to the clickable view around it
                    }
                    if (v.getParent() instanceof AdapterView) {
                        AdapterView<?> list = (AdapterView<?>) v.getParent();
                        // A row goes through performItemClick with its adapter position and id,
                        // which is how the list's item listener is reached.
                        int pos = list.getPositionForView(v);
                        list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                    } else {
                        v.performClick();
                    }
                    break;
                case "long":
                    find(cmd[1]).performLongClick();
                    break;
                case "type":
                    ((EditText) find(cmd[1])).setText(cmd.length > 2 ? cmd[2] : "");
                    break;
                case "back":
                    View root = topWindow();
                    // The activity gets onBackPressed. A dialog or popup on top instead gets a key
                    // down and a key up, as a real press sends.
                    if (root == top().getWindow().getDecorView()) {
                        top().onBackPressed();
                    } else {
                        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    }
                    break;
                case "wait":
                    // Each step sleeps 50 ms of real time so background threads can progress, then
                    // advances the main looper clock. For example, wait 120 advances the clock by
                    // 50, 50 and then 20.
                    for (long ms = Long.parseLong(cmd[1]); ms > 0; ms -= 50) {
                        Thread.sleep(50);
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, ms)));
                        settle();
                        draw(); // drawing runs animations such as the drawer's slide
                    }
                    break;
                case "steps":
                    // The value is the counter's running total, as the step-counter sensor reports
                    // it, not an increment.
                    shadowOf(sensorManager()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                            .setSensor(stepSensor).setValues(new float[]{Float.parseFloat(cmd[1])}).build());
                    break;
                case "png":
                    try (OutputStream out = new FileOutputStream(cmd[1])) {
                        // Saves the top window as it draws now. PNG is lossless, so the quality
                        // value has no effect.
                        draw().compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    System.out.println("saved " + cmd[1]);
                    break;
                default:
                    System.out.println("! commands: tap|long <id or text>, type <id> <text>, back, wait <ms>, steps <counter>, png <file>, quit");
            }
        }

        /** Follows the app: started activities and services run, finished activities go. */
        private void settle() {
            // Passes repeat until one changes nothing, because running queued work can start or
            // finish more screens.
            for (boolean changed = true; changed; ) {
                shadowOf(Looper.getMainLooper()).idle();
                changed = false;
                Intent service;
                while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                    // Each queued service is created and given one start command with flags 0 and
                    // start id 1.
                    Robolectric.buildService(classOf(service.getComponent()).asSubclass(Service.class), service).create().startCommand(0, 1);
                }
                // Only one started activity is taken per pass; further ones wait for the next
                // pass.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null) {
                    changed = true;
                    if (next.getComponent() == null) {
                        // An intent without a component would leave the app, so only its action
                        // and data are reported.
                        System.out.println("(opens outside the app: " + next.getAction() + " " + next.getData() + ")");
                    } else {
                        ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                        below.pause(); // Android's order: the new screen starts before the old one stops
                        stack.add(Robolectric.buildActivity(classOf(next.getComponent()).asSubclass(Activity.class), next).setup());
                        below.stop();
                    }
                }
                // The loop iterates over a copy because finished controllers are removed from
                // stack inside it.
                for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                    if (c.get().isFinishing()) {
                        boolean wasTop = c == stack.get(stack.size() - 1);
                        stack.remove(c);
                        c.pause().stop().destroy();
                        // The activity beneath restarts and resumes only when the finished one was
                        // on top.
                        if (wasTop && !stack.isEmpty()) {
                            stack.get(stack.size() - 1).restart().resume();
                        }
                        changed = true;
                    }
                }
            }
            if (stack.isEmpty()) {
                System.out.println("(the app has closed)");
            }
        }

        private Bitmap draw() {
            View screen = topWindow();
            // Width and height are at least 1 because createBitmap rejects a zero size, such as
            // for a view not yet laid out.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            return bitmap;
        }

        private void printScreen() {
            if (stack.isEmpty()) {
                return;
            }
            // Only the latest toast is printed, so if two appear in one step the first is not
            // shown.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            // The header names the top activity and adds + dialog when a separate window is on top
            // of it.
            System.out.println("== " + top().getClass().getSimpleName() + (topWindow() == top().getWindow().getDecorView() ? "" : " + dialog"));
            print(topWindow());
            System.out.println("> ");
        }

        private void print(View v) {
            // Hidden or gone views are skipped together with their whole subtree.
            if (v.getVisibility() != View.VISIBLE) {
                return;
            }
            String name = idName(v.getId());
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                // An empty EditText shows its hint in parentheses, as in et_mobile: (hint). Other
                // text has its line breaks printed as " / ".
                boolean hint = t.getText().length() == 0 && t instanceof EditText;
                CharSequence text = hint ? t.getHint() : t.getText();
                if (text != null && text.length() > 0) {
                    System.out.println("  " + name + ": " + (hint ? "(" + text + ")" : text.toString().replace("\n", " / ")));
                    return;
                }
            }
            // A clickable leaf with a resource id prints as [name], so ids usable with tap are
            // listed even when the view has no text.
            if (v.isClickable() && !name.isEmpty() && !(v instanceof ViewGroup)) {
                System.out.println("  [" + name + "]");
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    print(((ViewGroup) v).getChildAt(i));
                }
            }
        }

        private View find(String key) {
            View found = find(topWindow(), key);
            if (found == null) {
                throw new IllegalArgumentException("no view " + key);
            }
            return found;
        }

        /**
         * Depth-first search over visible views for the first one whose id name or exact text
         * equals key. When several match, the earliest in tree order wins.
         */
        private View find(View v, String key) {
            if (v.getVisibility() != View.VISIBLE) {
                return null;
            }
            if (key.equals(idName(v.getId()))
                    || (v instanceof TextView && key.equals(((TextView) v).getText().toString()))) {
                return v;
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }

        private String idName(int id) {
            try {
                // View.NO_ID and other non-positive ids have no name. Ids missing from the
                // resources, such as generated ones, also give an empty name.
                if (id <= 0) {
                    return "";
                }
                return top().getResources().getResourceEntryName(id);
            } catch (Resources.NotFoundException e) {
                return "";
            }
        }

        /** The window on top: the top activity's dialog or popup while one shows, else the activity. */
        private View topWindow() {
            // WindowManagerGlobal's private lists, read by reflection, hold every added window and
            // its layout params at matching indexes.
            List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
            List<WindowManager.LayoutParams> params = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mParams");
            View decor = top().getWindow().getDecorView();
            // Walking from the newest window finds the topmost shown window tied to the top
            // activity: its decor itself, or one whose token is the decor's window token or the
            // activity window's token.
            for (int i = views.size() - 1; i >= 0; i--) {
                Object token = params.get(i).token;
                if (views.get(i).isShown() && (views.get(i) == decor || token == decor.getWindowToken()
                        || token == top().getWindow().getAttributes().token)) {
                    return views.get(i);
                }
            }
            return decor;
        }

        private Activity top() {
            // Callers use this only while stack is non-empty.
            return stack.get(stack.size() - 1).get();
        }

        private SensorManager sensorManager() {
            return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
        }

        /**
         * Loads the component's class by name and rethrows a missing class as unchecked, so settle
         * needs no throws clause.
         */
        private static Class<?> classOf(ComponentName component) throws RuntimeException {
            try {
                return Class.forName(component.getClassName());
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
