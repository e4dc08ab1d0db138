package start;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a unit test (Surefire's patterns don't match it): StartApp runs it through JUnitCore. Like a
 * device, it creates the Application and the launcher activity, runs the main looper's clock forward,
 * starts each activity the app asks for (Robolectric only records them) and saves a screenshot of each.
 * Properties: launch.activity (class name; default the launcher), launch.extras (k=v,k=v),
 * launch.steps (how many started activities to follow; default 8), launch.wait (ms per screen; 7000),
 * launch.taps (view ids to tap, id1,id2: each once, on the first screen that shows it; a screen that
 * finishes with a result hands it back to the screen before it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    static android.widget.Toast shownToast;

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent intent;
        String name = System.getProperty("launch.activity", "");
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent().setComponent(new ComponentName(app, name));
        }
        for (String kv : System.getProperty("launch.extras", "").split(",")) {
            int eq = kv.indexOf('=');
            String key = eq > 0 ? kv.substring(0, eq) : null, value = eq > 0 ? kv.substring(eq + 1) : null;
            // Like am's --ei/--ez: int:5 and bool:true are int and boolean extras, anything else a string.
            if (key == null) continue;
            if (value.startsWith("int:")) intent.putExtra(key, Integer.parseInt(value.substring(4)));
            else if (value.startsWith("bool:")) intent.putExtra(key, Boolean.parseBoolean(value.substring(5)));
            else intent.putExtra(key, value);
        }
        int steps = Integer.getInteger("launch.steps", 8);
        long wait = Long.getLong("launch.wait", 7000);
        java.util.List<String> taps = new java.util.ArrayList<>(java.util.Arrays.asList(System.getProperty("launch.taps", "").split(",")));
        // launch.gallery (picture files, a,b): the device's gallery, which answers the app's picks in turn;
        // the device has OpenGL ES 2.0, as the scanner's save asks.
        for (String file : System.getProperty("launch.gallery", "").split(",")) {
            if (!file.trim().isEmpty()) GalleryProvider.files.add(new File(file.trim()).getAbsolutePath());
        }
        if (!GalleryProvider.files.isEmpty()) Robolectric.setupContentProvider(GalleryProvider.class, "media");
        android.content.pm.ConfigurationInfo gl = new android.content.pm.ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        // Like a device, the app's own content providers run (Robolectric only records the manifest's).
        android.content.pm.ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers;
        for (android.content.pm.ProviderInfo p : providers == null ? new android.content.pm.ProviderInfo[0] : providers) {
            if (p.name.startsWith("com.squareup.picasso")) {
                Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class), p.authority);
            }
        }
        // The device plays the app's sounds (the scanner's beep).
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(100, 0));
        // launch.grant=all: the user has allowed every permission the app asks for.
        if ("all".equals(System.getProperty("launch.grant", ""))) {
            String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (asked != null) shadowOf(app).grantPermissions(asked);
        }
        // launch.files=file:dir,...: files put into the app's external files dir (dir below it), as Unity leaves them.
        for (String fd : System.getProperty("launch.files", "").split(",")) {
            int colon = fd.lastIndexOf(':');
            if (colon <= 0) continue;
            File src = new File(fd.substring(0, colon).trim());
            java.nio.file.Files.copy(src.toPath(), new File(app.getExternalFilesDir(fd.substring(colon + 1).trim()), src.getName()).toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        java.util.List<String> codes = new java.util.ArrayList<>();
        for (String code : System.getProperty("launch.camera", "").split(",")) if (!code.isEmpty()) codes.add(code);
        // launch.unity=Method:arg,Method2: the Unity player's calls into its host activity, each on the first
        // screen that has the method (before the taps); a relative arg is a file of the app's external files dir.
        java.util.List<String> unity = new java.util.ArrayList<>(java.util.Arrays.asList(System.getProperty("launch.unity", "").split(",")));
        // As on a device, startActivity parcels the Intent at once: the started screen gets copies of its extras.
        java.util.Map<Intent, Intent> sent = com.tools.camscanner.DocsTestSupport.sentIntents();
        Activity previous = null;
        for (int i = 1; intent != null && i <= steps; i++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, sent.getOrDefault(intent, intent)).setup();
            Activity activity = controller.get();
            settle(wait);
            answerPick(activity, wait);
            answerSignIn(activity, wait);
            File png = Screenshots.save(activity, String.format("%02d-%s.png", i, cls.getSimpleName()));
            System.out.println("Screen " + i + ": " + cls.getName() + " -> " + png.getPath());
            for (java.util.Iterator<String> it = unity.iterator(); it.hasNext(); ) {
                String[] call = it.next().trim().split(":", 2);
                for (java.lang.reflect.Method m : call[0].isEmpty() ? new java.lang.reflect.Method[0] : activity.getClass().getMethods()) {
                    if (!m.getName().equals(call[0]) || m.getParameterCount() != (call.length > 1 ? 1 : 0)) continue;
                    String arg = call.length > 1 && !call[1].startsWith("/") ? new File(activity.getExternalFilesDir(null), call[1]).getPath() : call.length > 1 ? call[1] : null;
                    System.out.println("  unity -> " + call[0] + (arg == null ? "()" : "(" + arg + ")"));
                    if (arg == null) m.invoke(activity); else m.invoke(activity, arg);
                    it.remove();
                    settle(wait);
                    png = Screenshots.save(activity, String.format("%02d-%s-%s.png", i, cls.getSimpleName(), call[0]));
                    System.out.println("  after " + call[0] + " -> " + png.getPath());
                    break;
                }
            }
            // Taps (like a user's), each on the first screen that shows its view.
            int tapsBefore = taps.size();
            boolean acted = false;
            for (java.util.Iterator<String> it = taps.iterator(); it.hasNext(); ) {
                String tap = it.next().trim();
                // id=text types the text into that field; long:id is a long press (it goes to the
                // long-clickable row around the view).
                String[] typing = tap.split("=", 2);
                boolean longPress = tap.startsWith("long:");
                // shot:picture: the document camera takes this picture (CameraX writes it where the app asked
                // and calls the app's saved-image callback; there is no camera device here).
                com.tools.camscanner.fragment.CustomCameraFragment shutter = tap.startsWith("shot:")
                        && activity instanceof androidx.fragment.app.FragmentActivity ? documentCamera(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()) : null;
                if (shutter != null && shutter.getSaveDirectory() != null) {
                    File saved = new File(shutter.getSaveDirectory(), System.currentTimeMillis() + ".jpg");
                    java.nio.file.Files.copy(new File(tap.substring(5)).toPath(), saved.toPath());
                    System.out.println("  camera shot -> " + saved);
                    new app.capture.TakePhotoCoroutine.SaveImageCoroutine.PhotoSaveCallback(shutter)
                            .onImageSaved(new androidx.camera.core.ImageCapture.OutputFileResults(android.net.Uri.fromFile(saved)));
                    it.remove();
                    settle(wait);
                    continue;
                }
                // A menu item of the screen's action bar (also one in its overflow) is picked from its options menu.
                int itemId = tap.contains("=") || tap.contains(":") ? 0 : activity.getResources().getIdentifier(tap, "id", app.getPackageName());
                android.view.Menu menu = null;
                if (itemId != 0) {   // built as the window builds the options panel (the screen's and its fragments' items)
                    menu = new androidx.appcompat.view.menu.MenuBuilder(activity);
                    activity.onCreatePanelMenu(android.view.Window.FEATURE_OPTIONS_PANEL, menu);
                    activity.onPreparePanel(android.view.Window.FEATURE_OPTIONS_PANEL, null, menu);
                }
                android.view.MenuItem item = menu == null ? null : menu.findItem(itemId);
                android.view.View shown = find(activity, tap);
                if (item != null && item.isVisible() && (shown == null || !shown.isShown())) {
                    System.out.println("  menu " + tap);
                    activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item);
                    it.remove();
                    settle(wait);
                    continue;
                }
                android.view.View view = find(activity, typing.length == 2 ? typing[0] : longPress ? tap.substring(5) : tap);
                if (typing.length == 2 && view instanceof android.widget.TextView && view.isShown()) {
                    System.out.println("  type " + typing[0] + ": '" + typing[1] + "'");
                    ((android.widget.TextView) view).setText(typing[1]);
                    it.remove();
                } else if (typing.length < 2 && view != null && view.isShown()) {
                    System.out.println("  tap " + tap);
                    // A touch on a view without its own listener falls through to the clickable row around it.
                    android.view.View target = view;
                    while (!(longPress ? target.isLongClickable() : target.hasOnClickListeners()) && target.getParent() instanceof android.view.View) target = (android.view.View) target.getParent();
                    if (longPress) target.performLongClick(); else (target.hasOnClickListeners() ? target : view).performClick();
                    it.remove();
                    settle(wait);
                    answerPick(activity, wait);
                    answerSignIn(activity, wait);
                }
            }
            // launch.camera=text,...: each is a code the camera sees; its decoder hands it to the scanner's callback.
            com.journeyapps.barcodescanner.BarcodeView camera = barcodeView(activity.getWindow().getDecorView());
            java.lang.reflect.Field decoded = com.journeyapps.barcodescanner.BarcodeView.class.getDeclaredField("callback");
            decoded.setAccessible(true);
            while (camera != null && decoded.get(camera) != null && !codes.isEmpty()) {
                String text = codes.remove(0);
                System.out.println("  camera sees: " + text);
                ((com.journeyapps.barcodescanner.BarcodeCallback) decoded.get(camera)).barcodeResult(com.tools.qr.QrTestSupport.cameraResult(text));
                settle(wait);
                acted = true;
            }
            if (activity instanceof androidx.fragment.app.FragmentActivity) {
                for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    if (f instanceof androidx.fragment.app.DialogFragment) System.out.println("  dialog on screen: " + f.getClass().getName());
                }
            }
            if (!activity.isFinishing() && (acted || taps.size() < tapsBefore)) {
                png = Screenshots.save(activity, String.format("%02d-%s-tapped.png", i, cls.getSimpleName()));
                System.out.println("  after the taps -> " + png.getPath());
            }
            // A screen that finished with a result hands it back to the one that started it.
            if (activity.isFinishing() && previous != null && shadowOf(activity).getResultCode() != Activity.RESULT_CANCELED) {
                System.out.println("  result " + shadowOf(activity).getResultCode() + " -> " + previous.getClass().getName());
                shadowOf(previous).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                settle(wait);
                png = Screenshots.save(previous, String.format("%02d-%s-result.png", i, previous.getClass().getSimpleName()));
                System.out.println("  back on " + previous.getClass().getSimpleName() + " -> " + png.getPath());
            }
            previous = activity;
            intent = shadowOf(app).getNextStartedActivity();
            while (intent != null && intent.getComponent() == null) {
                System.out.println("  outside intent: " + intent);
                intent = shadowOf(app).getNextStartedActivity();
            }
            if (intent == null) intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /** The view with that id (android:x for the platform's ids), in the top-most window that has it (dialog, popup, screen). */
    static android.view.View find(Activity activity, String name) throws ReflectiveOperationException {
        boolean system = name.startsWith("android:");
        int id = name.isEmpty() ? 0 : activity.getResources().getIdentifier(system ? name.substring(8) : name, "id", system ? "android" : activity.getPackageName());
        if (id == 0) return null;
        java.lang.reflect.Field views = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews");
        views.setAccessible(true);
        java.util.List<?> roots = (java.util.List<?>) views.get(Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null));
        for (int i = roots.size() - 1; i >= 0; i--) {
            android.view.View root = (android.view.View) roots.get(i);
            android.content.Context c = root.getContext();
            while (c != activity && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
            android.view.View found = c == activity ? root.findViewById(id) : null;   // this screen's windows only
            if (found != null && found.isShown()) return found;
        }
        return activity.findViewById(id);
    }

    static com.journeyapps.barcodescanner.BarcodeView barcodeView(android.view.View view) {
        if (view instanceof com.journeyapps.barcodescanner.BarcodeView) return (com.journeyapps.barcodescanner.BarcodeView) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            com.journeyapps.barcodescanner.BarcodeView found = barcodeView(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    static com.tools.camscanner.fragment.CustomCameraFragment documentCamera(androidx.fragment.app.FragmentManager fragments) {
        for (androidx.fragment.app.Fragment f : fragments.getFragments()) {
            if (f instanceof com.tools.camscanner.fragment.CustomCameraFragment) return (com.tools.camscanner.fragment.CustomCameraFragment) f;
            com.tools.camscanner.fragment.CustomCameraFragment inside = documentCamera(f.getChildFragmentManager());
            if (inside != null) return inside;
        }
        return null;
    }

    /** Runs the main looper and lets the app's background threads finish what the step handed them; prints a new toast. */
    static void settle(long wait) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast != shownToast) System.out.println("  toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        shownToast = toast;
    }

    static int picked;

    /** launch.gallery: the device's gallery answers the app's pick (or get-content for a picture) with the next picture. */
    static void answerPick(Activity activity, long wait) throws InterruptedException {
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).peekNextStartedActivityForResult();
        Intent asked = pick == null ? null : Intent.ACTION_CHOOSER.equals(pick.intent.getAction()) ? pick.intent.getParcelableExtra(Intent.EXTRA_INTENT) : pick.intent;
        boolean forPicture = asked != null && (Intent.ACTION_PICK.equals(asked.getAction())
                || Intent.ACTION_GET_CONTENT.equals(asked.getAction()) && String.valueOf(asked.getType()).startsWith("image/"));
        if (forPicture && picked < GalleryProvider.files.size()) {
            shadowOf(activity).getNextStartedActivityForResult();
            System.out.println("  gallery pick -> " + GalleryProvider.files.get(picked));
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(GalleryProvider.uriOf(picked++)));
            settle(wait);
        }
    }

    /** launch.signin=ok: the device's Google sign-in screen (the stand-in's) answers OK with its one account. */
    static void answerSignIn(Activity activity, long wait) {
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).peekNextStartedActivityForResult();
        if (!"ok".equals(System.getProperty("launch.signin", "")) || request == null
                || !"com.google.android.gms.auth.GOOGLE_SIGN_IN".equals(request.intent.getAction())) return;
        shadowOf(activity).getNextStartedActivityForResult();
        System.out.println("  sign-in -> OK");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, request.intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
    }
}
