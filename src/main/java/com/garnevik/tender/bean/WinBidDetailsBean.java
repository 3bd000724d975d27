/*
 * Holds the detail of a single record as a plain mutable data object. Its top-level BB_ fields
 * match those of WinBidBean.ListBean except BB_TypeName, and two nested objects, ProjectBean and
 * BidBean, carry further groups of fields reached through getProject and getBid. Every method only
 * reads or writes one field, with no validation, conversion or derived values. Text twins, state
 * codes and permission flags must therefore all be set by whoever fills the object. Nested objects
 * and lists are stored by reference and are null until set.
 */
package com.garnevik.tender.bean;

import java.util.List;

public class WinBidDetailsBean {

    private String BB_MakeDate;
    /**
     * Project and Bid are null on a new object, so a chain such as getProject().getP_Name() throws
     * NullPointerException until setProject has been called.
     */
    private ProjectBean Project;
    private BidBean Bid;
    /**
     * The BB_ fields from here on repeat WinBidBean.ListBean field for field with the same types,
     * so a value can be carried across by pairing the getters and setters of the same name.
     */
    private String BB_Code;
    private String BB_PName;
    /**
     * BB_Number is a double here, while BidBean.B_Number and ProjectBean.P_Number are strings.
     * Moving a value between them needs an explicit conversion such as Double.parseDouble, which
     * throws NumberFormatException on text that is not a number.
     */
    private double BB_Number;
    private String BB_Unit;
    private String BB_Contacts;
    private String BB_Tel;
    /**
     * BB_Price and BB_PriceStr are independent. setBB_Price(12.5) leaves BB_PriceStr null or at
     * its old text, so a filler sets both.
     */
    private double BB_Price;
    private String BB_PriceStr;
    /**
     * A single boolean here, whereas ProjectBean keeps cash and account settlement as two flags,
     * and nothing maps one onto the other.
     */
    private boolean BB_CashSettlement;
    private String BB_AccountingPeriod;
    private String BB_AccountingPeriodStr;
    private String BB_LeadTime;
    private String BB_Date;
    /**
     * Each state code and its Str text are separate fields. Setting BB_UserConfirmState to 2
     * leaves BB_UserConfirmStateStr unchanged, and an unset code reads 0.
     */
    private int BB_UserConfirmState;
    private String BB_UserConfirmStateStr;
    /**
     * Time fields are plain strings with no parsing or format check.
     */
    private String BB_UserConfirmTime;
    private String BB_UserConfirmTimeStr;
    private int BB_State;
    private String BB_StateStr;
    /**
     * A stored flag, false by default, and never derived from BB_State or BB_UserConfirmState.
     */
    private boolean BB_AllowConfirm;
    private String BB_AddTime;
    private String BB_AddTimeStr;

    public String getBB_MakeDate() {
        return BB_MakeDate;
    }

    public void setBB_MakeDate(String BB_MakeDate) {
        this.BB_MakeDate = BB_MakeDate;
    }

    /**
     * Returns the nested object itself, so edits made through it change this record. Before
     * setProject is called it returns null.
     */
    public ProjectBean getProject() {
        return Project;
    }

    public void setProject(ProjectBean Project) {
        this.Project = Project;
    }

    /**
     * Like getProject, this hands back the stored BidBean itself, or null when none was set.
     */
    public BidBean getBid() {
        return Bid;
    }

    public void setBid(BidBean Bid) {
        this.Bid = Bid;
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

    /**
     * Static nested class, so instances stand alone with no link to an enclosing
     * WinBidDetailsBean. Several records may share one instance if the same object is set on each,
     * and a change then shows in all of them.
     */
    public static class ProjectBean {

        private String P_Code;
        private String P_Name;
        /**
         * P_Number is a string, unlike the double BB_Number on the outer record.
         */
        private String P_Number;
        /**
         * P_Type is an int code and P_TypeName its text. They are set separately and nothing keeps
         * them matched, so a code of 0 may sit beside any name.
         */
        private int P_Type;
        private String P_TypeName;
        /**
         * The two settlement flags are independent booleans, and all four combinations, including
         * both true or both false, are accepted.
         */
        private boolean P_CashSettlement;
        private boolean P_AccountSettlement;
        private String P_AccountingPeriod;
        private String P_Unit;
        private String P_Req;
        /**
         * Start, end and other times are plain strings, so this class makes no check that the end
         * follows the start.
         */
        private String P_StartTime;
        private String P_EndTime;
        /**
         * P_Time is kept apart from the start and end strings and is not computed from them.
         */
        private String P_Time;
        /**
         * Photo list kept by reference, null until set.
         */
        private List<ProjectPhotosBean> Project_Photos;

        /**
         * Returns the stored list itself, so a caller that adds photos changes this project.
         * Before setProject_Photos is called it returns null.
         */
        public List<ProjectPhotosBean> getProject_Photos() {
            return Project_Photos;
        }

        public void setProject_Photos(List<ProjectPhotosBean> Project_Photos) {
            this.Project_Photos = Project_Photos;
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

        public String getP_TypeName() {
            return P_TypeName;
        }

        public void setP_TypeName(String P_TypeName) {
            this.P_TypeName = P_TypeName;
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

    }

    /**
     * Static nested class for the bid group of fields. It has only accessors, each reading or
     * writing one field.
     */
    public static class BidBean {

        private String B_MakeDate;
        private String B_Code;
        private String B_PName;
        /**
         * B_MakeDate, B_Time and B_LeadTime are strings stored as given, like the project times.
         */
        private String B_Time;
        private String B_LeadTime;
        private String B_Content;
        /**
         * Each start and end time has a raw string and a Str string. Both are stored as given, and
         * neither is produced from the other.
         */
        private String B_StartTime;
        private String B_StartTimeStr;
        private String B_EndTime;
        private String B_EndTimeStr;
        /**
         * Cash and account prices each pair a double with a text twin. setB_CashPrice(99.0)
         * changes only the double, so getB_CashPriceStr still returns whatever text was last set.
         */
        private double B_CashPrice;
        private String B_CashPriceStr;
        private double B_AccountPrice;
        private String B_AccountPriceStr;
        private String B_AccountingPeriod;
        /**
         * B_Number is held as text with B_Unit beside it, and nothing here converts either.
         */
        private String B_Number;
        private String B_Unit;
        private String B_Contacts;
        private String B_Tel;
        /**
         * Read state is an int code with a text twin. B_ReadCount and B_ReadTime are stored as
         * set, and no getter here increments or stamps them.
         */
        private int B_ReadState;
        private String B_ReadStateStr;
        private int B_ReadCount;
        private String B_ReadTime;
        /**
         * B_State pairs with B_StateStr in the same way. The two counters below start at 0, and no
         * setter rejects negatives.
         */
        private int B_State;
        private String B_StateStr;
        private int B_BidCount;
        private int B_NegotiatePriceCount;
        /**
         * Edit and delete permissions are stored flags, false until set, and are not computed from
         * B_State or the counters.
         */
        private boolean B_AllowEdit;
        private boolean B_AllowDelete;

        public String getB_MakeDate() {
            return B_MakeDate;
        }

        public void setB_MakeDate(String B_MakeDate) {
            this.B_MakeDate = B_MakeDate;
        }

        public String getB_Code() {
            return B_Code;
        }

        public void setB_Code(String B_Code) {
            this.B_Code = B_Code;
        }

        public String getB_PName() {
            return B_PName;
        }

        public void setB_PName(String B_PName) {
            this.B_PName = B_PName;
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

        public String getB_StartTimeStr() {
            return B_StartTimeStr;
        }

        public void setB_StartTimeStr(String B_StartTimeStr) {
            this.B_StartTimeStr = B_StartTimeStr;
        }

        public String getB_EndTime() {
            return B_EndTime;
        }

        public void setB_EndTime(String B_EndTime) {
            this.B_EndTime = B_EndTime;
        }

        public String getB_EndTimeStr() {
            return B_EndTimeStr;
        }

        public void setB_EndTimeStr(String B_EndTimeStr) {
            this.B_EndTimeStr = B_EndTimeStr;
        }

        public double getB_CashPrice() {
            return B_CashPrice;
        }

        public void setB_CashPrice(double B_CashPrice) {
            this.B_CashPrice = B_CashPrice;
        }

        public String getB_CashPriceStr() {
            return B_CashPriceStr;
        }

        public void setB_CashPriceStr(String B_CashPriceStr) {
            this.B_CashPriceStr = B_CashPriceStr;
        }

        public double getB_AccountPrice() {
            return B_AccountPrice;
        }

        public void setB_AccountPrice(double B_AccountPrice) {
            this.B_AccountPrice = B_AccountPrice;
        }

        public String getB_AccountPriceStr() {
            return B_AccountPriceStr;
        }

        public void setB_AccountPriceStr(String B_AccountPriceStr) {
            this.B_AccountPriceStr = B_AccountPriceStr;
        }

        public String getB_AccountingPeriod() {
            return B_AccountingPeriod;
        }

        public void setB_AccountingPeriod(String B_AccountingPeriod) {
            this.B_AccountingPeriod = B_AccountingPeriod;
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

        /**
         * Overwrites the count with the value given rather than adding to the existing count.
         */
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

        public boolean isB_AllowEdit() {
            return B_AllowEdit;
        }

        public void setB_AllowEdit(boolean B_AllowEdit) {
            this.B_AllowEdit = B_AllowEdit;
        }

        public boolean isB_AllowDelete() {
            return B_AllowDelete;
        }

        /**
         * Only records the flag; it deletes nothing and leaves B_State untouched.
         */
        public void setB_AllowDelete(boolean B_AllowDelete) {
            this.B_AllowDelete = B_AllowDelete;
        }
    }
}
