/*
 * Robolectric tests of the projects list, the bid form and the my-bids tab, driven through an
 * AppHost instance that launches activities and taps or types into views by id, with settle()
 * called before the screen is read. Each test starts signed in, usually opens the main screen with
 * main(), and acts as a user would. It then checks the shown tab's adapter data and row views, the
 * latest toast, the open dialog, the top activity, and what the object from AppHost.server() holds
 * in calls, bids, projects and users. The helpers find the shown tab's RecyclerView through the
 * fragment manager, so they work on whichever tab is visible. They read a row only after scrolling
 * to it and settling, because a RecyclerView binds views just for positions on screen.
 */
package com.garnevik.tender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garnevik.tender.act.BiddingDataActivity;
import com.garnevik.tender.act.BiddingDetailsActivity;
import com.garnevik.tender.act.LoginActivity;
import com.garnevik.tender.act.UserDataActivity;
import com.garnevik.tender.act.WebActivity;
import com.garnevik.tender.bean.BiddingBean;
import com.garnevik.tender.bean.MyBiddingBean;
import com.garnevik.tender.frt.BiddingFragment;
import com.garnevik.tender.frt.MyFragment;
import com.garnevik.tender.utils.pic.ImgePagerActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class ProjectsBidsTest {
    /**
     * Toast text expected each time a gated tab or list filter is tapped while the user's profile
     * is not validated.
     */
    private static final String GATE = "您的信息还未完善审核，请到个人信息查看！";
    /**
     * JUnit 4 makes a new test instance for each test, so each test gets its own AppHost; serve,
     * signIn, server and dialog are called on the class instead.
     */
    private final AppHost host = new AppHost();

    /**
     * Runs before every test, serving first and then signing in, so each test starts as the
     * account 13800138000.
     */
    @Before
    public void serve() throws Exception {
        AppHost.serve();
        AppHost.signIn("13800138000", "abc12345");
    }

    @Test
    public void projectsListShowsTheServersRowsAndItsFiltersChangeThem() {
        main();
        // All nine projects, in the order the server's list gives them.
        assertEquals(Arrays.asList("预胶化淀粉采购", "乳糖原料采购", "药用铝箔采购", "微晶纤维素采购", "维生素C原料采购",
                "羟丙甲纤维素采购", "硬脂酸镁采购", "无水葡萄糖采购", "PVC硬片采购"), names());
        // txt_2 after txt_0 shows rows that txt_0 had left out, and txt_1 brings all nine back, so
        // each filter tap replaces the adapter's data instead of narrowing what is shown.
        host.tap(R.id.txt_0);
        assertEquals(Arrays.asList("药用铝箔采购", "PVC硬片采购"), names());
        host.tap(R.id.txt_2);
        assertEquals(Arrays.asList("乳糖原料采购", "微晶纤维素采购"), names());
        host.tap(R.id.txt_1);
        assertEquals(9, names().size());
        // a tab tapped before the last one's rows are in: only the new tab's rows show
        host.top().findViewById(R.id.txt_0).performClick();
        host.tap(R.id.txt_2);
        assertEquals(Arrays.asList("乳糖原料采购", "微晶纤维素采购"), names());
    }

    @Test
    public void endedProjectRowOpensItsDetails() {
        main();
        tapRow("无水葡萄糖采购");
        assertTrue(host.top() instanceof BiddingDetailsActivity);
        shows("无水葡萄糖采购", "P1005", "项目数量：1000", "账期结算：支持 月结");
        // The server object records each request as a method and path string, which is what this
        // looks for.
        assertTrue(AppHost.server().calls.contains("GET Project/Details"));
    }

    @Test
    public void enteringABidReachesTheServerAndMarksTheRow() throws Exception {
        main();
        tapRow("微晶纤维素采购");
        // Closes the tips dialog the form opens with; the fields lie under it.
        host.tap(R.id.txt_ok);
        // Contact and phone are not typed: the form comes with them filled, and the stored bid's
        // B_Contacts shows the name that was sent.
        host.type(R.id.edit_num, "2000");
        host.type(R.id.edit_zhouqi, "7天");
        host.type(R.id.edit_now_money, "21.5");
        // Both dates take today, which is why B_EndTime is expected to equal LocalDate.now().
        pickDate(R.id.txt_start_time);
        pickDate(R.id.txt_end_time);
        host.tap(R.id.button_comit);
        assertEquals("投标成功", ShadowToast.getTextOfLatestToast());
        // row() searches host.top(), so this also requires the form to have closed back to the
        // main screen.
        assertEquals("已竞标", text(row("微晶纤维素采购"), R.id.txt_jb));
        // A new row for it, as the reloaded list may make one: the label must not keep the layout's white.
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<?, BaseViewHolder> rows = (BaseQuickAdapter<?, BaseViewHolder>) adapter();
        int position = names().indexOf("微晶纤维素采购");
        // A holder made here has never been bound, so its text colour comes only from this
        // bindViewHolder call, not from a recycled view.
        BaseViewHolder fresh = rows.createViewHolder(list(), rows.getItemViewType(position));
        rows.bindViewHolder(fresh, position);
        assertEquals(host.top().getColor(R.color.c_99), ((TextView) fresh.getView(R.id.txt_jb)).getCurrentTextColor());
        // Index 4: the account's four earlier bids, which the my-bids tab lists, come first, so
        // the new one is expected at the fifth place.
        JsonObject bid = AppHost.server().bids.get(4).getAsJsonObject();
        assertEquals(Arrays.asList("P1002", "张伟", "2000", "21.5", LocalDate.now().toString()), Arrays.asList(
                s(bid, "P_Code"), s(bid, "B_Contacts"), s(bid, "B_Number"), s(bid, "B_CashPrice"), s(bid, "B_EndTime")));
    }

    @Test
    public void myBidOpensWithItsValuesAndAnEditReachesTheServer() throws Exception {
        main();
        host.tap(R.id.lay3);
        tapRow("维生素C原料采购");
        // The form opens filled from the chosen bid, and its submit button reads 修改.
        assertEquals(Arrays.asList("500", "56.8", "5天", "修改"), Arrays.asList(text(R.id.edit_num),
                text(R.id.edit_now_money), text(R.id.edit_zhouqi), text(R.id.button_comit)));
        host.type(R.id.edit_zhouqi, "3天");
        host.tap(R.id.button_comit);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, names().size());
        assertEquals("备货周期：3天", text(row("维生素C原料采购"), R.id.txt_num_zhouqi2));
        JsonObject bid = AppHost.server().bids.get(3).getAsJsonObject();
        // B_AccountPrice keeps its stored 58 since only the lead time was typed, and B_StartTime
        // is expected to be today although no date was picked.
        assertEquals(Arrays.asList("3天", "56.8", "58", LocalDate.now().toString()), Arrays.asList(
                s(bid, "B_LeadTime"), s(bid, "B_CashPrice"), s(bid, "B_AccountPrice"), s(bid, "B_StartTime")));
    }

    @Test
    public void deletingADeletableBidRemovesItsRow() {
        main();
        host.tap(R.id.lay3);
        row("维生素C原料采购").performLongClick();
        // The long press on a deletable bid asks first, naming the project in the dialog.
        assertTrue(AppHost.dialogText().contains("确定要删除已投标项目维生素C原料采购吗?"));
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.server().calls.contains("DELETE Bid/Delete"));
        // Three of the four names remain, in their order.
        assertEquals(Arrays.asList("羟丙甲纤维素采购", "硬脂酸镁采购", "无水葡萄糖采购"), names());
    }

    @Test
    public void tabsThreeToFiveAndTheListButtonsWaitForTheValidatedProfile() throws Exception {
        // The user record is changed first and signIn called again, so the session starts from the
        // unvalidated profile.
        AppHost.server().users.get(0).getAsJsonObject().addProperty("U_Validation", false);
        AppHost.signIn("13800138000", "abc12345");
        main();
        // With that profile, the main screen puts UserDataActivity on top; finishing it and
        // settling brings MainActivity back for the tab taps.
        assertTrue(host.top() instanceof UserDataActivity);
        host.top().finish();
        host.settle();
        for (int tab : new int[]{R.id.lay3, R.id.lay4, R.id.lay5}) {
            // Reset before each tap so the assertion sees this tap's toast, not one left by the
            // tab before.
            ShadowToast.reset();
            host.tap(tab);
            assertEquals(GATE, ShadowToast.getTextOfLatestToast());
        }
        // No gated tab added a fragment.
        assertEquals(Collections.singletonList(BiddingFragment.class), fragments());
        ShadowToast.reset();
        host.tap(R.id.txt_2);
        assertEquals(GATE, ShadowToast.getTextOfLatestToast());
        // The refused filter must not reach the server: no list request is recorded at all.
        assertFalse(AppHost.server().calls.contains("GET Project/List"));
        host.tap(R.id.lay2);
        assertEquals(Arrays.asList(BiddingFragment.class, MyFragment.class), fragments());
    }

    @Test
    public void tappingAPhotoOpensTheViewerAtItWithTheProjectsPhotos() {
        main();
        tapRow("硬脂酸镁采购");
        RecyclerView grid = host.top().findViewById(R.id.recyclerview);
        // Position 1 is the second photo; the viewer must open at that same index.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        host.settle();
        assertTrue(host.top() instanceof ImgePagerActivity);
        assertEquals(1, ((ViewPager) host.top().findViewById(R.id.pager)).getCurrentItem());
        // Photo addresses are the tender.api system property, then Upload/ and the file name.
        String base = System.getProperty("tender.api") + "Upload/";
        assertEquals(Arrays.asList(base + "p_green.png", base + "p_blue.png"),
                host.top().getIntent().getStringArrayListExtra(ImgePagerActivity.INTENT_IMGURLS));
    }

    @Test
    public void bidFormPopsTheTipsPage() {
        main();
        tapRow("乳糖原料采购");
        WebView tips = AppHost.dialog().findViewById(R.id.webView_agreement);
        assertEquals(System.getProperty("tender.api") + "Tips", shadowOf(tips).getLastLoadedUrl());
        host.tap(R.id.txt_ok);
        assertNull(AppHost.dialog());
    }

    @Test
    public void logInOpensTheAgreementAndPrivacyPages() {
        host.launch(LoginActivity.class, new Intent());
        host.tap(R.id.txt_xieyi);
        // Each link opens WebActivity with its title and a fixed address, not one built from
        // tender.api.
        assertEquals(Arrays.asList("用户协议", "http://www.tender.example/Agreement"), page());
        host.tap(R.id.lay_back);
        host.tap(R.id.txt_yinsi);
        assertEquals(Arrays.asList("隐私政策", "http://www.tender.example/Privacy"), page());
    }

    @Test
    public void rowsFollowTheProjectStateAndTapsBranchOnIt() {
        main();
        assertEquals(Arrays.asList("未开始", "竞标", "已竞标"), Arrays.asList(
                text(row("预胶化淀粉采购"), R.id.txt_jb), text(row("微晶纤维素采购"), R.id.txt_jb),
                text(row("维生素C原料采购"), R.id.txt_jb)));
        View ended = row("无水葡萄糖采购");
        // The ended row hides its label with INVISIBLE, which keeps its space, and shows the
        // expired image.
        assertEquals(Arrays.asList(View.INVISIBLE, View.VISIBLE), Arrays.asList(
                ended.findViewById(R.id.txt_jb).getVisibility(), ended.findViewById(R.id.img_guoqi).getVisibility()));
        tapRow("维生素C原料采购");
        assertEquals("当前项目您已经竞标过啦！", ShadowToast.getTextOfLatestToast());
        tapRow("药用铝箔采购");
        assertEquals("当前项目不能竞标", ShadowToast.getTextOfLatestToast());
        tapRow("预胶化淀粉采购");
        // A not-started project opens nothing, so MainActivity stays on top.
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void chosenFilterOutlivesAReturnAndOnePageEndsLoadMore() {
        main();
        host.tap(R.id.txt_0);
        tapRow("PVC硬片采购");
        shows("账期结算：不支持");
        host.tap(R.id.lay_back);
        assertEquals(Arrays.asList("药用铝箔采购", "PVC硬片采购"), names());
        int calls = AppHost.server().calls.size();
        host.tap(R.id.txt_0);
        // Tapping the filter already chosen sends no request, so the count of recorded calls is
        // unchanged.
        assertEquals(calls, AppHost.server().calls.size());
        // Both rows come in one page, so the load-more module is at End.
        assertEquals(LoadMoreStatus.End, adapter().getLoadMoreModule().getLoadMoreStatus());
    }

    @Test
    public void bidFormChecksEachRequiredFieldAndStaysOpenWhenTheServerRefuses() throws Exception {
        main();
        tapRow("微晶纤维素采购");
        host.tap(R.id.txt_ok);
        // Contact and phone come filled, so each is emptied to reach its check; each submit then
        // shows the toast of the first field still missing, in a fixed order.
        host.type(R.id.edit_name, "");
        assertEquals("联系人不能为空", submit());
        host.type(R.id.edit_name, "张伟");
        host.type(R.id.edit_phone, "");
        assertEquals("联系电话不能为空", submit());
        host.type(R.id.edit_phone, "13800138000");
        assertEquals("投标数量不能为空", submit());
        host.type(R.id.edit_num, "2000");
        assertEquals("备货周期不能为空", submit());
        host.type(R.id.edit_zhouqi, "7天");
        assertEquals("现款结算价格和账期结算价格不能同时为空", submit());
        // Only the account price is typed: one of the two prices passes this check.
        host.type(R.id.edit_zhangdan_money, "22");
        assertEquals("开始有效期不能为空", submit());
        pickDate(R.id.txt_start_time);
        assertEquals("结束有效期不能为空", submit());
        pickDate(R.id.txt_end_time);
        assertFalse(AppHost.server().calls.contains("POST Bid/Add"));
        // With every field valid, the project's end time is moved to yesterday on the server; the
        // submit is then refused and the form stays open.
        AppHost.server().projects.get(1).getAsJsonObject().addProperty("P_EndTime", LocalDate.now().minusDays(1).toString());
        assertEquals("当前项目不能竞标", submit());
        assertTrue(host.top() instanceof BiddingDataActivity);
    }

    @Test
    public void lockedBidIsReadOnlyAndShowsWhyItWasRefused() {
        main();
        host.tap(R.id.lay3);
        tapRow("羟丙甲纤维素采购");
        shows("未通过", "报价高于本次采购预算");
        assertEquals("不可修改", text(R.id.button_comit));
        // Submit, quantity, cash price, start date and a radio button must all be disabled.
        for (int id : new int[]{R.id.button_comit, R.id.edit_num, R.id.edit_now_money, R.id.txt_start_time,
                R.id.radiobutton_2}) {
            assertFalse(host.top().findViewById(id).isEnabled());
        }
    }

    @Test
    public void undeletableBidOnlyToastsAndCancelKeepsTheRow() {
        main();
        host.tap(R.id.lay3);
        row("无水葡萄糖采购").performLongClick();
        host.settle();
        assertEquals("当前项目不可删除", ShadowToast.getTextOfLatestToast());
        // An undeletable bid gives only a toast: no dialog opens.
        assertNull(AppHost.dialog());
        row("维生素C原料采购").performLongClick();
        button(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(AppHost.server().calls.contains("DELETE Bid/Delete"));
        assertEquals(4, names().size());
    }

    /** Opens the main screen as a signed-in user finds it, with the update prompt closed. */
    private void main() {
        host.launch(MainActivity.class, new Intent());
        host.tap(R.id.txt_canle_dilogSearch);
    }

    /** The list of the main screen's shown tab. */
    private RecyclerView list() {
        // The first fragment that is neither hidden nor without a view is taken as the shown tab.
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        // An AssertionError names the cause when no tab is shown, instead of a later
        // NullPointerException.
        throw new AssertionError("no tab shown");
    }

    private BaseQuickAdapter<?, ?> adapter() {
        return (BaseQuickAdapter<?, ?>) list().getAdapter();
    }

    /**
     * Items that are not BiddingBean.ListBean are cast to MyBiddingBean.ListBean, so an item of a
     * third type fails with a ClassCastException.
     */
    private List<String> names() {
        List<String> out = new ArrayList<>();
        for (Object o : adapter().getData()) {
            out.add(o instanceof BiddingBean.ListBean ? ((BiddingBean.ListBean) o).getP_Name()
                    : ((MyBiddingBean.ListBean) o).getB_PName());
        }
        return out;
    }

    private View row(String name) {
        // indexOf gives the first match; a name not in the list gives -1, for which
        // findViewHolderForAdapterPosition returns null and the call fails with a
        // NullPointerException.
        int i = names().indexOf(name);
        // Scrolling and settling first lets the RecyclerView lay out and bind the row.
        list().scrollToPosition(i);
        host.settle();
        return list().findViewHolderForAdapterPosition(i).itemView;
    }

    private void tapRow(String name) {
        row(name).performClick();
        host.settle();
    }

    private List<Class<?>> fragments() {
        List<Class<?>> out = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            // Only this app's fragment classes are kept, so fragments of other packages leave the
            // comparisons untouched.
            if (f.getClass().getName().startsWith("com.garnevik")) {
                out.add(f.getClass());
            }
        }
        return out;
    }

    private String text(int id) {
        // Searches the top activity's own window; views in a dialog's window are not found here.
        return text(host.top().getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void shows(String... texts) {
        for (String text : texts) {
            assertTrue(text, host.screen().contains(text));
        }
    }

    private String submit() {
        // Resetting first makes a null result mean this submit showed no toast, instead of
        // returning an older one.
        ShadowToast.reset();
        host.tap(R.id.button_comit);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the date picker of the field and takes the date it offers (today). */
    private void pickDate(int field) {
        host.tap(field);
        button(DialogInterface.BUTTON_POSITIVE);
    }

    private void button(int which) {
        ((AlertDialog) AppHost.dialog()).getButton(which).performClick();
        host.settle();
    }

    private List<String> page() {
        assertTrue(host.top() instanceof WebActivity);
        return Arrays.asList(text(R.id.txt_title),
                shadowOf((WebView) host.top().findViewById(R.id.webView_agreement)).getLastLoadedUrl());
    }

    private static String s(JsonObject o, String key) {
        // A missing key makes get() return null and the call fail; getAsString gives a number as
        // its text, so 21.5 becomes "21.5".
        return o.get(key).getAsString();
    }
}
