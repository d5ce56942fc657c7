/*
 * Holds per-passenger verification results and turns them into UI data. validationType filters
 * passenger names by status code, and validationPhone builds the text for the phone-check dialog.
 * Both read the same PassengerVerifyStatus list and treat a null or empty list as having no
 * passengers.
 */
package com.zenvevan.homsom.business.data.entity.train;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

//验证乘客结果
public class TrainVerifyPassengerResult {

    private boolean IsSuccess;// 是否全部验证成功
    private List<PassengerVerifyStatus> PassengerVerifyStatus;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public List<PassengerVerifyStatus> getPassengerVerifyStatus() {
        return PassengerVerifyStatus;
    }

    public void setPassengerVerifyStatus(List<PassengerVerifyStatus> passengerVerifyStatuses) {
        this.PassengerVerifyStatus = passengerVerifyStatuses;
    }

    /**
     * Collects the names of passengers whose Status equals type, in list order. The result is an
     * empty list, not null, when the status list is null or empty or when nothing matches.
     */
    public List<String> validationType(int type){
        List<String> list = new ArrayList<>();
        if (PassengerVerifyStatus != null && PassengerVerifyStatus.size() > 0){
            for (PassengerVerifyStatus bean : PassengerVerifyStatus) {
                if (bean.getStatus() == type){
                    list.add(bean.getName());
                }
            }
        }
        return list;
    }

    //预订时手机核验 弹窗显示
    public SpannableStringBuilder validationPhone(Context mContext){
        List<String> captchas = new ArrayList<>();
        List<String> content = new ArrayList<>();

        if (PassengerVerifyStatus != null && PassengerVerifyStatus.size() > 0){
            // Status 0 adds a not-passed line. Status 2 adds a line with name, phone and captcha,
            // and queues that captcha. Any other status adds nothing. For example, statuses [0, 2]
            // give three paragraphs: not-passed, phone check, then the closing text.
            for (PassengerVerifyStatus bean : PassengerVerifyStatus) {
                //未通过
                if (bean.getStatus() == 0){
                    content.add(AndroidUtils.getStr(mContext, R.string.validation_psg_not_passed, bean.getName()));
                    continue;
                }
                //异常
                if (bean.getStatus() == 2){
                    content.add(AndroidUtils.getThreeStr(mContext,R.string.validation_phone_not_passed,bean.getName(),bean.getPhone(),bean.Captcha));
                    captchas.add(bean.Captcha);
                }
            }

        }
        // The closing text is always appended, so there is at least one paragraph even with no
        // passengers; paragraphs are separated by a blank line.
        content.add(mContext.getResources().getString(R.string.validation_phone_end));
        String title = StrUtil.joinString("\n\n", content);
        SpannableStringBuilder builder = new SpannableStringBuilder(title);
        // Each captcha goes to AndroidUtils.stringBuilder with the same title and an orange
        // colour. The returned builder replaces the old one, so later captchas build on earlier
        // ones. The click action copies that captcha and shows a toast.
        for (String captcha : captchas) {
            builder = AndroidUtils.stringBuilder(builder,title,com.lib.app.core.R.color.orange_3,captcha,() -> {
                AndroidUtils.copy(captcha);
                ToastUtils.showShort(R.string.captcha_copy);
            });
        }
        return builder;
    }

    /**
     * validationPhone reads Captcha directly as well as through the getters.
     */
    private static class PassengerVerifyStatus{
        private String Name;//乘客
        private String Phone;//手机号
        private int Status;//验证结果
        private String Captcha;//验证码

        public PassengerVerifyStatus() {
        }

        private PassengerVerifyStatus(String name, String phone, int status, String captcha) {
            Name = name;
            Phone = phone;
            Status = status;
            Captcha = captcha;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public String getCaptcha() {
            return Captcha;
        }

        public void setCaptcha(String captcha) {
            Captcha = captcha;
        }
    }
}
