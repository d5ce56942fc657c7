/*
 * Shows a company's code, name, short name and logo taken from the starting intent, and lets the
 * user replace the logo. Tapping the logo row opens a bottom dialog with two choices. Once storage
 * and camera permissions are granted, the chosen option starts either the gallery or the camera.
 * Both paths lead to a crop step that writes into desUriFile. onActivityResult chains the three
 * request codes in that order, uploads the cropped file as a multipart part, and loads the
 * returned logo URL into ivLogo. The two File fields carry state from the dialog callback to the
 * later results.
 */
package com.zenvevan.homsom.business.activity.manage;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.util.file.CropUtils;
import com.lib.app.core.util.file.FileUtils;
import com.lib.app.core.util.file.SDCardHelper;
import com.lib.app.core.util.glide.GlideRoundTransform;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.data.entity.CompanyInfoEntity;
import com.zenvevan.homsom.module.picker.BottomSelectDialog;
import com.zenvevan.homsom.module.picker.entity.SelectEntity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SettingMangeActity extends BaseHsActivity implements View.OnClickListener {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(com.lib.app.core.R.id.tv_actionbar_title)
    TextView tvActionbarTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_name_abbr)
    TextView tvCompanyNameAbbr;
    @BindView(R.id.ll_logo)
    LinearLayout llLogo;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_company_code)
    TextView tvCompanyCode;


    /**
     * These codes mark the three stages of the logo flow, and onActivityResult branches on them,
     * so they must stay distinct.
     */
    private final int IMAGE_OPEN_CODE = 1;
    private final int IMAGE_PICK_CODE = 2;
    private final int IMAGE_CROP_CODE = 3;
    /**
     * Filled from intent extras in initData; companyLogUrl is replaced by the server's URL after a
     * successful upload.
     */
    private String companyCode;
    private String companyName;
    private String companyNameAbbr;
    private String companyLogUrl;

    /**
     * oriUriFile is the camera's output and is set only on the camera path; desUriFile is the crop
     * target and is created anew on each permitted choice.
     */
    private File oriUriFile;
    private File desUriFile;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_mangae_setting;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Only these three views get this activity as their click listener, which is why onClick
        // handles exactly their ids.
        llActionbarBack.setOnClickListener(this);
        llLogo.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        //数据初始化
        Intent startIntent = getIntent();
        // A missing extra yields null, and a TextView shows null as empty text.
        companyCode = startIntent.getStringExtra("companyCode");
        companyName = startIntent.getStringExtra("companyName");
        companyNameAbbr = startIntent.getStringExtra("companyNameAbbr");
        companyLogUrl = startIntent.getStringExtra("companyLogUrl");

        tvCompanyName.setText(companyName);
        tvCompanyNameAbbr.setText(companyNameAbbr);
        tvCompanyCode.setText(companyCode);

        // Using the ImageView's current drawable as the placeholder keeps what is already on
        // screen until the load finishes; a failed load shows the company_logo resource.
        RequestOptions options = new RequestOptions()
                .placeholder(ivLogo.getDrawable())
                .error(R.mipmap.company_logo)
                .error(R.mipmap.company_logo)
                .centerCrop()
                .transform(new GlideRoundTransform(15));

        Glide.with(context)
                .load(companyLogUrl)
                .apply(options)
                .into(ivLogo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_actionbar_back:
                finish();
                break;
            case R.id.tv_save:
                break;
            case R.id.ll_logo:
                // The type numbers matter: the callback below treats type 1 as the gallery and any
                // other type as the camera.
                List<SelectEntity> sels = new ArrayList<>();
                sels.add(new SelectEntity(1, "从相册中选择"));
                sels.add(new SelectEntity(2, "拍照"));
                BottomSelectDialog dialog = new BottomSelectDialog(context, (position, entity) -> {
                    // Permissions are requested again on every selection; the combined request
                    // emits true only when all three are granted.
                    RxPermissions rxPermissions = new RxPermissions(SettingMangeActity.this.context);
                    //请求读写SD卡及相机权限
                    addSubscribe(
                            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA).subscribe(granted -> {
                                        if (granted) {
                                            //防止用户手抖多次点击发起请求上传图片
                                            if (ClickDelayUtils.isFastDoubleClick()) {
                                                // A rapid repeat tap drops this selection entirely,
                                                // so no file is created and no activity is started.
                                                return;
                                            }
                                            //创建截取图片文件
                                            desUriFile = FileUtils.getNewFile(SDCardHelper.getSDCardPublicPath(Environment.DIRECTORY_DCIM) + "/", "companyLogo" + System.currentTimeMillis() + ".jpg");
                                            // desUriFile was created just before this branch, so
                                            // both the gallery path and the camera path have a
                                            // crop target. Each file name is companyLogo plus the
                                            // millisecond clock plus .jpg, so each attempt gets a
                                            // new file.
                                            if (entity.getType() == 1) {
                                                //打开系统相册
                                                startActivityForResult(CropUtils.openPic(), IMAGE_OPEN_CODE);
                                            } else {
                                                //创建原始图片录入文件
                                                oriUriFile = FileUtils.getNewFile(SDCardHelper.getSDCardPublicPath(Environment.DIRECTORY_DCIM) + "/", "companyLogo" + System.currentTimeMillis() + ".jpg");
                                                //打开系统相机
                                                Intent takeCameraIntent = CropUtils.takeCamera(oriUriFile);
                                                // The camera writes its picture into oriUriFile
                                                // through the intent. That is why the
                                                // IMAGE_PICK_CODE result below reads that file
                                                // instead of the returned data.
                                                startActivityForResult(takeCameraIntent, IMAGE_PICK_CODE);
                                            }
                                        } else {
                                            // Reached when any of the three permissions is
                                            // refused; nothing is started and the file fields keep
                                            // their earlier values.
                                            ToastUtils.showShort("您没有授权读写SD卡权限，请在设置中打开授权");
                                        }
                                    })
                    );
                });

                // The lambda passed to the constructor above is the selection callback; it runs
                // only after the user picks one of these two entries.
                dialog.build(sels);
                break;
        }
    }

    /**
     * 此方法是用于接收到系统相册intent
     * 根据传递code 来执行不同操作
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed step ends the chain here, so no crop or upload follows.
        if (resultCode == RESULT_OK) {//判断结果是否成功返回
            if (requestCode == IMAGE_OPEN_CODE) {//打开相册的code
                Intent pickIntent;
                // The gallery returns the chosen image's URI in data; without data no crop is
                // started.
                if (null != data) {
                    pickIntent = CropUtils.cropImageUri(data.getData(), Uri.fromFile(desUriFile));
                    startActivityForResult(pickIntent, IMAGE_CROP_CODE);
                }
            } else if (requestCode == IMAGE_PICK_CODE) {//拍照的code
                Intent pickIntent;
                // On the camera path the crop input comes from oriUriFile, not from data.
                pickIntent = CropUtils.cropImageUri(Uri.fromFile(oriUriFile), Uri.fromFile(desUriFile));
                // Both branches request IMAGE_CROP_CODE with desUriFile as the output, so the last
                // branch uploads desUriFile whichever source the image came from.
                startActivityForResult(pickIntent, IMAGE_CROP_CODE);
            } else if (requestCode == IMAGE_CROP_CODE) {//图片截取成功的code
                //将截取到的图片执行上传
                updateLogo(Uri.fromFile(desUriFile));
            }
        }
    }

    /**
     * Resolves the URI to a file path and uploads only if that file exists; otherwise nothing is
     * sent and no message is shown.
     */
    private void updateLogo(Uri uri) {
        String path = CropUtils.getPath(context, uri);
        File file = new File(path);
        if (file.exists()) {
            // The file is sent as raw bytes under the form field smfile, using the file's own
            // name.
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream;charset=utf-8"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("smfile", file.getName(), requestFile);
            addSubscribe(
                    NetHelper.getInstance().api()
                            .updateLogo(part)
                            .compose(RxUtils.rxSchedulerHelper())
                            .subscribeWith(new BaseObserver<CompanyInfoEntity>() {
                                @Override
                                protected void onSuccess(BaseResp<CompanyInfoEntity> resp) throws Exception {
                                    hideLoading();
                                    // skipMemoryCache(false) keeps the memory cache in use, and
                                    // dontAnimate swaps the new logo in without a transition.
                                    RequestOptions options = new RequestOptions()
                                            .placeholder(ivLogo.getDrawable())
                                            .error(R.mipmap.company_logo)
                                            .error(R.mipmap.company_logo)
                                            .skipMemoryCache(false)
                                            .dontAnimate()
                                            .centerCrop()
                                            .transform(new GlideRoundTransform(15));

                                    // The field is updated before the load, so it holds the same
                                    // URL that ivLogo displays.
                                    companyLogUrl = resp.getResultData().getCompanyLogoUrl();

                                    Glide.with(context)
                                            .load(companyLogUrl)
                                            .apply(options)
                                            .into(ivLogo);
                                }

                                @Override
                                protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                                    // On failure the old logo stays on screen and companyLogUrl is
                                    // unchanged; the error's message is shown in a toast.
                                    hideLoading();
                                    ToastUtils.showShort(e.getMessage());
                                }
                            })
            );

        }
    }
}
