/*
 * Holds one record's values as plain mutable fields, along with a nested project record that in
 * turn holds lists of attribute pairs and photo records. Each accessor only reads or writes its
 * own field, so no value is checked, converted or derived from another. Numbers start at 0,
 * booleans at false and references at null until a setter runs. Callers fill an instance through
 * the setters and read it back through the getters. Nested objects and lists are shared by
 * reference rather than copied, so changes made through a returned list or project show up in this
 * object.
 */
package com.garnevik.tender.bean;

import java.util.List;

/**
 * Declares no constructor, so the implicit no-argument one leaves every field at its default and
 * all filling happens through the setters.
 */
public class BiddingDetailBean {

    private String B_Reason;
    private String B_MakeDate;
    /**
     * These counters are ints, so fractional values cannot be held, and the default 0 before any
     * set looks the same as an explicit 0.
     */
    private int B_MarketQuotation;
    private int B_BidCount;
    private int B_NegotiatePriceCount;
    /**
     * Kept apart from B_CashPrice and not formatted from it, so setB_CashPrice(12.5) leaves this
     * text unchanged and the two can disagree unless both are set.
     */
    private String B_CashPriceStr;
    private String B_AccountPriceStr;
    /**
     * The start and end texts sit beside B_StartTime and B_EndTime as separate strings, with no
     * parsing or ordering check, so an end earlier than the start is accepted as given.
     */
    private String B_StartTimeStr;
    private String B_EndTimeStr;
    private String B_Code;
    private String B_Time;
    private String B_LeadTime;
    private String B_Content;
    /**
     * Times are plain strings, so any format, an empty string or null is stored without
     * validation.
     */
    private String B_StartTime;
    private String B_EndTime;
    /**
     * Amounts are doubles, so decimal values such as 0.1 are held only approximately, and adding
     * them can show rounding like 0.30000000000000004.
     */
    private double B_CashPrice;
    private double B_AccountPrice;
    private String B_Number;
    private String B_Unit;
    private String B_Contacts;
    private String B_Tel;
    /**
     * The int state and its text companion B_ReadStateStr are independent, and nothing here maps a
     * code to a label.
     */
    private int B_ReadState;
    private String B_ReadStateStr;
    private int B_ReadCount;
    /**
     * Typed as Object, so any value including null is accepted, and a reader must check or cast
     * the runtime type before use.
     */
    private Object B_ReadTime;
    /**
     * Like B_ReadState, this code and B_StateStr are set separately and can drift apart.
     */
    private int B_State;
    private String B_StateStr;
    /**
     * Both permission flags default to false, so a fresh instance reports neither action as
     * allowed until the setters run.
     */
    private boolean B_AllowEdit;
    private boolean B_AllowDelete;

    /**
     * Null until setProject runs, so getProject().getP_Name() on a fresh instance throws
     * NullPointerException.
     */
    private ProjectBean Project;

    public String getB_Reason() {
        return B_Reason;
    }

    public void setB_Reason(String B_Reason) {
        this.B_Reason = B_Reason;
    }

    public String getB_MakeDate() {
        return B_MakeDate;
    }

    public void setB_MakeDate(String B_MakeDate) {
        this.B_MakeDate = B_MakeDate;
    }

    public int getB_MarketQuotation() {
        return B_MarketQuotation;
    }

    public void setB_MarketQuotation(int B_MarketQuotation) {
        this.B_MarketQuotation = B_MarketQuotation;
    }

    public int getB_BidCount() {
        return B_BidCount;
    }

    public void setB_BidCount(int B_BidCount) {
        this.B_BidCount = B_BidCount;
    }

    public int getB_NegotiatePriceCount() {
        return B_NegotiatePriceCount;
    }

    public void setB_NegotiatePriceCount(int B_NegotiatePriceCount) {
        this.B_NegotiatePriceCount = B_NegotiatePriceCount;
    }

    public String getB_CashPriceStr() {
        return B_CashPriceStr;
    }

    public void setB_CashPriceStr(String B_CashPriceStr) {
        this.B_CashPriceStr = B_CashPriceStr;
    }

    public String getB_AccountPriceStr() {
        return B_AccountPriceStr;
    }

    public void setB_AccountPriceStr(String B_AccountPriceStr) {
        this.B_AccountPriceStr = B_AccountPriceStr;
    }

    public String getB_StartTimeStr() {
        return B_StartTimeStr;
    }

    public void setB_StartTimeStr(String B_StartTimeStr) {
        this.B_StartTimeStr = B_StartTimeStr;
    }

    public String getB_EndTimeStr() {
        return B_EndTimeStr;
    }

    public void setB_EndTimeStr(String B_EndTimeStr) {
        this.B_EndTimeStr = B_EndTimeStr;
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

    public String getB_Content() {
        return B_Content;
    }

    public void setB_Content(String B_Content) {
        this.B_Content = B_Content;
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

    /**
     * Returns the stored reference itself, so a mutable object read here is shared with this bean.
     */
    public Object getB_ReadTime() {
        return B_ReadTime;
    }

    public void setB_ReadTime(Object B_ReadTime) {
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

    public ProjectBean getProject() {
        return Project;
    }

    /**
     * Stores the given object by reference without copying, so later changes to that ProjectBean
     * are seen through getProject, and null is accepted.
     */
    public void setProject(ProjectBean Project) {
        this.Project = Project;
    }

    /**
     * Static nested class, so instances are created without an outer BiddingDetailBean and keep no
     * link back to one.
     */
    public static class ProjectBean {
        private String P_Code;
        private String P_Name;
        private String P_Number;
        private int P_Type;
        /**
         * The two settlement flags are independent, so both may be true or both false, since
         * nothing here makes them exclusive.
         */
        private boolean P_CashSettlement;
        private boolean P_AccountSettlement;
        private String P_AccountingPeriod;
        private String P_Unit;
        private String P_Req;
        private String P_StartTime;
        private String P_EndTime;
        private String P_Time;
        private String P_TypeName;
        /**
         * Both lists are null until set, so callers must check before iterating.
         */
        private List<PAttrBean> P_Attr;
        private List<ProjectPhotosBean> Project_Photos;

        public String getP_TypeName() {
            return P_TypeName;
        }

        /**
         * The parameter starts with a lowercase letter, so the plain assignment reaches the field
         * without a this qualifier.
         */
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

        public List<PAttrBean> getP_Attr() {
            return P_Attr;
        }

        /**
         * Keeps the caller's list itself, so adding to that list afterwards also changes what
         * getP_Attr returns.
         */
        public void setP_Attr(List<PAttrBean> P_Attr) {
            this.P_Attr = P_Attr;
        }

        /**
         * Returns the live list rather than a copy, so removing an element through the result
         * removes it from this project.
         */
        public List<ProjectPhotosBean> getProject_Photos() {
            return Project_Photos;
        }

        public void setProject_Photos(List<ProjectPhotosBean> Project_Photos) {
            this.Project_Photos = Project_Photos;
        }

        /**
         * Holds one key and value; as elements of a List, several entries may share the same Key
         * and keep insertion order, and no lookup by key is offered here.
         */
        public static class PAttrBean {

            private String Key;
            private String Value;

            public String getKey() {
                return Key;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }

    }
}
