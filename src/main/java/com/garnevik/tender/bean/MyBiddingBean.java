/*
 * Holds one page of bidding records along with the paging values that describe that page's place
 * in the full result. The outer object has the page number, size, counts and navigation flags plus
 * a list of nested ListBean rows. Each row carries one bid's code, times, cash and account prices
 * (each both as a number and as text), contact details, read and state values, counters and edit
 * and delete flags. All members are plain getters and setters over private fields, so values are
 * stored exactly as given and no field is computed from another.
 */
package com.garnevik.tender.bean;

import java.util.List;

public class MyBiddingBean {

    /**
     * These paging fields are independent. A caller that sets PageNumber 1 must also call
     * setIsFirstPage(true) and setHasPreviousPage(false) itself, because no setter here updates
     * the others.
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
    private int TotalItemCount;
    /**
     * Null until setList runs, so an object with no rows assigned returns null from getList, not
     * an empty list.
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
     * Because this getter prefixes is to a name starting with Has, JavaBeans naming exposes the
     * property as hasPreviousPage. Likewise, isIsFirstPage exposes isFirstPage.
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
     * Hands back the stored reference itself, so changes made through the returned list show up in
     * this object and in any other holder of that list.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested type, so a row can exist without an outer MyBiddingBean. It is a separate
     * class from FinanceBean.ListBean even though both are named ListBean.
     */
    public static class ListBean {

        private String B_Code;
        private String B_Time;
        private String B_LeadTime;
        private String B_StartTime;
        private String B_EndTime;
        /**
         * Cash and account prices are doubles, and their Str companions are separate fields.
         * Setting B_CashPrice to 12.5 leaves B_CashPriceStr unchanged until setB_CashPriceStr is
         * also called.
         */
        private double B_CashPrice;
        private double B_AccountPrice;
        private String B_CashPriceStr;
        private String B_AccountPriceStr;
        /**
         * Stored as a String here, so code that needs the quantity as a number must parse it, and
         * any text at all is accepted by the setter.
         */
        private String B_Number;
        private String B_Unit;
        private String B_Contacts;
        private String B_Tel;
        /**
         * B_ReadState, B_ReadCount and B_ReadTime are set independently. Changing the read state
         * neither raises the count nor stamps a time.
         */
        private int B_ReadState;
        private String B_ReadStateStr;
        private int B_ReadCount;
        private String B_ReadTime;
        private int B_State;
        private String B_StateStr;
        /**
         * Both flags start false and are only stored values. Nothing in this class checks them
         * before any other setter runs.
         */
        private boolean B_AllowEdit;
        private boolean B_AllowDelete;
        private String B_PName;
        private String B_TypeName;
        /**
         * B_StartTimeStr and B_EndTimeStr are filled on their own and are not derived from
         * B_StartTime or B_EndTime.
         */
        private String B_StartTimeStr;
        private String B_EndTimeStr;
        private String B_MakeDate;
        /**
         * Both counters default to 0 and accept any int, including negatives, since the setters do
         * no checking.
         */
        private int B_BidCount;
        private int B_NegotiatePriceCount;

        public String getB_TypeName() {
            return B_TypeName;
        }

        /**
         * Like the other setters above, this one assigns without this., relying on the lower-case
         * b_ in the parameter name; giving the parameter the field's exact name would turn this
         * into a self-assignment.
         */
        public void setB_TypeName(String b_TypeName) {
            B_TypeName = b_TypeName;
        }

        public String getB_MakeDate() {
            return B_MakeDate;
        }

        public void setB_MakeDate(String b_MakeDate) {
            B_MakeDate = b_MakeDate;
        }

        public int getB_BidCount() {
            return B_BidCount;
        }

        public void setB_BidCount(int b_BidCount) {
            B_BidCount = b_BidCount;
        }

        public int getB_NegotiatePriceCount() {
            return B_NegotiatePriceCount;
        }

        public void setB_NegotiatePriceCount(int b_NegotiatePriceCount) {
            B_NegotiatePriceCount = b_NegotiatePriceCount;
        }

        public String getB_PName() {
            return B_PName;
        }

        public void setB_PName(String b_PName) {
            B_PName = b_PName;
        }

        public String getB_StartTimeStr() {
            return B_StartTimeStr;
        }

        public void setB_StartTimeStr(String b_StartTimeStr) {
            B_StartTimeStr = b_StartTimeStr;
        }

        public String getB_EndTimeStr() {
            return B_EndTimeStr;
        }

        public void setB_EndTimeStr(String b_EndTimeStr) {
            B_EndTimeStr = b_EndTimeStr;
        }

        public String getB_CashPriceStr() {
            return B_CashPriceStr;
        }

        public void setB_CashPriceStr(String b_CashPriceStr) {
            B_CashPriceStr = b_CashPriceStr;
        }

        public String getB_AccountPriceStr() {
            return B_AccountPriceStr;
        }

        public void setB_AccountPriceStr(String b_AccountPriceStr) {
            B_AccountPriceStr = b_AccountPriceStr;
        }

        public String getB_Code() {
            return B_Code;
        }

        public void setB_Code(String B_Code) {
            this.B_Code = B_Code;
        }

        public String getB_Time() {
            return B_Time;
        }

        public void setB_Time(String B_Time) {
            this.B_Time = B_Time;
        }

        public String getB_LeadTime() {
            return B_LeadTime;
        }

        public void setB_LeadTime(String B_LeadTime) {
            this.B_LeadTime = B_LeadTime;
        }

        public String getB_StartTime() {
            return B_StartTime;
        }

        public void setB_StartTime(String B_StartTime) {
            this.B_StartTime = B_StartTime;
        }

        public String getB_EndTime() {
            return B_EndTime;
        }

        public void setB_EndTime(String B_EndTime) {
            this.B_EndTime = B_EndTime;
        }

        public double getB_CashPrice() {
            return B_CashPrice;
        }

        public void setB_CashPrice(double B_CashPrice) {
            this.B_CashPrice = B_CashPrice;
        }

        public double getB_AccountPrice() {
            return B_AccountPrice;
        }

        public void setB_AccountPrice(double B_AccountPrice) {
            this.B_AccountPrice = B_AccountPrice;
        }

        public String getB_Number() {
            return B_Number;
        }

        public void setB_Number(String B_Number) {
            this.B_Number = B_Number;
        }

        public String getB_Unit() {
            return B_Unit;
        }

        public void setB_Unit(String B_Unit) {
            this.B_Unit = B_Unit;
        }

        public String getB_Contacts() {
            return B_Contacts;
        }

        public void setB_Contacts(String B_Contacts) {
            this.B_Contacts = B_Contacts;
        }

        public String getB_Tel() {
            return B_Tel;
        }

        public void setB_Tel(String B_Tel) {
            this.B_Tel = B_Tel;
        }

        public int getB_ReadState() {
            return B_ReadState;
        }

        public void setB_ReadState(int B_ReadState) {
            this.B_ReadState = B_ReadState;
        }

        public String getB_ReadStateStr() {
            return B_ReadStateStr;
        }

        public void setB_ReadStateStr(String B_ReadStateStr) {
            this.B_ReadStateStr = B_ReadStateStr;
        }

        public int getB_ReadCount() {
            return B_ReadCount;
        }

        public void setB_ReadCount(int B_ReadCount) {
            this.B_ReadCount = B_ReadCount;
        }

        public String getB_ReadTime() {
            return B_ReadTime;
        }

        public void setB_ReadTime(String B_ReadTime) {
            this.B_ReadTime = B_ReadTime;
        }

        public int getB_State() {
            return B_State;
        }

        public void setB_State(int B_State) {
            this.B_State = B_State;
        }

        public String getB_StateStr() {
            return B_StateStr;
        }

        public void setB_StateStr(String B_StateStr) {
            this.B_StateStr = B_StateStr;
        }

        public boolean isB_AllowEdit() {
            return B_AllowEdit;
        }

        public void setB_AllowEdit(boolean B_AllowEdit) {
            this.B_AllowEdit = B_AllowEdit;
        }

        public boolean isB_AllowDelete() {
            return B_AllowDelete;
        }

        public void setB_AllowDelete(boolean B_AllowDelete) {
            this.B_AllowDelete = B_AllowDelete;
        }
    }
}
