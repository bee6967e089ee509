/*
 * Lets a test run the wallpaper engine without a display. Every lockCanvas returns a new Canvas on
 * one shared bitmap, so each frame paints over the last. show builds the engine so that
 * getSurfaceHolder returns this surface. It then calls the engine's callbacks in the system's
 * order: create, surface size, then visible.
 */
package fenravo.livewallpaper.clocklivewallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * The system's part for the wallpaper engine: a surface whose canvas draws into a bitmap. It
 * counts the frames posted.
 */
class BitmapSurface implements SurfaceHolder {
    final Bitmap bitmap;
    int frames;

    BitmapSurface(int width, int height) {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /** Creates the service's engine on this surface and makes it visible. */
    Service.WallpaperEngine show(Service service) {
        // An anonymous subclass, so that the engine draws on this surface and not on one from the
        // system. The service.new form is needed because WallpaperEngine is an inner class of
        // Service.
        Service.WallpaperEngine engine = service.new WallpaperEngine() {
            @Override
            public SurfaceHolder getSurfaceHolder() {
                return BitmapSurface.this;
            }
        };
        engine.onCreate(this);
        engine.onSurfaceChanged(this, android.graphics.PixelFormat.RGBA_8888, bitmap.getWidth(), bitmap.getHeight());
        engine.onVisibilityChanged(true);
        return engine;
    }

    @Override public Canvas lockCanvas() { return new Canvas(bitmap); }
    @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
    @Override public void unlockCanvasAndPost(Canvas canvas) { frames++; }
    @Override public Rect getSurfaceFrame() { return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()); }
    /**
     * There is no real Surface, so any code that asks for one gets null.
     */
    @Override public Surface getSurface() { return null; }
    @Override public void addCallback(Callback callback) { }
    @Override public void removeCallback(Callback callback) { }
    @Override public boolean isCreating() { return false; }
    @Override public void setType(int type) { }
    @Override public void setFixedSize(int width, int height) { }
    @Override public void setSizeFromLayout() { }
    @Override public void setFormat(int format) { }
    @Override public void setKeepScreenOn(boolean screenOn) { }
}
