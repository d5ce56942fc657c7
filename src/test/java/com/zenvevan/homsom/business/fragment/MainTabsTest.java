/*
 * Exercises the main screen's four bottom tabs against the test server's answers. These cover the
 * home booking menu, notices and approvals, the management pages, the customer service questions
 * and phone numbers, and the personal order menu. Each test first calls start, which stores a
 * token, resets the permissions and current state the application holds, builds MainCActy and
 * waits for the home menu. Every tap moves the clock on one second and drains the main looper, so
 * taps fall apart in time and the work they post has run before the next assertion. The DataCopy
 * rule gives a test its own copy of the server data to change.
 */
package com.zenvevan.homsom.business.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.youth.banner.Banner;
import com.zenvevan.homsom.AppTestUtil.DataCopy;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.activity.flight.FlightOrderListActivity;
import com.zenvevan.homsom.business.activity.flight.FlightQueryActivity;
import com.zenvevan.homsom.business.activity.hotel.HotelQueryActivity;
import com.zenvevan.homsom.business.activity.kefu.ChatActivity;
import com.zenvevan.homsom.business.activity.manage.staff.StaffManageActivity;
import com.zenvevan.homsom.business.activity.notice.NoticeDetailsActivity;
import com.zenvevan.homsom.business.activity.notice.NoticeListActivity;
import com.zenvevan.homsom.business.activity.oa.OaDetailsActivity;
import com.zenvevan.homsom.business.activity.train.TrainQueryActivity;
import com.zenvevan.homsom.business.data.entity.UserInfoEntity;
import com.zenvevan.homsom.business.fragment.manage.ManageCFragment;
import com.zenvevan.homsom.business.widget.dialog.CellDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static com.zenvevan.homsom.AppTestUtil.changeAnswer;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The four tabs of the main screen, filled from the booking-server
 * stand-in. The main screen starts with a stored token, as LaunchActivity opens it.
 */
@RunWith(RobolectricTestRunner.class)

public class MainTabsTest {

    /**
     * This is set by start; every helper below reads views and started intents from it.
     */
    private MainCActy main;

    @Rule
    public DataCopy data = new DataCopy();

    /**
     * Opens the main screen with a stored token after resetting what LaunchActivity resets, and
     * waits until the home tab has its booking menu.
     */
    private void start() {
        Hawk.put("TOKEN", "token");
        // Clearing the permissions held in the application means this test's permissions answer
        // decides which tabs appear.
        HSApplication.setPermissionsInfo(null);
        HSApplication.setCurrent(1);
        main = Robolectric.buildActivity(MainCActy.class).setup().get();
        RecyclerView menu = fragmentView(HomeFragment.class).findViewById(R.id.rv_travel_type);
        // A non-empty menu marks the home tab as loaded; tests that need more of the screen wait
        // further.
        waitUntil(() -> count(menu) > 0);
    }

    private void tap(View view) {
        // Moving the clock a second before each click keeps consecutive taps from landing at the
        // same instant. Idling afterwards runs whatever the click posted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(main.getMainLooper()).idle();
    }

    private void openTab(int buttonId) {
        tap(main.findViewById(buttonId));
    }

    private static int count(RecyclerView list) {
        // A list with no adapter yet counts as zero, so waitUntil conditions can poll before the
        // list is bound.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private View item(RecyclerView list, int position) {
        // Idling first lets the RecyclerView lay out its rows. A position that has not been laid
        // out has no view holder, and reading its itemView would throw.
        shadowOf(main.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View fragmentView(Class<?> type) {
        // Each tab's view is only reachable once its fragment has been added, so the helper looks
        // through the fragments added to the activity.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // The test fails with the fragment's name when the tab was never opened.
        throw new AssertionError(type.getSimpleName() + " not added");
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    private Intent next(Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so successive calls check each
        // start in order. If nothing was started it returns null and the next line throws.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void homeTabBooksByPermissionAndOpensNoticesAndApprovals() {
        start();
        RecyclerView menu = main.findViewById(R.id.rv_travel_type);
        ViewFlipper notices = main.findViewById(R.id.vf_notice);
        ViewFlipper approvals = main.findViewById(R.id.vf_auth_handle);
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        // The server answers hold four menu entries, three notices, two approvals and two banner
        // images, and the test waits for all of them.
        waitUntil(() -> count(menu) == 4 && notices.getChildCount() == 3 && approvals.getChildCount() == 2
                && banner.getRealCount() == 2);

        // Private travel is off for this company: no business/private switch.
        assertEquals(View.GONE, main.findViewById(R.id.tl_main).getVisibility());
        assertEquals(main.getString(R.string.flight_ticket), text(item(menu, 0), R.id.tv_name));

        tap(item(menu, 0));
        // Business travel passes bookType 0 to both the flight search and the hotel search.
        assertEquals(0, next(FlightQueryActivity.class).getIntExtra("bookType", -1));
        tap(item(menu, 1));
        assertEquals(0, next(HotelQueryActivity.class).getIntExtra("bookType", -1));
        tap(item(menu, 2));
        // The train search is only checked for being the screen that opens.
        next(TrainQueryActivity.class);

        tap(main.findViewById(R.id.ll_notice));
        next(NoticeListActivity.class);
        View notice = notices.getChildAt(0);
        tap(notice);
        String title = ((TextView) notice.findViewById(R.id.tv_notice)).getText().toString();
        String url = next(NoticeDetailsActivity.class).getStringExtra("url");
        // The flipper may be showing any of the notices, so the expected page is chosen from the
        // title actually shown. Each of the three titles maps to its own page.
        assertTrue(title + " -> " + url, url.endsWith(
                title.equals("2027年春运出行指南") ? "notice_1001.html"
                        : title.equals("协议酒店冬季特惠活动上线") ? "notice_1002.html" : "notice_1003.html"));

        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_auth_handle).getVisibility());
        View approval = approvals.getChildAt(0);
        tap(approval);
        String code = next(OaDetailsActivity.class).getStringExtra("oaAuthCode");
        assertTrue(code.equals("SQ20261214001") || code.equals("SQ20261213002"));
        // The approval's line of text contains its code, which ties the tapped view to the code in
        // the intent.
        assertTrue(((TextView) approval.findViewById(R.id.tv_notice)).getText().toString().contains(code));
    }

    @Test
    public void manageTabShowsCompanyAndPersonalPagesFromPermissions() {
        start();
        openTab(R.id.main_rb_bottom_check);
        View company = fragmentView(ManageCFragment.class);
        RecyclerView staff = company.findViewById(R.id.rv_staff_manage);
        // The management tab loads asynchronously, so the test waits for its staff list before
        // reading the pages.
        waitUntil(() -> count(staff) > 0);

        TabLayout tabs = main.findViewById(R.id.tl_tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals(main.getString(R.string.manage_company), text(tabs.getTabAt(0).getCustomView(), R.id.tab_text));
        assertEquals(main.getString(R.string.manage_personal), text(tabs.getTabAt(1).getCustomView(), R.id.tab_text));
        // With both pages the personal one opens first.
        ViewPager pager = main.findViewById(R.id.vp_content);
        // Index 1 is the personal page; tapping tab 0 switches the pager to the company page.
        assertEquals(1, pager.getCurrentItem());
        tap(tabs.getTabAt(0).view);
        assertEquals(0, pager.getCurrentItem());

        assertEquals("上海华东精密仪器有限公司", text(company, R.id.tv_company_name));
        // Three staff entries, eight company entries and two approval entries come from the
        // permissions answer.
        assertEquals(3, count(staff));
        assertEquals(8, count(company.findViewById(R.id.rv_company_manage)));
        assertEquals(2, count(company.findViewById(R.id.rv_approval_manage)));
        tap(item(staff, 0));
        // The first staff entry opens staff management with staffType 0.
        assertEquals(0, next(StaffManageActivity.class).getIntExtra("staffType", -1));
    }

    @Test
    public void tabsFollowThePermissionsAnswer() throws Exception {
        // A copy of the stand-in's data in which private travel is on and personal management off.
        data.copy();
        // The permissions answer is edited before start, so the screen sees private travel with
        // flights enabled and no personal management page.
        changeAnswer("user/getPermissions", answer -> {
            JsonObject result = answer.getAsJsonObject("ResultData");
            result.getAsJsonObject("PrivatePermission").addProperty("IsEnable", true);
            result.getAsJsonObject("PrivatePermission").addProperty("IsEnableFlight", true);
            result.getAsJsonObject("ManagePermission").getAsJsonObject("PersonManagePermission").addProperty("IsEnable", false);
        });

        start();
        TabLayout travelType = main.findViewById(R.id.tl_main);
        RecyclerView menu = main.findViewById(R.id.rv_travel_type);
        waitUntil(() -> travelType.getVisibility() == View.VISIBLE);
        // Tab 1 is private travel. Picking it stores TravelType 1 in Hawk and leaves a single menu
        // entry.
        tap(travelType.getTabAt(1).view);
        assertEquals(1, (int) Hawk.get("TravelType", 0));
        assertEquals(1, count(menu));
        tap(item(menu, 0));
        // Private flights for domestic routes only.
        assertEquals(1, next(FlightQueryActivity.class).getIntExtra("bookType", -1));

        openTab(R.id.main_rb_bottom_check);
        RecyclerView staff = fragmentView(ManageCFragment.class).findViewById(R.id.rv_staff_manage);
        waitUntil(() -> count(staff) > 0);
        TabLayout tabs = main.findViewById(R.id.tl_tabs);
        // Without personal management only the company page remains, in both the tabs and the
        // pager adapter.
        assertEquals(1, tabs.getTabCount());
        assertEquals(main.getString(R.string.manage_company), text(tabs.getTabAt(0).getCustomView(), R.id.tab_text));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_content)).getAdapter().getCount());
    }

    @Test
    public void serviceTabOpensChatByQuestionTypeAndHumanAgent() {
        start();
        openTab(R.id.main_rb_bottom_service);
        RecyclerView traffic = main.findViewById(R.id.rv_traffic);
        RecyclerView other = main.findViewById(R.id.rv_other);
        // Five transport questions with a divider row after each pair; three others.
        waitUntil(() -> count(traffic) == 7 && count(other) == 4);

        // Position 3 follows the first pair and its divider, so it is the third question and opens
        // qaType 3.
        tap(item(traffic, 3));
        Intent chat = next(ChatActivity.class);
        assertEquals(3, chat.getIntExtra("qaType", -1));
        // Question rows open the chat without the isKefu flag and pass the signed-in user's info
        // along.
        assertFalse(chat.getBooleanExtra("isKefu", true));
        assertEquals("张伟", ((UserInfoEntity) chat.getSerializableExtra("userInfo")).getName());

        tap(item(other, 3));
        // Row 3 of the other list opens qaType 100 rather than the next number in sequence.
        assertEquals(100, next(ChatActivity.class).getIntExtra("qaType", -1));

        tap(main.findViewById(R.id.iv_call_kefu));
        chat = next(ChatActivity.class);
        // The human-agent button opens the chat as qaType 5 with isKefu set.
        assertEquals(5, chat.getIntExtra("qaType", -1));
        assertTrue(chat.getBooleanExtra("isKefu", false));
    }

    @Test
    public void meTabListsOrdersByPermission() {
        start();
        openTab(R.id.main_rb_bottom_me);
        View mine = fragmentView(MineFragment.class);
        TextView name = mine.findViewById(R.id.tv_name);
        // The name text stays empty until the user info has arrived.
        waitUntil(() -> name.length() > 0);

        assertEquals("张伟", name.getText().toString());
        // Loading the user info also stores the mobile number in Hawk.
        assertEquals("13812345678", Hawk.get("Mobile"));
        RecyclerView orders = mine.findViewById(R.id.rv_order_menu);
        // With these permissions the order menu has seven entries, and the application-order and
        // pre-payment sections are shown.
        assertEquals(7, count(orders));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_application_order).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_pre_payment_container).getVisibility());

        tap(item(orders, 0));
        next(FlightOrderListActivity.class);
    }

    @Test
    public void phoneButtonOffersTheNumbersAndDials() {
        start();
        openTab(R.id.main_rb_bottom_service);
        RecyclerView traffic = main.findViewById(R.id.rv_traffic);
        // The test waits for the service tab to load before using its phone button.
        waitUntil(() -> count(traffic) > 0);

        tap(main.findViewById(R.id.iv_call_phone));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CellDialog);
        // The dialog shows the service, travel consultant and emergency numbers from the server
        // answers.
        assertEquals("400-820-1234", ((TextView) dialog.findViewById(R.id.tv_hs_service_phone)).getText().toString());
        assertEquals("13912345678", ((TextView) dialog.findViewById(R.id.tv_hs_tc_phone)).getText().toString());
        assertEquals("021-61234500", ((TextView) dialog.findViewById(R.id.tv_hs_emergency_phone)).getText().toString());

        dialog.findViewById(R.id.ll_hs_service_phone).performClick();
        // The dial intent is read from the application's shadow, not the activity's.
        Intent dial = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dashes of the shown service number are dropped in the tel: URI.
        assertEquals("tel:4008201234", dial.getDataString());
    }
}
