/*
 * An immutable intro slide; animation is an int resource id handed to the Lottie view's
 * setAnimation.
 */
package com.app.cashoutapp.Responsemodel;

public class IntroSlide {
    public final int animation;
    public final String title, description;

    public IntroSlide(int animation, String title, String description) {
        this.animation = animation;
        this.title = title;
        this.description = description;
    }
}
