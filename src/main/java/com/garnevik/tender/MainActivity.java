/*
 * Hosts a five-tab bottom navigation screen and offers an in-app update. onCreate shows the first
 * tab and passes the shared handler to three HttpUtils requests; the handler then acts on message
 * codes, where code 1 stores userBean, which every tab tap waits for. A code 10 reply with a
 * higher version code opens the update dialog, whose accept path runs through the storage
 * permission and, on Android O and later, the unknown-sources setting before showProgressDialog
 * starts a download thread. That thread posts progress (code 3) and completion (code 2) back to
 * the handler, and installApk hands the file to the installer only when its package and signatures
 * match this app.
 */
package com.garnevik.tender;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.garnevik.tender.act.UserDataActivity;
import com.garnevik.tender.base.MyBaseActivity;
import com.garnevik.tender.bean.AppBean;
import com.garnevik.tender.bean.MessageEvent;
import com.garnevik.tender.bean.UserBean;
import com.garnevik.tender.frt.BargainBidFragment;
import com.garnevik.tender.frt.BidFragment;
import com.garnevik.tender.frt.BiddingFragment;
import com.garnevik.tender.frt.MyFragment;
import com.garnevik.tender.frt.WinBidFragment;
import com.garnevik.tender.utils.HttpUtils;
import com.garnevik.tender.utils.OtherUtils;
import com.garnevik.tender.utils.PreferencesUtil;
import com.garnevik.tender.view.CallBackDetailListener;
import com.garnevik.tender.view.UpappShowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tab state is indexNum plus five lazily created fragment fields; a null field means that tab has
 * not been opened in this instance yet.
 */
public class MainActivity extends MyBaseActivity {
    FrameLayout framelayout;
    ImageView img1;
    ImageView img2;
    ImageView img3;
    ImageView img4;
    ImageView img5;
    TextView txt1;
    TextView txt2;
    TextView txt3;
    TextView txt4;
    TextView txt5;
    /**
     * Number of the tab on screen, 1 to 5; it starts at 1 because onCreate shows tab 1 directly,
     * and onViewClicked compares against it to ignore taps on the tab already shown.
     */
    private int indexNum = 1;

    private FragmentManager manager;
    /**
     * Rebuilt on every showFragment call, since a committed transaction cannot be committed again.
     */
    private FragmentTransaction transaction;

    /**
     * Each fragment is created on the first visit to its tab and afterwards only hidden and shown,
     * so it keeps its state while other tabs are up.
     */
    private MyFragment myFragment;
    private BiddingFragment biddingFragment;
    private BidFragment bidFragment;
    private WinBidFragment winBidFragment;
    private BargainBidFragment bargainBidFragment;

    private TextView textView;
    /**
     * Assigned only when showProgressDialog first builds the download dialog; code 3 messages
     * write to it, and those come only from the thread that method starts.
     */
    private ProgressBar mProgress;
    private Dialog downloadDialog = null;

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long exitTime = 0;
    @Override
    public void onloginCallBack() {
        finish();
    }
    /**
     * Version info from the code 10 message; showDialog reads its content text and the download
     * thread its URL, so both rely on a code 10 message having arrived.
     */
    AppBean bean = null;
    /**
     * The most recent download thread; each showProgressDialog call starts a new one.
     */
    Thread thread = null;
    /**
     * Cancel signal for the download loop: the dialog's cancel button sets it, the loop checks it
     * after each written chunk, and showProgressDialog clears it before a new start.
     */
    private boolean flag = false;
    /**
     * Null until a code 1 message arrives; onViewClicked ignores every tab tap until then, and tab
     * 2 reads its name fields.
     */
    UserBean userBean;

    /**
     * EventBus delivers this on the main thread; a message value of 0 closes the screen and any
     * other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.message == 0){
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No tab fragment is restored from saved state: they would lie unreferenced under the
        // ones that this screen adds itself.
        super.onCreate(null);
        // The layout must be set before the findViewById lookups below, or they return null.
        setContentView(R.layout.activity_main);
        framelayout = (FrameLayout) findViewById(R.id.framelayout);
        img1 = (ImageView) findViewById(R.id.img1);
        txt1 = (TextView) findViewById(R.id.txt1);
        img2 = (ImageView) findViewById(R.id.img2);
        txt2 = (TextView) findViewById(R.id.txt2);
        img3 = (ImageView) findViewById(R.id.img3);
        txt3 = (TextView) findViewById(R.id.txt3);
        img4 = (ImageView) findViewById(R.id.img4);
        txt4 = (TextView) findViewById(R.id.txt4);
        img5 = (ImageView) findViewById(R.id.img5);
        txt5 = (TextView) findViewById(R.id.txt5);
        // All five tab layouts forward to onViewClicked, which tells them apart by view id.
        findViewById(R.id.lay5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.lay4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.lay3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.lay2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.lay1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        // The first tab and the network requests run on each creation, also when the activity is
        // recreated from saved state, as the tab clicks wait for the user info.
        manager = getSupportFragmentManager();
        // Calling isIndex here skips the userBean check in onViewClicked, so tab 1 is visible
        // before the user info arrives.
        isIndex(indexNum);
        HttpUtils.getUserGetUserInfo(handler,this);
        HttpUtils.getBaseapp_ver(handler,this);
        HttpUtils.getBaseagreement_ver(handler,this);

    }

    /**
     * Created on the main thread, so handleMessage runs there; the download thread posts to it so
     * that the dialog and progress bar are only touched on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Code 15 carries an int; when it exceeds the stored User_v (-1 if absent), the
                // stored value is reset to -1. Example: stored 3, message 4 gives -1; message 3
                // leaves 3.
                case 15:
                    try {
                        // A null or non-Integer obj fails here and lands in the catch below, which
                        // only prints it.
                        int U_v = (int)msg.obj;
                        if (U_v > PreferencesUtil.getPreferences("User_v", -1)){
                            PreferencesUtil.putPreferences("User_v", -1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                // Code 1: when U_Validation is false or not yet stored, the user is sent to
                // UserDataActivity; userBean is stored either way, which unlocks the tab taps.
                case 1:
                    if (!PreferencesUtil.getPreferences("U_Validation",false)){
                        OtherUtils.jumpAc(MainActivity.this, UserDataActivity.class);
                    }
                    userBean = (UserBean) msg.obj;
                    break;
                // Code 2 is posted by the download loop when the stream ends; the null check
                // covers a dialog never built in this instance.
                case 2:
                    if (downloadDialog != null)
                        downloadDialog.dismiss();
                    installApk();
                    break;
                // Code 3 carries the percentage computed in the download loop.
                case 3:
                    int progress = (int) msg.obj;
                    mProgress.setProgress(progress);
                    break;
                case 10:
                    bean = (AppBean) msg.obj;
                    // The server version code arrives as a string and is parsed; example: 12
                    // against an installed 11 opens the dialog, 11 against 11 does not.
                    if (Integer.parseInt(bean.getAppVersion_VersionCode()) > OtherUtils.getlocalVersion(MainActivity.this)) {
                        showDialog();
                    }
                    break;
            }
        }
    };


    /**
     * Built once in showDialog; later calls reshow the same instance with its first listener and
     * texts.
     */
    private UpappShowDialog dialog = null;

    private void showDialog(){

        // Showing a dialog on a finishing activity's window can throw, so a late code 10 message
        // is dropped here.
        if (MainActivity.this.isFinishing()) {
            return;
        }
        if (dialog == null){
            dialog = new UpappShowDialog(MainActivity.this, R.style.loadDate_dialog,
                    new CallBackDetailListener() {
                        @Override
                        public void onclick(View v) {
                            // The cancel id only closes the dialog; the other id starts the
                            // permission chain leading to the download.
                            switch (v.getId()) {
                                case R.id.txt_canle_dilogSearch:
                                    dialog.dismiss();
                                    break;
                                case R.id.txt_supei_dilogSearch:
                                    // When the permission is missing, initcheckSelfPermission asks
                                    // for it and returns false, and onRequestPermissionsResult
                                    // repeats the steps below once it is granted.
                                    if (initcheckSelfPermission()){
                                        // From Android O the user must let this app install
                                        // packages; without that, the settings screen opens with
                                        // request code 123 and onActivityResult resumes when it
                                        // closes.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            boolean b = getPackageManager().canRequestPackageInstalls();
                                            if (b) {
                                                dialog.dismiss();
                                                showProgressDialog();
                                            } else {
                                                //请求安装未知应用来源的权限
                                                ToastUtils.show("请设置安装权限");
                                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                                startActivityForResult(intent, 123);

                                            }
                                        } else {
                                            dialog.dismiss();
                                            showProgressDialog();
                                        }
                                    }
                                    break;
                            }
                        }
                    });
            dialog.show();
            dialog.setTitle(bean.getAppVersion_Content());
            dialog.setLeft("取消");
            dialog.setRight("更新");
        }else {
           dialog.show();
        }


    }

    /**
     * Returns true when write storage access is already granted; otherwise it starts the request
     * with code 100 and returns false so the caller stops.
     */
    private boolean initcheckSelfPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            return false;
        }
        return true;
    }

    /**
     * Builds the progress dialog on the first call and reshows it later; every call clears the
     * cancel flag and starts a fresh download thread.
     */
    private void showProgressDialog() {

        if (MainActivity.this.isFinishing()) {
            return;
        }

        if (downloadDialog == null){
            downloadDialog = new Dialog(this, R.style.loadDate_dialog);
            View view = LayoutInflater.from(this).inflate(R.layout.notification_item, null);
            mProgress = (ProgressBar) view.findViewById(R.id.progress);
            textView = (TextView) view.findViewById(R.id.textView1);
            TextView quxiao = (TextView) view.findViewById(R.id.quxiao);
            quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing and setting flag stops the loop after its current chunk; the
                    // partly written file stays on disk.
                    downloadDialog.dismiss();
                    flag = true;
                }
            });
            downloadDialog.setContentView(view);
            downloadDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = downloadDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            // Being the later call, this leaves the dialog non-cancelable, so back presses don't
            // close it and the cancel button, which also stops the thread, is the way out.
            downloadDialog.setCancelable(false);
            downloadDialog.show();
        }else {
            downloadDialog.show();
        }


        // Cleared before the thread starts, so an earlier cancel does not stop the new download at
        // its first chunk.
        flag = false;
        thread = new Thread(mRunnable);
        thread.start();
    }

    /**
     * Runs on the worker thread: streams the package from the version info's URL into downloadDir
     * plus appnname, posting progress and completion to the handler.
     */
    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {

            try {
                URL url = new URL(bean.getAppVersion_DownUrl());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // Content length as reported by the server, or -1 when it is unknown.
                int length = conn.getContentLength();
                InputStream is = conn.getInputStream();

                File file = new File(OtherUtils.downloadDir);
                // mkdir creates only the last level of the path, so the parent directories must
                // already exist.
                if (!file.exists()) {
                    file.mkdir();
                }
                String apkFile = OtherUtils.downloadDir + OtherUtils.appnname;
                File ApkFile = new File(apkFile);
                // Any earlier file at this path is removed before writing starts.
                if (ApkFile.exists()) {
                    ApkFile.delete();
                }
                FileOutputStream fos = new FileOutputStream(ApkFile);

                int count = 0;
                // Read buffer of 8,388,608 bytes (1024 * 8 * 1024).
                byte buf[] = new byte[1024 * 8 * 1024];

                // Each pass reads a chunk, adds it to count, posts the percentage, and either ends
                // on an empty read or writes the chunk and loops while flag is false.
                do {
                    int numread = is.read(buf);
                    count += numread;
                    // Example: length 2,000,000 and count 500,000 give 0.25 * 100 = 25.
                    int progress = (int) (((float) count / length) * 100);
                    // 更新进度
                    Log.i("progress", "" + progress);
                    handler.sendMessage(handler.obtainMessage(3, progress));
                    // read returns -1 at end of stream; that is the only place code 2 is posted,
                    // which leads the handler to install.
                    if (numread <= 0) {
                        // 下载完成
                        handler.sendEmptyMessage(2);
                        break;
                    }
                    // 写入文件
                    fos.write(buf, 0, numread);
                } while (!flag);// 点击取消就停止下载.

                fos.close();
                is.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    };

    // 高亮选中的底部标签并显示对应的fragment
    private void isIndex(int index) {
        // Each case gives the chosen tab the theme text color and its _on icon, resets the other
        // four, then shows the fragment; an index outside 1 to 5 changes nothing.
        switch (index) {
            case 1:
                txt1.setTextColor(getResources().getColor(R.color.c_zhuti));
                txt2.setTextColor(getResources().getColor(R.color.c_666));
                txt3.setTextColor(getResources().getColor(R.color.c_666));
                txt4.setTextColor(getResources().getColor(R.color.c_666));
                txt5.setTextColor(getResources().getColor(R.color.c_666));
                img1.setImageResource(R.mipmap.jingbiaoon);
                img2.setImageResource(R.mipmap.wode);
                img3.setImageResource(R.mipmap.toubiao);
                img4.setImageResource(R.mipmap.zhongbiao);
                img5.setImageResource(R.mipmap.yijia);
                showFragment(index);
                break;
            case 2:
                txt1.setTextColor(getResources().getColor(R.color.c_666));
                txt2.setTextColor(getResources().getColor(R.color.c_zhuti));
                txt3.setTextColor(getResources().getColor(R.color.c_666));
                txt4.setTextColor(getResources().getColor(R.color.c_666));
                txt5.setTextColor(getResources().getColor(R.color.c_666));
                img1.setImageResource(R.mipmap.jingbiao);
                img2.setImageResource(R.mipmap.wode_on);
                img3.setImageResource(R.mipmap.toubiao);
                img4.setImageResource(R.mipmap.zhongbiao);
                img5.setImageResource(R.mipmap.yijia);
                showFragment(index);
                break;
            case 3:
                txt1.setTextColor(getResources().getColor(R.color.c_666));
                txt2.setTextColor(getResources().getColor(R.color.c_666));
                txt3.setTextColor(getResources().getColor(R.color.c_zhuti));
                txt4.setTextColor(getResources().getColor(R.color.c_666));
                txt5.setTextColor(getResources().getColor(R.color.c_666));
                img1.setImageResource(R.mipmap.jingbiao);
                img2.setImageResource(R.mipmap.wode);
                img3.setImageResource(R.mipmap.toubiao_on);
                img4.setImageResource(R.mipmap.zhongbiao);
                img5.setImageResource(R.mipmap.yijia);
                showFragment(index);
                break;
            case 4:
                txt1.setTextColor(getResources().getColor(R.color.c_666));
                txt2.setTextColor(getResources().getColor(R.color.c_666));
                txt3.setTextColor(getResources().getColor(R.color.c_666));
                txt4.setTextColor(getResources().getColor(R.color.c_zhuti));
                txt5.setTextColor(getResources().getColor(R.color.c_666));
                img1.setImageResource(R.mipmap.jingbiao);
                img2.setImageResource(R.mipmap.wode);
                img3.setImageResource(R.mipmap.toubiao);
                img4.setImageResource(R.mipmap.zhongbiao_on);
                img5.setImageResource(R.mipmap.yijia);
                showFragment(index);
                break;
            case 5:
                txt1.setTextColor(getResources().getColor(R.color.c_666));
                txt2.setTextColor(getResources().getColor(R.color.c_666));
                txt3.setTextColor(getResources().getColor(R.color.c_666));
                txt4.setTextColor(getResources().getColor(R.color.c_666));
                txt5.setTextColor(getResources().getColor(R.color.c_zhuti));
                img1.setImageResource(R.mipmap.jingbiao);
                img2.setImageResource(R.mipmap.wode);
                img3.setImageResource(R.mipmap.toubiao);
                img4.setImageResource(R.mipmap.zhongbiao);
                img5.setImageResource(R.mipmap.yijia_on);
                showFragment(index);
                break;
        }
    }

    private void showFragment(int index) {
        // All existing fragments are hidden first, including the chosen one, and the switch below
        // then shows or adds only that one within the same commit.
        transaction = manager.beginTransaction();
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
        if (biddingFragment != null) {
            transaction.hide(biddingFragment);
        }
        if (bidFragment != null) {
            transaction.hide(bidFragment);
        }

        if (winBidFragment != null) {
            transaction.hide(winBidFragment);
        }

        if (bargainBidFragment != null) {
            transaction.hide(bargainBidFragment);
        }

        // Tab 1 maps to BiddingFragment and tab 2 to MyFragment, so the tab numbers don't follow
        // the field order above.
        switch (index) {
            case 1:
                //如果biddingFragment不为null，就显示biddingFragment
                if (biddingFragment != null) {
                    transaction.show(biddingFragment);
                } else {
                    //否则创建新的fragment
                    biddingFragment = new BiddingFragment();
                    transaction.add(R.id.framelayout, biddingFragment);
                }
                break;
            case 2:
                if (myFragment != null) {
                    transaction.show(myFragment);
                } else {
                    // The name fields are passed as arguments only at creation; later userBean
                    // changes don't reach this fragment. userBean is set here because tab 2 is
                    // reachable only after onViewClicked's null check.
                    myFragment = new MyFragment();
                    Bundle bundle =new Bundle();
                    bundle.putString("phone",userBean.getU_Name());
                    bundle.putString("name",userBean.getU_CoName());
                    myFragment.setArguments(bundle);
                    transaction.add(R.id.framelayout, myFragment);
                }
                break;
            case 3:
                //如果bidFragment不为null，就显示bidFragment
                if (bidFragment != null) {
                    transaction.show(bidFragment);
                } else {
                    //否则创建新的fragment
                    bidFragment = new BidFragment();
                    transaction.add(R.id.framelayout, bidFragment);
                }
                break;
            case 4:
                if (winBidFragment != null) {
                    transaction.show(winBidFragment);
                } else {
                    winBidFragment = new WinBidFragment();
                    transaction.add(R.id.framelayout, winBidFragment);
                }
                break;
            case 5:
                if (bargainBidFragment != null) {
                    transaction.show(bargainBidFragment);
                } else {
                    bargainBidFragment = new BargainBidFragment();
                    transaction.add(R.id.framelayout, bargainBidFragment);
                }
                break;
        }
        // Unlike commit, this doesn't throw when a tab change lands after state is saved; that
        // change can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    public void onViewClicked(View view) {
    // Until the code 1 message stores userBean, every tab tap is ignored.
    if (userBean == null){
        return;
    }
        switch (view.getId()) {

            // Tabs 1 and 2 open without checks; tabs 3 to 5 need U_Validation to be true and
            // otherwise only show a toast.
            case R.id.lay1:
                // A tap on the tab already shown returns early, so no transaction is built.
                if (indexNum == 1) return;
                isIndex(1);
                indexNum = 1;
                break;
            case R.id.lay2:
                if (indexNum == 2) return;
                isIndex(2);
                indexNum = 2;
                break;
            case R.id.lay3:
                if (!PreferencesUtil.getPreferences("U_Validation",false)){
                    ToastUtils.show("您的信息还未完善审核，请到个人信息查看！");
                    return;
                }
                if (indexNum == 3) return;
                isIndex(3);
                indexNum = 3;
                break;
            case R.id.lay4:

                if (!PreferencesUtil.getPreferences("U_Validation",false)){
                    ToastUtils.show("您的信息还未完善审核，请到个人信息查看！");
                    return;
                }
                if (indexNum == 4) return;
                isIndex(4);
                indexNum = 4;
                break;
            case R.id.lay5:
                if (!PreferencesUtil.getPreferences("U_Validation",false)){
                    ToastUtils.show("您的信息还未完善审核，请到个人信息查看！");
                    return;
                }
                if (indexNum == 5) return;
                isIndex(5);
                indexNum = 5;
                break;

        }
    }

    // 再按一次返回键退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called for back, so the default finish does not run; exit decides what
        // happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Example: a press at 10,000 ms shows the toast; one at 11,500 (1,500 later) schedules the
     * exit; one at 12,500 instead (2,500 later) shows the toast again and resets the time.
     */
    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.show("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            // System.exit ends the whole process, not only this screen, 500 ms after the second
            // press.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    System.exit(0);
                }
            }, 500);
        }
    }

    /**
     * Request 123 comes back from the unknown-sources settings screen; the grant is checked again
     * only if the update dialog is still showing, and on success the download starts as from the
     * dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && dialog != null && dialog.isShowing()) {

            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                dialog.dismiss();
                showProgressDialog();
            } else {
                ToastUtils.show("请允许安装应用");
            }
        }

    }

    /**
     * A missing file returns silently; a file that fails the signature check is deleted with a
     * toast.
     */
    private void installApk() {

        File file = new File(OtherUtils.downloadDir + OtherUtils.appnname);
        if (!file.exists()) {
            return;
        }
        if (!isSignedAsThisApp(file)) {
            file.delete();
            ToastUtils.show("安装包校验失败");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.i("---installApk->", "--->");
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //Android 7.0 及以上通过FileProvider提供安装包地址
            Uri uriForFile = FileProvider.getUriForFile(this, "com.garnevik.tender.FileProvider", file);
            i.setDataAndType(uriForFile, "application/vnd.android.package-archive");
            startActivity(i);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
            startActivity(intent);
        }

    }

    // 安装包必须与当前应用包名相同且签名一致
    private boolean isSignedAsThisApp(File file) {
        // Reads the archive's package name and signatures; an unparseable file, another package
        // name or no signatures gives false before the installed app is consulted.
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName)
                || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            // Looking up this app's own package; the catch returns false when that lookup fails.
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Compared as sets, so order does not matter: installed {A} against archive {A} is
            // true, against {A, B} false.
            return new HashSet<>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Request 100 comes from initcheckSelfPermission, which only the update dialog's listener
     * calls, so dialog is built here; a grant repeats the dialog's accept steps, and a denial
     * shows a toast and leaves the dialog up.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i("requestCode11", "==" + requestCode);
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean b = getPackageManager().canRequestPackageInstalls();
                    if (b) {
                        dialog.dismiss();
                        showProgressDialog();
                    } else {
                        //请求安装未知应用来源的权限
                        ToastUtils.show("请设置安装权限");
                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                        startActivityForResult(intent, 123);

                    }
                } else {
                    dialog.dismiss();
                    showProgressDialog();
                }
            } else {
                ToastUtils.show("请打开设置允许读写权限");
            }
        }
    }

}
