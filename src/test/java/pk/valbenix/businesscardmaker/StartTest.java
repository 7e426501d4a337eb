/*
 * Builds SplashScreen, checks its text, its logo and that the static interstitialAd is null, then
 * polls in real time until the splash has started MainMenu and is finishing, and finally opens
 * MainMenu from that intent. Each screen is drawn to a PNG as it is reached.
 */
package pk.valbenix.businesscardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start, as a launcher starts it: SplashScreen shows its logo and text, the interstitial
 * stand-in has no fill, and after its 5 s the main menu opens. Also the README's start command: it
 * writes a picture of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    static void screenshot(android.app.Activity activity, String name) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; a width or height of zero would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        // A relative path, so the folder is resolved against the working directory of the test
        // run.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void splashScreenOpensTheMainMenuAfterFiveSeconds() throws Exception {
        // Wall-clock time, since the delay runs in its own thread and is not moved on by the
        // looper's clock.
        long start = System.currentTimeMillis();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals("Business Card Maker", ((TextView) splash.findViewById(R.id.text)).getText().toString());
        assertNotNull(splash.logoView.getDrawable());
        assertNull(SplashScreen.interstitialAd);
        screenshot(splash, "1-splash");

        Intent next = null;
        // The delay thread starts MainMenu and then finishes the splash: wait for both
        while ((next == null || !splash.isFinishing()) && System.currentTimeMillis() - start < 30000) {
            // The loop ends after 30 s, so a splash that never moves on fails instead of hanging.
            Thread.sleep(100);
            // Runs whatever the delay thread has posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            // The started intent is taken only once; later passes just wait for finishing.
            if (next == null) next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("SplashScreen opened nothing", next);
        // 4500 ms instead of 5000 ms leaves a margin for timing.
        assertTrue(System.currentTimeMillis() - start >= 4500);
        assertEquals(MainMenu.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainMenu menu = Robolectric.buildActivity(MainMenu.class, next).setup().get();
        assertNotNull(((RecyclerView) menu.findViewById(R.id.downloads)).getAdapter());
        screenshot(menu, "2-main-menu");
    }
}
