/*
 * Feeds a banner carousel from a list of ad image entities. Each page is a full-size,
 * center-cropped ImageView created in code, and binding loads the entity's picture URL into it
 * with Glide.
 */
package com.zenvevan.homsom.util.glide;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageNetAdapter extends BannerAdapter<AdImgEntity, ImageNetAdapter.ImageHolder> {

    public ImageNetAdapter(List<AdImgEntity> datas) {
        super(datas);
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No layout is inflated here, so the ImageView is the holder's root view, which the cast
        // in ImageHolder relies on.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, AdImgEntity data, int position, int size) {
        // Glide is scoped to the holder's view, which ties the load to that view's lifecycle and
        // replaces any earlier request on a recycled ImageView.
        Glide.with(holder.imageView)
                .load(data.getPicUrl())
                .into(holder.imageView);
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        ImageHolder(@NonNull View view) {
            super(view);
            this.imageView = (ImageView) view;
        }
    }
}
