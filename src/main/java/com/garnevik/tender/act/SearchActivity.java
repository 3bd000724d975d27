/*
 * Runs a search screen with a keyword box and a row of six tabs, each backed by its own fragment
 * inside the framelayout container. A tab tap goes through onViewClicked to isIndex, which has
 * showFragment hide every fragment created so far and then show or lazily add the chosen one, and
 * then recolors the tab labels and indicator views. indexNum is the shared state naming the
 * current tab; it starts at 1 and changes only after isIndex returns. The keyword comes from
 * getEditKeWord and reaches fragments as a Bundle under "key", followed by initHttp on fragments
 * that already exist. searchData, started from the search button or the keyboard's search action,
 * repeats that hand-off for the current tab only.
 */
package com.garnevik.tender.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.garnevik.tender.R;
import com.garnevik.tender.base.MyBaseActivity;
import com.garnevik.tender.frt.SearchBargainBidFragment;
import com.garnevik.tender.frt.SearchBidFragment;
import com.garnevik.tender.frt.SearchBiddingFragment;
import com.garnevik.tender.frt.SearchDeliverFGoodsFragment;
import com.garnevik.tender.frt.SearchFinanceFragment;
import com.garnevik.tender.frt.SearchWinBidFragment;

/**
 * Keeps one field per tab fragment, so each tab's fragment is hidden and shown again rather than
 * removed and rebuilt when the user switches tabs.
 */
public class SearchActivity extends MyBaseActivity {
    /**
     * Closes the search screen whenever the base activity invokes its login callback; nothing
     * typed or loaded here is kept.
     */
    @Override
    public void onloginCallBack() {
        finish();
    }

    RelativeLayout layBack;
    RelativeLayout laySousuo;
    /**
     * Labels txt1 to txt6 pair by number with indicator views view1 to view6 and with the tab
     * indices 1 to 6 used by isIndex, showFragment and searchData.
     */
    TextView txt1;
    TextView txt2;
    TextView txt3;
    TextView txt4;
    TextView txt5;
    TextView txt6;
    View view1;
    View view2;
    View view3;
    View view4;
    View view5;
    View view6;
    FrameLayout frameLayout;
    EditText edit;
    private FragmentManager manager;
    private FragmentTransaction transaction;
    /**
     * Each tab fragment stays null until its tab is first selected. showFragment creates it then,
     * and the field keeps it so later calls can hide, show and refresh the same instance.
     */
    private SearchBiddingFragment searchBiddingFragment;
    private SearchBidFragment searchBidFragment;
    private SearchWinBidFragment searchWinBidFragment;
    private SearchBargainBidFragment searchBargainBidFragment;
    private SearchDeliverFGoodsFragment searchDeliverFGoodsFragment;
    private SearchFinanceFragment searchFinanceFragment;
    /**
     * Selected tab, 1 to 6. Starting at 1 makes onCreate open the first tab. onViewClicked writes
     * it only after isIndex has switched fragments, and searchData reads it to pick which fragment
     * to refresh.
     */
    private int indexNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No tab fragment is restored from saved state: onCreate adds the first tab's own, and a
        // restored one would lie unreferenced under it.
        super.onCreate(null);
        setContentView(R.layout.activity_search);
        layBack = (RelativeLayout) findViewById(R.id.lay_back);
        laySousuo = (RelativeLayout) findViewById(R.id.lay_sousuo);
        txt1 = (TextView) findViewById(R.id.txt_1);
        txt2 = (TextView) findViewById(R.id.txt_2);
        txt3 = (TextView) findViewById(R.id.txt_3);
        txt4 = (TextView) findViewById(R.id.txt_4);
        txt5 = (TextView) findViewById(R.id.txt_5);
        txt6 = (TextView) findViewById(R.id.txt_6);
        view1 = (View) findViewById(R.id.view_1);
        view2 = (View) findViewById(R.id.view_2);
        view3 = (View) findViewById(R.id.view_3);
        view4 = (View) findViewById(R.id.view_4);
        view5 = (View) findViewById(R.id.view_5);
        view6 = (View) findViewById(R.id.view_6);
        frameLayout = (FrameLayout) findViewById(R.id.framelayout);
        edit = (EditText) findViewById(R.id.edit);
        // Every clickable view forwards to the single onViewClicked, which tells them apart by
        // view id.
        findViewById(R.id.txt_6).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { onViewClicked(v); } });
        findViewById(R.id.txt_5).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { onViewClicked(v); } });
        findViewById(R.id.txt_4).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { onViewClicked(v); } });
        findViewById(R.id.txt_3).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { onViewClicked(v); } });
        findViewById(R.id.txt_2).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { onViewClicked(v); } });
        findViewById(R.id.txt_1).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { onViewClicked(v); } });
        findViewById(R.id.lay_sousuo).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { onViewClicked(v); } });
        findViewById(R.id.lay_back).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { onViewClicked(v); } });

        // Status bar is set to white with dark icons and text, and fitsSystemWindows keeps the
        // layout below it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // The manager must be set before isIndex runs, because showFragment begins its transaction
        // on it. This first call adds the tab 1 fragment with whatever the edit box holds at that
        // point.
        manager = getSupportFragmentManager();
        isIndex(indexNum);
        //edit监听
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; other editor actions are
                // ignored. Returning false reports the action as not handled by this listener.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchData();
                }
                return false;
            }
        });
    }

    /**
     * Switches to tab index: fragments first, then labels and indicators. It does not write
     * indexNum; callers do that afterwards. An index outside 1 to 6 hides every fragment, shows
     * none and leaves the tab styling unchanged.
     */
    private void isIndex(int index) {
        showFragment(index);
        switch (index) {
            case 1:
                // Selected label gets c_zhuti and the other five get c_99. Only the matching
                // indicator is VISIBLE. INVISIBLE rather than GONE keeps the hidden indicators'
                // space, so the tab row does not shift between tabs.
                txt1.setTextColor(getResources().getColor(R.color.c_zhuti));
                txt2.setTextColor(getResources().getColor(R.color.c_99));
                txt3.setTextColor(getResources().getColor(R.color.c_99));
                txt4.setTextColor(getResources().getColor(R.color.c_99));
                txt5.setTextColor(getResources().getColor(R.color.c_99));
                txt6.setTextColor(getResources().getColor(R.color.c_99));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                view4.setVisibility(View.INVISIBLE);
                view5.setVisibility(View.INVISIBLE);
                view6.setVisibility(View.INVISIBLE);
                break;
            // Cases 2 to 6 repeat the same pattern, moving the highlight and the visible indicator
            // to their own label and view.
            case 2:
                txt1.setTextColor(getResources().getColor(R.color.c_99));
                txt2.setTextColor(getResources().getColor(R.color.c_zhuti));
                txt3.setTextColor(getResources().getColor(R.color.c_99));
                txt4.setTextColor(getResources().getColor(R.color.c_99));
                txt5.setTextColor(getResources().getColor(R.color.c_99));
                txt6.setTextColor(getResources().getColor(R.color.c_99));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.INVISIBLE);
                view4.setVisibility(View.INVISIBLE);
                view5.setVisibility(View.INVISIBLE);
                view6.setVisibility(View.INVISIBLE);
                break;
            case 3:
                txt1.setTextColor(getResources().getColor(R.color.c_99));
                txt2.setTextColor(getResources().getColor(R.color.c_99));
                txt3.setTextColor(getResources().getColor(R.color.c_zhuti));
                txt4.setTextColor(getResources().getColor(R.color.c_99));
                txt5.setTextColor(getResources().getColor(R.color.c_99));
                txt6.setTextColor(getResources().getColor(R.color.c_99));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.VISIBLE);
                view4.setVisibility(View.INVISIBLE);
                view5.setVisibility(View.INVISIBLE);
                view6.setVisibility(View.INVISIBLE);
                break;
            case 4:
                txt1.setTextColor(getResources().getColor(R.color.c_99));
                txt2.setTextColor(getResources().getColor(R.color.c_99));
                txt3.setTextColor(getResources().getColor(R.color.c_99));
                txt4.setTextColor(getResources().getColor(R.color.c_zhuti));
                txt5.setTextColor(getResources().getColor(R.color.c_99));
                txt6.setTextColor(getResources().getColor(R.color.c_99));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                view4.setVisibility(View.VISIBLE);
                view5.setVisibility(View.INVISIBLE);
                view6.setVisibility(View.INVISIBLE);
                break;
            case 5:
                txt1.setTextColor(getResources().getColor(R.color.c_99));
                txt2.setTextColor(getResources().getColor(R.color.c_99));
                txt3.setTextColor(getResources().getColor(R.color.c_99));
                txt4.setTextColor(getResources().getColor(R.color.c_99));
                txt5.setTextColor(getResources().getColor(R.color.c_zhuti));
                txt6.setTextColor(getResources().getColor(R.color.c_99));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                view4.setVisibility(View.INVISIBLE);
                view5.setVisibility(View.VISIBLE);
                view6.setVisibility(View.INVISIBLE);
                break;
            case 6:
                txt1.setTextColor(getResources().getColor(R.color.c_99));
                txt2.setTextColor(getResources().getColor(R.color.c_99));
                txt3.setTextColor(getResources().getColor(R.color.c_99));
                txt4.setTextColor(getResources().getColor(R.color.c_99));
                txt5.setTextColor(getResources().getColor(R.color.c_99));
                txt6.setTextColor(getResources().getColor(R.color.c_zhuti));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                view4.setVisibility(View.INVISIBLE);
                view5.setVisibility(View.INVISIBLE);
                view6.setVisibility(View.VISIBLE);
                break;
        }
    }

    //Fragment的显示与隐藏
    private void showFragment(int index) {
        // A fresh transaction is started on every call, because one that has been committed cannot
        // be reused.
        transaction = manager.beginTransaction();
        //首先需要将创建好的所有fragment都隐藏起来，不能全部显示在屏幕上
        if (searchBiddingFragment != null) {
            transaction.hide(searchBiddingFragment);
        }
        if (searchBidFragment != null) {
            transaction.hide(searchBidFragment);
        }
        if (searchWinBidFragment != null) {
            transaction.hide(searchWinBidFragment);
        }
        if (searchBargainBidFragment != null) {
            transaction.hide(searchBargainBidFragment);
        }
        if (searchDeliverFGoodsFragment != null) {
            transaction.hide(searchDeliverFGoodsFragment);
        }
        if (searchFinanceFragment != null) {
            transaction.hide(searchFinanceFragment);
        }

        // Every created fragment is hidden at this point in the transaction. The chosen one is
        // then shown again if it exists, or created and added to the framelayout container if it
        // does not.
        switch (index) {
            case 1:
                //然后给各个创建的fragment设置对应的代码显示
                if (searchBiddingFragment != null) {
                    // Existing fragment: its arguments are replaced with a new Bundle holding the
                    // current keyword, and initHttp is called at once. So returning to a tab
                    // reruns its search, even when the keyword is unchanged or empty.
                    transaction.show(searchBiddingFragment);
                    Bundle searchActivityData = new Bundle();
                    searchActivityData.putString("key", getEditKeWord());
                    searchBiddingFragment.setArguments(searchActivityData);
                    searchBiddingFragment.initHttp();
                } else {
                    // First visit: the fragment is added with its keyword arguments set before the
                    // transaction commits. initHttp is not called in this branch, so the new
                    // fragment receives the keyword only through its arguments.
                    searchBiddingFragment = new SearchBiddingFragment();
                    transaction.add(R.id.framelayout, searchBiddingFragment);
                    Bundle searchActivityData = new Bundle();
                    searchActivityData.putString("key", getEditKeWord());
                    searchBiddingFragment.setArguments(searchActivityData);
                }
                break;
            case 2:
                // Tabs 2 to 6 follow the tab 1 pattern, each with its own fragment field.
                if (searchBidFragment != null) {
                    transaction.show(searchBidFragment);
                    Bundle searchActivityData = new Bundle();
                    searchActivityData.putString("key", getEditKeWord());
                    searchBidFragment.setArguments(searchActivityData);
                    searchBidFragment.initHttp();
                } else {
                    searchBidFragment = new SearchBidFragment();
                    transaction.add(R.id.framelayout, searchBidFragment);
                    Bundle searchActivityData = new Bundle();
                    searchActivityData.putString("key", getEditKeWord());
                    searchBidFragment.setArguments(searchActivityData);
                }
                break;
            case 3:
                if (searchWinBidFragment != null) {
                    transaction.show(searchWinBidFragment);
                    Bundle searchActivityData = new Bundle();
                    searchActivityData.putString("key", getEditKeWord());
                    searchWinBidFragment.setArguments(searchActivityData);
                    searchWinBidFragment.initHttp();

                } else {
                    searchWinBidFragment = new SearchWinBidFragment();
                    transaction.add(R.id.framelayout, searchWinBidFragment);
                    Bundle searchActivityData = new Bundle();
                    searchActivityData.putString("key", getEditKeWord());
                    searchWinBidFragment.setArguments(searchActivityData);
                }
                break;
            case 4:
                if (searchBargainBidFragment != null) {
                    transaction.show(searchBargainBidFragment);
                    Bundle searchActivityData = new Bundle();
                    searchActivityData.putString("key", getEditKeWord());
                    searchBargainBidFragment.setArguments(searchActivityData);
                    searchBargainBidFragment.initHttp();

                } else {
                    searchBargainBidFragment = new SearchBargainBidFragment();
                    transaction.add(R.id.framelayout, searchBargainBidFragment);
                    Bundle searchActivityData = new Bundle();
                    searchActivityData.putString("key", getEditKeWord());
                    // Logs the keyword passed to a newly created tab 4 fragment, with a "---2"
                    // suffix.
                    Log.i("--->", getEditKeWord() + "---2");
                    searchBargainBidFragment.setArguments(searchActivityData);
                }
                break;
            case 5:
                if (searchDeliverFGoodsFragment != null) {
                    transaction.show(searchDeliverFGoodsFragment);
                    Bundle searchActivityData = new Bundle();
                    searchActivityData.putString("key", getEditKeWord());
                    searchDeliverFGoodsFragment.setArguments(searchActivityData);
                    searchDeliverFGoodsFragment.initHttp();

                } else {
                    searchDeliverFGoodsFragment = new SearchDeliverFGoodsFragment();
                    transaction.add(R.id.framelayout, searchDeliverFGoodsFragment);
                    Bundle searchActivityData = new Bundle();
                    searchActivityData.putString("key", getEditKeWord());
                    searchDeliverFGoodsFragment.setArguments(searchActivityData);
                }
                break;
            case 6:
                if (searchFinanceFragment != null) {
                    transaction.show(searchFinanceFragment);
                    Bundle searchActivityData = new Bundle();
                    searchActivityData.putString("key", getEditKeWord());
                    searchFinanceFragment.setArguments(searchActivityData);
                    searchFinanceFragment.initHttp();

                } else {
                    searchFinanceFragment = new SearchFinanceFragment();
                    transaction.add(R.id.framelayout, searchFinanceFragment);
                    Bundle searchActivityData = new Bundle();
                    searchActivityData.putString("key", getEditKeWord());
                    searchFinanceFragment.setArguments(searchActivityData);
                }
                break;
        }
        // commitAllowingStateLoss does not throw if the activity's state has already been saved.
        // In that case the hide, show or add may be lost if the activity is later restored. The
        // commit runs asynchronously, so a newly added fragment is attached afterwards rather than
        // here.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Dispatches on view id. Back closes the screen, the search button runs searchData, and each
     * tab label switches to its index. The checks are separate ifs, but any one view matches only
     * one id.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lay_back) {
            finish();
        }
        if (id == R.id.lay_sousuo) {
            searchData();
        }
        // Tapping the tab already shown returns early, so it neither builds a transaction nor
        // calls initHttp again.
        if (id == R.id.txt_1) {
            if (indexNum == 1) {
                return;
            }
            // isIndex runs before indexNum changes. For example, with indexNum 2, tapping txt_5
            // calls isIndex(5), which hides fragment 2 and creates or shows fragment 5, and only
            // then sets indexNum to 5.
            isIndex(1);
            indexNum = 1;
        }
        if (id == R.id.txt_2) {
            if (indexNum == 2) {
                return;
            }
            isIndex(2);
            indexNum = 2;
        }
        if (id == R.id.txt_3) {
            if (indexNum == 3) {
                return;
            }
            isIndex(3);
            indexNum = 3;
        }
        if (id == R.id.txt_4) {
            if (indexNum == 4) {
                return;
            }
            isIndex(4);
            indexNum = 4;
        }
        if (id == R.id.txt_5) {
            if (indexNum == 5) {
                return;
            }
            isIndex(5);
            indexNum = 5;
        }
        if (id == R.id.txt_6) {
            if (indexNum == 6) {
                return;
            }
            isIndex(6);
            indexNum = 6;
        }
    }

    /**
     * Refreshes only the current tab's fragment with the trimmed keyword. Other tabs pick up the
     * new keyword when they are next selected through showFragment.
     */
    private void searchData() {
        // Rejects a blank keyword with a toast saying the search content cannot be empty. For
        // example, a box holding only spaces trims to an empty string and sends no request. Tab
        // switches through showFragment skip this check.
        if (TextUtils.isEmpty(getEditKeWord())) {
            ToastUtils.show("搜索内容不能为空");
            return;
        }
        // The field for indexNum is non-null here. Tab 1's fragment is created in onCreate, and
        // every other tab's fragment is assigned in showFragment before indexNum is set to that
        // tab.
        switch (indexNum) {
            case 1:
                Bundle searchActivityData = new Bundle();
                searchActivityData.putString("key", getEditKeWord());
                searchBiddingFragment.setArguments(searchActivityData);
                searchBiddingFragment.initHttp();
                break;
            case 2:
                Bundle searchActivityData2 = new Bundle();
                searchActivityData2.putString("key", getEditKeWord());
                searchBidFragment.setArguments(searchActivityData2);
                searchBidFragment.initHttp();
                break;
            case 3:
                Bundle searchActivityData3 = new Bundle();
                searchActivityData3.putString("key", getEditKeWord());
                searchWinBidFragment.setArguments(searchActivityData3);
                searchWinBidFragment.initHttp();
                break;
            case 4:
                Bundle searchActivityData4 = new Bundle();
                searchActivityData4.putString("key", getEditKeWord());
                searchBargainBidFragment.setArguments(searchActivityData4);
                searchBargainBidFragment.initHttp();
                break;
            case 5:
                Bundle searchActivityData5 = new Bundle();
                searchActivityData5.putString("key", getEditKeWord());
                searchDeliverFGoodsFragment.setArguments(searchActivityData5);
                searchDeliverFGoodsFragment.initHttp();
                break;
            case 6:
                Bundle searchActivityData6 = new Bundle();
                searchActivityData6.putString("key", getEditKeWord());
                searchFinanceFragment.setArguments(searchActivityData6);
                searchFinanceFragment.initHttp();
                break;
        }
    }

    /**
     * Reads the edit box on every call instead of caching it, so each caller sees the current
     * text. Surrounding whitespace is trimmed; for example, "  steel " becomes "steel".
     */
    public String getEditKeWord() {
        //editkey
        return edit.getText().toString().trim();
    }
}
