package anda.travel.passenger.module.guide;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.module.home.MainActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 引导页: a few swipeable pages shown on the first start; the button on the last page opens the
 * home screen and the guide is not shown again.
 */
public class GuideActivity extends BaseActivity {

    /**
     * True in prefs once the guide was finished; LaunchActivity reads it.
     */
    public static final String KEY_GUIDE_SHOWN = "KEY_GUIDE_SHOWN";

    private static final int[] PAGE_IMAGES = {
            R.drawable.shape_guide_page_1, R.drawable.shape_guide_page_2, R.drawable.shape_guide_page_3};
    private static final int[] PAGE_TITLES = {
            R.string.guide_title_1, R.string.guide_title_2, R.string.guide_title_3};
    private static final int[] PAGE_DESCRIPTIONS = {
            R.string.guide_desc_1, R.string.guide_desc_2, R.string.guide_desc_3};

    private TextView tvEnter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GuideActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        fullScreen(true);
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_guide);
        Application.getAppComponent().inject(this);

        ViewPager vpGuide = findViewById(R.id.vp_guide);
        tvEnter = findViewById(R.id.tv_guide_enter);
        vpGuide.setAdapter(new GuidePagerAdapter());
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showEnterButton(position);
            }
        });
        showEnterButton(vpGuide.getCurrentItem());
        tvEnter.setOnClickListener(v -> enterHome());
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        // Horizontal swipes turn the pages.
        return false;
    }

    private void showEnterButton(int position) {
        tvEnter.setVisibility(position == PAGE_IMAGES.length - 1 ? View.VISIBLE : View.GONE);
    }

    private void enterHome() {
        if (isFastClick()) {
            return;
        }
        preferenceHelper.put(KEY_GUIDE_SHOWN, true);
        MainActivity.start(this);
        finish();
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return PAGE_IMAGES.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_guide_page, container, false);
            ((ImageView) page.findViewById(R.id.iv_guide_image)).setImageResource(PAGE_IMAGES[position]);
            ((TextView) page.findViewById(R.id.tv_guide_title)).setText(PAGE_TITLES[position]);
            ((TextView) page.findViewById(R.id.tv_guide_desc)).setText(PAGE_DESCRIPTIONS[position]);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
