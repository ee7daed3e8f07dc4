/*
 * Shows the picture at MainActivity.imageUri and, when the starting intent carries an
 * "image_path", reloads that path into the same view with Glide, at a size chosen by API level and
 * over an optional background colour. A banner ad sized to the screen width is created and loaded
 * during onCreate. The home button leads back to MainActivity by way of a hidden confirm panel,
 * which the YES and NO handlers close or hide; the back key goes back directly. Further handlers
 * share the image, pick a colour for the background view and spin decorative images.
 */
package com.norsaRo.TextOnPicture;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.norsaRo.TexOnPicture.MainActivity;
import com.norsaRo.TexOnPicture.Quitfromaftersave;

import java.util.Timer;

import yuku.ambilwarna.AmbilWarnaDialog;

public class MainActivityav extends AppCompatActivity {
    RelativeLayout mainav;
    Uri getimage;
    String getimagestring;
    Button home,yes,no;
    private ImageView anii;
    ImageView img, imgg, img2;
    int jhandavalue;
    String imagePath;
    /**
     * Colour passed in as "color_value". The value 0 doubles as "no colour", because it is also
     * the default when the extra is missing.
     */
    private int colorCode;
    private InterstitialAd mInterstitialAd;

    LinearLayout   dialog_layout;


    /**
     * Opens the colour picker without an alpha slider; the chosen colour ends up as the background
     * of imgg.
     */
    public void btnClick(View v) {
        pickcolour(false);

    }
    public void openplaystore(){
        Intent intent1 = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norsaRo.TextOnPicture"));
        try {
            // Tries the intent limited to the store app first; if no activity there handles it, the
            // same intent without the package is started.
            startActivity(new Intent(intent1).setPackage("com.android.vending"));
        }
        catch (ActivityNotFoundException e){
            startActivity(intent1);
        }
    }


    private ImageView anii2,anii3,anii4,anii5;

    public void animation1(){
        // Rotates anii from 0 to 3000 degrees over 20000 ms, which is 150 degrees per second and
        // about 8.3 turns, and ends at 3000. The four methods below do the same for anii2 to
        // anii5.
        ObjectAnimator anime = ObjectAnimator.ofFloat(anii, "rotation", 0.0f, 3000.0f);
        anime.setDuration(20000);
        AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.playTogether(anime);
        animatorSet1.start();
    }
    public void animation2(){
        ObjectAnimator anime = ObjectAnimator.ofFloat(anii2, "rotation", 0.f, 3000.0f);
        anime.setDuration(20000);
        AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.playTogether(anime);
        animatorSet1.start();
    }

    public void animation3() {
        ObjectAnimator anime = ObjectAnimator.ofFloat(anii3, "rotation", 0f, 3000.0f);
        anime.setDuration(20000);
        AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.playTogether(anime);
        animatorSet1.start();
    }

    public void animation4() {
        ObjectAnimator anime = ObjectAnimator.ofFloat(anii4, "rotation", 0f, 3000.0f);
        anime.setDuration(20000);
        AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.playTogether(anime);
        animatorSet1.start();
    }
    public void animation() {
        ObjectAnimator anime = ObjectAnimator.ofFloat(anii5, "rotation", 0f, 3000.0f);
        anime.setDuration(20000);
        AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.playTogether(anime);
        animatorSet1.start();
    }


    /**
     * Last colour picked. It seeds the next picker dialog, so the first dialog opens with 0.
     */
    int colour;
    public void pickcolour(boolean supportsAlpha) {
        // The dialog starts at the stored colour. onOk saves the choice and paints imgg's
        // background, while cancelling leaves both unchanged.
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, colour, supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                colour = color;
                imgg.setBackgroundColor(colour);
            }
        });
        dialog.show();
    }
    /**
     * Goes to MainActivity and finishes this activity, so pressing back from there does not return
     * here.
     */
    public void open_home(View view){
        startActivity(new Intent(getApplicationContext(),MainActivity.class));
        finish();
    }

    Timer _t;
    private AdView adView;
    private RelativeLayout adContainerView;
    int timeleft;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_activityav);

        img = findViewById(R.id.editedpic);
        imgg = findViewById(R.id.background_IV);
        img2 = findViewById(R.id.pickero);
        home = findViewById(R.id.push_button2);
        // Expects MainActivity.imageUri to be set before this screen starts. Its image shows at
        // once and may be replaced by the Glide load further down.
        img.setImageURI(MainActivity.imageUri);
        getimage = MainActivity.imageUri;
        getimagestring = getimage.getPath();

        //<Banner_ad

        // Create an ad view.

        adContainerView = findViewById(R.id.advieww);
        // The ad view is built in code and added to the container first. loadBanner then gives it
        // a size before loading, because the size has to be set before loadAd.
        adView = new AdView(MainActivityav.this);
        adView.setAdUnitId(getResources().getString(R.string.Test_ID_BANNER));
        adContainerView.addView(adView);

        loadBanner();

        //Banner_ad/>


        mainav = findViewById(R.id.mainn);
        Intent intent2 = getIntent();
        imagePath = intent2.getStringExtra("image_path");
        colorCode = intent2.getIntExtra("color_value", 0);
        jhandavalue = intent2.getIntExtra("jhandavalue", 0);
        dialog_layout = findViewById(R.id.dialog_box);
        // The confirm panel starts hidden; back_p is what shows it.
        dialog_layout.setVisibility(View.GONE);

        yes = findViewById(R.id.YES);
        no  =findViewById(R.id.NO);
        // Tapping home does not leave directly. It shows the confirm panel and plays the scroll
        // animation on it.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back_p();
                slide(v);
            }
        });

        // Without an "image_path" extra, the image from MainActivity.imageUri stays. Otherwise
        // Glide requests the path at 500x500 on API 23 and 24 and at 800x800 above 24; in the
        // coloured branch, any other level, lower ones included, uses 800x800. For example, on API
        // 24 with a colour code the view gets the colour as its background and the picture is
        // requested at 500 by 500.
        if (imagePath != null) {
            if (colorCode == 0) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                    Glide.with(getApplicationContext())
                            .load(imagePath) // Uri of the picture
                            .override(500, 500)
                            .into(img);
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    Glide.with(getApplicationContext())
                            .load(imagePath) // Uri of the picture
                            .override(500, 500)
                            .into(img);
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    Glide.with(getApplicationContext())
                            .load(imagePath) // Uri of the picture
                            .override(800, 800)
                            .into(img);
                }
            } else {
                // The colour is painted as img's background before the load, so it shows through
                // any transparent parts of the loaded picture.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    img.setBackgroundColor(colorCode);
                    Glide.with(getApplicationContext())
                            .load(imagePath) // Uri of the pictures
                            .override(500, 500)
                            .into(img);
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                    img.setBackgroundColor(colorCode);
                    img.setBackgroundColor(colorCode);
                    Glide.with(getApplicationContext())
                            .load(imagePath) // Uri of the picture
                            .override(500, 500)
                            .into(img);
                } else {
                    img.setBackgroundColor(colorCode);
                    Glide.with(getApplicationContext())
                            .load(imagePath) // Uri of the picture
                            .override(800, 800)
                            .into(img);
                }
            }
        }
    }

    /**
     * Builds a request, applies the adaptive size from getAdSize, then starts the asynchronous
     * load. It needs adView to exist already, which onCreate ensures by creating it first.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .zzd(Boolean.parseBoolean("B3EEABB8EE11C2BE770B684D95219ECB"))
                .build();

        // Get the adaptive ad size.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp and truncates. For example, 1080 px at density 2.625 gives 411.43,
        // so 411 dp is passed for an anchored adaptive banner in the current orientation.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Offers MainActivity.imageUri as a JPEG through a chooser titled "Share Image". The path
     * loaded by Glide from "image_path" is not what gets shared.
     */
    public void imageshare(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, MainActivity.imageUri);

        startActivity(Intent.createChooser(share, "Share Image"));
    }

    /**
     * A positive toYDelta moves the view 500 px down over 500 ms, whatever the name says.
     * setFillAfter keeps it at the end position, and the view is made visible as the animation
     * starts.
     */
    public void slideToTop(View view) {
        TranslateAnimation animate = new TranslateAnimation(
                0,                 // fromXDelta
                0,                   // toXDelta
                0,    // fromYDelta
                500);                // toYDelta
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Moves the view 800 px up over 500 ms and sets it GONE in the same call, so it leaves the
     * layout as the animation begins.
     */
    public void slideTobottom(View view) {
        TranslateAnimation animate = new TranslateAnimation(
                0,                 // fromXDelta
                0,                   // toXDelta
                0,    // fromYDelta
                -800);                // toYDelta
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        view.setVisibility(View.GONE);
    }

    /**
     * Opens Quitfromaftersave without finishing this activity, so this activity stays on the back
     * stack.
     */
    public void exit(View view) {
        startActivity(new Intent(getApplicationContext(),Quitfromaftersave.class));
    }

    /**
     * The back key skips the confirm panel and returns to MainActivity straight away.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(),MainActivity.class));
        finish();
    }

    public void back_p(){
        dialog_layout.setVisibility(View.VISIBLE);
    }
    /**
     * Confirm-panel handler that takes the same exit as open_home.
     */
    public void YES(View view){
        startActivity(new Intent(getApplicationContext(),MainActivity.class));
        finish();
    }
    /**
     * Plays the scroll animation on the panel but does not change its visibility. back_p has to
     * run first for the panel to be seen, as the home click does.
     */
    public void slide(View view){
        Animation slideup = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scroll);
        dialog_layout.startAnimation(slideup);
    }
    /**
     * Hides the panel again; the user stays on this screen.
     */
    public void NO(View view){
        dialog_layout.setVisibility(View.GONE);
    }

}
