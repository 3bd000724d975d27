/*
 * Holds one page of finance records together with the paging details that place that page inside a
 * larger result set. The outer object carries position, size and count values plus a list of
 * nested ListBean rows. Each row holds the fields of one record, several of them both as a raw
 * value and as a separate text form. Every member is a plain getter or setter over a private
 * field, so values are only stored and returned, and nothing here computes, checks or links one
 * field to another.
 */
package com.garnevik.tender.bean;

import java.util.List;

public  class FinanceBean {

    /**
     * The paging numbers and flags are set one by one and never kept in step. For example, setting
     * PageNumber to 3 when PageCount is 3 leaves IsLastPage false until setIsLastPage(true) is
     * called, so whoever fills this object must make the flags agree with the numbers.
     */
    private int FirstItemOnPage;
    private boolean HasNextPage;
    private boolean HasPreviousPage;
    private boolean IsFirstPage;
    private boolean IsLastPage;
    private int LastItemOnPage;
    private int PageCount;
    private int PageNumber;
    private int PageSize;
    /**
     * Ints start at 0 and booleans at false until a setter runs, so an unfilled object reads as
     * zero items with no next or previous page.
     */
    private int TotalItemCount;
    /**
     * Starts as null, not as an empty list, until setList is called, so code that loops over
     * getList must handle null.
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

    /**
     * The is prefix is added to a field name that already begins with Has, so under JavaBeans
     * naming this getter maps to a property called hasPreviousPage rather than to the field name.
     */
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
     * Returns the very list object that setList stored, not a copy, so rows added or removed
     * through the returned list change this object too.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested row type, so rows can be built without an outer FinanceBean. It is a different
     * class from MyBiddingBean.ListBean despite the same simple name, so imports must pick the
     * right one.
     */
    public static class ListBean {

        /**
         * Values such as D_AccountingPeriod and D_AccountingPeriodStr sit in separate fields.
         * Setting one never updates the other, so both must be set to keep them matching.
         */
        private String D_AccountingPeriod;
        private String D_AccountingPeriodStr;
        private String D_AddTime;
        private String D_AddTimeStr;
        private boolean D_CashSettlement;
        private String D_Code;
        private String D_Contacts;
        private String D_Date;
        private String D_DeliveryTime;
        private String D_DeliveryTimeStr;
        private String D_LeadTime;
        /**
         * Quantity and price are doubles, so a value like 0.1 is held as a binary approximation.
         * D_PriceStr is a separate text field, not derived from this number.
         */
        private double D_Number;
        private String D_PName;
        private String D_TypeName;
        private double D_Price;
        private String D_PriceStr;
        /**
         * D_SettlementState and D_State accept any int with no range check, and their Str
         * companions are filled separately rather than worked out from them.
         */
        private int D_SettlementState;
        private String D_SettlementStateStr;
        private String D_SettlementTime;
        private String D_SettlementTimeStr;
        private int D_State;
        private String D_StateStr;
        private String D_Tel;
        private String D_Unit;

        public String getD_TypeName() {
            return D_TypeName;
        }

        /**
         * Assigns without this. because the parameter d_TypeName differs in case from the field
         * D_TypeName; renaming the parameter to match the field would make this line assign the
         * parameter to itself.
         */
        public void setD_TypeName(String d_TypeName) {
            D_TypeName = d_TypeName;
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
