/*
 * Builds a Retrofit converter factory that turns image responses into VenueMapImage objects,
 * scaled down to fit a target width and height. The factory stores the target size and passes it
 * to a private converter for every response type it is asked about. The converter reads the body
 * once and first decodes only the image bounds to pick a sample size. It then decodes the real
 * bitmap and records the original size and the resulting scale factor.
 */
package elreno.service.retrofit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import elreno.module.venue.map.VenueMapImage;
import elreno.util.BitmapUtil;

/**
 * Converts the GET response from the Venue Maps endpoints into {@link elreno.module.venue.map.VenueMapImage
 * VenueMapImage}.
 */
@Deprecated
public class VenueMapsConverterFactory extends Converter.Factory {

    /**
     * Target bounds, in pixels, passed to BitmapUtil when choosing the sample size.
     */
    private final int mWidth;
    private final int mHeight;

    /**
     * Uses the full display size as the target, so images are decoded no larger than the screen
     * needs.
     */
    public static VenueMapsConverterFactory create(Context context) {
        int height = context.getResources().getDisplayMetrics().heightPixels;
        int width = context.getResources().getDisplayMetrics().widthPixels;
        return new VenueMapsConverterFactory(width, height);
    }


    public VenueMapsConverterFactory(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // A converter is returned whatever the requested type is, so this factory handles every
        // response of a Retrofit instance it is placed first in.
        return new VenueMapResponseConverter(mWidth, mHeight);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    private static class VenueMapResponseConverter implements Converter<ResponseBody, VenueMapImage> {

        private final int mWidth;
        private final int mHeight;

        public VenueMapResponseConverter(int width, int height) {
            mWidth = width;
            mHeight = height;
        }

        @Override
        public VenueMapImage convert(ResponseBody value) throws IOException {
            VenueMapImage venueMapBitmap = new VenueMapImage();
            // A contentLength of -1 means the length is unknown and is let through; only a known
            // empty body, a missing type or a non-image type returns null. The body is closed here
            // because it is never read on this path.
            if (value.contentLength() == 0 || value.contentType() == null || !value.contentType().type().equals("image")) {
                value.close();
                return null;
            }

            byte[] bytes = value.bytes();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeByteArray fills in only outWidth and outHeight
            // and allocates no pixels, so the original size is known before paying for the full
            // decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            venueMapBitmap.initialHeight = options.outHeight;
            venueMapBitmap.initialWidth = options.outWidth;
            options.inSampleSize = BitmapUtil.calculateInSampleSize(options, mWidth, mHeight);
            // The float cast keeps the division from truncating: a sample size of 4 gives 0.25,
            // where integer division would give 0.
            venueMapBitmap.scaleFactor = 1 / (float) options.inSampleSize;
            options.inJustDecodeBounds = false;
            try {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                venueMapBitmap.setBitmap(bitmap);
            } catch (OutOfMemoryError outOfMemoryError) {
                // A bitmap too large for memory yields null rather than a half-filled
                // VenueMapImage.
                return null;
            }
            return venueMapBitmap;
        }
    }
}
