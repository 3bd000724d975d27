/*
 * Holds one page of list results: paging figures supplied by a caller and a list of ListBean rows.
 * Each accessor reads or writes one field with no check, so the paging values are not computed
 * from one another, and TotalItemCount, PageSize and PageCount can disagree unless the caller sets
 * them consistently. ListBean is Serializable while the outer class is not.
 */
package com.garnevik.tender.bean;

import java.io.Serializable;
import java.util.List;

public class BiddingBean {

    /**
     * Nothing here derives these from PageNumber and PageSize; whoever fills the object must set
     * them, and they stay 0 until then.
     */
    private int FirstItemOnPage;
    private int LastItemOnPage;
    /**
     * Stored flags that default to false and are not derived from PageNumber or PageCount.
     */
    private boolean HasPreviousPage;
    private boolean HasNextPage;
    /**
     * The field names already start with Is, so their boolean getters come out as isIsFirstPage
     * and isIsLastPage.
     */
    private boolean IsFirstPage;
    private boolean IsLastPage;
    private int TotalItemCount;
    private int PageCount;
    private int PageNumber;
    private int PageSize;

    /**
     * Null until setList is called; the setter keeps the caller's list reference rather than a
     * copy, so changes to that list show through getList.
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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Serializing a ListBean writes all its non-transient fields, Project_Photos included, so that
     * list and its elements must be serializable or writeObject throws NotSerializableException.
     * No serialVersionUID is declared, so the JVM derives one from the class shape, and changing
     * its members changes that value.
     */
    public static class ListBean implements Serializable{
        private String P_Code;
        private String P_Name;
        private String P_Number;
        private int P_Type;
        private String P_TypeName;
        private boolean P_CashSettlement;
        private boolean P_AccountSettlement;
        private String P_AccountingPeriod;
        private String P_Unit;
        private String P_Req;
        private String P_StartTime;
        private String P_EndTime;
        private String P_Time;
        /**
         * An int code that reads 0 until set.
         */
        private int P_OperatingState;
        /**
         * IsBid has two accessor pairs, isBid with setBid and isIsBid with setIsBid, and both read
         * and write this same field, so a value set through one pair is returned by the other.
         */
        private boolean IsBid;
        /**
         * A stored flag, not computed from the time or state fields; it reads false until
         * setIsAllowBid is called.
         */
        private boolean IsAllowBid;
        private List<ProjectPhotosBean> Project_Photos;

        public boolean isBid() {
            return IsBid;
        }

        public void setBid(boolean bid) {
            IsBid = bid;
        }

        public int getP_OperatingState() {
            return P_OperatingState;
        }

        /**
         * These setters take parameter names that differ from the field only in case and assign
         * the field directly, which works because Java names are case-sensitive.
         */
        public void setP_OperatingState(int p_OperatingState) {
            P_OperatingState = p_OperatingState;
        }

        public String getP_TypeName() {
            return P_TypeName;
        }

        public void setP_TypeName(String p_TypeName) {
            P_TypeName = p_TypeName;
        }

        public String getP_Code() {
            return P_Code;
        }

        public void setP_Code(String P_Code) {
            this.P_Code = P_Code;
        }

        public String getP_Name() {
            return P_Name;
        }

        public void setP_Name(String P_Name) {
            this.P_Name = P_Name;
        }

        public String getP_Number() {
            return P_Number;
        }

        public void setP_Number(String P_Number) {
            this.P_Number = P_Number;
        }

        public int getP_Type() {
            return P_Type;
        }

        public void setP_Type(int P_Type) {
            this.P_Type = P_Type;
        }

        public boolean isP_CashSettlement() {
            return P_CashSettlement;
        }

        public void setP_CashSettlement(boolean P_CashSettlement) {
            this.P_CashSettlement = P_CashSettlement;
        }

        public boolean isP_AccountSettlement() {
            return P_AccountSettlement;
        }

        public void setP_AccountSettlement(boolean P_AccountSettlement) {
            this.P_AccountSettlement = P_AccountSettlement;
        }

        public String getP_AccountingPeriod() {
            return P_AccountingPeriod;
        }

        public void setP_AccountingPeriod(String P_AccountingPeriod) {
            this.P_AccountingPeriod = P_AccountingPeriod;
        }

        public String getP_Unit() {
            return P_Unit;
        }

        public void setP_Unit(String P_Unit) {
            this.P_Unit = P_Unit;
        }

        public String getP_Req() {
            return P_Req;
        }

        public void setP_Req(String P_Req) {
            this.P_Req = P_Req;
        }

        public String getP_StartTime() {
            return P_StartTime;
        }

        public void setP_StartTime(String P_StartTime) {
            this.P_StartTime = P_StartTime;
        }

        public String getP_EndTime() {
            return P_EndTime;
        }

        public void setP_EndTime(String P_EndTime) {
            this.P_EndTime = P_EndTime;
        }

        public String getP_Time() {
            return P_Time;
        }

        public void setP_Time(String P_Time) {
            this.P_Time = P_Time;
        }

        public boolean isIsBid() {
            return IsBid;
        }

        public void setIsBid(boolean IsBid) {
            this.IsBid = IsBid;
        }

        public boolean isIsAllowBid() {
            return IsAllowBid;
        }

        public void setIsAllowBid(boolean IsAllowBid) {
            this.IsAllowBid = IsAllowBid;
        }

        public List<ProjectPhotosBean> getProject_Photos() {
            return Project_Photos;
        }

        /**
         * Stores the given list reference as is; a null argument leaves getProject_Photos
         * returning null.
         */
        public void setProject_Photos(List<ProjectPhotosBean> Project_Photos) {
            this.Project_Photos = Project_Photos;
        }

    }
}
