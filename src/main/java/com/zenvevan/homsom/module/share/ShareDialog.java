/*
 * Shows a bottom sheet of share targets for one link. build stores the link and shows the dialog.
 * initView finds the grid and wires cancel, and initEvent fills the grid with five entries whose
 * type codes the click handler maps to actions. Two codes send a web card through the Umeng
 * ShareAction. The other three pass the link to AndroidUtils helpers. Share failures show only as
 * a toast from shareListener.
 */
package com.zenvevan.homsom.module.share;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends BaseDialog {

    private RecyclerView rvMenu;

    private String shareUrl;

    /**
     * shareUrl has to be set here before any menu click, since every action reads it.
     */
    public void build(String url) {
        this.shareUrl = url;
        setContentView(R.layout.dialog_share);
        show();

    }

    public ShareDialog(@NonNull Activity context, boolean useAnim) {
        // useAnim selects the DialogBase style; otherwise DialogTheme is used. QRCodeDialog passes
        // true.
        super(context, useAnim ? R.style.DialogBase : R.style.DialogTheme);
    }


    @Override
    public int setWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int setHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setAnimation() {
        return R.style.animation_popup_bottom;
    }

    @Override
    public void initView() {

        rvMenu = findViewById(R.id.rv_menu);
        // Cancel only dismisses the sheet and starts no share.
        findView(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

        // List order is display order. The type codes are not contiguous and matter only to the
        // switch below, so a new entry needs a matching case or its click does nothing.
        List<ShareMenuEntity> datas = new ArrayList<>();
        datas.add(new ShareMenuEntity(1, getString(R.string.share_weixin), R.mipmap.umeng_socialize_wechat));
        datas.add(new ShareMenuEntity(2, getString(R.string.share_weixin_circle), R.mipmap.umeng_socialize_wxcircle));
        datas.add(new ShareMenuEntity(10, getString(R.string.share_browser), R.mipmap.umeng_socialize_browser));
        datas.add(new ShareMenuEntity(8, getString(R.string.share_copy), R.mipmap.umeng_socialize_copy));
        datas.add(new ShareMenuEntity(9, getString(R.string.share_more), R.mipmap.umeng_socialize_more));

        ShareMenuAdapter adapter = new ShareMenuAdapter(datas);
        // Five columns fit the five entries in one row; a sixth entry would wrap to a second row.
        rvMenu.setLayoutManager(new GridLayoutManager(context, 5));
        rvMenu.setHasFixedSize(true);
        // Nested scrolling is turned off so the grid does not take scroll gestures from the sheet.
        rvMenu.setNestedScrollingEnabled(false);
        rvMenu.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // A tap that ClickDelayUtils reports as a fast double click is dropped, so one tap
            // cannot start two actions.
            if (ClickDelayUtils.isFastDoubleClick()) return;
            ShareMenuEntity result = adapter1.getItem(position);
            // A null item or a null context ends the click with no action.
            if (result == null || context == null) {
                return;
            }

            switch (result.getType()) {
                case 1:
                    share(SHARE_MEDIA.WEIXIN);
                    break;
                case 2:
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                // Type 8 copies the link and confirms with a toast.
                case 8:
                    AndroidUtils.copy(shareUrl);
                    ToastUtils.showShort(R.string.share_copy_success);
                    break;
                case 9:
                    AndroidUtils.shareText(context, shareUrl);
                    break;
                case 10:
                    AndroidUtils.shareBrowser(context, shareUrl);
                    break;
                // Unknown type codes are ignored.
                default:
                    break;
            }

        });

    }

    /**
     * Binds each menu entry's icon and label into the grid cell layout.
     */
    class ShareMenuAdapter extends BaseQuickAdapter<ShareMenuEntity, BaseViewHolder> {

        private ShareMenuAdapter(@Nullable List<ShareMenuEntity> data) {
            super(R.layout.umeng_share_menu_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShareMenuEntity item) {

            helper.setImageResource(R.id.iv_share, item.getDrawable())
                    .setText(R.id.tv_share, item.getName());

        }
    }


    /**
     * Start, result and cancel are ignored; only an error shows a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShort("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Wraps the link as a web card with the app name as title, the app icon as thumbnail and the
     * share description. It then hands the card to the chosen platform with shareListener as the
     * callback.
     */
    private void share(SHARE_MEDIA share_media) {
        UMWeb umWeb = new UMWeb(shareUrl);
        umWeb.setTitle(getString(com.umeng.R.string.app_name));
        umWeb.setThumb(new UMImage(context, R.mipmap.icon));
        umWeb.setDescription(getString(R.string.share_desc));

        new ShareAction(context).setPlatform(share_media).withMedia(umWeb).setCallback(shareListener).share();
    }

    /**
     * One grid cell: type is the code the click switch acts on, and drawable is an icon resource
     * id.
     */
    public class ShareMenuEntity {

        private int type;
        private String name;
        private int drawable;

        public ShareMenuEntity(int type, String name, int drawable) {
            this.type = type;
            this.name = name;
            this.drawable = drawable;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public int getDrawable() {
            return drawable;
        }
    }

}
