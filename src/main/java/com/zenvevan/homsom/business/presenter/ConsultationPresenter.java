/*
 * Drives a customer-service chat screen that mixes server-side question-and-answer lookups with a
 * live agent chat through the Hyphenate helpdesk ChatClient. checkKefu asks the server whether
 * agent service is enabled and keeps the returned group name in queueName, which createVisitorInfo
 * later attaches to every outgoing message. registerLogin registers and then logs in the chat
 * user. questionChat routes each user input to a menu lookup, a question lookup or a live message,
 * depending on the menu id and the login state. Server answers, incoming agent messages and send
 * notifications all reach the view through initQAInfo.
 */
package com.zenvevan.homsom.business.presenter;

import com.homsom.jingsuanpan.R;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.callback.ValueCallBack;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.EvaluationInfo;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.ConsultationContract;
import com.zenvevan.homsom.business.data.entity.UserInfoEntity;
import com.zenvevan.homsom.business.data.entity.qa.AnswerEntity;
import com.zenvevan.homsom.business.data.entity.qa.ChatEntity;
import com.zenvevan.homsom.business.data.entity.qa.RecommendQAEntity;
import com.zenvevan.homsom.util.HsUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 客服
 */

public class ConsultationPresenter extends BasePresenter<ConsultationContract.View> implements ConsultationContract.Presenter {

    /**
     * Queue name from the last successful checkKefu response, empty when that response had no
     * data; it stays null until checkKefu succeeds.
     */
    private String queueName;

    @Override
    public void checkKefu() {
        // Loading stays on until onSuccess or onFailure hides it.
        getView().showLoading(true);
        addRequestSubscribe(NetHelper.getInstance()
                .api()
                .checkKefu()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<AnswerEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<AnswerEntity> baseResp) throws Exception {
                        getView().hideLoading();
                        AnswerEntity resultData = baseResp.getResultData();
                        // Reset on every successful response, even when service is disabled, so an
                        // earlier group name is never kept.
                        queueName = resultData != null ? resultData.getGroupName() : "";
                        // Three outcomes: enabled service tells the view to proceed; disabled with
                        // a message shows that message as one chat entry with no question;
                        // disabled with no message, or null data, shows nothing.
                        if (resultData != null && resultData.isEnable()) {
                            getView().checkKefuSuccess();
                        } else if (resultData != null && StrUtil.isNotEmpty((resultData.getMessage()))) {
                            List<ChatEntity> chatEntityList = new ArrayList<>();
                            chatEntityList.add(new ChatEntity(baseResp.getResultData()));
                            getView().initQAInfo(null, chatEntityList);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        // Failure only hides loading and toasts; the view gets neither
                        // checkKefuSuccess nor a chat entry.
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * Registers the chat account and then logs in; login also runs when registration fails with
     * code 203.
     */
    @Override
    public void registerLogin(final ChatEntity chatEntity, final UserInfoEntity companyAndUserInfo) {
        // The account id is the user id with every hyphen removed, and the same string is used as
        // the password; e.g. "ab-12" becomes "ab12". A null user info or user id throws here,
        // before any request.
        String userInfoID = companyAndUserInfo.getUserID().replace("-", "");
        ChatClient.getInstance().register(userInfoID, userInfoID, new Callback() {
            @Override
            public void onSuccess() {
                //注册成功后登陆
                isLogin(chatEntity, companyAndUserInfo);
            }

            @Override
            public void onError(int i, String s) {
                // Only error code 203 continues to login; any other registration error ends the
                // flow without calling the view.
                if (i == 203) {
                    isLogin(chatEntity, companyAndUserInfo);
                }
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * Logs in with the same derived id and password as registration and reports the outcome to the
     * view together with the pending chat entry.
     */
    private void isLogin(final ChatEntity chatEntity, final UserInfoEntity companyAndUserInfo) {
        String userInfoID = companyAndUserInfo.getUserID().replace("-", "");
        ChatClient.getInstance().login(userInfoID, userInfoID, new Callback() {
            @Override
            public void onSuccess() {
                // SDK callbacks arrive asynchronously, possibly after the view has detached, so
                // each view call is guarded with isViewAttach.
                if (isViewAttach()) {
                    getView().registerLoginSuccess(true, chatEntity);
                }
            }

            @Override
            public void onError(int i, String s) {
                if (isViewAttach()) {
                    getView().registerLoginSuccess(false, chatEntity);
                }
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * @param type : 1 发送文字 2 发送图片 5 发送语音
     *             <p>
     *             点击推送的问题
     */
    @Override
    public void questionChat(int type, ChatEntity chatEntity, String menuId, UserInfoEntity companyAndUserInfo) {
        // With no menu id, a logged-in user's input goes to the live agent by type, and a
        // logged-out user's input becomes a server question lookup. Any menu id goes to the menu
        // lookup, whatever the login state.
        if (StrUtil.isEmpty(menuId)) {//type : 1 发送文字 2 发送图片 5 发送语音
            if (ChatClient.getInstance().isLoggedInBefore()) {
                sendKefu(type, chatEntity, companyAndUserInfo);
            } else {
                queryQAInfo(chatEntity);
            }
        } else {
            queryMenuInfo(chatEntity, menuId);
        }
    }

    @Override
    public void queryQAInfo(final ChatEntity question) {
        // The whole chat entry is serialized to JSON and sent as the request body.
        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(question));
        addRequestSubscribe(NetHelper.getInstance()
                .api()
                .queryQAList(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<AnswerEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<AnswerEntity> baseResp) throws Exception {
                        // This method never calls showLoading; hideLoading here only ends an
                        // indicator shown elsewhere.
                        getView().hideLoading();
                        List<ChatEntity> chatEntityList = new ArrayList<>();
                        // The answer is wrapped as a single chat entry and handed to the view
                        // together with the question that produced it.
                        chatEntityList.add(new ChatEntity(baseResp.getResultData()));
                        getView().initQAInfo(question, chatEntityList);
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void queryMenuInfo(final ChatEntity question, String menuId) {
        // The body is a JSON object with the single key ID holding the menu id.
        Map<String, String> mapParam = new LinkedHashMap<>();
        mapParam.put("ID", menuId);
        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(mapParam));
        addRequestSubscribe(NetHelper.getInstance()
                .api()
                .queryQAGet(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<RecommendQAEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<RecommendQAEntity> baseResp) throws Exception {
                        getView().hideLoading();
                        List<ChatEntity> chatEntityList = new ArrayList<>();
                        chatEntityList.add(new ChatEntity(baseResp.getResultData()));
                        getView().initQAInfo(question, chatEntityList);
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * 初始化接收消息
     */
    @Override
    public void initChatClient() {
        // Each call registers another listener and this class removes none, so every extra call
        // adds one more delivery of each message to the view.
        ChatClient.getInstance().chatManager().addMessageListener(new ChatManager.MessageListener() {
            @Override
            public void onMessage(List<Message> list) {
                final List<ChatEntity> chatEntityList = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    for (Message message : list) {
                        // Only text, image and voice messages become chat entries, and other types
                        // are dropped; a batch holding none of these still calls initQAInfo with
                        // an empty list.
                        if ((message.getType() == Message.Type.TXT || message.getType() == Message.Type.IMAGE
                                || message.getType() == Message.Type.VOICE)) {
                            chatEntityList.add(new ChatEntity(message));
                        }
                    }
                }
                if (isViewAttach()) {
                    getView().initQAInfo(null, chatEntityList);
                }
            }

            @Override
            public void onCmdMessage(List<Message> list) {

            }

            @Override
            public void onMessageSent() {
                if (isViewAttach()) {
                    // After a send, the view is called with both arguments null, which carries no
                    // new entries.
                    getView().initQAInfo(null, null);
                }
            }

            @Override
            public void onMessageStatusUpdate() {

            }
        });
    }

    @Override
    public void kefuLoginOut(final boolean isBack) {
        // With no prior login, the view is told at once that logout failed, without calling the
        // SDK and without the attach check the callbacks use.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            ChatClient.getInstance().logout(true, new Callback() {
                @Override
                public void onSuccess() {
                    if (isViewAttach()) {
                        getView().kefuLoginOutSuccess(true, isBack);
                    }
                }

                @Override
                public void onError(int i, String s) {
                    if (isViewAttach()) {
                        getView().kefuLoginOutSuccess(false, isBack);
                    }
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        } else {
            getView().kefuLoginOutSuccess(false, isBack);
        }
    }

    private void sendKefu(int type, ChatEntity chatEntity, UserInfoEntity companyAndUserInfo) {
        // Types other than 1, 2 and 5 match no case and send nothing.
        switch (type) {
            case 1:
                sendTxtMessage(chatEntity, companyAndUserInfo);
                break;
            case 2:
                sendImageMessage(chatEntity, companyAndUserInfo);
                break;
            case 5:
                sendVoiceMessage(chatEntity, companyAndUserInfo);
                break;
        }
    }

    @Override
    public void getEnterpriseWelcome() {
        ChatClient.getInstance().chatManager().getEnterpriseWelcome(new ValueCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // An empty welcome text or an SDK error leaves the chat unchanged; a welcome is
                // shown as an answer entry with no question.
                if (StrUtil.isNotEmpty(s)) {
                    AnswerEntity answerEntity = new AnswerEntity();
                    answerEntity.setMessage(s);
                    List<ChatEntity> chatEntityList = new ArrayList<>();
                    chatEntityList.add(new ChatEntity(answerEntity));
                    getView().initQAInfo(null, chatEntityList);
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * 发送文字消息
     */
    @Override
    public void sendTxtMessage(ChatEntity question, UserInfoEntity companyAndUserInfo) {
        // The text comes from the entry's question field. Visitor and queue info are attached
        // before sending so they travel with this message.
        Message message = Message.createTxtSendMessage(question.getQuestion(), "KEFU_IM_SERVICE_ID_PLACEHOLDER");
        createVisitorInfo(message, companyAndUserInfo);
        // Sent with a null callback, so success or failure of this message is not reported here;
        // the view learns of sends only through onMessageSent in the listener.
        ChatClient.getInstance().chatManager().sendMessage(message, null);
    }

    /**
     * 发送图片消息
     */
    @Override
    public void sendImageMessage(ChatEntity question, UserInfoEntity companyAndUserInfo) {
        // Built from the entry's local image path, with the same visitor info and null-callback
        // sending as text.
        Message message = Message.createImageSendMessage(question.getImagePath(), false, "KEFU_IM_SERVICE_ID_PLACEHOLDER");
        createVisitorInfo(message, companyAndUserInfo);
        ChatClient.getInstance().chatManager().sendMessage(message, null);
    }

    /**
     * 发送语音消息
     */
    @Override
    public void sendVoiceMessage(ChatEntity question, UserInfoEntity companyAndUserInfo) {
        // Voice uses the entry's voice path and length, and the sendMessage overload that takes no
        // callback.
        Message message = Message.createVoiceSendMessage(question.getVoicePath(), question.getVoiceLength(), "KEFU_IM_SERVICE_ID_PLACEHOLDER");
        createVisitorInfo(message, companyAndUserInfo);
        ChatClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * 评价客服
     *
     * @param question
     */
    @Override
    public void sendEvaluationMessage(final ChatEntity question) {
        // Without an entry or its underlying SDK message there is nothing to rate, so it returns
        // before loading is shown.
        if (question == null || question.getMessage() == null) {
            return;
        }
        // The rating sent is looked up from the message's evaluation request using the entry's
        // degree value.
        getView().showLoading(true);
        //创建评价请求消息
        EvaluationInfo evaluationInfo = MessageHelper.getEvalRequest(question.getMessage());
        //创建满意度发送的消息
        MessageHelper.sendEvalMessage(
                question.getMessage(),
                "",
                evaluationInfo.getDegree(question.getDegree()),
                null,
                new Callback() {
                    @Override
                    public void onSuccess() {
                        if (isViewAttach()) {
                            getView().hideLoading();
                            // The entry is marked rated only while the view is attached; if the
                            // view has detached, the rating is still sent but the entry stays
                            // unrated.
                            question.setEvaluation(true);//评价
                            getView().initQAInfo(null, null);
                            ToastUtils.showShort(R.string.submit_success);
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        if (isViewAttach()) {
                            getView().hideLoading();
                        }
                        // The error toast shows even when the view has detached, unlike the
                        // success path.
                        ToastUtils.showShort(error);
                        //发送失败
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });
    }

    /**
     * 创建访客信息
     *
     * @param message
     * @param companyAndUserInfo
     */
    private void createVisitorInfo(Message message, UserInfoEntity companyAndUserInfo) {
        // Adds nothing when the user info is null or has no name; the message then carries neither
        // queue nor visitor details.
        if (companyAndUserInfo != null) {
            if (StrUtil.isNotEmpty(companyAndUserInfo.getName())) {
                // Queue routing is added first, using the name from checkKefu, which is null if
                // that call has not yet succeeded.
                message.addContent(ContentFactory.createQueueIdentityInfo(null).queueName(queueName));
                VisitorInfo nameInfo = ContentFactory.createVisitorInfo(null);
                // The user's name fills both nickname and name, and the description comes from
                // kefuDesc.
                nameInfo.nickName(companyAndUserInfo.getName())
                        .name(companyAndUserInfo.getName())
                        .phone(companyAndUserInfo.getMobile())
                        .email(companyAndUserInfo.getEmail())
                        .companyName(companyAndUserInfo.getCompanyName())
                        .description(companyAndUserInfo.kefuDesc());
                message.addContent(nameInfo);
            }
        }
    }
}
