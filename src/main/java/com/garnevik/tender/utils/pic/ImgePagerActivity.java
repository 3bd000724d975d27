/*
 * Shows a swipeable full-screen gallery of image URLs, starting at a chosen index.
 * startImagePagerActivity packs the URL list and start position into the intent. onCreate then
 * sets the layout and calls findViewById, which wires the back button and runs initView. initView
 * builds one empty ZoomImageView per URL, loads the start image with Glide, and adds one indicator
 * dot per URL. Swiping loads the newly selected page and records it in mpo. buncun fetches the
 * image at mpo as a Bitmap on a worker thread, then signals handler, which inserts it into the
 * MediaStore and shows a toast.
 */
package com.garnevik.tender.utils.pic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.hjq.toast.ToastUtils;
import com.garnevik.tender.R;
import com.garnevik.tender.base.MyBaseActivity;
import com.garnevik.tender.utils.OtherUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class ImgePagerActivity extends MyBaseActivity {
    /**
     * Extra keys shared by startImagePagerActivity, which writes them, and initView, which reads
     * them.
     */
    public static final String INTENT_IMGURLS = "imgurls";
    public static final String INTENT_POSITION = "position";
    ViewPager viewPager;
    /** 底部引导指示器的容器 */
    private LinearLayout guideGroup;
    /** 创建一个存放View对象的List集合 */
    private List<View> guideViewList = new ArrayList<>();
    List<ZoomImageView> imgs;
    ArrayList<String> imgUrls;
    ImageViewPagerAdapter adaper;
    private RelativeLayout back;
    /**
     * Index of the visible page, read by buncun to pick which URL to save.
     */
    private int mpo;
    TextView txt_baocun;

    /**
     * Written by buncun's worker thread, then read on the main thread by handler after the message
     * is sent.
     */
    Bitmap bitmap=null;


    public static void startImagePagerActivity(Context context, List<String> imgUrls,
                                               int position) {
        Intent intent = new Intent(context, ImgePagerActivity.class);
        // putStringArrayListExtra needs an ArrayList, so any List is copied into one.
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imge_pager);
        findViewById();
    }
    /**
     * Must run after setContentView, since every lookup here needs the inflated layout.
     */
    public void findViewById() {
        OtherUtils.setWindowStatusBarColor(this, R.color.touming1);
        viewPager = findViewById(R.id.pager);
        guideGroup = findViewById(R.id.guideGroup);
        back = (RelativeLayout) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initView();
    }


    private void buncun(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                 // Integer.MIN_VALUE is Glide's original-size marker. get() blocks until loading
                 // ends, which is why this runs on a new thread. On failure the exception is
                 // printed and no message is sent, so nothing is saved and no toast appears.
                 bitmap =  Glide.with(ImgePagerActivity.this)
                            .asBitmap().load(imgUrls.get(mpo))
                            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();

                    handler.sendEmptyMessage(1);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * handleMessage runs on the main thread and ignores the message's content.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", "description");
            sendBroadcast(new
                    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File("/sdcard/Boohee/image.jpg"))));
           ToastUtils.show( "保存成功");
        }
    };

    /**
     * 初始化Views
     */
    private void initView() {
        // Defaults to page 0 when no position extra is given.
        int position = getIntent().getIntExtra(INTENT_POSITION, 0);
        mpo=position;
        imgs = new ArrayList<>();
        // If the activity is started without this extra, this returns null and the size() call
        // below throws.
        imgUrls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
        for (int j = 0; j < imgUrls.size(); j++) {
            // Pages start empty; Glide fills a page only when it is shown first or later selected.
            ZoomImageView image = new ZoomImageView(this);

            imgs.add(image);
        }

        adaper = new ImageViewPagerAdapter(imgs);
        viewPager.setAdapter(adaper);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                /** 把当前选中的普通图片，设置为选中的图片 */
                for (int i = 0; i < guideViewList.size(); i++) {
                    // Only the dot at the selected index is marked selected; for example, with
                    // three URLs and position 1, dots 0 and 2 are cleared.
                    guideViewList.get(i).setSelected((i == position));
                    /** 获取网络图片显示 */
                    Glide.with(ImgePagerActivity.this)
                            .load(imgUrls.get(position))
                            .into(imgs.get(position));


                    // Keeps mpo in step with the visible page so a later save takes the image
                    // being viewed.
                    mpo=position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        viewPager.setCurrentItem(position);

        // guideViewList is still empty at this point, so onPageSelected's loop cannot load the
        // start page, and it is loaded here explicitly.
        Glide.with(this)
                .load(imgUrls.get(position))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imgs.get(position));


        // Runs after the pager setup so the dot at the starting position begins selected.
        addGuideView(guideGroup, position, imgUrls);

    }

    /**
     * 动态添加底部引导view
     *
     */
    private void addGuideView(LinearLayout group, int checkPosition, ArrayList<String> urls) {
        // A null or empty list adds no dots.
        if (urls != null && urls.size() > 0) {
            guideViewList.clear();
            for (int i = 0; i < urls.size(); i++) {
                View view = new View(this);
                view.setBackgroundResource(R.drawable.selector_guide_bg);

                view.setSelected(i == checkPosition);//i等于当前选中的position，则设置该引导为选中状态

                LinearLayout.LayoutParams layoutPrams = new LinearLayout.LayoutParams(
                        getResources().getDimensionPixelSize(R.dimen.gudieview_width),
                        getResources().getDimensionPixelSize(R.dimen.gudieview_heigh));

                // setMargins takes pixels, so the dots are spaced 10 px apart regardless of screen
                // density.
                layoutPrams.setMargins(10, 0, 0, 0);
                group.addView(view, layoutPrams);
                guideViewList.add(view);
            }
        }
    }
}
