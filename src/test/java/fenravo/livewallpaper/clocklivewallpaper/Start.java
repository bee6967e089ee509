/*
 * Boots the launcher through its whole lifecycle and prints the visible text of its view tree. It
 * then binds the wallpaper service to an off-screen BitmapSurface and lets two simulated seconds
 * pass so that the engine's timed frames run.
 */
package fenravo.livewallpaper.clocklivewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;

/**
 * Starts the app under Robolectric, its host here: `mvn -q test -Dtest=Start`. It opens the
 * launcher and prints what it shows, then runs the live wallpaper on a surface and writes its last
 * frame to target/wallpaper.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric's main looper is paused, so work posted during setup runs only here; without
        // this the printed tree would miss what that work adds.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Launcher: " + launcher.getTitle());
        print(launcher.getWindow().getDecorView());

        Service service = Robolectric.setupService(Service.class);
        BitmapSurface surface = new BitmapSurface(1080, 1920);
        surface.show(service);
        // Advances the fake clock and runs every task that falls due within it, which is how the
        // engine's timed redraws happen here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The path is relative, so the target folder must already exist or FileOutputStream
        // throws.
        try (FileOutputStream out = new FileOutputStream("target/wallpaper.png")) {
            surface.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wallpaper: " + surface.frames + " frames drawn, the last in target/wallpaper.png");
    }

    /**
     * Walks depth-first, parents before children; only each TextView's own visibility is checked,
     * so a visible TextView inside a hidden group still prints.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
