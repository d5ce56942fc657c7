/*
 * Renders a customer-service chat list, choosing one of four row layouts from each entry's view
 * type: user question, agent answer, rating request or reminder. Question and answer rows show
 * only the text, image and voice parts whose source in the entry is non-empty, and fill them
 * through initTxt, initImg and initVoice. Answer rows that carry a menu list get a paged
 * two-column grid of menu buttons built by MenuUtils, eight items per page, with the pager height
 * set from the item count. Image taps, menu taps and rating submits are passed to the
 * MenuItemInterface given at construction, and the swipe refresh layout is handed to each menu so
 * paging can pause pull-to-refresh.
 */
package com.zenvevan.homsom.business.activity.kefu.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.Clickable;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.util.file.MediaManager;
import com.lib.app.core.util.glide.GlideRoundTransform;
import com.lib.app.core.util.glide.TransformationUtils;
import com.lib.app.kefu.utils.SmileUtils;
import com.zenvevan.homsom.business.activity.kefu.listeners.MenuItemInterface;
import com.zenvevan.homsom.business.data.entity.qa.ChatEntity;
import com.zenvevan.homsom.business.data.entity.qa.ChatViewType;
import com.zenvevan.homsom.business.data.entity.qa.MenuItemEntity;
import com.zenvevan.homsom.util.HsUtil;

import java.util.List;

public class ChatAdapter extends BaseMultiItemQuickAdapter<ChatEntity, BaseViewHolder> {

    /**
     * Used for Glide loads, resource strings and colours, and for starting the link-viewing
     * activity.
     */
    private Context context;
    private MenuItemInterface menuItemInterface;

    /**
     * Selects the head icon on question rows: true shows the male icon, false the female one.
     */
    private boolean isGender;
    /**
     * Passed to every MenuUtils built for an answer row; may be null, in which case menus leave
     * refresh alone.
     */
    private SwipeRefreshLayout swipeRefreshView;
    /**
     * Only smoothScrollLast uses this; a null list makes that call do nothing.
     */
    private RecyclerView rvConsultation;

    public ChatAdapter(Context context, List<ChatEntity> chatEntities, MenuItemInterface menuItemInterface, boolean isGender, SwipeRefreshLayout swipeRefreshView, RecyclerView rvConsultation) {
        super(chatEntities);
        this.context = context;
        this.menuItemInterface = menuItemInterface;
        this.isGender = isGender;
        this.swipeRefreshView = swipeRefreshView;
        this.rvConsultation = rvConsultation;

        // Each ChatViewType constant is paired with its row layout; the entry's type then picks
        // both the layout and the branch taken in convert.
        addItemType(ChatViewType.QUESTION, R.layout.adapter_kefu_question);
        addItemType(ChatViewType.ANSWER, R.layout.adapter_kefu_answer);
        addItemType(ChatViewType.EVALUATION, R.layout.adapter_kefu_evaluation);
        addItemType(ChatViewType.REMIND, R.layout.adapter_kefu_remind);

    }


    @Override
    protected void convert(final BaseViewHolder helper, final ChatEntity item) {
        switch (helper.getItemViewType()) {
            // question
            case ChatViewType.QUESTION:
                // tv_record_date is set with setVisible rather than setGone, so an empty date
                // hides the text but keeps its space in the row.
                String recordStr = item.getRecordDate();

                // setGone(id, true) shows a view and false removes it from layout, so each part
                // appears only when its source is non-empty; the progress bar shows while
                // item.isLoad() is true.
                helper.setGone(R.id.iv_img, StrUtil.isNotEmpty(item.getImagePath()))
                        .setGone(R.id.ll_voice, StrUtil.isNotEmpty(item.getVoicePath()))
                        .setGone(R.id.tv_question, StrUtil.isNotEmpty(item.getQuestion()))
                        .setText(R.id.tv_record_date, recordStr)
                        .setVisible(R.id.tv_record_date, StrUtil.isNotEmpty(recordStr))
                        .setGone(R.id.pb_loading, item.isLoad())
                        .setImageResource(R.id.iv_head, isGender ? R.mipmap.head_male : R.mipmap.head_female);

                // Only the parts made visible above are filled, each guarded by the same emptiness
                // test.
                if (StrUtil.isNotEmpty(item.getQuestion())) {
                    TextView tvQuestion = helper.getView(R.id.tv_question);
                    initTxt(tvQuestion, item.getQuestion());
                }

                if (StrUtil.isNotEmpty(item.getImagePath())) {
                    ImageView ivImg = helper.getView(R.id.iv_img);
                    initImg(ivImg, item, false);
                }

                if (StrUtil.isNotEmpty(item.getVoicePath())) {
                    ImageView ivVoice = helper.getView(R.id.iv_voice_path);
                    TextView tvVoiceTime = helper.getView(R.id.tv_voice_time);
                    initVoice(ivVoice, tvVoiceTime, item, false);
                }

                break;

            // answer
            case ChatViewType.ANSWER:

                // ll_answer shows only when there is no voice path, so a voice answer replaces
                // that block; the name falls back to the tiger_robot string when empty.
                helper.setGone(R.id.iv_img, StrUtil.isNotEmpty(item.getImagePath()))
                        .setGone(R.id.ll_voice, StrUtil.isNotEmpty(item.getVoicePath()))
                        .setGone(R.id.ll_answer, StrUtil.isEmpty(item.getVoicePath()))
                        .setGone(R.id.tv_answer, StrUtil.isNotEmpty(item.getAnswer()))
                        .setGone(R.id.ll_menu_conatomer, item.getMenuList() != null && item.getMenuList().size() > 0)
                        .setText(R.id.tv_name, StrUtil.isNotEmpty(item.getName()) ? item.getName() : context.getResources().getString(R.string.tiger_robot));

                ImageView ivAvatar = helper.getView(R.id.iv_avatar);

                // Placeholder and error both use the tiger image; the avatar is centre-cropped and
                // rounded with a radius argument of 15.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.tiger)
                        .error(R.mipmap.tiger)
                        .error(R.mipmap.tiger)
                        .centerCrop()
                        .transform(new GlideRoundTransform(15));

                Glide.with(context).load(item.getAvatar()).apply(options).into(ivAvatar);

                if (StrUtil.isNotEmpty(item.getAnswer())) {
                    TextView tvAnswer = helper.getView(R.id.tv_answer);
                    initTxt(tvAnswer, item.getAnswer());
                }
                if (StrUtil.isNotEmpty(item.getImagePath())) {
                    ImageView ivImg = helper.getView(R.id.iv_img);
                    initImg(ivImg, item, true);
                }
                if (StrUtil.isNotEmpty(item.getVoicePath())) {
                    ImageView ivVoice = helper.getView(R.id.iv_voice_path);
                    TextView tvVoiceTime = helper.getView(R.id.tv_voice_time);
                    initVoice(ivVoice, tvVoiceTime, item, true);
                }

                if (item.getMenuList() != null && item.getMenuList().size() > 0) {
                    LinearLayout ll_dots = helper.getView(R.id.boot_banner_dot);
                    ViewPager viewPager = helper.getView(R.id.vp_banner);
                    // A new MenuUtils is built on every bind and attaches itself to this row's
                    // pager as adapter, page listener and touch listener.
                    MenuUtils menueUtils = new MenuUtils(viewPager, ll_dots, context);

                    //分割集合，一页最多四行
                    List<List<MenuItemEntity>> onePageList = StrUtil.partList(item.getMenuList(), 8);
                    // partList cuts the items into pages of eight, which the two-column grid lays
                    // out as four rows; eleven items give pages of 8 and 3.
                    menueUtils.setDate(onePageList);
                    menueUtils.setMenuItemInterface(menuItemInterface);
                    menueUtils.setSwipeRefreshView(swipeRefreshView);
                    // Height is computed from the total item count, not from the number of pages.
                    setViewPagerHeight(context, viewPager, item.getMenuList().size());
                }
                break;

            // evaluation
            case ChatViewType.EVALUATION:

                ImageView ivAvatar1 = helper.getView(R.id.iv_avatar);

                RequestOptions options1 = new RequestOptions()
                        .placeholder(R.mipmap.tiger)
                        .error(R.mipmap.tiger)
                        .error(R.mipmap.tiger)
                        .centerCrop()
                        .transform(new GlideRoundTransform(15));

                Glide.with(context).load(item.getAvatar()).apply(options1).into(ivAvatar1);
                helper.setText(R.id.tv_name, StrUtil.isNotEmpty(item.getName()) ? item.getName() : context.getResources().getString(R.string.tiger_robot));

                RatingBar rbEvaluation = helper.getView(R.id.rb_evaluation);
                // Once the entry is evaluated the bar becomes display-only; until then each change
                // is written back to the entry so the submit button reads the chosen degree.
                rbEvaluation.setIsIndicator(item.isEvaluation());
                rbEvaluation.setRating(item.getDegree());
                // The float rating is truncated, so 3.5 is stored as 3.
                rbEvaluation.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> item.setDegree((int) rating));

                TextView tvSubmit = helper.getView(R.id.tv_submit);
                // The submit button is removed once the entry is evaluated.
                tvSubmit.setVisibility(item.isEvaluation() ? View.GONE : View.VISIBLE);
                tvSubmit.setOnClickListener(v -> {
                    // Submitting needs both a listener and a degree above zero; with a zero rating
                    // the user only sees the evaluate_kefu prompt.
                    if (menuItemInterface != null && item.getDegree() > 0) {
                        menuItemInterface.submitEvaluation(item);
                    } else {
                        ToastUtils.showShort(R.string.evaluate_kefu);
                    }
                });

                break;

            // remind
            case ChatViewType.REMIND:
                // Reminder rows show the entry's name as their title text.
                helper.setText(R.id.tv_title, item.getName());
                break;
        }
    }

    /**
     * Answer images load as a bitmap into a TransformationUtils target wrapping the view, while
     * question images load as a drawable straight into the view; both use img_error as placeholder
     * and error image, and a tap passes the image path to the listener.
     */
    private void initImg(ImageView iv_img, ChatEntity item, boolean isAnswer) {
        if (isAnswer) {
            Glide.with(context).asBitmap().apply(getGlideOptions()).load(item.getImagePath()).into(new TransformationUtils(iv_img));
        } else {
            Glide.with(context).asDrawable().apply(getGlideOptions()).load(item.getImagePath()).into(iv_img);
        }
        iv_img.setOnClickListener(v -> {
            if (menuItemInterface != null) {
                menuItemInterface.showImg(item.getImagePath());

            }
        });
    }

    private void initVoice(ImageView iv_voice_path, TextView tv_length, ChatEntity consultationEntity, boolean isAnswer) {
        // The length is followed by two apostrophes, so a value of 5 displays as 5''.
        tv_length.setText(consultationEntity.getVoiceLength() + "''");
        iv_voice_path.setOnClickListener(v -> {
            // Each tap sets the incoming or outgoing voice animation as the background and starts
            // it; the callback given to playSound then swaps in the still drawable for the same
            // side.
            iv_voice_path.setBackgroundResource(isAnswer ? com.lib.app.core.R.drawable.hd_voice_from_icon : com.lib.app.core.R.drawable.hd_voice_to_icon);
            // The cast assumes both voice icon resources are frame animations.
            AnimationDrawable anim = (AnimationDrawable) iv_voice_path.getBackground();
            anim.start();

            MediaManager.playSound(context, consultationEntity.getVoicePath(), mediaPlayer -> iv_voice_path.setBackgroundResource(isAnswer ? com.lib.app.core.R.drawable.hd_chatfrom_voice_playing : com.lib.app.core.R.drawable.hd_chatto_voice_playing));

        });
    }

    private void initTxt(TextView content, String text) {
        // Escaping every '<' stops fromHtml from reading tags, so angle brackets show as literal
        // text while entities such as &amp; are still decoded; SmileUtils then turns emoji codes
        // into image spans.
        CharSequence str = Html.fromHtml(text.replace("<", "&lt;"));
        Spannable span = SmileUtils.getSmiledText(context, str);
        // end starts as the full text length for the span search and is reused below as each
        // link's end.
        int end = str.length();
        URLSpan[] urls = span.getSpans(0, end, URLSpan.class);

        // Each URLSpan is replaced by a ClickableSpan over the same range with the same flags, so
        // link taps go through the handler below.
        for (URLSpan url : urls) {
            int start = span.getSpanStart(url);
            end = span.getSpanEnd(url);
            int flags = span.getSpanFlags(url);
            final String link = url.getURL();
            ClickableSpan myURLSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Only links that start with http open, through an ACTION_VIEW intent; any
                    // other link does nothing on tap.
                    if (link != null && link.startsWith("http")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(link);
                        intent.setData(content_url);
                        context.startActivity(intent);
                    }
                }
            };
            span.setSpan(myURLSpan, start, end, flags);
            span.removeSpan(url);
        }

        // Only the first occurrence of this number becomes a dial link, and its start and end are
        // taken from the parsed span text, so they line up with the span.
        String shown = span.toString();
        if (shown.contains("4000-000-000")) {
            int start = shown.indexOf("4000-000-000");
            int end1 = start + "4000-000-000".length();
            Clickable mClick = new Clickable(v -> {

                // Taps that come too quickly after the previous one are ignored, so a double tap
                // dials only once.
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return;
                }

                // The dialled number is the shown number with its dashes removed.
                HsUtil.cellPhone(context, "4000000000");
            }, context.getResources().getColor(com.lib.app.core.R.color.blue_0), context.getResources().getColor(R.color.white));
            span.setSpan(mClick, start, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod is what delivers taps to the clickable spans; without it the links
        // would show but not respond.
        content.setLinksClickable(true);
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(span, TextView.BufferType.SPANNABLE);
    }

    /**
     * Builds a new options object on each call, with img_error as placeholder and error image.
     */
    private static RequestOptions getGlideOptions() {
        return new RequestOptions()
                .placeholder(R.mipmap.img_error)
                .error(R.mipmap.img_error);
    }

    /**
     * Does nothing when no RecyclerView was passed to the constructor.
     */
    public void smoothScrollLast() {
        if (rvConsultation != null) {
            rvConsultation.smoothScrollToPosition(getData().size() + 1);
        }
    }

    /**
     * 显示菜单的viewpager的高度
     */
    private static void setViewPagerHeight(Context context, ViewPager viewPage, int pageSize) {

        // The menu grid has two columns, so rows are the item count divided by two, rounded up: 5
        // items give 3 rows.
        int countRow = pageSize / 2 + pageSize % 2;
        // Rows modulo four give the rows on a partial page; exactly 4 or 8 rows give 0.
        int viewHeight = countRow % 4;

        if (viewPage == null || context == null) {
            return;
        }

        int height;
        // Zero or more than seven items give the full four rows of 45dp, 180dp in total; otherwise
        // 45dp per row, so 5 items give 3 × 45 = 135dp.
        if (viewHeight == 0 || pageSize > 7) {
            height = 45 * 4;
        } else {
            height = 45 * viewHeight;
        }
        ViewGroup.LayoutParams para = viewPage.getLayoutParams();
        // The height is converted from dp to pixels before it is applied.
        para.height = AndroidUtils.dp2px(context, height);
        viewPage.setLayoutParams(para);
    }

}
