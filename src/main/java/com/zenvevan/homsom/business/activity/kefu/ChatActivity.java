/*
 * Runs one chat conversation: the user sends text, emoji, voice recordings or cropped photos, and
 * each becomes a ChatEntity appended to chatList and passed to ConsultationPresenter. The
 * presenter reports back through initQAInfo, registerLoginSuccess, kefuLoginOutSuccess and
 * checkKefuSuccess, and each of these edits chatList and redraws it through initChatAdapter.
 * Whether ChatClient reports a login decides which input controls show and what the tv_kefu button
 * does. Stored history for the current qaType is read from ChatTableUtils in the background. It is
 * shown only after a pull to refresh, and the whole conversation is written back after each
 * answer.
 */
package com.zenvevan.homsom.business.activity.kefu;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.homsom.jingsuanpan.R;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.emojicon.Emojicon;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.util.file.AudioManager;
import com.lib.app.core.util.file.CropUtils;
import com.lib.app.core.util.file.FileUtils;
import com.lib.app.core.util.file.SDCardHelper;
import com.lib.app.core.util.glide.GlideRoundTransform;
import com.lib.app.core.widget.AlertDialog;
import com.lib.app.kefu.emojicon.DefaultEmojiconDatas;
import com.lib.app.kefu.utils.SmileUtils;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.kefu.adapter.ChatAdapter;
import com.zenvevan.homsom.business.activity.kefu.adapter.EmojiAdapter;
import com.zenvevan.homsom.business.activity.kefu.adapter.OtherAdapter;
import com.zenvevan.homsom.business.activity.kefu.listeners.MenuItemInterface;
import com.zenvevan.homsom.business.contract.ConsultationContract;
import com.zenvevan.homsom.business.data.entity.UserInfoEntity;
import com.zenvevan.homsom.business.data.entity.qa.ChatEntity;
import com.zenvevan.homsom.business.data.entity.qa.MenuItemEntity;
import com.zenvevan.homsom.business.data.entity.qa.OtherEntity;
import com.zenvevan.homsom.business.presenter.ConsultationPresenter;
import com.zenvevan.homsom.business.widget.VoiceDialog;
import com.zenvevan.homsom.business.widget.dialog.ImgDialog;
import com.zenvevan.homsom.db.ChatTableUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own click, touch and refresh listener, so onClick, onTouch and onRefresh receive the
 * events of the bound views.
 */
public class ChatActivity extends BaseHsActivity<ConsultationPresenter>
        implements View.OnClickListener, ConsultationContract.View,
        SwipeRefreshLayout.OnRefreshListener, View.OnTouchListener {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llBack;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.rv_emoji)
    RecyclerView rvEmoji;
    @BindView(R.id.rv_other)
    RecyclerView rvOther;

    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshView;
    @BindView(R.id.et_question)
    EditText etQuestion;
    @BindView(R.id.iv_tiger)
    ImageView ivAvatar;

    /**
     * Becomes true on the first pull to refresh, once history has been merged into chatList.
     * initQAInfo reads it so that it does not prepend the history a second time when saving.
     */
    private boolean isHistory;
    /**
     * Cached value of ChatClient.isLoggedInBefore(), refreshed by isTransferCustomer and
     * registerLoginSuccess. The text watcher and the tv_kefu click read this copy, not the client.
     */
    private boolean isLogin;
    /**
     * True while the hold-to-talk button is chosen instead of the keyboard. The button shows only
     * if an AudioManager also exists.
     */
    private boolean isVoice;

    /**
     * 是否有录音权限
     */
    private boolean permissionVoice;

    /**
     * The list the adapter shows. initChatAdapter replaces this field with whatever list it is
     * given, so callers change the list in place and then pass it back.
     */
    private List<ChatEntity> chatList;
    private ChatAdapter chatAdapter;

    /**
     * Filled in the background from the database query in initData. It may still be null when
     * onRefresh or initQAInfo run, and in that case both leave history out.
     */
    private List<ChatEntity> chatHistoryList;

    /**
     * Never null after initData. Its gender flag is handed to ChatAdapter when the adapter is
     * first built.
     */
    private UserInfoEntity userInfo;

    /**
     * 问答类型
     */
    int qaType;

    /**
     * The three distinct request codes are how onActivityResult tells album, camera and crop
     * results apart.
     */
    private final int IMAGE_OPEN_CODE = 0x01;//打开相册的请求码
    private final int IMAGE_PICK_CODE = 0x02;//打开相机的请求码
    private final int IMAGE_CROP_CODE = 0x03;//剪切图片的请求码

    /**
     * oriUriFile receives the camera photo. desUriFile is the crop output for both the album and
     * the camera path. selectImg sets both before any activity is launched.
     */
    private File oriUriFile;
    private File desUriFile;

    /**
     * 语音管理
     */
    AudioManager mAudioManager;
    VoiceDialog voiceDialog;

    @Override
    protected ConsultationPresenter createPresenter() {
        return new ConsultationPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_chat;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initEvent() {
        // Listeners and initial state must be in place before any presenter callback can arrive.
        super.initEvent();

        llBack.setOnClickListener(this);
        tvKefu.setOnClickListener(this);
        ivVoice.setOnClickListener(this);
        ivEmoji.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        ivSend.setOnClickListener(this);
        tvVoice.setOnTouchListener(this);

        //列表高度变小（键盘弹起）时滚动到底部
        rvChat.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // The list's bottom edge moved up, for example from 1800 to 1100 when the soft
            // keyboard opens. The list is redrawn scrolled to the end so the newest message stays
            // visible.
            if (bottom < oldBottom) {
                initChatAdapter(chatList, true);
            }
        });

        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);

        // Starts with an empty list so that later appends and initChatAdapter never see null.
        chatList = new ArrayList<>();

        mPresenter.initChatClient();

        //聊天输入事件
        addSubscribe(RxTextView.textChanges(etQuestion)
                .skip(1)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .map(String::trim)
                .subscribe(s -> {
                    //聊天输入判断
                    ivSend.setVisibility(!isLogin || StrUtil.isNotEmpty(s) ? View.VISIBLE : View.GONE);
                    // Together with the send line above, this gives the rule when logged in: empty
                    // text shows the add button, and any text shows the send button instead. When
                    // not logged in, send always shows and add stays hidden. skip(1) drops the
                    // current-text value that textChanges emits on subscription, and debounce
                    // waits for 200 ms of no typing.
                    ivAdd.setVisibility(isLogin && StrUtil.isEmpty(s) ? View.VISIBLE : View.GONE);
                }));

        //聊天输入弹起Table隐藏
        etQuestion.setOnClickListener(view -> initEmojiOrOther(0));
        // The tap that first gives the field focus does not fire its click listener, so gaining
        // focus also closes the emoji and other panels.
        etQuestion.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                initEmojiOrOther(0);
            }
        });

        //初始化发送按扭
        ivSend.setVisibility(View.GONE);
        // Both panels start hidden. isTransferCustomer, called below, then resets the send button
        // from the login state.
        rvEmoji.setVisibility(View.GONE);
        rvOther.setVisibility(View.GONE);

        //录音
        initVoice(false);
        //是否转人工
        isTransferCustomer();
        //表情
        initEmojiAdapter();
        //其他
        initOtherAdapter();

    }

    /**
     * 消息表格
     *
     * @param type 0收起，1表情，2其他
     */
    private void initEmojiOrOther(int type) {
        // Type 1 toggles the emoji panel and type 2 toggles the other panel, each closing the
        // opposite panel. Any other value closes both. So after any call, at most one panel is
        // visible. The keyboard is hidden only when a panel is being toggled.
        if (type == 1) {
            hideInput();
            rvEmoji.setVisibility(rvEmoji.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
            // The icon shows the keyboard while the emoji panel is open and the emoji image while
            // it is closed.
            ivEmoji.setImageResource(rvEmoji.getVisibility() != View.GONE ? R.mipmap.emoji_add : R.mipmap.keyboard);

            rvOther.setVisibility(View.GONE);
        } else if (type == 2) {
            hideInput();
            rvEmoji.setVisibility(View.GONE);
            ivEmoji.setImageResource(rvEmoji.getVisibility() != View.GONE ? R.mipmap.emoji_add : R.mipmap.keyboard);

            rvOther.setVisibility(rvOther.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            rvEmoji.setVisibility(View.GONE);
            ivEmoji.setImageResource(R.mipmap.emoji_add);

            rvOther.setVisibility(View.GONE);
        }
    }

    /**
     * 是否转人工
     */
    private void isTransferCustomer() {
        // Reads the login state fresh and sets every control that depends on it. Voice, add and
        // emoji buttons show only when logged in, the hold-to-talk button is hidden, and the
        // tv_kefu label switches between kefu_end and kefu_transfer.
        isLogin = ChatClient.getInstance().isLoggedInBefore();

        ivVoice.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        ivVoice.setImageResource(R.mipmap.voice_add);
        tvVoice.setVisibility(View.GONE);

        ivAdd.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        ivEmoji.setVisibility(isLogin ? View.VISIBLE : View.GONE);

        tvKefu.setText(getResources().getString(isLogin ? R.string.kefu_end : R.string.kefu_transfer));

        // Send is hidden only when logged in with empty trimmed text. For example, logged in with
        // "  " gives GONE, and not logged in with "  " gives VISIBLE.
        ivSend.setVisibility((isLogin && !StrUtil.isNotEmpty(etQuestion.getText().toString().trim())) ? View.GONE : View.VISIBLE);
    }

    /**
     * 录音
     *
     * @param isVoice true-语音输入
     */
    private void initVoice(boolean isVoice) {
        // Hides the keyboard, records the mode and hides the hold-to-talk button until the
        // permission result arrives. Every call asks again for all four permissions, and the
        // single boolean is true only if all were granted.
        hideInput();
        this.isVoice = isVoice;
        ivVoice.setImageResource(isVoice ? R.mipmap.keyboard : R.mipmap.voice_add);
        tvVoice.setVisibility(View.GONE);

        //权限Rx回调
        addSubscribe(new RxPermissions(context).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.RECORD_AUDIO)
                .subscribe(aBoolean -> {
                    permissionVoice = aBoolean;

                    // The AudioManager and its listener are set up once, on the first result where
                    // every permission was granted.
                    if (aBoolean && mAudioManager == null) {
                        initAudioManager();
                    }
                    // Uses the isVoice parameter captured by this lambda, so the button follows
                    // the mode requested in this call.
                    tvVoice.setVisibility(mAudioManager != null && isVoice ? View.VISIBLE : View.GONE);
                }));
    }

    public void initAudioManager() {
        // A single AudioManager instance is used, and its listener is replaced with this
        // activity's.
        mAudioManager = AudioManager.getInstance();
        mAudioManager.setOnAudioStateListener(new AudioManager.AudioStateListener() {
            @Override
            public void startVoice() {
                // The dialog is built once and reused for later recordings.
                if (voiceDialog == null) {
                    voiceDialog = new VoiceDialog(context, aFloat -> {
                        // The dialog's callback receives the recording length. The recorder is
                        // released before its file is checked.
                        mAudioManager.release();
                        // A voice message is sent only if the recording file exists. It goes out
                        // as kind 5 with its path and length.
                        if (new File(mAudioManager.getCurrentPath()).exists()) {
                            ChatEntity entity = new ChatEntity(qaType);
                            entity.setVoicePath(mAudioManager.getCurrentPath());
                            entity.setVoiceLength(aFloat);
                            questionQA(5, entity, "");
                        }
                    });
                }

                voiceDialog.build();
                tvVoice.setText(getResources().getString(R.string.release_voice));
            }

            @Override
            public void endVoice() {
                // endVoice can come before startVoice has ever built the dialog, hence the null
                // check.
                if (voiceDialog != null) {
                    voiceDialog.dismiss();
                }
                tvVoice.setText(getResources().getString(R.string.press_voice));
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without an AudioManager the touch is not consumed. Otherwise returning true on
        // ACTION_DOWN is what makes the matching ACTION_UP arrive here.
        if (mAudioManager == null) {
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Recording starts only when permission was granted. ACTION_UP still calls endVoice,
            // which resets the button text.
            if (permissionVoice) {
                mAudioManager.startAudio();
            } else {
                ToastUtils.show("录音权限未开启");
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            mAudioManager.endVoice();
        }

        return true;
    }

    @Override
    protected void initData() {
        // A missing extra gives qaType 0, and this value tags every ChatEntity created in this
        // screen.
        qaType = getIntent().getIntExtra("qaType", 0);

        userInfo = (UserInfoEntity) getIntent().getSerializableExtra("userInfo");
        // A blank UserInfoEntity stands in when no extra is passed, so later calls never receive
        // null. Right after this, the adapter is built from the current list.
        if (userInfo == null) {
            userInfo = new UserInfoEntity();
        }

        //初始化聊天客服开始
        initChatAdapter(chatList, true);

        //查询历史聊天记录
        addSubscribe(RxUtils.createData(ChatTableUtils.query(qaType))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(chatList -> chatHistoryList = chatList));

        //首次判断初始化还是查询结果
        if (getIntent().getBooleanExtra("isKefu", false)) {
            // With isKefu set, the screen goes straight to the check that leads to
            // checkKefuSuccess. Otherwise it asks for the opening Q&A content for this qaType.
            mPresenter.checkKefu();
        } else {
            mPresenter.queryQAInfo(new ChatEntity(qaType));
        }
    }

    /**
     * 加载问答数据
     *
     * @param chatList  问答数据
     * @param scrollEnd 是否滚动到底部
     */
    public void initChatAdapter(List<ChatEntity> chatList, boolean scrollEnd) {
        // Exactly one entry with itemType 0, the last one in list order, ends up flagged as last,
        // and all others are cleared. For types [0, 1, 0, 3], only the third entry is flagged.
        if (chatList == null) {
            chatList = new ArrayList<>();
        } else {
            ChatEntity last = null;//最后一条回答的问答Item
            for (ChatEntity entity : chatList) {
                entity.setLast(false);
                if (entity.getItemType() == 0) {
                    last = entity;
                }
            }

            if (last != null) {
                last.setLast(true);
            }
        }

        this.chatList = chatList;

        if (chatAdapter == null) {
            // The adapter is built once. Menu taps send the menu question as kind 0 with the menu
            // item's ID, image taps open a viewer dialog, and evaluations go straight to the
            // presenter.
            chatAdapter = new ChatAdapter(context, chatList, new MenuItemInterface() {
                @Override
                public void clickMune(MenuItemEntity entity) {
                    if (entity != null) {
                        ChatEntity chat = new ChatEntity(qaType);
                        chat.setQuestion(entity.getQuestion());
                        questionQA(0, chat, entity.getID());
                    }
                }

                @Override
                public void showImg(String url) {
                    new ImgDialog(context).build(url);
                }

                @Override
                public void submitEvaluation(ChatEntity entity) {
                    mPresenter.sendEvaluationMessage(entity);
                }
            }, userInfo != null && userInfo.isGender(), swipeRefreshView, rvChat);

            // The history header is added only when the adapter is created. onRefresh removes it
            // after history has been merged.
            View headerView = LayoutInflater.from(context).inflate(R.layout.layout_query_history, null);
            chatAdapter.addHeaderView(headerView);

            rvChat.setLayoutManager(new LinearLayoutManager(this));
            rvChat.setHasFixedSize(true);
            rvChat.setNestedScrollingEnabled(false);
            rvChat.setAdapter(chatAdapter);
        } else {
            // Later calls keep the same adapter and header and only swap in the list.
            chatAdapter.setNewData(chatList);
        }

        //滚到最后一位
        if (scrollEnd) {
            // The position counts the header view at index 0 on top of the list size.
            rvChat.smoothScrollToPosition(chatList.size() + 1);
        }

        // The toolbar avatar follows the newest message, so it changes as entries are appended.
        String avatar = chatList.size() > 0 ? chatList.get(chatList.size() - 1).getAvatar() : "";

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.tiger)
                .error(R.mipmap.tiger)
                .error(R.mipmap.tiger)
                .centerCrop()
                .transform(new GlideRoundTransform(15));

        Glide.with(context)
                .load(avatar)
                .apply(options)
                .into(ivAvatar);
    }

    private void initEmojiAdapter() {
        // Eight columns of the default emoji set. A tap inserts the emoji's spanned text into the
        // input field.
        EmojiAdapter adapter = new EmojiAdapter(Arrays.asList(DefaultEmojiconDatas.getData()));
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Emojicon item = (Emojicon) adapter1.getItem(position);
            if (item != null) {
                int selectionStart = etQuestion.getSelectionStart();
                Editable editableText = etQuestion.getEditableText();
                Spannable spannable = SmileUtils.getSmiledText(context, item.getEmojiText());
                // With the cursor inside the text, the emoji is inserted there. At the end or with
                // no cursor, it is appended. For "hi", cursor 1 inserts between the letters and
                // cursor 2 appends.
                if (selectionStart >= 0 && selectionStart < editableText.length()) {
                    editableText.insert(selectionStart, spannable);
                } else {
                    editableText.append(spannable);
                }
            }
        });
        rvEmoji.setLayoutManager(new GridLayoutManager(context, 8));
        rvEmoji.setAdapter(adapter);
    }

    /**
     * 其他操作
     */
    private void initOtherAdapter() {
        // Type 1 (album) and type 2 (camera) map directly to selectImg's choice values.
        List<OtherEntity> list = new ArrayList<>();
        //相册
        OtherEntity entity = new OtherEntity(1, getResources().getString(R.string.photo)
                , R.mipmap.picture);
        list.add(entity);
        entity = new OtherEntity(2, getResources().getString(R.string.take_picture)
                , R.mipmap.take_picture);
        list.add(entity);

        OtherAdapter adapter = new OtherAdapter(list);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            OtherEntity item = (OtherEntity) adapter1.getItem(position);
            if (item != null) {
                switch (item.getType()) {
                    case 1:
                        selectImg(1);
                        break;

                    case 2:
                        selectImg(2);
                        break;

                }
            }
        });

        // Four columns, so the two entries fill half of a row.
        rvOther.setLayoutManager(new GridLayoutManager(context, 4));
        rvOther.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                initEmojiOrOther(2);
                break;
            case R.id.iv_emoji:
                // Opening the emoji panel also leaves voice mode, which asks for the permissions
                // again.
                initEmojiOrOther(1);
                initVoice(false);
                break;
            case R.id.iv_send:
                if (chatList == null) {
                    chatList = new ArrayList<>();
                }

                // Only trimmed, non-empty text is sent, as kind 1. Clearing the field afterwards
                // goes through the text watcher, which resets the send and add buttons.
                if (StrUtil.isNotEmpty(etQuestion.getText().toString().trim())) {
                    ChatEntity entity = new ChatEntity(qaType);
                    entity.setQuestion(etQuestion.getText().toString().trim());
                    questionQA(1, entity, null);

                    etQuestion.setText("");
                } else {
                    ToastUtils.showShort(R.string.not_send_empty);
                }
                break;
            case R.id.iv_voice:
                initVoice(!isVoice);
                break;
            case R.id.ll_actionbar_back:
                onClickBackOperation();
                break;
            case R.id.tv_kefu:
                // When logged in, the button leaves the session without closing the screen.
                // Otherwise it starts the check for entering one.
                if (isLogin) {
                    leaveKefu(false);
                } else {
                    mPresenter.checkKefu();
                }
                break;
        }
    }

    @Override
    protected boolean onClickBackOperation() {
        // Going back always goes through the logout path with finish set to true.
        leaveKefu(true);

        return false;
    }

    private void leaveKefu(final boolean finish) {
        // Reads ChatClient directly, not the cached isLogin. Only a logged-in user is asked to
        // confirm; otherwise the logout request goes out at once.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            new AlertDialog(context, R.string.kefu_leave)
                    .setListener(() -> mPresenter.kefuLoginOut(finish))
                    .build();
        } else {
            mPresenter.kefuLoginOut(finish);
        }
    }

    /**
     * 打开系统自带的相册,或者直接启动相机对照片进行裁剪
     *
     * @param choice 1打开图库，2打开相机
     */
    private void selectImg(final int choice) {
        //权限Rx回调
        addSubscribe(new RxPermissions(context).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    // Continues only if storage and camera permissions were all granted. The
                    // fast-double-click guard then stops a second launch.
                    if (aBoolean) {

                        if (ClickDelayUtils.isFastDoubleClick()) {
                            return;
                        }

                        //文件保存的位置，名称
                        desUriFile = FileUtils.getNewFile(SDCardHelper.getSDCardPublicPath(Environment.DIRECTORY_DCIM) + "/",
                                "image" + System.currentTimeMillis() + ".jpg");
                        // Both paths create desUriFile in DCIM as the crop destination. The camera
                        // path also creates oriUriFile for the raw photo.
                        if (choice == 1) {
                            startActivityForResult(CropUtils.openPic(), IMAGE_OPEN_CODE);
                        } else {
                            oriUriFile = FileUtils.getNewFile(SDCardHelper.getSDCardPublicPath(Environment.DIRECTORY_DCIM) + "/",
                                    "image" + System.currentTimeMillis() + ".jpg");
                            startActivityForResult(CropUtils.takeCamera(oriUriFile), IMAGE_PICK_CODE);
                        }
                    } else {
                        ToastUtils.showShort("您没有授权读写SD卡权限，请在设置中打开授权");
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK drops the chain. The steps run album or camera, then
        // crop, then send.
        if (resultCode == RESULT_OK) {
            if (requestCode == IMAGE_OPEN_CODE) {
                //打开相册后返回
                if (data != null) {
                    // The album's result Intent carries the chosen image's URI. Without it,
                    // nothing is cropped.
                    startActivityForResult(CropUtils.cropImageUri(data.getData(), Uri.fromFile(desUriFile)), IMAGE_CROP_CODE);
                }
            } else if (requestCode == IMAGE_PICK_CODE) {
                //打开相机后返回
                startActivityForResult(CropUtils.cropImageUri(Uri.fromFile(oriUriFile), Uri.fromFile(desUriFile)), IMAGE_CROP_CODE);
            } else if (requestCode == IMAGE_CROP_CODE) {
                //在剪切图片后返回
                String srcImagePath = CropUtils.getPath(context, Uri.fromFile(desUriFile));
                ChatEntity entity = new ChatEntity(qaType);
                entity.setImagePath(srcImagePath);
                questionQA(2, entity, null);
            }
        }
    }

    /**
     * 问答
     *
     * @param qaType 问题类型
     * @param entity 问答具体内容
     * @param id     对应的AppMenuID，不是对应的数值默认为空
     */
    final void questionQA(int qaType, ChatEntity entity, String id) {
        // The entry is marked loading and shown at once. initQAInfo clears the flag when an answer
        // arrives. The qaType parameter here is the message kind (0 menu, 1 text, 2 image, 5
        // voice) and hides the field of the same name.
        entity.setLoad(true);

        addChatUI(entity);

        mPresenter.questionChat(qaType, entity, id, userInfo);
    }

    /**
     * 不请求网络，添加UI作为Tip显示
     */
    public void addChatUI(ChatEntity entity) {
        // Appends and redraws with a scroll to the end. Rows that never go to the presenter, such
        // as itemType 3 notices, use this directly.
        if (chatList == null) {
            chatList = new ArrayList<>();
        }

        chatList.add(entity);
        initChatAdapter(chatList, true);
    }

    /**
     * 请求问答详情
     *
     * @param entity   结果
     * @param MenuList 新问题
     */
    @Override
    public void initQAInfo(ChatEntity entity, List<ChatEntity> MenuList) {
        // Presenter callbacks may arrive off the main thread, so all list and view changes are
        // posted to the UI thread.
        runOnUiThread(() -> {
            if (chatList == null) {
                chatList = new ArrayList<>();
            }

            if (MenuList != null) {
                chatList.addAll(MenuList);
            }

            // Every entry's loading flag is cleared, including ones added earlier, so any pending
            // spinner stops once an answer lands.
            for (ChatEntity chat : chatList) {
                chat.setLoad(false);
            }

            initChatAdapter(chatList, true);
            // The table of this qaType is rewritten with the whole conversation: the history
            // records first, unless a refresh has merged them into the list already.
            List<ChatEntity> saveList = new ArrayList<>(chatList);
            if (!isHistory && chatHistoryList != null) {
                saveList.addAll(0, chatHistoryList);
            }
            addSubscribe(RxUtils.saveData(() -> ChatTableUtils.saveQAList(qaType, saveList, true)));
        });
    }

    /**
     * 注册登陆成功
     */
    @Override
    public void registerLoginSuccess(boolean success, ChatEntity entity) {
        // Re-reads the login state before acting on it. On success, the entity given to this
        // callback is renamed to the entered notice and the list is redrawn.
        runOnUiThread(() -> {
            isLogin = ChatClient.getInstance().isLoggedInBefore();
            if (isLogin) {
                if (chatList != null) {
                    entity.setName(getResources().getString(R.string.get_into_kefu));
                    initChatAdapter(chatList, true);
                }
            }

            if (isLogin) {
                // The welcome message is requested only after a confirmed login.
                mPresenter.getEnterpriseWelcome();
            }

            //是否转人工
            isTransferCustomer();
        });
    }

    /**
     * 退出客服
     *
     * @param isOpenKefu 是否提示已退出
     * @param isQuit     true-退出聊天客服
     */
    @Override
    public void kefuLoginOutSuccess(boolean isOpenKefu, boolean isQuit) {
        runOnUiThread(() -> {
            // Adds an itemType 3 exit notice and resets the controls to logged-out. Closing the
            // screen depends only on isQuit.
            if (isOpenKefu) {
                ChatEntity entity = new ChatEntity(qaType);
                entity.setItemType(3);
                entity.setName(getResources().getString(R.string.sign_out_kefu));

                addChatUI(entity);

                //是否转人工
                isTransferCustomer();
            }

            if (isQuit) {
                finish();
            }
        });
    }

    /**
     * 跳转人工客服
     */
    @Override
    public void checkKefuSuccess() {
        // Shows an itemType 3 entering notice first and then passes that same entity to
        // registerLogin, whose result arrives in registerLoginSuccess.
        ChatEntity entity = new ChatEntity(qaType);
        entity.setItemType(3);
        entity.setName(getResources().getString(R.string.entering_kefu));

        addChatUI(entity);

        //跳转人工客服
        mPresenter.registerLogin(entity, userInfo);
    }

    @Override
    public void onRefresh() {
        // Set even when no history exists, so initQAInfo never prepends history after a refresh.
        isHistory = true;
        if (chatHistoryList != null && chatHistoryList.size() > 0) {
            // History goes in front of the current messages without scrolling, so the reader stays
            // in place.
            chatList.addAll(0, chatHistoryList);
            initChatAdapter(chatList, false);
        }

        chatAdapter.removeAllHeaderView();

        swipeRefreshView.setRefreshing(false);
        // Refresh is turned off after the first use, so history can only be merged once.
        swipeRefreshView.setEnabled(false);
    }
}
