/*
 * Holds one page of results as a plain mutable data object: the outer class carries the paging
 * counters and flags, and the nested ListBean carries the fields of each row on the page. Every
 * method is a getter or setter that reads or writes one field, with no checks and no derived
 * values. The object therefore reports exactly what its filler set, and the setters may be called
 * in any order.
 */
package com.garnevik.tender.bean;

import java.util.List;

public class WinBidBean {

    /**
     * FirstItemOnPage and LastItemOnPage are stored apart from PageNumber and PageSize, and
     * nothing here computes one from another. A filler that sets page 2 with a page size of 20
     * must set both item positions itself.
     */
    private int FirstItemOnPage;
    /**
     * The four page flags are independent booleans that start false, and none is derived from
     * PageNumber or PageCount. IsLastPage stays false on the final page unless setIsLastPage(true)
     * is called.
     */
    private boolean HasNextPage;
    private boolean HasPreviousPage;
    private boolean IsFirstPage;
    private boolean IsLastPage;
    private int LastItemOnPage;
    /**
     * The int counters start at 0. No setter rejects negative values or compares PageNumber with
     * PageCount, so out-of-range numbers are kept as given.
     */
    private int PageCount;
    private int PageNumber;
    private int PageSize;
    private int TotalItemCount;
    /**
     * Rows of the page, null until setList is called.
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
     * Boolean getters join the is prefix to the full field name, which yields doubled names such
     * as isHasPreviousPage and isIsFirstPage.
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
     * Returns the stored list itself rather than a copy, so a caller that adds or removes rows
     * changes this page. Before setList is called it returns null.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row of the page. Because it is a static nested class, it is created without an outer
     * WinBidBean and keeps no reference to one.
     */
    public static class ListBean {

        private String BB_Code;
        private String BB_PName;
        /**
         * BB_Number is a double and reads 0.0 until set.
         */
        private double BB_Number;
        private String BB_Unit;
        private String BB_Contacts;
        private String BB_Tel;
        /**
         * BB_Price and BB_PriceStr are set separately. setBB_Price(12.5) leaves the text field
         * null or at its previous value, so both need setting to agree.
         */
        private double BB_Price;
        private String BB_PriceStr;
        private boolean BB_CashSettlement;
        private String BB_AccountingPeriod;
        private String BB_AccountingPeriodStr;
        private String BB_LeadTime;
        private String BB_Date;
        /**
         * Each int code has a Str twin holding text for it, and neither setter updates the other.
         * An unset code reads 0, while an unset text reads null.
         */
        private int BB_UserConfirmState;
        private String BB_UserConfirmStateStr;
        /**
         * Dates and times are plain strings, and nothing in this class parses them or checks their
         * format.
         */
        private String BB_UserConfirmTime;
        private String BB_UserConfirmTimeStr;
        private int BB_State;
        private String BB_StateStr;
        /**
         * BB_AllowConfirm is a stored flag, false until set, and is not worked out from BB_State
         * or BB_UserConfirmState.
         */
        private boolean BB_AllowConfirm;
        private String BB_AddTime;
        private String BB_AddTimeStr;
        private String BB_TypeName;
        private String BB_MakeDate;

        public String getBB_TypeName() {
            return BB_TypeName;
        }

        public void setBB_TypeName(String BB_TypeName) {
            this.BB_TypeName = BB_TypeName;
        }

        public String getBB_MakeDate() {
            return BB_MakeDate;
        }

        public void setBB_MakeDate(String BB_MakeDate) {
            this.BB_MakeDate = BB_MakeDate;
        }

        public String getBB_Code() {
            return BB_Code;
        }

        public void setBB_Code(String BB_Code) {
            this.BB_Code = BB_Code;
        }

        public String getBB_PName() {
            return BB_PName;
        }

        public void setBB_PName(String BB_PName) {
            this.BB_PName = BB_PName;
        }

        public double getBB_Number() {
            return BB_Number;
        }

        public void setBB_Number(double BB_Number) {
            this.BB_Number = BB_Number;
        }

        public String getBB_Unit() {
            return BB_Unit;
        }

        public void setBB_Unit(String BB_Unit) {
            this.BB_Unit = BB_Unit;
        }

        public String getBB_Contacts() {
            return BB_Contacts;
        }

        public void setBB_Contacts(String BB_Contacts) {
            this.BB_Contacts = BB_Contacts;
        }

        public String getBB_Tel() {
            return BB_Tel;
        }

        public void setBB_Tel(String BB_Tel) {
            this.BB_Tel = BB_Tel;
        }

        public double getBB_Price() {
            return BB_Price;
        }

        public void setBB_Price(double BB_Price) {
            this.BB_Price = BB_Price;
        }

        public String getBB_PriceStr() {
            return BB_PriceStr;
        }

        public void setBB_PriceStr(String BB_PriceStr) {
            this.BB_PriceStr = BB_PriceStr;
        }

        public boolean isBB_CashSettlement() {
            return BB_CashSettlement;
        }

        public void setBB_CashSettlement(boolean BB_CashSettlement) {
            this.BB_CashSettlement = BB_CashSettlement;
        }

        public String getBB_AccountingPeriod() {
            return BB_AccountingPeriod;
        }

        public void setBB_AccountingPeriod(String BB_AccountingPeriod) {
            this.BB_AccountingPeriod = BB_AccountingPeriod;
        }

        public String getBB_AccountingPeriodStr() {
            return BB_AccountingPeriodStr;
        }

        public void setBB_AccountingPeriodStr(String BB_AccountingPeriodStr) {
            this.BB_AccountingPeriodStr = BB_AccountingPeriodStr;
        }

        public String getBB_LeadTime() {
            return BB_LeadTime;
        }

        public void setBB_LeadTime(String BB_LeadTime) {
            this.BB_LeadTime = BB_LeadTime;
        }

        public String getBB_Date() {
            return BB_Date;
        }

        public void setBB_Date(String BB_Date) {
            this.BB_Date = BB_Date;
        }

        public int getBB_UserConfirmState() {
            return BB_UserConfirmState;
        }

        public void setBB_UserConfirmState(int BB_UserConfirmState) {
            this.BB_UserConfirmState = BB_UserConfirmState;
        }

        public String getBB_UserConfirmStateStr() {
            return BB_UserConfirmStateStr;
        }

        public void setBB_UserConfirmStateStr(String BB_UserConfirmStateStr) {
            this.BB_UserConfirmStateStr = BB_UserConfirmStateStr;
        }

        public String getBB_UserConfirmTime() {
            return BB_UserConfirmTime;
        }

        public void setBB_UserConfirmTime(String BB_UserConfirmTime) {
            this.BB_UserConfirmTime = BB_UserConfirmTime;
        }

        public String getBB_UserConfirmTimeStr() {
            return BB_UserConfirmTimeStr;
        }

        public void setBB_UserConfirmTimeStr(String BB_UserConfirmTimeStr) {
            this.BB_UserConfirmTimeStr = BB_UserConfirmTimeStr;
        }

        public int getBB_State() {
            return BB_State;
        }

        public void setBB_State(int BB_State) {
            this.BB_State = BB_State;
        }

        public String getBB_StateStr() {
            return BB_StateStr;
        }

        public void setBB_StateStr(String BB_StateStr) {
            this.BB_StateStr = BB_StateStr;
        }

        /**
         * Returns the flag exactly as last set, and calling it has no effect on any state field.
         */
        public boolean isBB_AllowConfirm() {
            return BB_AllowConfirm;
        }

        public void setBB_AllowConfirm(boolean BB_AllowConfirm) {
            this.BB_AllowConfirm = BB_AllowConfirm;
        }

        public String getBB_AddTime() {
            return BB_AddTime;
        }

        public void setBB_AddTime(String BB_AddTime) {
            this.BB_AddTime = BB_AddTime;
        }

        public String getBB_AddTimeStr() {
            return BB_AddTimeStr;
        }

        public void setBB_AddTimeStr(String BB_AddTimeStr) {
            this.BB_AddTimeStr = BB_AddTimeStr;
        }
    }
}
