// Stand-in for Sceneform (com.google.ar.sceneform; the renderer is not here): an image texture and
// its sampler. build() decodes the source image on a background thread (http/https through
// URLConnection, other schemes through the ContentResolver) and completes the future on the main
// thread, or completes it exceptionally when the image cannot be read.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * In this stub a texture is only a decoded Bitmap, loaded one at a time on a single daemon thread.
 * makeShader stretches the whole bitmap over the given bounds with a BitmapShader, and the wrap
 * mode becomes its tile mode. The minification filter only decides isFiltered, and NEAREST and
 * LINEAR are its only choices. Sceneform instead uploads the image to its Filament renderer as a
 * GPU texture.
 */
public class Texture {
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "sceneform-texture-loader");
        thread.setDaemon(true);
        return thread;
    });

    private final Bitmap bitmap;
    private final Sampler sampler;

    private Texture(Bitmap bitmap, Sampler sampler) {
        this.bitmap = bitmap;
        this.sampler = sampler;
    }

    public static Builder builder() {
        return new Builder();
    }

    Shader makeShader(RectF bounds) {
        Shader.TileMode tileMode = sampler.wrapMode.tileMode;
        BitmapShader shader = new BitmapShader(bitmap, tileMode, tileMode);
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), bounds, Matrix.ScaleToFit.FILL);
        shader.setLocalMatrix(matrix);
        return shader;
    }

    boolean isFiltered() {
        return sampler.minFilter == Sampler.MinFilter.LINEAR;
    }

    public static class Builder {
        private Context context;
        private Uri sourceUri;
        private Sampler sampler = Sampler.builder().build();

        public Builder setSource(Context context, Uri sourceUri) {
            this.context = context.getApplicationContext();
            this.sourceUri = sourceUri;
            return this;
        }

        public Builder setSampler(Sampler sampler) {
            this.sampler = sampler;
            return this;
        }

        public CompletableFuture<Texture> build() {
            CompletableFuture<Texture> future = new CompletableFuture<>();
            Handler mainHandler = new Handler(Looper.getMainLooper());
            final Context loadContext = context;
            final Uri loadUri = sourceUri;
            final Sampler loadSampler = sampler;
            LOADER.execute(() -> {
                try {
                    Bitmap bitmap = decode(loadContext, loadUri);
                    Texture texture = new Texture(bitmap, loadSampler);
                    mainHandler.post(() -> future.complete(texture));
                } catch (Exception e) {
                    mainHandler.post(() -> future.completeExceptionally(e));
                }
            });
            return future;
        }

        private static Bitmap decode(Context context, Uri uri) throws IOException {
            String scheme = uri.getScheme();
            try (InputStream in = "http".equals(scheme) || "https".equals(scheme)
                    ? new URL(uri.toString()).openStream()
                    : context.getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("Texture source is not an image: " + uri);
                }
                return bitmap;
            }
        }
    }

    public static class Sampler {
        public enum MinFilter { NEAREST, LINEAR }

        public enum WrapMode {
            CLAMP_TO_EDGE(Shader.TileMode.CLAMP),
            REPEAT(Shader.TileMode.REPEAT),
            MIRRORED_REPEAT(Shader.TileMode.MIRROR);

            final Shader.TileMode tileMode;

            WrapMode(Shader.TileMode tileMode) {
                this.tileMode = tileMode;
            }
        }

        private final MinFilter minFilter;
        private final WrapMode wrapMode;

        private Sampler(MinFilter minFilter, WrapMode wrapMode) {
            this.minFilter = minFilter;
            this.wrapMode = wrapMode;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            private MinFilter minFilter = MinFilter.LINEAR;
            private WrapMode wrapMode = WrapMode.CLAMP_TO_EDGE;

            public Builder setMinFilter(MinFilter minFilter) {
                this.minFilter = minFilter;
                return this;
            }

            public Builder setWrapMode(WrapMode wrapMode) {
                this.wrapMode = wrapMode;
                return this;
            }

            public Sampler build() {
                return new Sampler(minFilter, wrapMode);
            }
        }
    }
}
