/*
 * Base activity that ties itself to push statistics and a global event bus. onCreate reports app
 * start to Umeng push and registers on the bus, and onDestroy unregisters it. EventAction events
 * arrive on the main thread: login calls onmainCallback and logout calls onloginCallBack, both
 * empty hooks for subclasses to override.
 */
package com.garnevik.tender.base;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.garnevik.tender.utils.actManager.EventAction;
import com.garnevik.tender.utils.actManager.EventBusManager;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        //注册
        EventBusManager.register(this);
    }

    /**
     * 接收全局方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(EventAction mEvent) {
        Log.i("onGetStickyEvent", "onGetStickyEvent");
        // A null event or a null type is ignored. Any type other than login and logout falls
        // through the switch with no effect.
        if (mEvent == null || mEvent.type == null) return;
        switch (mEvent.type) {
            case login://登录成功回调
                Log.i("onGetStickyEvent", "login");
                onmainCallback();
                break;
            case logout://退出登录成功回调
                Log.i("onGetStickyEvent", "logout");
                onloginCallBack();
                break;
        }
    }

    //退出登录成功回调
    public void onloginCallBack() {
    }

    //登录成功回调
    public void onmainCallback() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消注册
        EventBusManager.unregister(this);
    }
}
