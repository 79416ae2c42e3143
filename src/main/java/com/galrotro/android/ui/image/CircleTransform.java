/*
 * Picasso transformation that centre-crops a bitmap to a square and paints it as an antialiased
 * circle on a new bitmap. Both the input and the cropped copy are recycled, so callers must not
 * use the source bitmap afterwards.
 */
package com.galrotro.android.ui.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.sebchlan.picassocompat.TransformationCompat;

public class CircleTransform implements TransformationCompat {
  @Override public Bitmap transform(Bitmap source) {

    int width = source.getWidth();
    int height = source.getHeight();

    int size = Math.min(width, height);

    // The offsets centre the square on the longer side; for example, a 300x200 source gives size
    // 200, x 50 and y 0.
    int x = (width - size) / 2;
    int y = (height - size) / 2;

    // A bitmap can report a null config, so ARGB_8888 is used in that case to keep the target
    // bitmap creatable.
    Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
    Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
    // createBitmap can return the source itself when the crop covers all of it, so the source is
    // recycled here only if it differs; the recycle after drawing frees it in the other case.
    if (squaredBitmap != source) {
      source.recycle();
    }

    Bitmap target = Bitmap.createBitmap(size, size, config);

    Canvas canvas = new Canvas(target);
    Paint paint = new Paint();
    BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    paint.setShader(shader);
    paint.setAntiAlias(true);

    float r = size / 2f;
    canvas.drawCircle(r, r, r, paint);

    squaredBitmap.recycle();
    return target;
  }

  /**
   * Cache key for this transformation; it takes no parameters, so one constant string is enough.
   */
  @Override public String key() {
    return "circle";
  }
}
