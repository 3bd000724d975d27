/*
 * Holds one page of results: paging counters and flags next to a list of row records, each row
 * being a flat set of mutable fields. Each getter returns its field and each setter overwrites it
 * with no checks. The counters, flags and list are therefore independent and must be filled
 * consistently by whoever builds the object. Rows keep raw values beside separate text fields, and
 * nothing here derives the text from the value or the flags from the counters.
 */
package com.garnevik.tender.bean;

import java.util.List;

/**
 * The implicit no-argument constructor leaves the counters at 0, the flags at false and the list
 * null.
 */
public class DeliverGoodsBean {

    /**
     * Item positions are stored as given, and no arithmetic ties them to PageNumber or PageSize,
     * so they stay 0 until set even when the page is filled.
     */
    private int FirstItemOnPage;
    private int LastItemOnPage;
    /**
     * Each flag is independent of the counters: after setPageNumber(2) and setPageCount(2),
     * isIsLastPage still returns false until setIsLastPage(true) is called.
     */
    private boolean HasPreviousPage;
    private boolean HasNextPage;
    private boolean IsFirstPage;
    private boolean IsLastPage;
    /**
     * An int, so totals above Integer.MAX_VALUE cannot be held.
     */
    private int TotalItemCount;
    private int PageCount;
    private int PageNumber;
    private int PageSize;

    /**
     * Null until setList runs, so iterating getList() on a fresh instance throws
     * NullPointerException, and the list is held by reference, not copied.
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

    /**
     * The is prefix is put before the field's own Is, which gives the doubled name that callers
     * must use.
     */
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

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list itself, so a list changed later by the caller changes this page
     * too, and null is accepted.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested row type, created without an outer DeliverGoodsBean and unaware of which page
     * holds it.
     */
    public static class ListBean {

        private String D_MakeDate;
        private String D_Code;
        private String D_PName;
        /**
         * The quantity is a double, so fractional amounts are allowed but held only approximately.
         */
        private double D_Number;
        private String D_Unit;
        private String D_Contacts;
        private String D_Tel;
        /**
         * The numeric price and D_PriceStr are set separately, so setD_Price(9.9) leaves the text
         * as it was.
         */
        private double D_Price;
        private String D_PriceStr;
        /**
         * A primitive boolean, so it cannot be left unset; it reads false until
         * setD_CashSettlement(true) runs.
         */
        private boolean D_CashSettlement;
        private String D_AccountingPeriod;
        /**
         * Text companion to D_AccountingPeriod, with no conversion between the two here.
         */
        private String D_AccountingPeriodStr;
        private String D_LeadTime;
        private String D_Date;
        /**
         * The int code and D_StateStr are unrelated in this class, so a caller changing one must
         * update the other.
         */
        private int D_State;
        private String D_TypeName;
        private String D_StateStr;
        /**
         * Each time string has a matching Str field, and both members of a pair are stored and
         * returned unchanged without parsing.
         */
        private String D_DeliveryTime;
        private String D_DeliveryTimeStr;
        /**
         * Defaults to 0 like D_State, and D_SettlementStateStr does not follow it automatically.
         */
        private int D_SettlementState;
        private String D_SettlementStateStr;
        private String D_SettlementTime;
        private String D_SettlementTimeStr;
        private String D_AddTime;
        private String D_AddTimeStr;

        public String getD_TypeName() {
            return D_TypeName;
        }

        /**
         * The lowercase parameter name lets the plain assignment reach the field without a this
         * qualifier.
         */
        public void setD_TypeName(String d_TypeName) {
            D_TypeName = d_TypeName;
        }

        public String getD_MakeDate() {
            return D_MakeDate;
        }

        public void setD_MakeDate(String D_MakeDate) {
            this.D_MakeDate = D_MakeDate;
        }

        public String getD_Code() {
            return D_Code;
        }

        public void setD_Code(String D_Code) {
            this.D_Code = D_Code;
        }

        public String getD_PName() {
            return D_PName;
        }

        public void setD_PName(String D_PName) {
            this.D_PName = D_PName;
        }

        public double getD_Number() {
            return D_Number;
        }

        public void setD_Number(double D_Number) {
            this.D_Number = D_Number;
        }

        public String getD_Unit() {
            return D_Unit;
        }

        public void setD_Unit(String D_Unit) {
            this.D_Unit = D_Unit;
        }

        public String getD_Contacts() {
            return D_Contacts;
        }

        public void setD_Contacts(String D_Contacts) {
            this.D_Contacts = D_Contacts;
        }

        public String getD_Tel() {
            return D_Tel;
        }

        public void setD_Tel(String D_Tel) {
            this.D_Tel = D_Tel;
        }

        public double getD_Price() {
            return D_Price;
        }

        public void setD_Price(double D_Price) {
            this.D_Price = D_Price;
        }

        public String getD_PriceStr() {
            return D_PriceStr;
        }

        public void setD_PriceStr(String D_PriceStr) {
            this.D_PriceStr = D_PriceStr;
        }

        public boolean isD_CashSettlement() {
            return D_CashSettlement;
        }

        public void setD_CashSettlement(boolean D_CashSettlement) {
            this.D_CashSettlement = D_CashSettlement;
        }

        public String getD_AccountingPeriod() {
            return D_AccountingPeriod;
        }

        public void setD_AccountingPeriod(String D_AccountingPeriod) {
            this.D_AccountingPeriod = D_AccountingPeriod;
        }

        public String getD_AccountingPeriodStr() {
            return D_AccountingPeriodStr;
        }

        public void setD_AccountingPeriodStr(String D_AccountingPeriodStr) {
            this.D_AccountingPeriodStr = D_AccountingPeriodStr;
        }

        public String getD_LeadTime() {
            return D_LeadTime;
        }

        public void setD_LeadTime(String D_LeadTime) {
            this.D_LeadTime = D_LeadTime;
        }

        public String getD_Date() {
            return D_Date;
        }

        public void setD_Date(String D_Date) {
            this.D_Date = D_Date;
        }

        public int getD_State() {
            return D_State;
        }

        public void setD_State(int D_State) {
            this.D_State = D_State;
        }

        public String getD_StateStr() {
            return D_StateStr;
        }

        public void setD_StateStr(String D_StateStr) {
            this.D_StateStr = D_StateStr;
        }

        public String getD_DeliveryTime() {
            return D_DeliveryTime;
        }

        public void setD_DeliveryTime(String D_DeliveryTime) {
            this.D_DeliveryTime = D_DeliveryTime;
        }

        public String getD_DeliveryTimeStr() {
            return D_DeliveryTimeStr;
        }

        public void setD_DeliveryTimeStr(String D_DeliveryTimeStr) {
            this.D_DeliveryTimeStr = D_DeliveryTimeStr;
        }

        public int getD_SettlementState() {
            return D_SettlementState;
        }

        public void setD_SettlementState(int D_SettlementState) {
            this.D_SettlementState = D_SettlementState;
        }

        public String getD_SettlementStateStr() {
            return D_SettlementStateStr;
        }

        public void setD_SettlementStateStr(String D_SettlementStateStr) {
            this.D_SettlementStateStr = D_SettlementStateStr;
        }

        public String getD_SettlementTime() {
            return D_SettlementTime;
        }

        public void setD_SettlementTime(String D_SettlementTime) {
            this.D_SettlementTime = D_SettlementTime;
        }

        public String getD_SettlementTimeStr() {
            return D_SettlementTimeStr;
        }

        public void setD_SettlementTimeStr(String D_SettlementTimeStr) {
            this.D_SettlementTimeStr = D_SettlementTimeStr;
        }

        public String getD_AddTime() {
            return D_AddTime;
        }

        public void setD_AddTime(String D_AddTime) {
            this.D_AddTime = D_AddTime;
        }

        public String getD_AddTimeStr() {
            return D_AddTimeStr;
        }

        public void setD_AddTimeStr(String D_AddTimeStr) {
            this.D_AddTimeStr = D_AddTimeStr;
        }
    }
}
