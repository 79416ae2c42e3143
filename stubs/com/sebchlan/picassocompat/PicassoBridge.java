// Stand-in for PicassoCompat (com.sebchlan.picassocompat), which no registry serves; it hands on to the served Picasso 2.71828.
package com.sebchlan.picassocompat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.OkHttpClient;

/** Makes {@link PicassoCompat} instances backed by Picasso. */
public final class PicassoBridge {
    private PicassoBridge() { }

    public static PicassoCompat.Builder builder(Context context) {
        Picasso.Builder builder = new Picasso.Builder(context);
        return new PicassoCompat.Builder() {
            @Override
            public PicassoCompat.Builder client(OkHttpClient client) {
                builder.downloader(new OkHttp3Downloader(client));
                return this;
            }

            @Override
            public PicassoCompat build() {
                return new Compat(builder.build());
            }
        };
    }

    private static final class Compat implements PicassoCompat {
        private final Picasso picasso;
        /** Picasso holds targets weakly, so each adapter lives as long as the caller's target. */
        private final Map<TargetCompat, Target> targets = new WeakHashMap<>();

        Compat(Picasso picasso) {
            this.picasso = picasso;
        }

        @Override
        public RequestCreatorCompat load(Uri uri) {
            return new Request(picasso.load(uri));
        }

        @Override
        public RequestCreatorCompat load(String path) {
            return new Request(picasso.load(path));
        }

        @Override
        public RequestCreatorCompat load(File file) {
            return new Request(picasso.load(file));
        }

        @Override
        public RequestCreatorCompat load(int resourceId) {
            return new Request(picasso.load(resourceId));
        }

        @Override
        public void cancelRequest(ImageView view) {
            picasso.cancelRequest(view);
        }

        @Override
        public void cancelRequest(TargetCompat target) {
            Target adapter = targets.remove(target);
            if (adapter != null) {
                picasso.cancelRequest(adapter);
            }
        }

        private final class Request implements RequestCreatorCompat {
            private final RequestCreator creator;

            Request(RequestCreator creator) {
                this.creator = creator;
            }

            @Override
            public RequestCreatorCompat placeholder(Drawable drawable) {
                creator.placeholder(drawable);
                return this;
            }

            @Override
            public RequestCreatorCompat error(int resourceId) {
                creator.error(resourceId);
                return this;
            }

            @Override
            public RequestCreatorCompat fit() {
                creator.fit();
                return this;
            }

            @Override
            public RequestCreatorCompat centerInside() {
                creator.centerInside();
                return this;
            }

            @Override
            public RequestCreatorCompat resize(int width, int height) {
                creator.resize(width, height);
                return this;
            }

            @Override
            public RequestCreatorCompat transform(TransformationCompat transformation) {
                creator.transform(new Transformation() {
                    @Override
                    public Bitmap transform(Bitmap source) {
                        return transformation.transform(source);
                    }

                    @Override
                    public String key() {
                        return transformation.key();
                    }
                });
                return this;
            }

            @Override
            public Bitmap get() throws IOException {
                return creator.get();
            }

            @Override
            public void into(ImageView view) {
                creator.into(view);
            }

            @Override
            public void into(ImageView view, CallbackCompat callback) {
                creator.into(view, callback == null ? null : new Callback() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(Exception e) {
                        callback.onError();
                    }
                });
            }

            @Override
            public void into(TargetCompat target) {
                Target adapter = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        target.onBitmapLoaded(bitmap, PicassoCompat.LoadedFrom.valueOf(from.name()));
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        target.onBitmapFailed(errorDrawable);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        target.onPrepareLoad(placeHolderDrawable);
                    }
                };
                targets.put(target, adapter);
                creator.into(adapter);
            }
        }
    }
}
