/*
 * Pages through a list of drawable resource IDs, creating one ImageView per page and reporting
 * taps on a page to a MineAdapterInterface. Each page's view is also the key object the pager
 * tracks, which keeps instantiateItem, destroyItem and isViewFromObject consistent with one
 * another.
 */
package com.neusoft.ls.smart.city.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.neusoft.ls.smart.city.main.inf.MineAdapterInterface;

import java.util.List;

public class MineAdapter extends PagerAdapter {
    private Context mContext;
    private List<Integer> mList;
    private MineAdapterInterface mAdapterCallBack;

    public MineAdapter(Context context, List<Integer> mList, MineAdapterInterface adapterCallBack) {
        this.mContext = context;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
        this.mAdapterCallBack=adapterCallBack;
    }

    @Override
    public int getCount() {
        return mList.size();
    }
    private LayoutInflater inflater;

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // A new ImageView is built for every page with no reuse; it is added to the container
        // before being returned, as PagerAdapter expects.
        ImageView imageView=new ImageView(mContext);
        imageView.setImageResource(mList.get(position));
        // FIT_XY stretches the image to fill the page and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(imageView);
        // The tap reports only the page position, not the resource ID.
        imageView.setOnClickListener(v->{
            mAdapterCallBack.onPagerItemClick(position);
        });
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem, so removing it detaches that
        // page.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view itself.
        return view == object;
    }
}
