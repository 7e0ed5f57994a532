/*
 * Pages promotional images in a ViewPager from a list of maps, each of which supplies an imageUrl.
 * instantiateItem inflates a slide and loads its image with Picasso, first from the cache and then
 * from the network if the cache misses. Tapping a slide opens CurrentPromoActivity with that
 * slide's map. Pages are added to and removed from the container directly, and the returned view
 * itself serves as the page key checked in isViewFromObject.
 */
package com.cyrorio.corporate.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.androidquery.callback.ImageOptions;
import com.cyrorio.corporate.CurrentPromoActivity;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.utils.AppLog;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class HomePageAdapter extends PagerAdapter {
    private ArrayList<HashMap<String, String>> images;
    private LayoutInflater inflater;
    private Context context;
    private ImageOptions imageOptions = new ImageOptions();

    public HomePageAdapter(Context context, ArrayList<HashMap<String, String>> images) {
        imageOptions.fileCache = true;
        imageOptions.memCache = true;
        imageOptions.fallback = R.mipmap.img_default;
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The object is the view that instantiateItem returned, so casting it and removing it
        // undoes that earlier add.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {

        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        View myImageLayout = inflater.inflate(R.layout.slide, view, false);
        // The id comes from the com.cyrorio.ui_design R class, so the slide layout must contain a
        // view with that id.
        final ImageView myImage = (ImageView) myImageLayout.findViewById(com.cyrorio.ui_design.R.id.image);

        String imageUrl = images.get(position).get("imageUrl");

        // Null, empty and the literal text "null" all count as no URL and fall through to the
        // default image.
        if (imageUrl != null && !TextUtils.isEmpty(imageUrl) && !imageUrl.equalsIgnoreCase("null")) {

            Picasso.with(context)
                    .load(images.get(position).get("imageUrl"))
                    .placeholder(R.mipmap.img_default)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(myImage, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            //Try again online if cache failed
                            Picasso.with(context)
                                    .load(images.get(position).get("imageUrl"))
                                    .placeholder(R.mipmap.img_default)
                                    .error(R.mipmap.img_default)
                                    .into(myImage, new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {
                                            Log.v("Picasso", "Could not fetch image");
                                        }
                                    });
                        }
                    });
        } else {
            Picasso.with(context)
                    .load(R.mipmap.img_default)
                    .placeholder(R.mipmap.img_default)
                    .into(myImage);
        }
        myImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppLog.Log("TAG", "onSliderClick Response " + position);
                AppLog.Log("TAG", "onSliderClick Response " + images.get(position));
                try {
                    // CurrentPromoActivity reads its data from a static field rather than an
                    // intent extra, so the field is set to the tapped map before the activity is
                    // started.
                    CurrentPromoActivity.data = images.get(position);
                    Intent coupon = new Intent(context, CurrentPromoActivity.class);
                    context.startActivity(coupon);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });

        // Adding the page to the container is the pager's contract for instantiateItem;
        // destroyItem removes the same view.
        view.addView(myImageLayout, 0);
        return myImageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check works because instantiateItem returns the page view itself as the
        // key.
        return view.equals(object);
    }

}
