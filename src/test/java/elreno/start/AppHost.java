package elreno.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of the start command: it starts the activities that the app asks for (keeping a
 * back stack, handing results back, honouring CLEAR_TOP/SINGLE_TOP/CLEAR_TASK), runs the main
 * looper, and carries out the steps of a plain steps file:
 * <pre>
 * launch                          start the launcher activity
 * open URI|CLASS [key=value ...]  start an intent: a deep link or a component, with string extras
 *                                 (true and false as booleans)
 * open browser [key=value ...]    submit the web page the app opened in the browser (or the top
 *                                 screen's web view), with these form values; a redirect to a deep
 *                                 link opens it in the app (a web view hands it to its client)
 * click ID|"TEXT"                 click a view by id name or by its text (a list's item through its list)
 * type ID|"HINT" [TEXT]           type into a view by id name or an empty field by its hint (no text
 *                                 empties it; {sms}: the code of the last SMS sent)
 * back                            press back
 * tap ID [right]                  touch a view by id name, at its middle or its right-hand end
 * longclick ID                    long-press a view by id name
 * menu ID|TITLE                   pick an item of the top activity's options menu, by id name or title
 * page ID N                       swipe a pager (by id name) to page N, counted from 0
 * scroll ID [N]                  scroll a list (by id name) to show its item N, counted from 0 (a list
 *                                 that pages is swiped there and comes to rest);
 *                                 without N, a list or scroll view down by half its height
 * key NAME                        press a key (KEYCODE_NAME) on the top activity
 * broadcast ACTION                send the app a broadcast (such as android.intent.action.BOOT_COMPLETED)
 * location LAT LNG                the device's location fix
 * grant PERMISSION                grant the app a permission (android.permission.PERMISSION)
 * allow PERMISSION                the user allows it when the app asks (other prompts are refused)
 * wait [SECONDS]                  run the main looper and the services the app started, and let
 *                                 background work finish
 * dump                            the visible texts and id names of the top activity or dialog
 * shot FILE.png                   draw the screen into a PNG
 * </pre>
 * After each step it prints what the screen shows. A step that cannot be carried out (a view that
 * isn't there) is reported as FAILED and counted.
 */
public class AppHost {

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity activity;
        final Entry caller;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Entry caller, Intent intent, int requestCode) {
            this.controller = controller;
            this.activity = controller.get();
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final PrintStream out;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();
    private final List<String> failures = new ArrayList<>();
    private Toast lastToast;
    /** The notifications the app has posted so far. */
    private int notifications;
    /** The permissions that the user allows when the app asks for them. */
    private final java.util.Set<String> allowed = new java.util.HashSet<>();
    /** The ticketing site that the SDK's sign-in page is on (OAuthHelper). */
    private static final String SIGN_IN_SITE = "tickets.example";
    /** The web page the app last opened in the device's browser. */
    private Uri browserPage;
    /** The start ids of the services the app started. */
    private int startedServices;

    public AppHost(PrintStream out) {
        this.out = out;
    }

    public List<String> getFailures() {
        return failures;
    }

    public Activity getTopActivity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity;
    }

    /** Runs each line of a steps file; returns the failed steps. */
    public List<String> run(List<String> lines) {
        int number = 0;
        for (String line : lines) {
            number++;
            String step = line.trim();
            if (step.isEmpty() || step.startsWith("#")) {
                continue;
            }
            out.println("> " + step);
            try {
                String problem = step(tokens(step));
                if (problem != null) {
                    fail(number, step, problem);
                }
            } catch (Throwable t) {
                fail(number, step, "the app threw " + t);
                printTrace(t);
            }
            if (!step.startsWith("dump")) {
                settle(1000, 15000);
                describe(false);
            }
        }
        return failures;
    }

    private void fail(int number, String step, String problem) {
        out.println("  FAILED: " + problem);
        failures.add("line " + number + " '" + step + "': " + problem);
    }

    private String step(List<String> words) throws Exception {
        String verb = words.get(0);
        switch (verb) {
            case "launch": {
                Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                if (launch == null) {
                    return "the manifest has no launcher activity";
                }
                return start(launch, null, -1);
            }
            case "open":
                if (words.size() < 2) {
                    return "open needs a deep link or an activity class";
                }
                if (words.get(1).equals("browser")) {
                    return browse(words.subList(2, words.size()));
                }
                return start(intentFor(words), getTop(), -1);
            case "click": {
                if (words.size() < 2) {
                    return "click needs an id name or a \"text\"";
                }
                View view = find(words.get(1));
                if (view == null && clickPopupMenuItem(words.get(1))) {
                    return null;
                }
                if (view == null) {
                    return "no visible view '" + words.get(1) + "' on " + screenName();
                }
                // An item of a list (a dialog's choices) is tapped through its list.
                for (View item = view; !item.isClickable() && item.getParent() instanceof View; item = (View) item.getParent()) {
                    if (item.getParent() instanceof android.widget.AbsListView) {
                        android.widget.AbsListView list = (android.widget.AbsListView) item.getParent();
                        int position = list.getPositionForView(item);
                        list.performItemClick(item, position, list.getItemIdAtPosition(position));
                        return null;
                    }
                }
                View target = view;
                while (target != null && !target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                if (target == null || !target.isClickable()) {
                    return "view '" + words.get(1) + "' is not clickable";
                }
                if (!target.isEnabled()) {
                    return "view '" + words.get(1) + "' is disabled";
                }
                target.performClick();
                return null;
            }
            case "tap": {
                View view = words.size() < 2 ? null : find(words.get(1));
                if (view == null) {
                    return "no visible view '" + (words.size() < 2 ? "" : words.get(1)) + "' on " + screenName();
                }
                // A finger's touch on the view's middle, or on its right-hand end (a field's icon).
                float x = words.size() > 2 && words.get(2).equals("right") ? view.getWidth() - 1 : view.getWidth() / 2f;
                long now = android.os.SystemClock.uptimeMillis();
                for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                    view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
                }
                return null;
            }
            case "longclick": {
                View view = words.size() < 2 ? null : find(words.get(1));
                if (view == null || !view.isLongClickable()) {
                    return "no visible long-clickable view '" + (words.size() < 2 ? "" : words.get(1)) + "' on " + screenName();
                }
                view.performLongClick();
                return null;
            }
            case "menu": {
                Activity top = getTopActivity();
                if (top == null || words.size() < 2) {
                    return "menu needs an open activity and an item's id name or title";
                }
                // The menu as the action bar builds it, and the item picked from it as the bar hands it on.
                androidx.appcompat.view.menu.MenuBuilder menu = new androidx.appcompat.view.menu.MenuBuilder(top);
                if (!top.onCreatePanelMenu(android.view.Window.FEATURE_OPTIONS_PANEL, menu)
                        || !top.onPreparePanel(android.view.Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                    return "no options menu on " + screenName();
                }
                String wanted = String.join(" ", words.subList(1, words.size()));
                for (int i = 0; i < menu.size(); i++) {
                    android.view.MenuItem item = menu.getItem(i);
                    boolean named = item.getItemId() > 0 && wanted.equals(app.getResources().getResourceEntryName(item.getItemId()));
                    if (named || (item.getTitle() != null && wanted.equals(item.getTitle().toString()))) {
                        if (!item.isVisible() || !item.isEnabled()) {
                            return "menu item '" + wanted + "' is hidden or disabled";
                        }
                        top.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item);
                        return null;
                    }
                }
                return "no menu item '" + wanted + "' on " + screenName();
            }
            case "page": {
                View view = words.size() < 3 ? null : find(words.get(1));
                if (!(view instanceof androidx.viewpager.widget.ViewPager)) {
                    return "no visible pager '" + (words.size() < 2 ? "" : words.get(1)) + "' on " + screenName();
                }
                ((androidx.viewpager.widget.ViewPager) view).setCurrentItem(Integer.parseInt(words.get(2)));
                return null;
            }
            case "scroll": {
                View view = words.size() < 2 ? null : find(words.get(1));
                if (view == null) {
                    return "no visible view '" + (words.size() < 2 ? "" : words.get(1)) + "' on " + screenName();
                }
                if (words.size() > 2 && view instanceof androidx.recyclerview.widget.RecyclerView) {
                    androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view;
                    if (list.getOnFlingListener() instanceof androidx.recyclerview.widget.PagerSnapHelper) {
                        list.smoothScrollToPosition(Integer.parseInt(words.get(2)));
                    } else {
                        list.scrollToPosition(Integer.parseInt(words.get(2)));
                    }
                } else {
                    view.scrollBy(0, view.getHeight() / 2);
                }
                return null;
            }
            case "key": {
                Activity top = getTopActivity();
                int code = words.size() < 2 ? 0 : android.view.KeyEvent.keyCodeFromString("KEYCODE_" + words.get(1));
                if (top == null || code == 0) {
                    return "key needs an open activity and a key name such as VOLUME_UP";
                }
                top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, code));
                top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, code));
                return null;
            }
            case "allow":
                if (words.size() < 2) {
                    return "allow needs a permission name";
                }
                allowed.add("android.permission." + words.get(1));
                return null;
            case "grant":
                if (words.size() < 2) {
                    return "grant needs a permission name";
                }
                shadowOf(app).grantPermissions("android.permission." + words.get(1));
                return null;
            case "broadcast":
                if (words.size() < 2) {
                    return "broadcast needs an action";
                }
                app.sendBroadcast(new Intent(words.get(1)).setPackage(app.getPackageName()));
                return null;
            case "location": {
                if (words.size() < 3) {
                    return "location needs a latitude and a longitude";
                }
                // The device's fix, from its GPS and network providers.
                android.location.LocationManager locations = app.getSystemService(android.location.LocationManager.class);
                for (String provider : new String[]{android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER}) {
                    android.location.Location fix = new android.location.Location(provider);
                    fix.setLatitude(Double.parseDouble(words.get(1)));
                    fix.setLongitude(Double.parseDouble(words.get(2)));
                    fix.setAccuracy(10);
                    fix.setTime(System.currentTimeMillis());
                    fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
                    shadowOf(locations).simulateLocation(fix);
                }
                return null;
            }
            case "type": {
                if (words.size() < 2) {
                    return "type needs an id name (and a text, none to empty the field)";
                }
                View view = find(words.get(1));
                String text = String.join(" ", words.subList(2, words.size()));
                if (text.equals("{sms}")) {
                    // The code in the last SMS the device got: the API stand-in's phone verification.
                    List<String> codes = new ArrayList<>(HostApplication.apiServer().sentPhoneCodes.values());
                    text = codes.isEmpty() ? "" : codes.get(codes.size() - 1);
                }
                if (view != null && !(view instanceof EditText) && view.onCheckIsTextEditor()) {
                    // A text editor of its own: the keyboard sends it a key press a character.
                    view.requestFocus();
                    android.view.KeyCharacterMap keys = android.view.KeyCharacterMap.load(android.view.KeyCharacterMap.VIRTUAL_KEYBOARD);
                    for (android.view.KeyEvent event : keys.getEvents(text.toCharArray())) {
                        view.dispatchKeyEvent(event);
                    }
                    return null;
                }
                if (!(view instanceof EditText)) {
                    return view == null ? "no visible view '" + words.get(1) + "' on " + screenName()
                            : "view '" + words.get(1) + "' is not a text field";
                }
                view.requestFocus();
                ((EditText) view).setText(text);
                return null;
            }
            case "back": {
                Dialog dialog = topDialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                    return null;
                }
                Activity top = getTopActivity();
                if (top == null) {
                    return "no activity is open";
                }
                top.onBackPressed();
                return null;
            }
            case "wait":
                long ms = words.size() > 1 ? (long) (Double.parseDouble(words.get(1)) * 1000) : 3000;
                settle(ms, ms);
                return null;
            case "dump":
                settle(500, 5000);
                describe(true);
                return null;
            case "shot":
                if (words.size() < 2) {
                    return "shot needs a file name";
                }
                return shot(new File(words.get(1)));
            default:
                return "unknown step '" + verb + "'";
        }
    }

    /** Clicks the "TEXT" item of the popup menu that shows, as a tap on it does; false if none shows. */
    private boolean clickPopupMenuItem(String key) {
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        if (popup == null || !shadowOf(popup).isShowing()) {
            return false;
        }
        for (int i = 0; i < popup.getMenu().size(); i++) {
            android.view.MenuItem item = popup.getMenu().getItem(i);
            if (item.isVisible() && key.equals("\"" + item.getTitle() + "\"")) {
                popup.dismiss();
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                return true;
            }
        }
        return false;
    }

    private Entry getTop() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private Intent intentFor(List<String> words) {
        String target = words.get(1);
        Intent intent;
        if (target.contains("://") || target.contains(":")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
            intent.setPackage(app.getPackageName());
        } else {
            String name = target.startsWith(".") ? "elreno" + target : target;
            intent = new Intent().setComponent(new ComponentName(app.getPackageName(), name));
        }
        for (String extra : words.subList(2, words.size())) {
            int eq = extra.indexOf('=');
            if (eq > 0) {
                String value = extra.substring(eq + 1);
                if (value.equals("true") || value.equals("false")) {
                    intent.putExtra(extra.substring(0, eq), Boolean.parseBoolean(value));
                } else {
                    intent.putExtra(extra.substring(0, eq), value);
                }
            }
        }
        return intent;
    }

    /** Starts an activity of the app the way the system would; returns a problem or null. */
    @SuppressWarnings("unchecked")
    private String start(Intent intent, Entry caller, int requestCode) {
        // The caller's result is matched against the intent as it asked for it.
        Intent requested = intent;
        intent = new Intent(intent);
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || info.activityInfo == null) {
                return "no activity of the app takes " + intent;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            intent.setComponent(component);
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return component.getClassName() + " is not in the build";
        }
        if (isSingleTask(component)) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry existing = stack.get(i);
                if (existing.activity.getClass() == type && !existing.activity.isFinishing()) {
                    boolean wasTop = i == stack.size() - 1;
                    while (stack.size() > i + 1) {
                        close(stack.remove(stack.size() - 1));
                    }
                    existing.controller.newIntent(intent);
                    if (!wasTop) {
                        existing.controller.restart().resume().topActivityResumed(true);
                    }
                    out.println("  brought back " + type.getSimpleName() + " with " + intent.getData());
                    return null;
                }
            }
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            while (!stack.isEmpty()) {
                close(stack.remove(stack.size() - 1));
            }
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity.getClass() == type) {
                    while (stack.size() > i + 1) {
                        close(stack.remove(stack.size() - 1));
                    }
                    Entry existing = stack.get(i);
                    if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                        existing.controller.newIntent(intent);
                        existing.controller.restart().resume().topActivityResumed(true);
                        out.println("  brought back " + type.getSimpleName());
                        return null;
                    }
                    close(stack.remove(i));
                    break;
                }
            }
        }
        Entry below = getTop();
        if (below != null && !below.activity.isFinishing()) {
            below.controller.pause().stop();
        }
        out.println("  start " + type.getSimpleName() + (intent.getData() != null ? " " + intent.getData() : ""));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(new Entry(controller, caller, requested, requestCode));
        showWindow(controller.setup().get());
        return null;
    }

    /**
     * What a device's window manager does for a started activity: its views see their window shown
     * and focused, which autocomplete drop-downs need. (This host's window session leaves the window
     * hidden, so that it draws nothing, and that stays.)
     */
    public static void showWindow(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mWindowVisibility", View.VISIBLE);
        decor.getViewRootImpl().windowFocusChanged(true);
    }

    private boolean isSingleTask(ComponentName component) {
        try {
            int mode = app.getPackageManager().getActivityInfo(component, 0).launchMode;
            return mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The device's browser submits the page it shows with the given form values; it reaches only
     * this machine. A redirect to another web page is followed, one to a deep link opens the app.
     */
    private String browse(List<String> values) throws Exception {
        // The app's own web view, where the top screen shows one, else the device's browser.
        WebView web = shownWebView(getTopActivity() == null ? null : getTopActivity().getWindow().getDecorView());
        Uri shown = web != null ? Uri.parse(web.getUrl()) : browserPage;
        if (shown == null) {
            return "the browser shows no page";
        }
        Uri.Builder submit = shown.buildUpon();
        for (String value : values) {
            int eq = value.indexOf('=');
            if (eq > 0) {
                submit.appendQueryParameter(value.substring(0, eq), value.substring(eq + 1));
            }
        }
        Uri page = submit.build();
        if (SIGN_IN_SITE.equals(page.getHost())) {
            // The ticketing site, whose sign-in page the SDK opens, is the API stand-in on this machine.
            Uri api = Uri.parse(HostApplication.apiServer().baseUrl());
            page = page.buildUpon().scheme(api.getScheme()).encodedAuthority(api.getEncodedAuthority()).build();
        }
        for (int hops = 0; hops < 5; hops++) {
            if (!"127.0.0.1".equals(page.getHost()) && !"localhost".equals(page.getHost())) {
                return "the browser reaches no host but this machine: " + page;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(page.toString()).openConnection();
            connection.setInstanceFollowRedirects(false);
            int status = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            if (status / 100 != 3 || location == null) {
                InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                String text = body == null ? "" : new String(body.readAllBytes(), StandardCharsets.UTF_8);
                out.println("  browser: the page answers " + status + " " + text.substring(0, Math.min(200, text.length())));
                return null;
            }
            Uri next = Uri.parse(location);
            if ("http".equals(next.getScheme()) || "https".equals(next.getScheme())) {
                page = next;
                continue;
            }
            if (web != null) {
                // A web view's engine asks the page's client about a redirect it would load.
                boolean taken = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, location);
                out.println("  web view: the page sends " + next + (taken ? ", which the app takes" : ", which it can't load"));
                return null;
            }
            out.println("  browser: the page sends the app " + next);
            Intent intent = new Intent(Intent.ACTION_VIEW, next);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setPackage(app.getPackageName());
            return start(intent, getTop(), -1);
        }
        return "the browser gave up after five redirects";
    }

    /** The web view in the view tree that shows a page, or null. */
    private static WebView shownWebView(View view) {
        if (view instanceof WebView && ((WebView) view).getUrl() != null) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView web = shownWebView(((ViewGroup) view).getChildAt(i));
            if (web != null) {
                return web;
            }
        }
        return null;
    }

    private void close(Entry entry) {
        try {
            if (!entry.activity.isDestroyed()) {
                entry.controller.pause().stop().destroy();
            }
        } catch (RuntimeException e) {
            out.println("  (closing " + entry.activity.getClass().getSimpleName() + " threw " + e + ")");
        }
    }

    /** Starts what the app asked for and removes finished activities; true when anything changed. */
    private boolean manageActivities() {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            ShadowActivity.IntentForResult forResult = shadowOf(app).peekNextStartedActivityForResult();
            int requestCode = -1;
            if (forResult != null && forResult.intent.filterEquals(next)) {
                shadowOf(app).getNextStartedActivityForResult();
                requestCode = forResult.requestCode;
            }
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()) && getTop() != null) {
                // The device's permission prompt: the user allows what an allow step named and refuses the rest.
                String[] names = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                int[] results = new int[names == null ? 0 : names.length];
                for (int i = 0; i < results.length; i++) {
                    if (allowed.contains(names[i])) {
                        shadowOf(app).grantPermissions(names[i]);
                    }
                    results[i] = app.checkSelfPermission(names[i]);
                    out.println("  permission " + names[i] + (results[i] == PackageManager.PERMISSION_GRANTED ? " allowed" : " refused"));
                }
                // The prompt covers the activity, which has the answer before it resumes.
                getTop().controller.pause();
                shadowOf(getTop().activity).receiveResult(next, Activity.RESULT_OK, new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
                getTop().controller.resume().topActivityResumed(true);
                changed = true;
                continue;
            }
            String problem = start(next, getTop(), requestCode);
            Uri page = next.getData();
            if (problem != null && Intent.ACTION_VIEW.equals(next.getAction()) && page != null
                    && ("http".equals(page.getScheme()) || "https".equals(page.getScheme()))) {
                browserPage = page;
                out.println("  browser shows " + page);
            } else if (problem != null) {
                out.println("  the app asked for an activity that can't start: " + problem);
                if (requestCode >= 0 && getTop() != null) {
                    // As on a device, where starting it fails: the caller hears that nothing came of it.
                    shadowOf(getTop().activity).receiveResult(next, Activity.RESULT_CANCELED, null);
                    out.println("  " + getTop().activity.getClass().getSimpleName() + " is answered: cancelled");
                }
            }
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            if (!entry.activity.isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            close(entry);
            out.println("  finish " + entry.activity.getClass().getSimpleName());
            if (entry.requestCode >= 0 && entry.caller != null && stack.contains(entry.caller)) {
                ShadowActivity shadow = shadowOf(entry.activity);
                shadowOf(entry.caller.activity).receiveResult(entry.intent, shadow.getResultCode(), shadow.getResultIntent());
            }
            Entry top = getTop();
            if (wasTop && top != null && !top.activity.isFinishing()) {
                top.controller.restart().resume().topActivityResumed(true);
            }
            changed = true;
        }
        return changed;
    }

    /** Runs the main looper (and lets its clock move) until the screen has stayed the same for quietMs. */
    public void settle(long quietMs, long maxMs) {
        long start = System.currentTimeMillis();
        long quietSince = start;
        String last = signature();
        while (System.currentTimeMillis() - start < maxMs) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                runStartedServices();
                frame();
                if (manageActivities()) {
                    quietSince = System.currentTimeMillis();
                }
            } catch (Throwable t) {
                out.println("  the app threw " + t);
                printTrace(t);
                failures.add("the app threw " + t);
            }
            String now = signature();
            if (!now.equals(last)) {
                last = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince >= quietMs) {
                break;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        // A notification posted since, as the status bar shows it (a device refuses one without a small icon).
        List<android.app.Notification> posted = shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications();
        for (android.app.Notification shown : posted.subList(Math.min(notifications, posted.size()), posted.size())) {
            out.println("  notification: " + shown.extras.getString(android.app.Notification.EXTRA_TITLE) + ", small icon "
                    + (shown.getSmallIcon() == null ? "none" : shown.getSmallIcon().getType() != android.graphics.drawable.Icon.TYPE_RESOURCE
                    ? "an image" : app.getResources().getResourceEntryName(shown.getSmallIcon().getResId())));
        }
        notifications = posted.size();
    }

    /**
     * Runs the services that the app started, as a device does (an IntentService on its own thread);
     * a service that is bound already runs, and is handed the start.
     */
    private void runStartedServices() throws ClassNotFoundException {
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            ResolveInfo resolved = app.getPackageManager().resolveService(started, 0);
            if (resolved != null) {
                Class<? extends android.app.Service> service = Class.forName(resolved.serviceInfo.name).asSubclass(android.app.Service.class);
                out.println("  service " + service.getSimpleName());
                android.app.Service bound = boundService(new ComponentName(app, service));
                if (bound != null) {
                    bound.onStartCommand(started, 0, ++startedServices);
                } else {
                    Robolectric.buildService(service, started).create().startCommand(0, ++startedServices);
                }
            }
        }
    }

    /** The running instance of a service the app has bound (Robolectric's real bound services). */
    private static android.app.Service boundService(ComponentName component) {
        Object instrumentation = org.robolectric.shadow.api.Shadow.extract(androidx.test.platform.app.InstrumentationRegistry.getInstrumentation());
        java.util.Map<?, ?> records = ReflectionHelpers.getField(ReflectionHelpers.getField(instrumentation, "realBoundServices"), "records");
        Object record = records.get(component);
        return record == null ? null : ReflectionHelpers.getField(record, "service");
    }

    /** The top of a stack trace, above the host's frames. */
    private void printTrace(Throwable t) {
        for (Throwable cause = t; cause != null; cause = cause.getCause() == cause ? null : cause.getCause()) {
            if (cause != t) {
                out.println("    caused by " + cause);
            }
            StackTraceElement[] frames = cause.getStackTrace();
            for (int i = 0; i < Math.min(8, frames.length); i++) {
                if (frames[i].getClassName().startsWith("elreno.start.")) {
                    break;
                }
                out.println("      at " + frames[i]);
            }
        }
    }

    private Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private String screenName() {
        Activity top = getTopActivity();
        String name = top == null ? "(no activity)" : top.getClass().getSimpleName();
        Dialog dialog = topDialog();
        return dialog == null ? name : name + " + dialog " + dialog.getClass().getSimpleName();
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = topDialog();
        if (dialog != null && dialog.getWindow() != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        Activity top = getTopActivity();
        if (top != null && top.getWindow() != null) {
            roots.add(top.getWindow().getDecorView());
        }
        return roots;
    }

    private String signature() {
        StringBuilder sb = new StringBuilder(screenName());
        for (View root : roots()) {
            collect(root, 0, false, sb);
        }
        return sb.toString();
    }

    /** Prints the screen: its texts, and with ids the id names of the visible views too. */
    private void describe(boolean withIds) {
        out.println("  screen: " + screenName());
        StringBuilder sb = new StringBuilder();
        for (View root : roots()) {
            collect(root, 0, withIds, sb);
        }
        out.print(sb);
    }

    private void collect(View view, int depth, boolean withIds, StringBuilder sb) {
        // Views scrolled or paged off the screen (a pager's neighbouring pages) are not shown. A web
        // page is drawn by the device's browser engine, which this host lacks (its WebView has no
        // size): the page it loaded stands for it.
        boolean page = view instanceof WebView && ((WebView) view).getUrl() != null;
        if (view.getVisibility() != View.VISIBLE || (!page && !view.getGlobalVisibleRect(new Rect()))) {
            return;
        }
        String id = idName(view);
        String text = page ? "page " + ((WebView) view).getUrl() : null;
        if (view instanceof TextView) {
            CharSequence value = ((TextView) view).getText();
            text = value == null ? "" : value.toString().trim();
            if (text.isEmpty() && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "(hint: " + ((EditText) view).getHint() + ")";
            }
        }
        if (withIds && (id != null || (text != null && !text.isEmpty()))) {
            sb.append("  | ").append(" ".repeat(depth)).append(view.getClass().getSimpleName());
            if (id != null) {
                sb.append(" #").append(id);
            }
            if (text != null && !text.isEmpty()) {
                sb.append(" \"").append(text.replace('\n', ' ')).append('"');
            }
            if (!view.isEnabled()) {
                sb.append(" (disabled)");
            }
            sb.append('\n');
        } else if (!withIds && text != null && !text.isEmpty()) {
            sb.append("  | ").append(text.replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), depth + 1, withIds, sb);
            }
        }
    }

    private String idName(View view) {
        // Ids made at run time (View.generateViewId) name no resource.
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) {
            return null;
        }
        try {
            String name = view.getResources().getResourceEntryName(view.getId());
            String pkg = view.getResources().getResourcePackageName(view.getId());
            return "android".equals(pkg) ? "android:" + name : name;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A visible view by id name (android:NAME for the platform's) or by "text". */
    private View find(String key) {
        boolean byText = key.length() > 1 && key.startsWith("\"") && key.endsWith("\"");
        String wanted = byText ? key.substring(1, key.length() - 1) : key;
        for (View root : roots()) {
            View found = search(root, wanted, byText);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View search(View view, String wanted, boolean byText) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        boolean match = byText
                ? view instanceof TextView && ((TextView) view).getText() != null
                        && (((TextView) view).getText().toString().trim().equalsIgnoreCase(wanted)
                            || view instanceof EditText && ((TextView) view).getText().length() == 0
                                && String.valueOf(((TextView) view).getHint()).equalsIgnoreCase(wanted))
                : wanted.equals(idName(view));
        if (match && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = search(group.getChildAt(i), wanted, byText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Draws the top activity once, as a device draws a frame: scrolls and page changes advance
     * only while their views are drawn.
     */
    private void frame() {
        Activity top = getTopActivity();
        View decor = top == null ? null : top.getWindow().getDecorView();
        if (decor != null && decor.getWidth() > 0 && decor.getHeight() > 0) {
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** Draws the top activity, and a showing dialog over it, into a PNG. */
    private String shot(File file) throws Exception {
        Activity top = getTopActivity();
        if (top == null) {
            return "no activity is open";
        }
        View decor = top.getWindow().getDecorView();
        int width = decor.getWidth() > 0 ? decor.getWidth() : app.getResources().getDisplayMetrics().widthPixels;
        int height = decor.getHeight() > 0 ? decor.getHeight() : app.getResources().getDisplayMetrics().heightPixels;
        if (decor.getWidth() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        Dialog dialog = topDialog();
        if (dialog != null && dialog.getWindow() != null) {
            View dialogDecor = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((width - dialogDecor.getWidth()) / 2f, (height - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
            canvas.restore();
        }
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) {
            Files.createDirectories(dir.toPath());
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        out.println("  wrote " + file + " (" + width + "x" + height + ")");
        return null;
    }

    /** Splits a step into words; "double quotes" keep spaces, and stay on a click's text. */
    static List<String> tokens(String step) {
        List<String> words = new ArrayList<>();
        StringBuilder word = new StringBuilder();
        boolean quoted = false;
        for (char c : step.toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
                if (words.isEmpty() || !words.get(0).equals("click") && !(words.get(0).equals("type") && words.size() == 1)) {
                    continue;
                }
            }
            if (Character.isWhitespace(c) && !quoted) {
                if (word.length() > 0) {
                    words.add(word.toString());
                    word.setLength(0);
                }
            } else {
                word.append(c);
            }
        }
        if (word.length() > 0) {
            words.add(word.toString());
        }
        return words;
    }
}
