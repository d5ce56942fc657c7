/*
 * Drives ChatActivity through Robolectric the way a user would. open() builds it from intent
 * extras, send() types into the question field and taps send, and rows() and row() read the
 * adapter data and the bound row views to check the result. The tests share three things that
 * outlive a single activity: the server recorder on TestHSApplication, the ChatClient singleton's
 * login state and the GreenDao chat table. Replies arrive asynchronously, so every step waits with
 * waitUntil before asserting. The bot tests pass qaType 1 or 2 without isKefu. The agent tests
 * pass qaType 5 with isKefu, and each one ends the chat through the confirmation dialog and checks
 * that the client is logged out again.
 */
package com.zenvevan.homsom.business.activity.kefu;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.greendao.db.helper.GreenDaoUtil;
import com.greendao.gen.ChatTableDao;
import com.homsom.jingsuanpan.R;
import com.hyphenate.chat.ChatClient;
import com.lib.app.core.util.Clickable;
import com.lib.app.core.util.file.AudioManager;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.business.activity.kefu.adapter.ChatAdapter;
import com.zenvevan.homsom.business.data.entity.UserInfoEntity;
import com.zenvevan.homsom.business.data.entity.qa.ChatEntity;
import com.zenvevan.homsom.business.data.entity.qa.ChatViewType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customer-service chat as the Kefu tab opens it: the question bot (booking-server
 * stand-in), then a human agent (chat SDK stand-in), with the history kept in the chat table.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Opens the chat with the extras KefuFragment.jumpActivity puts (the user as
     * getCustomerServiceInitInfo gives it).
     */
    private static ChatActivity open(int qaType, boolean isKefu) {
        // Only the id and name are filled in, and every other field of the user keeps its default.
        UserInfoEntity user = new UserInfoEntity();
        user.setUserID("20001");
        user.setName("张伟");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("qaType", qaType)
                .putExtra("userInfo", user)
                .putExtra("isKefu", isKefu);
        // setup() runs create, start, resume and the later lifecycle steps, so the chat's first
        // requests are already under way when the test starts polling rows.
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static List<ChatEntity> rows(ChatActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_chat);
        // Reads the adapter's data rather than the views, so a row counts as soon as it is added,
        // even before it is laid out.
        return ((ChatAdapter) list.getAdapter()).getData();
    }

    /**
     * The view of a chat row; the list's header (the history hint) comes first.
     */
    private static View row(ChatActivity activity, int index) {
        RecyclerView list = activity.findViewById(R.id.rv_chat);
        // The +1 skips the header, so row(activity, 2) is adapter position 3.
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which makes
        // this throw.
        return list.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    private static void send(ChatActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_question)).append(text);
        // append keeps anything already in the field, such as an emoji span inserted earlier, so
        // the typed text lands after it.
        activity.findViewById(R.id.iv_send).performClick();
    }

    private static void touch(View view, int action) {
        // The down and up events are built at point (0,0) with both times set to 0, and the event
        // is not recycled after dispatch.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    @Test
    public void botAnswersThenAgentChatsAndAsksForRating() {
        // The bot greets with its common questions; a typed question goes to qa/list, a picked one to qa/get.
        ChatActivity bot = open(1, false);
        // The greeting is a single row, and its menu list carries the 4 common questions.
        waitUntil(() -> rows(bot).size() == 1);
        assertEquals(4, rows(bot).get(0).getMenuList().size());
        send(bot, "出差机票怎么报销");
        // Three rows: the greeting, the typed question and its answer.
        waitUntil(() -> rows(bot).size() == 3);
        assertTrue(TestHSApplication.server.lastBody("qa/list").contains("出差机票怎么报销"));
        // Data index 2 is the answer, and its vp_banner pages hold suggested questions; the first
        // page's RecyclerView child at index 1 is tapped.
        ViewPager menu = row(bot, 2).findViewById(R.id.vp_banner);
        ((RecyclerView) menu.getChildAt(0)).getChildAt(1).performClick();
        // The picked question and its answer add rows 3 and 4, which makes 5.
        waitUntil(() -> rows(bot).size() == 5);
        // Picking a suggestion sends only the question's ID to qa/get, not its text.
        assertEquals("{\"ID\":\"QA1002\"}", TestHSApplication.server.lastBody("qa/get"));
        assertEquals("机票如何办理改签？", rows(bot).get(3).getQuestion());
        assertTrue(rows(bot).get(4).getAnswer().startsWith("在“我的订单”中打开已出票的订单"));

        // The agent: logged in and welcomed; an emoji and text go out, the agent's answer comes in.
        ChatActivity kefu = open(5, true);
        // Two rows: the notice for entering the agent chat, whose name is get_into_kefu, and the
        // welcome answer.
        waitUntil(() -> rows(kefu).size() == 2);
        assertTrue(ChatClient.getInstance().isLoggedInBefore());
        assertEquals(kefu.getString(R.string.get_into_kefu), rows(kefu).get(0).getName());
        assertEquals("您好，欢迎咨询在线客服，请问有什么可以帮您？", rows(kefu).get(1).getAnswer());
        kefu.findViewById(R.id.iv_emoji).performClick();
        // Idling runs the work the emoji button posted, so the emoji panel's RecyclerView has
        // children to click.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) kefu.findViewById(R.id.rv_emoji)).getChildAt(0).performClick();
        EditText input = kefu.findViewById(R.id.et_question);
        // The chosen emoji sits in the field as exactly one ImageSpan.
        assertEquals(1, input.getText().getSpans(0, input.length(), ImageSpan.class).length);
        send(kefu, "订单改签");
        // The row appears first; the wait also needs its isLoad flag to turn false before its text
        // is checked.
        waitUntil(() -> rows(kefu).size() == 3 && !rows(kefu).get(2).isLoad());
        // The emoji span goes out as its text code, with the typed text after it, because send()
        // appended to the field.
        assertEquals("[smile]订单改签", rows(kefu).get(2).getQuestion());
        // Pushes an incoming agent message through the chat manager, carrying the agent's name and
        // the text.
        ChatClient.getInstance().chatManager().receiveAgentText("客服小王", "好的，请提供订单号");
        waitUntil(() -> rows(kefu).size() == 4);
        assertEquals("客服小王", rows(kefu).get(3).getName());
        assertEquals("好的，请提供订单号", rows(kefu).get(3).getAnswer());

        // Ending the chat logs out; the service asks for a rating, and 4 stars are sent.
        kefu.findViewById(R.id.tv_kefu).performClick();
        // tv_right is the confirming button of the core library's dialog.
        ShadowDialog.getLatestDialog().findViewById(com.lib.app.core.R.id.tv_right).performClick();
        // Ending the chat adds two rows: the rating request at index 4 and the sign-out notice at
        // index 5.
        waitUntil(() -> rows(kefu).size() == 6);
        assertFalse(ChatClient.getInstance().isLoggedInBefore());
        assertEquals(kefu.getString(R.string.sign_out_kefu), rows(kefu).get(5).getName());
        ChatEntity request = rows(kefu).get(4);
        assertEquals(ChatViewType.EVALUATION, request.getItemType());
        ((RatingBar) row(kefu, 4).findViewById(R.id.rb_evaluation)).setRating(4);
        row(kefu, 4).findViewById(R.id.tv_submit).performClick();
        // Idling lets the submit's posted work run before the entity and the toast are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The same entity object read from the list before submitting now holds the rating:
        // isEvaluation is set and degree is 4.
        assertTrue(request.isEvaluation());
        assertEquals(4, request.getDegree());
        assertEquals(kefu.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServiceNumberInAnAnswerWithLineBreaksBecomesADialLink() {
        ChatActivity kefu = open(5, true);
        waitUntil(() -> rows(kefu).size() == 2);
        // A blank line separates the text from the number, so the link has to be found across the
        // line breaks.
        ChatClient.getInstance().chatManager().receiveAgentText("客服小王", "请拨打\n\n热线4000-000-000");
        waitUntil(() -> rows(kefu).size() == 3);
        // Idling lets the new row bind before tv_answer is read.
        shadowOf(Looper.getMainLooper()).idle();
        Spanned answer = (Spanned) ((TextView) row(kefu, 2).findViewById(R.id.tv_answer)).getText();
        Clickable[] links = answer.getSpans(0, answer.length(), Clickable.class);
        assertEquals(1, links.length);
        // The Clickable span covers exactly the number: neither the line breaks nor the word in
        // front of it.
        assertEquals("4000-000-000", answer.subSequence(answer.getSpanStart(links[0]), answer.getSpanEnd(links[0])).toString());

        // Back on an agent chat opens the confirmation dialog, and confirming it logs the client
        // out.
        kefu.findViewById(R.id.ll_actionbar_back).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.lib.app.core.R.id.tv_right).performClick();
        assertFalse(ChatClient.getInstance().isLoggedInBefore());
    }

    @Test
    public void photoAndVoiceGoToTheAgent() throws Exception {
        // All storage, camera and audio permissions are granted up front, so no permission request
        // interrupts the flows below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        // As on a device, DCIM lies in external storage (the file provider shares it from there).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ChatActivity kefu = open(5, true);
        waitUntil(() -> rows(kefu).size() == 2);

        // Camera, then crop: the cropped file goes out as a picture.
        kefu.findViewById(R.id.iv_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) kefu.findViewById(R.id.rv_other)).getChildAt(1).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(kefu).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera result carries no data intent; the crop started next still gets an output uri
        // of its own.
        shadowOf(kefu).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(kefu).getNextStartedActivityForResult();
        // The crop's EXTRA_OUTPUT uri names the file that later goes out as the picture.
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(kefu).receiveResult(crop.intent, Activity.RESULT_OK, null);
        waitUntil(() -> rows(kefu).size() == 3 && !rows(kefu).get(2).isLoad());
        // The sent path ends with the uri's last segment, so the sent file is the one the crop was
        // told to write.
        assertTrue(rows(kefu).get(2).getImagePath().endsWith("/" + cropped.getLastPathSegment()));

        // Voice: hold, talk past 0.6 s, release. Robolectric's recorder writes no file, so the test does.
        kefu.findViewById(R.id.iv_voice).performClick();
        TextView holdToTalk = kefu.findViewById(R.id.tv_voice);
        assertEquals(View.VISIBLE, holdToTalk.getVisibility());
        touch(holdToTalk, MotionEvent.ACTION_DOWN);
        Dialog recording = ShadowDialog.getLatestDialog();
        assertTrue(recording.isShowing());
        // AudioManager's singleton holds the path of the recording in progress, and the test
        // creates the empty file at that path itself.
        String path = AudioManager.getInstance().getCurrentPath();
        assertTrue(new File(path).createNewFile());
        TextView time = recording.findViewById(R.id.tv_time);
        // tv_time shows the elapsed seconds as a decimal number, so parseFloat can compare it with
        // 0.6.
        waitUntil(() -> Float.parseFloat(time.getText().toString()) > 0.6f);
        touch(holdToTalk, MotionEvent.ACTION_UP);
        waitUntil(() -> rows(kefu).size() == 4 && !rows(kefu).get(3).isLoad());
        assertEquals(path, rows(kefu).get(3).getVoicePath());
        // A recording of just over 0.6 s is counted as at least one second of voice.
        assertTrue(rows(kefu).get(3).getVoiceLength() >= 1);

        // Back leaves the agent and closes the chat.
        kefu.findViewById(R.id.ll_actionbar_back).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.lib.app.core.R.id.tv_right).performClick();
        assertFalse(ChatClient.getInstance().isLoggedInBefore());
        // Confirming Back both logs the agent out and finishes the activity.
        assertTrue(kefu.isFinishing());
    }

    @Test
    public void historyIsReloadedOnReopening() {
        // qaType 2 keeps this history apart from the qaType 1 rows left by other tests; the query
        // below filters on it.
        ChatActivity first = open(2, false);
        waitUntil(() -> rows(first).size() == 1);
        send(first, "酒店可以延住吗");
        waitUntil(() -> rows(first).size() == 3);
        first.findViewById(R.id.ll_actionbar_back).performClick();
        assertTrue(first.isFinishing());
        ChatTableDao table = GreenDaoUtil.getInstance().getDaoSession().getChatTableDao();
        // Rows reach the table asynchronously. The wait accepts 3 or more, and the next line then
        // demands exactly 3 (greeting, question and answer), so a row stored twice would fail.
        waitUntil(() -> table.queryBuilder().where(ChatTableDao.Properties.QAType.eq(2)).count() >= 3);
        assertEquals(3, table.queryBuilder().where(ChatTableDao.Properties.QAType.eq(2)).count());

        // Reopened: a pull puts the earlier conversation, each row once, before the new greeting.
        ChatActivity again = open(2, false);
        waitUntil(() -> rows(again).size() == 1);
        ((SwipeRefreshLayout.OnRefreshListener) again).onRefresh();
        // The 3 stored rows are placed before the new greeting, which gives 4; the stored question
        // is therefore at index 1.
        assertEquals(4, rows(again).size());
        assertEquals("酒店可以延住吗", rows(again).get(1).getQuestion());
        assertFalse(rows(again).get(1).isLoad());
        // Once all of the history has been put in, pulling is switched off.
        assertFalse(((SwipeRefreshLayout) again.findViewById(R.id.refreshLayout)).isEnabled());
    }
}
