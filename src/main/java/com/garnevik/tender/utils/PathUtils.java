package com.garnevik.tender.utils;

/**
 * Url管理类
 */
public class PathUtils {
    /**
     * Each API getter appends its path to this base, which ends in a slash, so paths must not
     * start with one. For example, getUserLogin() gives this base followed by "User/Login".
     * The setting "tender.api" (a system property) points the app at another server.
     */
    private static final String url = System.getProperty("tender.api", "https://api.tender.example/");

    /**
     * Every getter builds a fresh string on each call. The class holds no mutable state.
     */
    public static String getUserLogin() {
        return url + "User/Login";
    }//用户登录

    public static String getSMSSend() {
        return url + "SMS/Send";
    }//发送短信

    public static String getUserReg() {
        return url + "User/Reg";
    }//用户注册

    public static String getUserFindPWD() {
        return url + "User/FindPWD";
    }//找回密码

    public static String getUserGetUserInfo() {
        return url + "User/GetUserInfo";
    }//获取用户信息

    public static String getUserEdit() {
        return url + "User/Edit";
    }//编辑用户信息

    public static String getBaseUpload() {
        return url + "Base/Upload";
    }//文件上传

    public static String getProjectList() {
        return url + "Project/List";
    }//系统采购单列表

    public static String getBidList() {
        return url + "Bid/List";
    }//投标单列表

    public static String getBidAdd() {
        return url + "Bid/Add";
    }//投标单-录入投标

    /**
     * The privacy and agreement pages use their own full http address, not the API base, so
     * changing the base leaves them untouched.
     */
    public static String getPrivacy() {
        return "http://www.tender.example/Privacy";
    }//隐私政策

    public static String getAgreement() {
        return "http://www.tender.example/Agreement";
    }//用户协议

    public static String getBidDetails() {
        return url + "Bid/Details";
    }//投标单详情

    public static String getBidDelete() {
        return url + "Bid/Delete";
    }//投标单-删除投标

    public static String getBidEdit() {
        return url + "Bid/Edit";
    }//投标单-编辑投标

    public static String getBaseapp_ver() {
        return url + "Base/app_ver";
    }//检查APP版本

    public static String getUserLoginOut() {
        return url + "User/LoginOut";
    }//退出登录

    public static String getBidTips() {
        return url + "Bid/Tips";
    }//投标单-投标提示

    public static String getBaseagreement_ver() {
        return url + "Base/agreement_ver";
    }//检查协议是否需要同意

    public static String getAgreementAgree() {
        return url + "Agreement/Agree";
    }//同意用户协议

    /**
     * Bid_Bid/List is a separate endpoint from Bid/List, even though both carry the same trailing
     * comment. Keep the two distinct.
     */
    public static String getBid_BidList() {
        return url + "Bid_Bid/List";
    }//投标单列表

    public static String getNegotiatePriceList() {
        return url + "NegotiatePrice/List";
    }//议价单/报价竞比

    public static String getDeliveryList() {
        return url + "Delivery/List";
    }//供货-发货单

    public static String getSettlementList() {
        return url + "Settlement/List";
    }//对帐单-结算

    public static String getBid_BidDetails() {
        return url + "Bid_Bid/Details";
    }//客户/供应商端 投标详情

    public static String getBid_BidUserConfirm() {
        return url + "Bid_Bid/UserConfirm";
    }//客户选标

    public static String getNegotiatePriceDetails() {
        return url + "NegotiatePrice/Details";
    }//议价单

    public static String getNegotiatePriceUserConfirm() {
        return url + "NegotiatePrice/UserConfirm";
    }//商品选标

    public static String getDeliveryDetails() {
        return url + "Delivery/Details";
    }

    public static String getProjectDetails() {
        return url + "Project/Details";
    }
}
