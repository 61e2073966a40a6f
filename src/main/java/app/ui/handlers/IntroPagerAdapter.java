/*
 * Builds each intro page on demand from the slide at that position: it inflates item_intro, sets
 * the Lottie animation, title and description, and adds the page to the pager's container. The
 * page view itself is the key returned to the pager, which is why destroyItem can cast it back to
 * a View and remove it.
 */
package app.ui.handlers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.app.cashoutapp.R;
import com.app.cashoutapp.Responsemodel.IntroSlide;
import com.app.cashoutapp.ui.activity.IntroActivity;

import java.util.ArrayList;

/** The intro pages: an animation, a title and a text per slide. */
public class IntroPagerAdapter extends PagerAdapter {
    final IntroActivity activity;
    final ArrayList<IntroSlide> slides;

    public IntroPagerAdapter(IntroActivity activity, ArrayList<IntroSlide> slides) {
        this.activity = activity;
        this.slides = slides;
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        IntroSlide slide = slides.get(position);
        // Inflated with attachToRoot false because the next lines still fill it and the view is
        // added by hand below.
        View page = activity.getLayoutInflater().inflate(R.layout.item_intro, container, false);
        ((LottieAnimationView) page.findViewById(R.id.animation)).setAnimation(slide.animation);
        ((TextView) page.findViewById(R.id.title)).setText(slide.title);
        ((TextView) page.findViewById(R.id.description)).setText(slide.description);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page) {
        container.removeView((View) page);
    }
}
