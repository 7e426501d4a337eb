/*
 * Shows a splash screen, starts the ads SDK and preloads one interstitial ad, then opens MainMenu
 * after about five seconds. The loaded ad is kept in the static interstitialAd field for other
 * screens to use. That field is null until a load succeeds and is set back to null after a
 * failure.
 */
package pk.valbenix.businesscardmaker;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

public class SplashScreen extends AppCompatActivity {

    public static InterstitialAd interstitialAd;
    ImageView logoView;
    TextView textView;

    public void loadInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading runs in the background, and whichever callback fires replaces the shared field,
        // so a failed load also clears any earlier ad.
        InterstitialAd.load(this, getString(R.string.ins_main_menu), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                SplashScreen.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                SplashScreen.interstitialAd = interstitialAd;
            }
        });
    }

    /**
     * Waits on a separate thread so the UI thread stays free; 50 sleeps of 100 ms make up the 5000
     * ms delay.
     */
    public void showMainMenuAfterDelay() {
        new Thread() {

            @Override
            public void run() {
                int time = 0;
                try {
                    while (time < 5000) {
                        Thread.sleep(100);
                        time = time + 100;
                    }
                } catch (InterruptedException e) {
                    Log.e("Error", Objects.requireNonNull(e.getMessage()));
                } finally {
                    // Open the main menu after the delay, even when interrupted, unless the user
                    // has already left the splash
                    if (!isFinishing()) {
                        // Finishing the splash removes it from the back stack, so back from the
                        // main menu does not return here.
                        startActivity(new Intent(getApplicationContext(), MainMenu.class));
                        finish();
                    }
                }
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The ad load starts straight after initialize, without waiting for its completion
        // callback.
        loadInterstitialAd();

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Colouring the status bar needs API 21, which is why it sits behind the version
            // check.
            window.setStatusBarColor(getResources().getColor(R.color.color_maintheme));
        }
        logoView = findViewById(R.id.logo);
        textView = findViewById(R.id.text);
        showMainMenuAfterDelay();
    }
}
