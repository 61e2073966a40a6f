/*
 * Runs the first-launch intro. It marks the first run as done in shared preferences, then shows
 * three slides in a ViewPager linked to a TabLayout. A tab listener swaps the next arrow for the
 * Get Started button on the last slide and back again on the others, with a bounce animation on
 * the button's scale.
 */
package com.app.cashoutapp.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.ui.handlers.ClickHandler;
import app.ui.handlers.IntroPagerAdapter;

import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.IntroSlide;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * Shows three intro slides; Get Started opens the sign-in screen.
 */
public class IntroActivity extends AppCompatActivity {

    public static final int DEFAULT_POSITION = 0;

    // Intro Pager
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public RelativeLayout nextLayout;
    public RelativeLayout getStartedLayout;
    public ImageView nextButton;
    public Button getStartedButton;

    /**
     * Filled in onCreate with exactly three slides in page order; the tab listener compares
     * against its size to find the last page.
     */
    public ArrayList<IntroSlide> slides;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        // The fullscreen flag hides the status bar while the intro is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // FIRSTTIME is written as false as soon as the intro opens, so it stays set even if the
        // user leaves before pressing Get Started. apply() writes it to storage in the background.
        SharedPreferences.Editor editor = getSharedPreferences("com.app.cashoutappreward_ap", MODE_PRIVATE).edit();
        editor.putBoolean("FIRSTTIME", false);
        editor.apply();

        viewPager = findViewById(R.id.vp4);
        nextLayout = findViewById(R.id.ll7);
        getStartedLayout = findViewById(R.id.ll8);

        slides = new ArrayList<>();
        slides.add(new IntroSlide(R.raw.welcome, getString(R.string.intro_slide_title1), getString(R.string.intro_slide_one_description)));
        slides.add(new IntroSlide(R.raw.invite, getString(R.string.intro_slide_title2), getString(R.string.intro_slide_two_description)));
        slides.add(new IntroSlide(R.raw.slide_three, getString(R.string.intro_slide_title3), getString(R.string.intro_slide_thre_description)));

        IntroPagerAdapter adapter = new IntroPagerAdapter(this, slides);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        tabLayout = findViewById(R.id.tabLayout1);
        // Links tabs to pages, so swiping or pressing next selects the matching tab and reaches
        // the tab listener registered below.
        tabLayout.setupWithViewPager(viewPager);

        nextButton = findViewById(R.id.goNext);
        getStartedButton = findViewById(R.id.getStarted);

        // Moves one page forward; on the last page the tab listener hides the next control.
        nextButton.setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() + 1));

        getStartedButton.setOnClickListener(new ClickHandler(this, 3));

        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // With three slides the last position is 2. Tab 2 shows Get Started, and tabs 0
                // and 1 restore the next arrow.
                if (tab.getPosition() == slides.size() - 1) {
                    showGetStarted();
                } else {
                    nextLayout.setVisibility(View.VISIBLE);
                    getStartedLayout.setVisibility(View.GONE);
                    // The chain ends at zero scale, so the button shrinks away while its layout is
                    // hidden.
                    getStartedButton.animate()
                            .setInterpolator(new BounceInterpolator())
                            .scaleXBy(1.0f)
                            .scaleX(0)
                            .scaleYBy(1.0f)
                            .scaleY(0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        // Register the tab listener only once: the same listener object is never added twice.
        tabLayout.addOnTabSelectedListener(tabListener);
    }

    /**
     * Makes the Get Started layout visible and bounces the button back to full scale over 1000 ms,
     * undoing the shrink applied on the other tabs.
     */
    public final void showGetStarted() {
        getStartedLayout.setVisibility(View.VISIBLE);
        nextLayout.setVisibility(View.GONE);
        getStartedButton.animate()
                .setInterpolator(new BounceInterpolator())
                .setDuration(1000)
                .scaleXBy(0.0f)
                .scaleX(1.0f)
                .scaleYBy(0.0f)
                .scaleY(1.0f);
    }

    public static final class PageChangeListener implements ViewPager.OnPageChangeListener {}
}
