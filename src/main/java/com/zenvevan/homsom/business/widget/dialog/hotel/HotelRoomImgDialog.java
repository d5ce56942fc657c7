/*
 * Shows a room type's photos full screen in a swipeable pager, with the room name and a position
 * counter. The constructor builds one image page per URL up front and starts each Glide load into
 * it. initData later hands those same prebuilt pages to the pager through an adapter and keeps the
 * counter in step with page changes. Tapping the outer container closes the dialog.
 */
package com.zenvevan.homsom.business.widget.dialog.hotel;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.util.glide.CutBitmapUtils;
import com.zenvevan.homsom.util.HsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店房型查看大图
 */
public class HotelRoomImgDialog extends BaseDialog {

    private RelativeLayout rlContainer;

    private ViewPager vpBanner;
    private TextView tvRoomName, tvDot;

    private BannerAdapter bannerAdapter;

    private String roomName;
    private List<String> coverFlow;
    /**
     * Prebuilt pages, one per cover URL in the same order; the adapter only attaches and detaches
     * these and never creates views itself.
     */
    private List<FrameLayout> listbanner;

    @Override
    public void initView() {
        rlContainer = findViewById(R.id.rl_container);
        vpBanner = findViewById(R.id.vp_banner);
        tvRoomName = findViewById(R.id.tv_room_name);
        tvDot = findViewById(R.id.tv_dot);
        // Any tap that reaches the outer container dismisses the dialog.
        rlContainer.setOnClickListener(view -> dismiss());
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        if (listbanner == null) {
            listbanner = new ArrayList<>();
        }

        tvRoomName.setText(roomName);

        bannerAdapter = new BannerAdapter();
        vpBanner.setAdapter(bannerAdapter);
        // The counter starts on the first page, so with three photos it reads 1/3.
        tvDot.setText("1/" + listbanner.size());

        vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page positions are zero-based, so selecting index 2 of three photos shows 3/3.
                tvDot.setText((position + 1) + "/" + listbanner.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The layout is set before show(), and the dialog appears only once build is called.
     */
    public void build() {
        setContentView(R.layout.dialog_hotel_room_img);
        show();
    }

    public HotelRoomImgDialog(@NonNull Activity activity, List<String> coverFlow, String roomName) {
        super(activity, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.roomName = roomName;
        this.coverFlow = coverFlow;

        listbanner = new ArrayList<>();
        // coverFlow must not be null because it is iterated directly; each URL becomes one page,
        // so the page count equals the URL count.
        for (String imgUrl : coverFlow) {
            FrameLayout frameLayout = new FrameLayout(activity);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            ImageView imageView = new ImageView(activity);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The picture loads asynchronously as a bitmap with the shared hotel options, so the
            // page exists at once and the image fills in when the load completes.
            Glide.with(activity).asBitmap().load(imgUrl).apply(HsUtil.getHotelGlideOptions())
                    .into(new CutBitmapUtils(imageView));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frameLayout.addView(imageView);
            listbanner.add(frameLayout);
        }
    }

    /**
     * Serves pages from listbanner by position; because the same view objects are reused, each
     * page is its own key.
     */
    class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return listbanner.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the view itself, so an identity check is enough to match a
            // page to its key.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(listbanner.get(position));
            return listbanner.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The prebuilt page is only detached, not discarded, so it can be attached again when
            // the user swipes back to it.
            container.removeView(listbanner.get(position));
        }
    }
}
