/*
 * Defines the two halves of a chat consultation screen. The presenter takes chat entities, often
 * with the user, to log in, ask questions, send text, image, voice and evaluation messages, and
 * query menus and Q&A. The view receives results through four callbacks. Unlike the booking
 * contracts, this Presenter is bound directly to this View rather than being generic.
 */
package com.zenvevan.homsom.business.contract;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.UserInfoEntity;
import com.zenvevan.homsom.business.data.entity.qa.ChatEntity;

import java.util.List;

public interface ConsultationContract {

    interface View extends AbstractView {

        void initQAInfo(ChatEntity menu, List<ChatEntity> listChat); // 初始化问答信息

        /**
         * The flag and entity come back with the login result, so the view knows what was being
         * sent when login was triggered.
         */
        void registerLoginSuccess(boolean sendMessage, ChatEntity entity); // 登录成功

        void checkKefuSuccess(); // 判断是否有客服在线

        /**
         * isClose matches the argument of kefuLoginOut. success reports how that call ended.
         */
        void kefuLoginOutSuccess(boolean success, boolean isClose); // 客服退出

    }

    interface Presenter extends AbstractPresenter<View> {

        void registerLogin(ChatEntity entity, UserInfoEntity user);

        void getEnterpriseWelcome(); // 获取企业
        void kefuLoginOut(boolean isClose); // 退出

        void sendTxtMessage(ChatEntity question, UserInfoEntity user); // 发送文本消息

        /**
         * The position and attachInfo are passed through with the question for the implementation
         * to use.
         */
        void questionChat(int position, ChatEntity question, String attachInfo, UserInfoEntity user); // 提问

        void sendImageMessage(ChatEntity question, UserInfoEntity user); // 图片

        void checkKefu(); // 判断是否有客服在线

        void sendVoiceMessage(ChatEntity message, UserInfoEntity user); // 语音信息

        void sendEvaluationMessage(ChatEntity menu);

        void queryQAInfo(ChatEntity entity); // 初始化问答信息

        void queryMenuInfo(ChatEntity entity, String rootMenuId); // 查询菜单信息

        void initChatClient();

    }
}
