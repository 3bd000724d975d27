/*
 * Exercises the supplier's search, award, negotiated-price, delivery and settlement screens
 * against the data the local server loads, signing in before each test. Screens are opened either
 * from MainActivity through its tabs or directly with a "code" extra. Lists are read through
 * rowViews, which takes the first shown RecyclerView in the top activity and sees only the rows it
 * has laid out; the tall-screen qualifier keeps every row laid out. Rows are matched against
 * AppHost.texts, which joins shown texts with " | ", so expected strings use that separator. Dates
 * are built from today through day(offset).
 */
package com.garnevik.tender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnevik.tender.act.BargainDetailsActivity;
import com.garnevik.tender.act.DeliverGoodsActivity;
import com.garnevik.tender.act.DeliverGoodsDetailsActivity;
import com.garnevik.tender.act.FinanceActivity;
import com.garnevik.tender.act.MyBiddingActivity;
import com.garnevik.tender.act.SearchActivity;
import com.garnevik.tender.act.WinBidDetailsActivity;
import com.garnevik.tender.frt.SearchBiddingFragment;
import com.garnevik.tender.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** A tall screen, so every row of the short lists is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AwardsDeliveriesTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty activity stack.
     */
    private final AppHost host = new AppHost();

    @Before
    public void serve() throws Exception {
        // Restarting from the data file keeps an earlier test's confirmations from leaking in;
        // signIn then stores the server's token and U_Validation as the log-in screen would.
        AppHost.serve();
        AppHost.signIn("13800138000", "abc12345");
    }

    @Test
    public void searchShowsTheRowsMatchingTheKeywordInEachOfTheSixTabs() {
        main();
        host.tap(R.id.img_ss);
        assertTrue(host.top() instanceof SearchActivity);
        host.tap(R.id.lay_sousuo);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        // An empty search must leave the list with no result rows.
        assertEquals(0, rows("项目数量"));
        host.type(R.id.edit, "无水葡萄糖");
        ((EditText) host.top().findViewById(R.id.edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        assertEquals(1, rows("无水葡萄糖采购 | 项目类型： | 原料 | 项目数量:1000"));
        // Each tab is paired with a label only its rows show and its expected count; for example,
        // txt_5 (index 3) expects 3 rows with the transfer label, all naming the searched project.
        int[] tabs = {R.id.txt_2, R.id.txt_3, R.id.txt_4, R.id.txt_5, R.id.txt_6};
        String[] marks = {"投标数量：1000", "中标时间", "议价时间", "转入时间", "结算状态"};
        int[] counts = {1, 1, 1, 3, 2};
        for (int i = 0; i < tabs.length; i++) {
            host.tap(tabs[i]);
            // The label doubles as the assertion message, so a failure names its tab.
            assertEquals(marks[i], counts[i], rows(marks[i]));
            assertEquals(marks[i], counts[i], rows("无水葡萄糖采购"));
        }
    }

    @Test
    public void aNewKeywordReplacesTheRowsAndAnEarlierTabSearchesWhatIsTypedNow() {
        // Launched directly, so there is no MainActivity dialog to dismiss first.
        host.launch(SearchActivity.class, new Intent());
        host.type(R.id.edit, "无水葡萄糖");
        host.tap(R.id.lay_sousuo);
        host.tap(R.id.txt_3);
        assertEquals(1, rows("无水葡萄糖采购"));
        // Whitespace alone is rejected like an empty box.
        host.type(R.id.edit, "  ");
        host.tap(R.id.lay_sousuo);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edit, "硬脂酸镁");
        host.tap(R.id.lay_sousuo);
        // A new keyword while on the txt_3 tab must replace the earlier rows, not add to them.
        assertEquals(0, rows("无水葡萄糖采购"));
        assertEquals(1, rows("硬脂酸镁采购"));
        // Going back to the first tab searches the keyword typed now.
        host.tap(R.id.txt_1);
        assertEquals(1, rows("硬脂酸镁采购 | 项目类型： | 辅料 | 项目数量:150"));
        host.tap(R.id.txt_3);
        tapRow("待确认");
        assertTrue(host.top() instanceof WinBidDetailsActivity);
        assertTrue(host.screen().contains("硬脂酸镁采购 | 项目类型： | 辅料 | 项目编号： | P1006"));
    }

    @Test
    public void anAwardWaitingForConfirmationIsAgreedFromItsDetails() {
        main();
        host.tap(R.id.lay4);
        // The pending award is dated yesterday.
        assertEquals(1, rows("硬脂酸镁采购 | 项目类型： | 辅料 | 中标时间：" + day(-1)));
        assertEquals(1, rows("确认状态： | 已同意"));
        tapRow("确认状态： | 待确认");
        assertTrue(host.top() instanceof WinBidDetailsActivity);
        assertTrue(host.screen().contains("中标数量：150.0 | 单价：38"));
        assertTrue(shown(R.id.btn_state_y) && shown(R.id.btn_state_no));
        host.tap(R.id.btn_state_y);
        // The confirm dialog's positive button agrees and its negative button refuses.
        assertTrue(AppHost.dialogText().contains("确认“同意”或者“拒绝”后不可修改，也不可撤回。 | 拒绝 | 同意"));
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("已同意", text(R.id.txt_state));
        // Once agreed, the screen shows today's date, and the buttons and the message are hidden.
        assertTrue(host.screen().contains("投标用户确认状态：已同意  " + day(0)));
        assertFalse(shown(R.id.lay_state) || shown(R.id.txt_msg));
        host.tap(R.id.lay_back);
        // Back reloads the list: the award already agreed plus this one makes two.
        assertEquals(2, rows("确认状态： | 已同意"));
    }

    @Test
    public void aNegotiatedPriceWaitingForConfirmationIsAgreedFromItsDetails() {
        main();
        // The lay5 tab lists negotiated prices.
        host.tap(R.id.lay5);
        assertEquals(1, rows("硬脂酸镁采购 | 项目类型： | 辅料 | 议价时间：" + day(0)));
        tapRow("确认状态： | 待确认");
        assertTrue(host.top() instanceof BargainDetailsActivity);
        assertTrue(host.screen().contains("议价单价：36.5"));
        host.tap(R.id.btn_state_y);
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("已同意", text(R.id.txt_state));
        assertFalse(shown(R.id.lay_state));
        host.tap(R.id.lay_back);
        // The list reloaded on return has no pending record left.
        assertEquals(0, rows("待确认"));
    }

    @Test
    public void refusingSends10AndAConfirmedRecordShowsItsStateWithoutButtons() {
        // Opening by code skips the lists and loads the record straight from the server.
        open(WinBidDetailsActivity.class, "BB1002");
        host.tap(R.id.btn_state_no);
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("已拒绝", text(R.id.txt_state));
        assertFalse(shown(R.id.lay_state));
        // BB1001 is already agreed in the data, so it opens with no buttons.
        open(WinBidDetailsActivity.class, "BB1001");
        assertEquals("已同意", text(R.id.txt_state));
        assertFalse(shown(R.id.lay_state) || shown(R.id.txt_msg));
        open(BargainDetailsActivity.class, "NP1002");
        host.tap(R.id.btn_state_no);
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("已拒绝", text(R.id.txt_state));
        assertFalse(shown(R.id.lay_state));
        open(BargainDetailsActivity.class, "NP1001");
        assertEquals("已同意", text(R.id.txt_state));
        assertFalse(shown(R.id.lay_state) || shown(R.id.txt_msg));
    }

    @Test
    public void aConfirmTheServerRefusesShowsItsMessageAndKeepsTheScreen() {
        // Two copies of the same award are stacked; the top one agrees, and back returns to the
        // lower one, which still shows its buttons.
        open(WinBidDetailsActivity.class, "BB1002");
        // meanwhile the award is agreed elsewhere (here: on a second copy of the screen)
        open(WinBidDetailsActivity.class, "BB1002");
        host.tap(R.id.btn_state_y);
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        host.tap(R.id.lay_back);
        host.tap(R.id.btn_state_no);
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        // The server's refusal message shows as a toast, and the buttons stay.
        assertEquals("当前记录已确认，不可修改", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(R.id.lay_state));
    }

    @Test
    public void aDeliveryShowsItsDataAndTheAwardItCameFrom() {
        main();
        // lay2 opens the tab holding the delivery and settlement entries.
        host.tap(R.id.lay2);
        host.tap(R.id.lay_songhuo);
        assertTrue(host.top() instanceof DeliverGoodsActivity);
        assertEquals(3, rows("无水葡萄糖采购"));
        // The row transferred 15 days ago is the settled delivery.
        tapRow("转入时间：" + day(-15));
        assertTrue(host.top() instanceof DeliverGoodsDetailsActivity);
        assertTrue(host.screen().contains("送货数量：600.0 | 送货单价：12.5"));
        assertEquals("已结算  " + day(-4), text(R.id.txt_sjiesuanstate));
        // v2 switches the details to the award this delivery came from, hiding the other sections.
        host.tap(R.id.v2);
        assertTrue(shown(R.id.lay_zhong) && !shown(R.id.lay_yijia) && !shown(R.id.lay_songhuo));
        assertTrue(host.screen().contains("中标数量：1000.0 | 单价：12.5"));
    }

    @Test
    public void aDeliveryFromANegotiatedPriceShowsTheNegotiationThenTheBid() {
        // D1003 comes from a negotiated price, so v2 shows the negotiation and v3 the original
        // bid.
        open(DeliverGoodsDetailsActivity.class, "D1003");
        host.tap(R.id.v2);
        assertTrue(shown(R.id.lay_yijia) && !shown(R.id.lay_zhong));
        assertTrue(host.screen().contains("议价单价：12.2"));
        host.tap(R.id.v3);
        assertTrue(shown(R.id.lay_tou) && !shown(R.id.lay_yijia));
        assertTrue(host.screen().contains("投标数量：1000"));
        host.tap(R.id.v1);
        assertTrue(shown(R.id.lay_songhuo) && host.screen().contains("送货数量：500.0"));
    }

    @Test
    public void settlementsShowTheirSettlementState() {
        main();
        host.tap(R.id.lay2);
        host.tap(R.id.lay_money);
        assertTrue(host.top() instanceof FinanceActivity);
        // The closing " |" makes the state text end right at the date, so one row cannot match the
        // other.
        assertEquals(1, rows("送货数量： | 600.0 | 单价： | 12.5 | 结算周期： | 现款 | 备货周期： | 7天 | 送货状态： | 已送货  "
                + day(-12) + " | 结算状态： | 已结算  " + day(-4) + " |"));
        assertEquals(1, rows("送货数量： | 400.0 | 单价： | 12.5 | 结算周期： | 现款 | 备货周期： | 7天 | 送货状态： | 已送货  "
                + day(-2) + " | 结算状态： | 待结算 |"));
        assertEquals(2, rows("无水葡萄糖采购"));
    }

    @Test
    public void aSupplierNotYetValidatedIsKeptFromDeliveriesAndSettlements() {
        main();
        // Validation is cleared after the main screen is open, so this checks the value read when
        // tapping.
        PreferencesUtil.putPreferences("U_Validation", false);
        host.tap(R.id.lay2);
        for (int id : new int[]{R.id.lay_songhuo, R.id.lay_money}) {
            // Resetting makes each loop step read its own toast, not the previous one.
            ShadowToast.reset();
            host.tap(id);
            assertEquals("您的信息还未完善审核，请到个人信息查看！", ShadowToast.getTextOfLatestToast());
            assertTrue(host.top() instanceof MainActivity);
        }
    }

    @Test
    public void aRowTappedWhileItsListReloadsIsIgnored() {
        host.launch(DeliverGoodsActivity.class, new Intent());
        // Each list screen and each search tab gets the same check.
        tapWhileReloading();
        host.launch(MyBiddingActivity.class, new Intent());
        tapWhileReloading();
        host.launch(SearchActivity.class, new Intent());
        host.type(R.id.edit, "无水葡萄糖");
        host.tap(R.id.lay_sousuo);
        for (int tab : new int[]{R.id.txt_2, R.id.txt_3, R.id.txt_4, R.id.txt_5}) {
            host.tap(tab);
            tapWhileReloading();
        }
    }

    @Test
    public void theMainAndSearchScreensWorkOnOnceRebuilt() {
        main();
        // After the rebuild, the tabs must still answer taps and load their list.
        host.recreate();
        host.tap(R.id.lay4);
        assertEquals(1, rows("确认状态： | 待确认"));
        host.launch(SearchActivity.class, new Intent());
        host.type(R.id.edit, "无水葡萄糖");
        host.tap(R.id.lay_sousuo);
        host.recreate();
        int tabs = 0;
        for (Fragment tab : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            tabs += tab instanceof SearchBiddingFragment ? 1 : 0;
        }
        // A rebuilt search screen must hold exactly one SearchBiddingFragment.
        assertEquals(1, tabs);
    }

    /**
     * Closes the dialog MainActivity shows on start by tapping txt_canle_dilogSearch.
     */
    private void main() {
        host.launch(MainActivity.class, new Intent());
        host.tap(R.id.txt_canle_dilogSearch);
    }

    private void open(Class<? extends android.app.Activity> screen, String code) {
        host.launch(screen, new Intent().putExtra("code", code));
    }

    /**
     * LocalDate.toString gives year-month-day, so day(-1) is yesterday in that form.
     */
    private static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    /**
     * Needs a shown AlertDialog; settle then lets the request the button sends be answered.
     */
    private void dialogButton(int which) {
        ((AlertDialog) AppHost.dialog()).getButton(which).performClick();
        host.settle();
    }

    /** Pulls the shown list down and taps its first row before the new page is in. */
    private void tapWhileReloading() {
        int before = rowViews().size();
        Activity screen = host.top();
        // Starts with the activity if it handles refresh; a visible fragment that handles it takes
        // over below.
        SwipeRefreshLayout.OnRefreshListener list = screen instanceof SwipeRefreshLayout.OnRefreshListener
                ? (SwipeRefreshLayout.OnRefreshListener) screen : null;
        for (Fragment tab : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            list = tab.isVisible() && tab instanceof SwipeRefreshLayout.OnRefreshListener
                    ? (SwipeRefreshLayout.OnRefreshListener) tab : list;
        }
        // onRefresh is called without settling, so the reload is still running when the row is
        // tapped.
        list.onRefresh();
        rowViews().get(0).performClick();
        host.settle();
        // The tap must open nothing, and the reloaded list must have the same row count as before.
        assertTrue(screen.getLocalClassName(), before > 0 && host.top() == screen);
        assertEquals(screen.getLocalClassName(), before, rowViews().size());
    }

    private boolean shown(int id) {
        // isShown is false if the view or any ancestor is not visible.
        return host.top().findViewById(id).isShown();
    }

    private String text(int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    /** How many rows of the list on screen show this text. */
    private int rows(String text) {
        int n = 0;
        for (View row : rowViews()) {
            // Counts every row containing the text, not just the first.
            n += AppHost.texts(row).contains(text) ? 1 : 0;
        }
        return n;
    }

    private void tapRow(String text) {
        for (View row : rowViews()) {
            // Taps only the first matching row, then settles so the opened screen can load.
            if (AppHost.texts(row).contains(text)) {
                row.performClick();
                host.settle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private List<View> rowViews() {
        List<View> out = new ArrayList<>();
        // Only rows the RecyclerView has laid out are its children, which is why the screen is
        // tall.
        RecyclerView list = shownList(host.top().getWindow().getDecorView());
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    private static RecyclerView shownList(View view) {
        // A depth-first search returns the first shown RecyclerView; hidden tabs' lists are
        // skipped.
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // Null when none is shown, and rowViews then fails on it.
        return null;
    }
}
