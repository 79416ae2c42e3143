/*
 * Resolves resources from name strings at runtime through Resources.getIdentifier. It turns
 * "@string/" and "@provider/" values into text, and tries names with and without a "brand_" prefix
 * so that a branded resource wins. It also looks up and tints gallery icons, and decodes numbered
 * drawables into a looping frame animation on a background thread. Most lookups give 0, an empty
 * string or null when the name is not found. Two shared decode-option objects, set up in the
 * static block, decide whether animation frames are downsampled.
 */
package elreno.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.Locale;

import elreno.OS;
import elreno.domain.DisplayNameProvider;
import elreno.java8.ElrenoConsumer;

public final class ResourceUtil {
    /**
     * At 30 ms per frame the animation runs at about 33 frames per second.
     */
    private static final int DEFAULT_FRAME_LENGTH = 30; //( how long each frame is in ms )
    private static final BitmapFactory.Options LOYALTY_ANIMATION_OPTIONS = new BitmapFactory.Options();
    private static final BitmapFactory.Options LOYALTY_ANIMATION_SHRINK_OPTIONS = new BitmapFactory.Options();
    private ResourceUtil() {}
    static {
        // inSampleSize 2 halves both width and height, which leaves a quarter of the pixels.
        // RGB_565 stores 2 bytes per pixel where the default ARGB_8888 stores 4, so a shrunk frame
        // takes about one eighth of the memory.
        LOYALTY_ANIMATION_SHRINK_OPTIONS.inSampleSize = 2;
        LOYALTY_ANIMATION_SHRINK_OPTIONS.inPreferredConfig = Bitmap.Config.RGB_565;
    }

    public static String getStringByResName(Context context, String s) {
        int pos = s.indexOf("/");
        if (s.startsWith("@string/")) {
            return getStringFromResource(context, s.substring(pos + 1));
        } else if (s.startsWith("@provider/")) {
            return getStringFromProvider(s.substring(pos + 1));
        }
        return s;
    }

    public static String getStringByResNameAllCaps(Context context, String s) {
        return LocalizedStringUtil.toUpperCase(getStringByResName(context, s));
    }

    public static int getDrawableIdByResName(Context context, String s) {
        if (s.startsWith("@drawable/")) {
            int pos = s.indexOf("/");
            s = s.substring(pos + 1);
        }

        return (TextUtils.isEmpty(s)) ? 0 : context.getResources().getIdentifier(s, "drawable", context.getPackageName());
    }

    /**
     * A null context, an empty name or an unknown name all give an empty string.
     */
    public static String getStringFromResource(Context context, String s) {
        if (TextUtils.isEmpty(s) || context == null) {
            return "";
        } else {
            int id = context.getResources().getIdentifier(s, "string", context.getPackageName());
            if (id != 0) {
                return context.getResources().getString(id);
            } else {
                return "";
            }
        }
    }

    /**
     * The class must have a public no-argument constructor and implement DisplayNameProvider. Any
     * exception, such as a missing class or a failed cast, is swallowed and gives an empty string.
     */
    private static String getStringFromProvider(String name) {
        try {
            Class c = Class.forName(name);
            DisplayNameProvider instance;
            instance = (DisplayNameProvider) c.newInstance();
            return instance.getDisplayName();
        } catch (Exception e) {
        }
        return "";
    }

    public static String getBrandedStringByName(Context context, String name) {
        Resources resources = context != null ? context.getResources() : null;
        String result = null;
        if (resources != null) {
            // For the name "title", this tries "brand_title" first and then "title". For
            // "brand_title", the fallback is "title". The result is null if neither name exists.
            int id = resources.getIdentifier(
                    name.startsWith("brand_") ? name : "brand_" + name, "string", context.getPackageName());
            if (id != 0) {
                result = resources.getString(id);
            } else {
                id = resources.getIdentifier(
                        name.startsWith("brand_") ? name.replace("brand_", "") : name, "string", context.getPackageName());
                if (id != 0) {
                    result = resources.getString(id);
                }
            }
        }
        return result;
    }

    public static int getBrandedResourceIdByName(Context context, String name, ResourceType type) {
        int id = 0;
        if (type != null) {
            Resources resources = context != null ? context.getResources() : null;
            if (resources != null) {
                // The enum constant is lowercased with Locale.US, so DRAWABLE becomes "drawable",
                // which matches the resource type name. The unbranded name is only tried after the
                // "brand_" form misses.
                id = resources.getIdentifier("brand_" + name, type.toString().toLowerCase(Locale.US), context.getPackageName());
                if (id == 0) {
                    id = resources.getIdentifier(name, type.toString().toLowerCase(Locale.US), context.getPackageName());
                }
            }
        }
        return id == 0 ? 0 : id;
    }

    public static int getGalleryIconFromStringValue(Context context, String iconId) {
        int id = 0;
        if (!TextUtils.isEmpty(iconId)) {
            Resources resources = null;
            if (context != null) {
                resources = context.getResources();
            }
            if (resources != null) {
                // For example, iconId "star" is looked up as the drawable "gallery_icon_star".
                id = resources.getIdentifier("gallery_icon_" + iconId, "drawable", context.getPackageName());
            }
        }
        return id;
    }

    public static Drawable getColoredDrawable(Context context, String stringDrawableId, String colorHex) {
        int drawableId = ResourceUtil.getGalleryIconFromStringValue(context, stringDrawableId);
        Drawable drawable = drawableId > 0 && context != null ? context.getResources().getDrawable(drawableId) : null;
        if (drawable != null) {
            // mutate() gives this drawable its own state, so the colour filter does not tint other
            // drawables loaded from the same resource.
            drawable = drawable.mutate();
            int color = ColorUtil.getColorFromHexString(colorHex);
            // When ColorUtil returns Integer.MIN_VALUE, the icon is returned without a tint.
            if (color != Integer.MIN_VALUE) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
        return drawable;
    }

    // Builds the frame animation on a background thread and hands it to the listener unless cancelled
    public static void buildAnimationFromDrawablesAsync(Context context, String base, ElrenoConsumer<AnimationDrawable> drawableListener) {
        new AsyncTask<Void, Void, AnimationDrawable>() {
            @Override
            protected AnimationDrawable doInBackground(Void... params) {
                // Shrunk decode options are used when OS.hasOreoLevel26() returns false.
                return ResourceUtil.buildAnimationFromDrawablesAsync(context, base, !OS.hasOreoLevel26());
            }

            @Override
            protected void onPostExecute(AnimationDrawable animationDrawable) {
                super.onPostExecute(animationDrawable);
                // A cancelled task never calls the listener. Otherwise the listener is called even
                // with null, when no frames were found or memory ran out.
                if (!isCancelled()) {
                    drawableListener.accept(animationDrawable);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // Loads drawables named base0, base1, ... until one is missing; returns null if none were found or memory ran out
    private static AnimationDrawable buildAnimationFromDrawablesAsync(Context context, String base, boolean shrink) {
        AnimationDrawable animation = new AnimationDrawable();
        animation.setOneShot(false);
        boolean success = true;
        int frameNumber = 0;
        while (success) {
            // Frames are named base followed by the index, starting at 0. For example, with
            // "coin", the frames coin0 to coin2 load and the missing coin3 stops the loop.
            int resId = context.getResources().getIdentifier(String.format(Locale.US, "%s%d", base, frameNumber++), "drawable", context.getPackageName());
            if (resId == 0) {
                success = false;
                // This undoes the post-increment on the missing name, so frameNumber ends up equal
                // to the number of frames loaded: 3 in the "coin" example.
                frameNumber--;

            } else {
                try {
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, shrink ? LOYALTY_ANIMATION_SHRINK_OPTIONS : LOYALTY_ANIMATION_OPTIONS);
                    animation.addFrame(new BitmapDrawable(context.getResources(), bitmap), DEFAULT_FRAME_LENGTH);
                } catch (OutOfMemoryError e) {
                    // Running out of memory on any frame discards every frame decoded so far, and
                    // the listener gets null.
                    return null;
                }
            }
        }
        if (frameNumber == 0) {
            return null;
        } else {
            return animation;
        }
    }


    /**
     * Each constant's lowercase name is used directly as the resource type string in
     * getIdentifier.
     */
    public static enum ResourceType {
        STRING,
        BOOL,
        RAW,
        DRAWABLE,
        ARRAY,
        COLOR;
    }
}
