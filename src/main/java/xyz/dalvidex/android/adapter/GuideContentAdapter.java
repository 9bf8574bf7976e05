/*
 * Lets a ViewPager page through four fixed guide images. For each page, instantiateItem inflates
 * page_guide, sets the image at that position as the background of iv_guide, and adds the view to
 * the container. The view itself is returned as the page key, so isViewFromObject can compare by
 * identity and destroyItem can remove it directly.
 */
package xyz.dalvidex.android.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import xyz.dalvidex.android.R;

public class GuideContentAdapter extends PagerAdapter {


    /**
     * The page count and page order both come from this array; adding a resource adds a page.
     */
    int[] pageImages = {R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3, R.mipmap.guide_4};
    Context context;

    public GuideContentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return pageImages.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent, because the view is added to the container explicitly just
        // below.
        View view = View.inflate(context, R.layout.page_guide, null);

        /** 找到指定Id的ImageView */
        view.findViewById(R.id.iv_guide).setBackgroundResource(pageImages[position]);

        /** 将该View对象加入到容器ViewPager（也就是Container） */
        container.addView(view);

        /** 返回该View对象 */
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        /** 将指定位置的View对象从ViewPager（也就是Container）移除 */
        container.removeView((View) object);

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

}
