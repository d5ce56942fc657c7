/*
 * Drop-down menu under an anchor view with three entries: add a business traveler, import business
 * travelers, or add a personal traveler. The constructor inflates the layout, binds the entries,
 * shows the popup under the anchor and dims the host activity's window, and onDismiss restores the
 * window. The permission object decides which entries appear, and each entry click reports through
 * DialogClickListener and closes the popup.
 */
package com.zenvevan.homsom.business.widget.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.data.entity.permissions.manage.TravelerManagePermissionEntity;

public class AddTravelerPopup extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    private Activity activity;

    private LinearLayout llAddBusiness;
    private LinearLayout llImportBusiness;
    private LinearLayout llAddPersonal;

    private DialogClickListener clickListener;
    private TravelerManagePermissionEntity managePermission;

    /**
     * The popup shows itself during construction, so callers only need to create it.
     */
    public AddTravelerPopup(Activity context, DialogClickListener clickListener, View parentView,TravelerManagePermissionEntity managePermission) {
        View popUpView = LayoutInflater.from(context).inflate(R.layout.pop_add_traveler, null);

        this.activity = context;
        this.clickListener = clickListener;
        this.managePermission = managePermission;
        initView(popUpView);
        initEvent();
        initPopupWindow(popUpView, parentView);

        initData();
    }

    private void initPopupWindow(View popUpView, View parentView) {
        setContentView(popUpView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);//布局宽
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//布局高
        // Focus, together with the background drawable set below, lets a touch outside the popup
        // or the back key close it.
        setFocusable(true);

        //添加弹出、弹入的动画
        setAnimationStyle(com.lib.app.core.R.style.animation_popup_add);

        setBackgroundDrawable(new BitmapDrawable());
        //设置消失监听
        setOnDismissListener(this);

        int offX = 0;
        int offY = 0;

        // With zero offsets, the popup's top-left corner sits at the anchor's bottom-left corner.
        showAsDropDown(parentView, offX, offY);

        update();

        //设置背景色为半透明
        WindowManager.LayoutParams wl = activity.getWindow().getAttributes();
        // The half-transparent alpha plus the dim flag darken the activity behind the popup until
        // onDismiss sets alpha back to 1.
        wl.alpha=0.5f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(wl);
    }


    public void initView(View view) {
        llAddBusiness = view.findViewById(R.id.ll_add_business);
        llImportBusiness = view.findViewById(R.id.ll_import_business);
        llAddPersonal = view.findViewById(R.id.ll_add_personal);


        // A click on the popup root outside the three entries closes it.
        view.setOnClickListener((view1) -> dismiss());
    }

    public void initEvent() {
        llAddBusiness.setOnClickListener(this);
        llImportBusiness.setOnClickListener(this);
        llAddPersonal.setOnClickListener(this);
    }

    public void initData() {
        // Each entry shows only when its permission flag is true; a null permission object hides
        // all three.
        llAddBusiness.setVisibility((managePermission != null && managePermission.isEnableBusinessAdd()) ? View.VISIBLE : View.GONE);
        llImportBusiness.setVisibility((managePermission != null && managePermission.isEnableBusinessImport()) ? View.VISIBLE : View.GONE);
        llAddPersonal.setVisibility((managePermission != null && managePermission.isEnablePrivateAdd()) ? View.VISIBLE : View.GONE);
    }


    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        // With no listener, entry clicks do nothing and the popup stays open.
        if (clickListener == null) {
            return;
        }

        int viewId = view.getId();
        if (viewId == R.id.ll_add_business) {
            // Code 0 means a business traveler and 1 a personal one.
            clickListener.travelerNew(0);
            dismiss();
        } else if (viewId == R.id.ll_import_business) {
            clickListener.travelerImport();
            dismiss();
        } else if (viewId == R.id.ll_add_personal) {
            clickListener.travelerNew(1);
            dismiss();
        }
    }

    /**
     * 弹窗消失
     */
    @Override
    public void onDismiss() {
        //设置背景色为不透明
        WindowManager.LayoutParams wlBackground = activity.getWindow().getAttributes();
        wlBackground.alpha = 1.0f;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(wlBackground);
    }


    /**
     * 回调监听
     */
    public interface DialogClickListener {

        /**
         * 新增旅客
         * @param type 0商旅旅客 1个人旅客
         */
        void travelerNew(int type);

        /**
         * 导入商旅旅客
         */
        void travelerImport();
    }
}
