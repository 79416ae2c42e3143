package elreno.start;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.IdentityHashMap;
import java.util.Map;

import com.galrotro.android.dayofevent.repository.image.AbstractDayOfEventImageStore;

/**
 * The ticketing SDK is one for the test JVM, as for an app's process, but Robolectric empties every
 * looper's queue between tests: an image load that was in flight when the last test ended never
 * finishes, and Picasso and the image stores would hand its stuck request to the next test that
 * asks for the same image. This forgets those requests, as a new process starts without them.
 */
final class LeftInFlight {

    private static final String[] ROOTS = {
            "com.galrotro.android.sdk.ui.component.GalroTroSdkSingletonComponent",
            "com.galrotro.android.sdk.dagger.SdkComponentManager",
            "com.galrotro.android.sdk.ui.dagger.SdkUiComponentManager",
    };

    private static final String[] WALKED = {"com.galrotro.", "com.squareup.picasso.", "com.sebchlan.", "dagger.internal.", "kotlin.SynchronizedLazyImpl"};

    private LeftInFlight() {
    }

    static void forgetImageLoads(ClassLoader loader) {
        Map<Object, Boolean> seen = new IdentityHashMap<>();
        for (String root : ROOTS) {
            try {
                Class<?> type = Class.forName(root, false, loader);
                for (Class<?> owner : new Class<?>[]{type, companion(type)}) {
                    if (owner != null) {
                        walk(null, owner, seen);
                    }
                }
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static Class<?> companion(Class<?> type) {
        for (Class<?> inner : type.getDeclaredClasses()) {
            if (inner.getSimpleName().equals("Companion")) {
                return inner;
            }
        }
        return null;
    }

    private static void walk(Object object, Class<?> type, Map<Object, Boolean> seen) {
        if (object != null) {
            if (seen.put(object, true) != null || !walked(type.getName())) {
                return;
            }
            if (type.getName().equals("com.squareup.picasso.Dispatcher")) {
                ((Map<?, ?>) read(object, type, "hunterMap")).clear();
                return;
            }
            if (object instanceof AbstractDayOfEventImageStore) {
                ((Map<?, ?>) read(object, AbstractDayOfEventImageStore.class, "observableCache")).clear();
            }
        }
        for (Class<?> c = type; c != null && walked(c.getName()); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getType().isPrimitive() || Modifier.isStatic(field.getModifiers()) != (object == null)) {
                    continue;
                }
                Object value = read(object, c, field.getName());
                if (value != null) {
                    walk(value, value.getClass(), seen);
                }
            }
        }
    }

    private static boolean walked(String name) {
        for (String prefix : WALKED) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private static Object read(Object object, Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
