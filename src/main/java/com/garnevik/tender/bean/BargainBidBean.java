/*
 * Data holder for one page of a paged list of records. The outer class carries the paging
 * metadata, such as item range, page flags, totals, page number and size, plus the list of rows.
 * The nested ListBean holds one record's fields, often as pairs of a raw value and a ready-made
 * display string. The class only stores and returns values, with no checks or derived fields.
 */
package com.garnevik.tender.bean;

import java.util.List;

/**
 * The sample in the field comment shows an empty result: FirstItemOnPage 1, LastItemOnPage 0,
 * TotalItemCount 0 and PageCount 1, with both first-page and last-page flags true.
 */
public class BargainBidBean {
    /**
     * FirstItemOnPage : 1
     * LastItemOnPage : 0
     * HasPreviousPage : false
     * HasNextPage : false
     * IsFirstPage : true
     * IsLastPage : true
     * TotalItemCount : 0
     * PageCount : 1
     * PageNumber : 1
     * PageSize : 10
     * list : []
     */

    private int FirstItemOnPage;
    /**
     * In that empty sample Last is below First. Items on the page can be counted as Last − First +
     * 1, which gives 1 − 1... that is, 0 − 1 + 1 = 0.
     */
    private int LastItemOnPage;
    private boolean HasPreviousPage;
    /**
     * Drive "load more" paging from HasNextPage instead of comparing PageNumber with PageCount. In
     * the empty sample PageCount is 1 even though there are no items.
     */
    private boolean HasNextPage;
    private boolean IsFirstPage;
    private boolean IsLastPage;
    private int TotalItemCount;
    private int PageCount;
    /**
     * Paired with PageSize: the sample shows page 1 with size 10.
     */
    private int PageNumber;
    private int PageSize;
    /**
     * Null when the data has no list and empty when it has an empty array, so callers should
     * handle both.
     */
    private List<ListBean> list;

    public int getFirstItemOnPage() {
        return FirstItemOnPage;
    }

    public void setFirstItemOnPage(int FirstItemOnPage) {
        this.FirstItemOnPage = FirstItemOnPage;
    }

    public int getLastItemOnPage() {
        return LastItemOnPage;
    }

    public void setLastItemOnPage(int LastItemOnPage) {
        this.LastItemOnPage = LastItemOnPage;
    }

    public boolean isHasPreviousPage() {
        return HasPreviousPage;
    }

    public void setHasPreviousPage(boolean HasPreviousPage) {
        this.HasPreviousPage = HasPreviousPage;
    }

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean HasNextPage) {
        this.HasNextPage = HasNextPage;
    }

    public boolean isIsFirstPage() {
        return IsFirstPage;
    }

    public void setIsFirstPage(boolean IsFirstPage) {
        this.IsFirstPage = IsFirstPage;
    }

    public boolean isIsLastPage() {
        return IsLastPage;
    }

    public void setIsLastPage(boolean IsLastPage) {
        this.IsLastPage = IsLastPage;
    }

    public int getTotalItemCount() {
        return TotalItemCount;
    }

    public void setTotalItemCount(int TotalItemCount) {
        this.TotalItemCount = TotalItemCount;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getPageNumber() {
        return PageNumber;
    }

    public void setPageNumber(int PageNumber) {
        this.PageNumber = PageNumber;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    /**
     * Returns the stored list itself, not a copy, so changes by the caller change this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row of the page. Several fields pair a raw value with a display string the server has
     * already formatted, such as NP_Price and NP_PriceStr, or NP_State and NP_StateStr.
     */
    public static class ListBean {

        /**
         * NP_TypeName : 定价前2天流量数据
         * NP_MakeDate : 2020-12-23 10:23:02
         * NP_Code : 20201223
         * NP_PName :
         * NP_Number : 2065
         * NP_Unit : 袋
         * NP_Contacts : 数据库
         * NP_Tel :
         * NP_Price : 1.23
         * NP_PriceStr : 1.23
         * NP_CashSettlement : true
         * NP_AccountingPeriod : 5
         * NP_AccountingPeriodStr : 半月
         * NP_LeadTime :
         * NP_Date : 2020-12-23
         * NP_UserConfirmState : 20
         * NP_UserConfirmStateStr : 对方已确认
         * NP_UserConfirmTime : 2020-12-27 00:00:00
         * NP_UserConfirmTimeStr : 2020-12-27
         * NP_State : 20
         * NP_StateStr : 管理员处理完成
         * NP_AllowConfirm : false
         * NP_AddTime : 2020-12-23 10:23:02
         * NP_AddTimeStr : 2小时前
         */

        private String NP_TypeName;
        private String NP_MakeDate;
        private String NP_Code;
        private String NP_PName;
        /**
         * A double, so the sample quantity 2065 is held as 2065.0. Formatting it directly would
         * show the ".0".
         */
        private double NP_Number;
        private String NP_Unit;
        private String NP_Contacts;
        private String NP_Tel;
        /**
         * A double cannot hold 1.23 exactly, so NP_PriceStr is the safer text to display. Use this
         * value for arithmetic.
         */
        private double NP_Price;
        private String NP_PriceStr;
        /**
         * A primitive, so a missing value reads as false.
         */
        private boolean NP_CashSettlement;
        /**
         * Held as a String even though the sample value 5 is numeric. NP_AccountingPeriodStr
         * carries its readable label.
         */
        private String NP_AccountingPeriod;
        private String NP_AccountingPeriodStr;
        private String NP_LeadTime;
        private String NP_Date;
        /**
         * An int code whose label comes separately in NP_UserConfirmStateStr. In the sample, code
         * 20 is paired with the label in that Str field.
         */
        private int NP_UserConfirmState;
        private String NP_UserConfirmStateStr;
        /**
         * The full timestamp. In the sample, NP_UserConfirmTimeStr holds only its date part.
         */
        private String NP_UserConfirmTime;
        private String NP_UserConfirmTimeStr;
        /**
         * Another code and label pair with NP_StateStr. This class gives the number no meaning
         * beyond storing it.
         */
        private int NP_State;
        private String NP_StateStr;
        /**
         * Stored only; the client decides what to do when it is true.
         */
        private boolean NP_AllowConfirm;
        private String NP_AddTime;
        /**
         * The sample shows a relative-age display text next to the absolute NP_AddTime. The text
         * is fixed when the data is produced, so it goes stale if shown much later.
         */
        private String NP_AddTimeStr;

        public String getNP_TypeName() {
            return NP_TypeName;
        }

        public void setNP_TypeName(String NP_TypeName) {
            this.NP_TypeName = NP_TypeName;
        }

        public String getNP_MakeDate() {
            return NP_MakeDate;
        }

        public void setNP_MakeDate(String NP_MakeDate) {
            this.NP_MakeDate = NP_MakeDate;
        }

        public String getNP_Code() {
            return NP_Code;
        }

        public void setNP_Code(String NP_Code) {
            this.NP_Code = NP_Code;
        }

        public String getNP_PName() {
            return NP_PName;
        }

        public void setNP_PName(String NP_PName) {
            this.NP_PName = NP_PName;
        }

        /**
         * Returns the double as stored; rounding for display is left to the caller.
         */
        public double getNP_Number() {
            return NP_Number;
        }

        public void setNP_Number(double NP_Number) {
            this.NP_Number = NP_Number;
        }

        public String getNP_Unit() {
            return NP_Unit;
        }

        public void setNP_Unit(String NP_Unit) {
            this.NP_Unit = NP_Unit;
        }

        public String getNP_Contacts() {
            return NP_Contacts;
        }

        public void setNP_Contacts(String NP_Contacts) {
            this.NP_Contacts = NP_Contacts;
        }

        public String getNP_Tel() {
            return NP_Tel;
        }

        public void setNP_Tel(String NP_Tel) {
            this.NP_Tel = NP_Tel;
        }

        public double getNP_Price() {
            return NP_Price;
        }

        public void setNP_Price(double NP_Price) {
            this.NP_Price = NP_Price;
        }

        public String getNP_PriceStr() {
            return NP_PriceStr;
        }

        public void setNP_PriceStr(String NP_PriceStr) {
            this.NP_PriceStr = NP_PriceStr;
        }

        public boolean isNP_CashSettlement() {
            return NP_CashSettlement;
        }

        public void setNP_CashSettlement(boolean NP_CashSettlement) {
            this.NP_CashSettlement = NP_CashSettlement;
        }

        public String getNP_AccountingPeriod() {
            return NP_AccountingPeriod;
        }

        public void setNP_AccountingPeriod(String NP_AccountingPeriod) {
            this.NP_AccountingPeriod = NP_AccountingPeriod;
        }

        public String getNP_AccountingPeriodStr() {
            return NP_AccountingPeriodStr;
        }

        public void setNP_AccountingPeriodStr(String NP_AccountingPeriodStr) {
            this.NP_AccountingPeriodStr = NP_AccountingPeriodStr;
        }

        public String getNP_LeadTime() {
            return NP_LeadTime;
        }

        public void setNP_LeadTime(String NP_LeadTime) {
            this.NP_LeadTime = NP_LeadTime;
        }

        public String getNP_Date() {
            return NP_Date;
        }

        public void setNP_Date(String NP_Date) {
            this.NP_Date = NP_Date;
        }

        /**
         * The code and its label are set separately, so nothing here keeps them consistent.
         */
        public int getNP_UserConfirmState() {
            return NP_UserConfirmState;
        }

        public void setNP_UserConfirmState(int NP_UserConfirmState) {
            this.NP_UserConfirmState = NP_UserConfirmState;
        }

        public String getNP_UserConfirmStateStr() {
            return NP_UserConfirmStateStr;
        }

        public void setNP_UserConfirmStateStr(String NP_UserConfirmStateStr) {
            this.NP_UserConfirmStateStr = NP_UserConfirmStateStr;
        }

        public String getNP_UserConfirmTime() {
            return NP_UserConfirmTime;
        }

        public void setNP_UserConfirmTime(String NP_UserConfirmTime) {
            this.NP_UserConfirmTime = NP_UserConfirmTime;
        }

        public String getNP_UserConfirmTimeStr() {
            return NP_UserConfirmTimeStr;
        }

        public void setNP_UserConfirmTimeStr(String NP_UserConfirmTimeStr) {
            this.NP_UserConfirmTimeStr = NP_UserConfirmTimeStr;
        }

        public int getNP_State() {
            return NP_State;
        }

        /**
         * Setting the numeric state does not update NP_StateStr.
         */
        public void setNP_State(int NP_State) {
            this.NP_State = NP_State;
        }

        public String getNP_StateStr() {
            return NP_StateStr;
        }

        public void setNP_StateStr(String NP_StateStr) {
            this.NP_StateStr = NP_StateStr;
        }

        /**
         * Reads the stored flag only; no state fields are consulted.
         */
        public boolean isNP_AllowConfirm() {
            return NP_AllowConfirm;
        }

        public void setNP_AllowConfirm(boolean NP_AllowConfirm) {
            this.NP_AllowConfirm = NP_AllowConfirm;
        }

        public String getNP_AddTime() {
            return NP_AddTime;
        }

        public void setNP_AddTime(String NP_AddTime) {
            this.NP_AddTime = NP_AddTime;
        }

        public String getNP_AddTimeStr() {
            return NP_AddTimeStr;
        }

        /**
         * Last setter. Like the others it assigns without validation, so null or empty display
         * text is kept as given.
         */
        public void setNP_AddTimeStr(String NP_AddTimeStr) {
            this.NP_AddTimeStr = NP_AddTimeStr;
        }
    }
}
