/*
 * Wraps each server endpoint the app uses in a static method that builds an OkGo request, sends it
 * asynchronously and reports back by posting a message to the caller's Handler, whose what code
 * and obj carry the result. Every request is tagged with the calling Activity and carries a token
 * value and a device_code header. All but the login and SMS calls also send an Authorization
 * header built from the User_Token that getUserLogin saves to preferences, so those calls send an
 * empty token until a login has succeeded. In every method except getProjectDetails the success
 * callback first runs the reply through isCodeType, and only an accepted reply has its ResultValue
 * decoded, mostly by Gson into a bean. A rejected reply sends the handler nothing except in
 * getSMSSend, and a JSONException is only printed.
 */
package com.garnevik.tender.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.garnevik.tender.act.LoginActivity;
import com.garnevik.tender.bean.AppBean;
import com.garnevik.tender.bean.BargainBidBean;
import com.garnevik.tender.bean.BargainDetailsBean;
import com.garnevik.tender.bean.BiddingBean;
import com.garnevik.tender.bean.BiddingDetailBean;
import com.garnevik.tender.bean.DeliverGoodsBean;
import com.garnevik.tender.bean.DeliverGoodsDetailsBean;
import com.garnevik.tender.bean.FinanceBean;
import com.garnevik.tender.bean.MyBiddingBean;
import com.garnevik.tender.bean.UserBean;
import com.garnevik.tender.bean.WinBidBean;
import com.garnevik.tender.bean.WinBidDetailsBean;
import com.garnevik.tender.utils.actManager.EventBusManager;
import com.garnevik.tender.utils.actManager.EventType;
import com.garnevik.tender.utils.pic.MyStringKongCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {


    /**
     * Posts the user name and the MD5 of the password from OtherUtils.md5, so the plain password
     * is never sent. There is no Authorization header because no token exists before login. If the
     * reply's Code is not "0", isCodeType shows the toast and this method sends the handler
     * nothing.
     */
    public static void getUserLogin(String name, final String pwd, final Handler handler, final Activity activity) {
        OkGo.<String>post(PathUtils.getUserLogin())
                .tag(activity)
                .params("token", OtherUtils.getMd5())
                .params("User_Name", name)
                .params("User_Password", OtherUtils.md5(pwd))
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .execute(new MyStringCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        try {
                            if (isCodeType(nodestr, activity)) {
                                // JSONObject.getString on ResultValue yields that object's JSON
                                // text, which Gson then maps onto UserBean; the same pattern is
                                // used by every bean-decoding method below.
                                final Gson gson = new Gson();
                                Type type = new TypeToken<UserBean>() {
                                }.getType();
                                UserBean userBean = gson.fromJson(nodestr.getString("ResultValue"), type);
                                PreferencesUtil.putPreferences("User_Name", userBean.getU_Name());
                                PreferencesUtil.putPreferences("User_Code", userBean.getU_Code());
                                // The saved token is read again each time a later request is
                                // built, so it becomes the Authorization header of every call that
                                // follows.
                                PreferencesUtil.putPreferences("User_Token", userBean.getUser_Token());
                                PreferencesUtil.putPreferences("User_type", true);
                                PreferencesUtil.putPreferences("U_Validation", userBean.isU_Validation());
                                // Message 2 is sent only after all five preferences are written,
                                // so the handler can read them at once.
                                handler.sendEmptyMessage(2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Requests an SMS code for the given purpose. The request carries a fresh nonce and a Sign
     * computed over a fixed ordered array of values. The handler gets 10 on an accepted reply and
     * 11 on a rejected code or a failed request, so the caller hears back on both paths; a
     * JSONException still sends nothing.
     */
    public static void getSMSSend(String mobile, String purpose, final Handler handler, final Activity activity) {
        // The same nonce goes into the signed array and into Nonce_Str, which ties this signature
        // to this one request.
        String nonceString = OtherUtils.createNonceStr(32);
        String[] strings;
        // The network type joins the signed values only when it is non-empty: with an empty result
        // the array has five entries, otherwise six, with the network type third.
        if (TextUtils.isEmpty(OtherUtils.getNetWorkConnectionType(activity))) {
            strings = new String[]{OtherUtils.getMd5(), "2", purpose, mobile, nonceString};
        } else {
            strings = new String[]{OtherUtils.getMd5(), "2", OtherUtils.getNetWorkConnectionType(activity), purpose, mobile, nonceString};

        }
        OkGo.<String>post(PathUtils.getSMSSend())
                .tag(activity)
                .params("SMS_Mobile", mobile)
                .params("token", OtherUtils.getMd5())
                .params("SMS_Purpose", purpose)
                .params("Nonce_Str", nonceString)
                .params("Sign", OtherUtils.getbubbleSortMD5(strings))
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .execute(new MyStringCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        try {
                            if (isCodeType(nodestr, activity)) {
                                ToastUtils.show(nodestr.getString("Message"));
                                handler.sendEmptyMessage(10);
                            } else {
                                handler.sendEmptyMessage(11);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The base class's error handling runs first, then 11 tells the caller the
                        // request failed.
                        super.onError(response);
                        handler.sendEmptyMessage(11);
                    }
                });


    }

    /**
     * Registration fields are put both into a JSON body, which also carries os "2", and into form
     * params. A JSONException while filling the body is only printed, and the request still goes
     * out with whatever was put. The Authorization header uses whatever token is stored, which may
     * be empty here. On success the handler gets 1.
     */
    public static void getUserReg(String name, String pwd, String sms, final Handler handler, final Activity activity) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("User_Name", name);
            jsonBody.put("User_Password", OtherUtils.md5(pwd));
            jsonBody.put("SMS", sms);
            jsonBody.put("os", "2");
            jsonBody.put("token", OtherUtils.getMd5());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post(PathUtils.getUserReg())
                .tag(activity)
                .upJson(jsonBody)
                .params("User_Name", name)
                .params("User_Password", OtherUtils.md5(pwd))
                .params("SMS", sms)
                .params("token", OtherUtils.getMd5())
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .headers("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""))
                .execute(new MyStringCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        try {
                            if (isCodeType(nodestr, activity)) {
                                ToastUtils.show(nodestr.getString("Message"));
                                handler.sendEmptyMessage(1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the new password as an MD5 hash together with the SMS code in a PATCH request. On
     * success the name entered here replaces the stored User_Name, then the handler gets 1.
     */
    public static void getUserFindPWD(final String name, String pwd, String sms, final Handler handler, final Activity activity) {
        OkGo.<String>patch(PathUtils.getUserFindPWD())
                .tag(activity)
                .params("User_Name", name)
                .params("User_Password", OtherUtils.md5(pwd))
                .params("SMS", sms)
                .params("token", OtherUtils.getMd5())
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .headers("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""))
                .execute(new MyStringCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        try {
                            if (isCodeType(nodestr, activity)) {
                                PreferencesUtil.putPreferences("User_Name", name);
                                ToastUtils.show(nodestr.getString("Message"));
                                handler.sendEmptyMessage(1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Refreshes the stored name, code and validation flag from the server, but not the token. The
     * handler gets message 1 with the UserBean as obj. This call uses MyStringKongCallback rather
     * than MyStringCallback.
     */
    public static void getUserGetUserInfo(final Handler handler, final Activity activity) {

        OkGo.<String>get(PathUtils.getUserGetUserInfo())
                .tag(activity)
                .params("token", OtherUtils.getMd5())
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .headers("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""))
                .execute(new MyStringKongCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        try {
                            if (isCodeType(nodestr, activity)) {
                                Gson gson = new Gson();
                                Type type = new TypeToken<UserBean>() {
                                }.getType();
                                UserBean userBean = gson.fromJson(nodestr.getString("ResultValue"), type);
                                PreferencesUtil.putPreferences("User_Name", userBean.getU_Name());
                                PreferencesUtil.putPreferences("User_Code", userBean.getU_Code());
                                PreferencesUtil.putPreferences("U_Validation", userBean.isU_Validation());
                                // Unlike login, the decoded bean travels with the message, so the
                                // caller can show its fields without reading preferences.
                                handler.sendMessage(handler.obtainMessage(1, userBean));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends a PUT with the caller's params plus token. Each entry of paths is added as a URL query
     * value under the same key, Certificates_Photo, so three paths give three Certificates_Photo
     * values. The full reply is logged before the code check. On success the handler gets 2.
     */
    public static void getUserEdit(HttpParams params, List paths, final Handler handler, final Activity activity) {
        OkGo.<String>put(PathUtils.getUserEdit())
                .tag(activity)
                .params(params)
                .params("token", OtherUtils.getMd5())
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .headers("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""))
                .addUrlParams("Certificates_Photo", paths)
                .execute(new MyStringCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        Log.i("getUserEdit", nodestr.toString());
                        try {
                            if (isCodeType(nodestr, activity)) {
                                ToastUtils.show(nodestr.getString("Message"));
                                handler.sendEmptyMessage(2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Uploads one file with the ImageType label. OkGo sends a File param as a multipart part, here
     * under the field name ImageFieldName. The caller picks the message code through handlerid, so
     * several uploads can share one handler: uploads started with 3 and 4 report as what 3 and
     * what 4.
     */
    public static void getBaseUpload(String type, final int handlerid, File file, final Handler handler, final Activity activity) {
        OkGo.<String>post(PathUtils.getBaseUpload())
                .tag(activity)
                .params("ImageType", type)
                .params("ImageFieldName", file)
                .params("token", OtherUtils.getMd5())
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .headers("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""))
                .execute(new MyStringCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        try {
                            if (isCodeType(nodestr, activity)) {
                                ToastUtils.show(nodestr.getString("Message"));
                                // nodestr is rebound to the nested ResultValue object; the
                                // server's OriginFileName string then becomes the message obj.
                                nodestr = nodestr.getJSONObject("ResultValue");
                                handler.sendMessage(handler.obtainMessage(handlerid, nodestr.getString("OriginFileName")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads one page of projects filtered by P_State and Keyword, with the page size fixed at 20.
     * PageIndex is passed through unchanged, so the caller decides where numbering starts. For
     * example, a request for page 3 replies with what 1, arg1 3, the state in the data bundle and
     * a BiddingBean in obj.
     */
    public static void getProjectList(String keywords, String type, int index, final Handler handler, final Activity activity) {
        OkGo.<String>get(PathUtils.getProjectList())
                .tag(activity)
                .params("P_State", type)
                .params("PageIndex", index)
                .params("PageSize", "20")
                .params("Keyword", keywords)
                .params("token", OtherUtils.getMd5())
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .headers("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""))
                .execute(new MyStringCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        try {
                            if (isCodeType(nodestr, activity)) {
                                // The reply carries its request's page (arg1) and P_State, so a
                                // list can tell a late reply from the one it waits for. Here type
                                // is still the P_State parameter: the local Type comes after.
                                Message reply = handler.obtainMessage(1, index, 0);
                                reply.getData().putString("P_State", type);
                                Type type = new TypeToken<BiddingBean>() {
                                }.getType();
                                Gson gson = new Gson();
                                reply.obj = gson.fromJson(nodestr.getString("ResultValue"), type);
                                handler.sendMessage(reply);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads one page of the user's own bids as a MyBiddingBean in message 1. Unlike
     * getProjectList, the message carries no page number, so the caller must keep track of which
     * page it asked for.
     */
    public static void getBidList(String keywords, int index, final Handler handler, final Activity activity) {
        OkGo.<String>get(PathUtils.getBidList())
                .tag(activity)
                .params("PageIndex", index)
                .params("Keyword", keywords)
                .params("PageSize", "20")
                .params("token", OtherUtils.getMd5())
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .headers("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""))
                .execute(new MyStringCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        try {
                            if (isCodeType(nodestr, activity)) {
                                Type type = new TypeToken<MyBiddingBean>() {
                                }.getType();
                                Gson gson = new Gson();
                                MyBiddingBean biddingBean = gson.fromJson(nodestr.getString("ResultValue"), type);
                                handler.sendMessage(handler.obtainMessage(1, biddingBean));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * B_Code is taken from the "code" extra of the Intent that started the activity, so the
     * activity must be launched with that extra. The decoded BiddingDetailBean arrives as message
     * 3.
     */
    public static void getBidDetails(final Handler handler, final Activity activity) {
        OkGo.<String>get(PathUtils.getBidDetails())
                .tag(activity)
                .params("token", OtherUtils.getMd5())
                .params("B_Code", activity.getIntent().getStringExtra("code"))
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .headers("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""))
                .execute(new MyStringCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        try {
                            if (isCodeType(nodestr, activity)) {
                                Gson gson = new Gson();
                                Type type = new TypeToken<BiddingDetailBean>() {
                                }.getType();
                                BiddingDetailBean detailBean = gson.fromJson(nodestr.getString("ResultValue"), type);
                                handler.sendMessage(handler.obtainMessage(3, detailBean));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Merges the caller's bid fields after the token and device headers. On success the handler
     * gets 20, the same code getBidEdit uses, so one handler case can serve both adding and
     * editing.
     */
    public static void getBidAdd(HttpParams params, Handler handler, Activity activity) {
        OkGo.<String>post(PathUtils.getBidAdd())
                .tag(activity)
                .params("token", OtherUtils.getMd5())
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .headers("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""))
                .params(params)
                .execute(new MyStringCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        try {
                            if (isCodeType(nodestr, activity)) {
                                ToastUtils.show(nodestr.getString("Message"));
                                handler.sendEmptyMessage(20);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * isSpliceUrl(true) makes OkGo append token and B_Code to the URL of this DELETE request
     * instead of putting them in a body. On success the handler gets 5.
     */
    public static void getBidDelete(String code, final Handler handler, final Activity activity) {
        OkGo.<String>delete(PathUtils.getBidDelete())
                .tag(activity)
                .isSpliceUrl(true)
                .params("token", OtherUtils.getMd5())
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .headers("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""))
                .params("B_Code", code)
                .execute(new MyStringCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        try {
                            if (isCodeType(nodestr, activity)) {
                                ToastUtils.show(nodestr.getString("Message"));
                                handler.sendEmptyMessage(5);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends a PUT with the caller's edited fields. On success it reports 20, the same as
     * getBidAdd.
     */
    public static void getBidEdit(HttpParams params, Handler handler, Activity activity) {
        OkGo.<String>put(PathUtils.getBidEdit())
                .tag(activity)
                .params("token", OtherUtils.getMd5())
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .headers("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""))
                .params(params)
                .execute(new MyStringCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        try {
                            if (isCodeType(nodestr, activity)) {
                                ToastUtils.show(nodestr.getString("Message"));
                                handler.sendEmptyMessage(20);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the local app version. Only the NewVersion object inside ResultValue is decoded into
     * an AppBean and sent as message 10. If NewVersion is absent, getJSONObject throws, the
     * exception is only printed, and no message is sent.
     */
    public static void getBaseapp_ver(final Handler handler, final Activity activity) {
        OkGo.<String>get(PathUtils.getBaseapp_ver())
                .tag(activity)
                .params("token", OtherUtils.getMd5())
                .params("Version", OtherUtils.getlocalVersion(activity))
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .headers("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""))
                .execute(new MyStringKongCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        try {
                            if (isCodeType(nodestr, activity)) {
                                JSONObject object = nodestr.getJSONObject("ResultValue");
                                Gson gson = new Gson();
                                Type type = new TypeToken<AppBean>() {
                                }.getType();
                                AppBean appBean = gson.fromJson(object.getJSONObject("NewVersion").toString(), type);
                                handler.sendMessage(handler.obtainMessage(10, appBean));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * On success this shows the server message and sends 1. The stored preferences are left as
     * they are; in this class only isCodeType's 401 branch clears them.
     */
    public static void getUserLoginOut(final Handler handler, final Activity activity) {
        OkGo.<String>put(PathUtils.getUserLoginOut())
                .tag(activity)
                .params("token", OtherUtils.getMd5())
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .headers("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""))
                .execute(new MyStringCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        try {
                            if (isCodeType(nodestr, activity)) {
                                ToastUtils.show(nodestr.getString("Message"));
                                handler.sendEmptyMessage(1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Sends the Bid_TipsNew string from ResultValue as the obj of message 10.
     */
    public static void getBidTips(final Handler handler, final Activity activity) {
        OkGo.<String>get(PathUtils.getBidTips())
                .tag(activity)
                .params("token", OtherUtils.getMd5())
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .headers("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""))
                .execute(new MyStringCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        try {
                            if (isCodeType(nodestr, activity)) {
                                nodestr = nodestr.getJSONObject("ResultValue");
                                handler.sendMessage(handler.obtainMessage(10, nodestr.getString("Bid_TipsNew")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Reads AV_VersionCode from ResultValue as an int; it arrives as a boxed Integer in the obj of
     * message 15, ready to be passed on to getAgreementAgree.
     */
    public static void getBaseagreement_ver(final Handler handler, final Activity activity) {
        OkGo.<String>get(PathUtils.getBaseagreement_ver())
                .tag(activity)
                .params("token", OtherUtils.getMd5())
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .headers("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""))
                .execute(new MyStringKongCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        try {
                            if (isCodeType(nodestr, activity)) {
                                nodestr = nodestr.getJSONObject("ResultValue");
                                handler.sendMessage(handler.obtainMessage(15, nodestr.getInt("AV_VersionCode")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * Records agreement to version ver as AR_Version. Unlike the other calls, the token goes
     * inside the JSON body and no form params are sent. On success the handler gets 1.
     */
    public static void getAgreementAgree(int ver, final Handler handler, final Activity activity) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("os", "2");
            jsonBody.put("token", OtherUtils.getMd5());
            jsonBody.put("AR_Version", ver);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post(PathUtils.getAgreementAgree())
                .tag(activity)
                .upJson(jsonBody)
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .headers("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""))
                .execute(new MyStringKongCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        try {
                            if (isCodeType(nodestr, activity)) {
                                handler.sendEmptyMessage(1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Loads a page of won bids: 20 per page, filtered by keyword, decoded to WinBidBean and sent
     * as message 1.
     */
    public static void getBid_BidList(String keywords, int index, final Handler handler, final Activity activity) {
        OkGo.<String>get(PathUtils.getBid_BidList())
                .tag(activity)
                .params("token", OtherUtils.getMd5())
                .params("PageIndex", index)
                .params("Keyword", keywords)
                .params("PageSize", "20")
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .headers("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""))
                .execute(new MyStringCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        try {
                            if (isCodeType(nodestr, activity)) {
                                Gson gson = new Gson();
                                Type type = new TypeToken<WinBidBean>() {
                                }.getType();
                                WinBidBean winBidBean = gson.fromJson(nodestr.getString("ResultValue"), type);
                                handler.sendMessage(handler.obtainMessage(1, winBidBean));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Loads a page of price negotiations, 20 per page, as a BargainBidBean in message 1.
     */
    public static void getNegotiatePriceList(String keywords, int index, final Handler handler, final Activity activity) {
        OkGo.<String>get(PathUtils.getNegotiatePriceList())
                .tag(activity)
                .params("token", OtherUtils.getMd5())
                .params("PageIndex", index)
                .params("Keyword", keywords)
                .params("PageSize", "20")
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .headers("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""))
                .execute(new MyStringCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        try {
                            if (isCodeType(nodestr, activity)) {
                                Gson gson = new Gson();
                                Type type = new TypeToken<BargainBidBean>() {
                                }.getType();
                                BargainBidBean bargainBidBean = gson.fromJson(nodestr.getString("ResultValue"), type);
                                handler.sendMessage(handler.obtainMessage(1, bargainBidBean));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Loads a page of deliveries, 20 per page, as a DeliverGoodsBean in message 1.
     */
    public static void getDeliveryList(String keywords, int index, final Handler handler, final Activity activity) {
        OkGo.<String>get(PathUtils.getDeliveryList())
                .tag(activity)
                .params("token", OtherUtils.getMd5())
                .params("PageIndex", index)
                .params("PageSize", "20")
                .params("Keyword", keywords)
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .headers("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""))
                .execute(new MyStringCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        try {
                            if (isCodeType(nodestr, activity)) {
                                Gson gson = new Gson();
                                Type type = new TypeToken<DeliverGoodsBean>() {
                                }.getType();
                                DeliverGoodsBean projectBean = gson.fromJson(nodestr.getString("ResultValue"), type);
                                handler.sendMessage(handler.obtainMessage(1, projectBean));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Loads a page of settlements, 20 per page, as a FinanceBean in message 1.
     */
    public static void getSettlementList(String keywords, int index, final Handler handler, final Activity activity) {
        OkGo.<String>get(PathUtils.getSettlementList())
                .tag(activity)
                .params("token", OtherUtils.getMd5())
                .params("PageIndex", index)
                .params("PageSize", "20")
                .params("Keyword", keywords)
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .headers("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""))
                .execute(new MyStringCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        try {
                            if (isCodeType(nodestr, activity)) {
                                Gson gson = new Gson();
                                Type type = new TypeToken<FinanceBean>() {
                                }.getType();
                                FinanceBean projectBean = gson.fromJson(nodestr.getString("ResultValue"), type);
                                handler.sendMessage(handler.obtainMessage(1, projectBean));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * BB_Code comes from the launching Intent's "code" extra. The WinBidDetailsBean arrives as
     * message 1.
     */
    public static void getBid_BidDetails(final Handler handler, final Activity activity) {
        OkGo.<String>get(PathUtils.getBid_BidDetails())
                .tag(activity)
                .params("token", OtherUtils.getMd5())
                .params("BB_Code", activity.getIntent().getStringExtra("code"))
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .headers("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""))
                .execute(new MyStringCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        try {
                            if (isCodeType(nodestr, activity)) {
                                Gson gson = new Gson();
                                Type type = new TypeToken<WinBidDetailsBean>() {
                                }.getType();
                                WinBidDetailsBean detailBean = gson.fromJson(nodestr.getString("ResultValue"), type);
                                handler.sendMessage(handler.obtainMessage(1, detailBean));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the user's confirmation state for one won bid as a PATCH request. On success the
     * handler gets 2 with no payload.
     */
    public static void getBid_BidUserConfirm(String code, String state, final Handler handler, final Activity activity) {
        OkGo.<String>patch(PathUtils.getBid_BidUserConfirm())
                .tag(activity)
                .params("token", OtherUtils.getMd5())
                .params("BB_Code", code)
                .params("BB_UserConfirmState", state)
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .headers("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""))
                .execute(new MyStringCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        try {
                            if (isCodeType(nodestr, activity)) {
                                handler.sendEmptyMessage(2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * NP_Code comes from the launching Intent's "code" extra. The BargainDetailsBean arrives as
     * message 1.
     */
    public static void getNegotiatePriceDetails(final Handler handler, final Activity activity) {
        OkGo.<String>get(PathUtils.getNegotiatePriceDetails())
                .tag(activity)
                .params("token", OtherUtils.getMd5())
                .params("NP_Code", activity.getIntent().getStringExtra("code"))
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .headers("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""))
                .execute(new MyStringCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        try {
                            if (isCodeType(nodestr, activity)) {
                                Gson gson = new Gson();
                                Type type = new TypeToken<BargainDetailsBean>() {
                                }.getType();
                                BargainDetailsBean detailBean = gson.fromJson(nodestr.getString("ResultValue"), type);
                                handler.sendMessage(handler.obtainMessage(1, detailBean));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Sends the user's confirmation state for one negotiation as a PATCH request. On success the
     * handler gets 2 with no payload.
     */
    public static void getNegotiatePriceUserConfirm(String code, String state, final Handler handler, final Activity activity) {
        OkGo.<String>patch(PathUtils.getNegotiatePriceUserConfirm())
                .tag(activity)
                .params("token", OtherUtils.getMd5())
                .params("NP_Code", code)
                .params("NP_UserConfirmState", state)
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .headers("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""))
                .execute(new MyStringCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        try {
                            if (isCodeType(nodestr, activity)) {
                                handler.sendEmptyMessage(2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * D_Code comes from the launching Intent's "code" extra. The DeliverGoodsDetailsBean arrives
     * as message 1.
     */
    public static void getDeliveryDetails(final Handler handler, final Activity activity) {
        OkGo.<String>get(PathUtils.getDeliveryDetails())
                .tag(activity)
                .params("token", OtherUtils.getMd5())
                .params("D_Code", activity.getIntent().getStringExtra("code"))
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .headers("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""))
                .execute(new MyStringCallback(activity) {
                    @Override
                    public void onSuccess(JSONObject nodestr) {
                        super.onSuccess(nodestr);
                        try {
                            if (isCodeType(nodestr, activity)) {
                                Gson gson = new Gson();
                                Type type = new TypeToken<DeliverGoodsDetailsBean>() {
                                }.getType();
                                DeliverGoodsDetailsBean bean = gson.fromJson(nodestr.getString("ResultValue"), type);
                                handler.sendMessage(handler.obtainMessage(1, bean));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * P_Code comes from the launching Intent's "code" extra. This method takes no Handler and uses
     * OkGo's plain StringCallback, so the reply does not pass through isCodeType.
     */
    public static void getProjectDetails(final Activity activity) {
        OkGo.<String>get(PathUtils.getProjectDetails())
                .tag(activity)
                .params("token", OtherUtils.getMd5())
                .params("P_Code", activity.getIntent().getStringExtra("code"))
                .headers("device_code", DeviceIdUtil.getDeviceId(activity))
                .headers("Authorization", "BasicAuth " + PreferencesUtil.getPreferences("User_Token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }

    // Returns true only for Code "0"; on a 401 code the stored session is cleared and the login screen is opened.
    private static boolean isCodeType(JSONObject nodestr, Activity activity) throws JSONException {
        // Codes are compared as strings. Because Android's JSONObject.getString turns a number
        // into text, a numeric 0 in the reply also passes. If Code or Message is missing, the
        // JSONException reaches the caller's catch, which prints it and sends the handler nothing.
        if (TextUtils.equals(nodestr.getString("Code"), "0")) {
            return true;
        } else if (TextUtils.equals(nodestr.getString("Code"), "000000401") || TextUtils.equals(nodestr.getString("Code"), "401")) {
            // Clearing every preference also removes User_Token, so any request built after this
            // sends "BasicAuth " with an empty token until the next login.
            PreferencesUtil.clearPreferences();
            ToastUtils.show(nodestr.getString("Message"));
            OtherUtils.jumpAc(activity, LoginActivity.class);
            // The logout event lets other subscribers react after the login screen has been
            // opened.
            EventBusManager.post(EventType.logout);
        } else {
            // Any other code shows the server's message and falls through to return false, so the
            // caller's success branch is skipped.
            ToastUtils.show(nodestr.getString("Message"));
        }
        return false;
    }
}
