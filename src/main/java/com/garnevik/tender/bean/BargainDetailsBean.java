/*
 * Holds one record of plain data: a top-level object whose fields are prefixed NP_, plus a nested
 * ProjectBean and BidBean reached through getProject and getBid. Every method is a getter or
 * setter that reads or writes one field with no check, conversion or side effect, so a value comes
 * back exactly as it was last set. Several values are stored twice, as a raw field and a matching
 * Str field, and nothing ties the two together: a caller that sets one must set the other itself
 * if both will be read. The nested classes are static, so they can be created and filled without
 * an outer instance.
 */
package com.garnevik.tender.bean;

import java.util.List;

public class BargainDetailsBean {

    /**
     * Null until setProject is called; getProject then returns the same instance that was passed
     * in, not a copy, so changes made through it are seen by every holder of that reference.
     */
    private ProjectBean Project;
    /**
     * Like Project, null until set and shared by reference rather than copied.
     */
    private BidBean Bid;
    private String NP_Code;
    private String NP_PName;
    /**
     * Held as a double, while the matching counts in ProjectBean and BidBean are Strings, so
     * moving a value between them needs an explicit parse or format by the caller.
     */
    private double NP_Number;
    private String NP_Unit;
    private String NP_Contacts;
    private String NP_Tel;
    /**
     * Defaults to 0.0 until set, so an unset price reads the same as one set to zero. As a double
     * it carries binary rounding, for example 0.1 + 0.2 gives 0.30000000000000004 rather than 0.3.
     */
    private double NP_Price;
    /**
     * Text form kept beside NP_Price; setting NP_Price does not update this field, and setting
     * this field does not update NP_Price.
     */
    private String NP_PriceStr;
    /**
     * Defaults to false; the getter uses the is prefix because the field is a primitive boolean.
     */
    private boolean NP_CashSettlement;
    private String NP_AccountingPeriod;
    /**
     * As with NP_PriceStr, a separate field with no link to NP_AccountingPeriod inside this class.
     */
    private String NP_AccountingPeriodStr;
    private String NP_LeadTime;
    /**
     * Dates and times in this class are plain Strings, so no format is checked; compareTo orders
     * them by characters, which matches time order only when every value uses the same fixed-width
     * format.
     */
    private String NP_Date;
    /**
     * An int code that reads 0 before it is set; NP_UserConfirmStateStr is stored separately and
     * is not derived from it.
     */
    private int NP_UserConfirmState;
    private String NP_UserConfirmStateStr;
    private String NP_UserConfirmTime;
    private String NP_UserConfirmTimeStr;
    /**
     * Like NP_UserConfirmState, it defaults to 0, and NP_StateStr is set on its own.
     */
    private int NP_State;
    private String NP_StateStr;
    /**
     * A stored flag, not computed from NP_State or NP_UserConfirmState; it reads false until
     * setNP_AllowConfirm is called.
     */
    private boolean NP_AllowConfirm;
    private String NP_AddTime;
    private String NP_AddTimeStr;
    /**
     * Has no Str companion, unlike the time fields declared above it.
     */
    private String NP_MakeDate;

    public String getNP_MakeDate() {
        return NP_MakeDate;
    }

    public void setNP_MakeDate(String NP_MakeDate) {
        this.NP_MakeDate = NP_MakeDate;
    }

    public ProjectBean getProject() {
        return Project;
    }

    public void setProject(ProjectBean Project) {
        this.Project = Project;
    }

    public BidBean getBid() {
        return Bid;
    }

    public void setBid(BidBean Bid) {
        this.Bid = Bid;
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

    public void setNP_State(int NP_State) {
        this.NP_State = NP_State;
    }

    public String getNP_StateStr() {
        return NP_StateStr;
    }

    public void setNP_StateStr(String NP_StateStr) {
        this.NP_StateStr = NP_StateStr;
    }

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

    public void setNP_AddTimeStr(String NP_AddTimeStr) {
        this.NP_AddTimeStr = NP_AddTimeStr;
    }

    /**
     * Static nested holder for the fields prefixed P_; it needs no BargainDetailsBean instance and
     * can be built and filled on its own before being handed to setProject.
     */
    public static class ProjectBean {

        private String P_Code;
        private String P_Name;
        private String P_Number;
        /**
         * P_Type is an int code and P_TypeName a separate String; neither setter updates the
         * other, and P_Type reads 0 until set.
         */
        private int P_Type;
        private String P_TypeName;
        /**
         * Two independent booleans, so both, one or neither may be true; nothing in this class
         * keeps them exclusive.
         */
        private boolean P_CashSettlement;
        private boolean P_AccountSettlement;
        private String P_AccountingPeriod;
        private String P_Unit;
        private String P_Req;
        private String P_StartTime;
        private String P_EndTime;
        private String P_Time;
        /**
         * Null until setProject_Photos is called. The setter stores the given list reference, so
         * later changes to that list show through getProject_Photos.
         */
        private List<ProjectPhotosBean> Project_Photos;

        public List<ProjectPhotosBean> getProject_Photos() {
            return Project_Photos;
        }

        /**
         * The parameter name differs from the field only in the case of its first letter, so the
         * plain assignment writes the field without needing this.
         */
        public void setProject_Photos(List<ProjectPhotosBean> project_Photos) {
            Project_Photos = project_Photos;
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
     * Static nested holder for the fields prefixed B_, attached to the outer object through setBid
     * and read back through getBid.
     */
    public static class BidBean {

        private String B_Code;
        private String B_PName;
        private String B_Time;
        private String B_LeadTime;
        private String B_Content;
        private String B_StartTime;
        private String B_StartTimeStr;
        private String B_EndTime;
        private String B_EndTimeStr;
        /**
         * Cash and account prices each have a double and a Str field, four independent values in
         * all; the doubles default to 0.0 and the Strings to null.
         */
        private double B_CashPrice;
        private String B_CashPriceStr;
        private double B_AccountPrice;
        private String B_AccountPriceStr;
        /**
         * Typed Object, unlike the String accounting period fields in ProjectBean and the outer
         * class, so a caller must check its runtime type before casting; the getter returns
         * whatever was stored, null by default.
         */
        private Object B_AccountingPeriod;
        private String B_Number;
        private String B_Unit;
        private String B_Contacts;
        private String B_Tel;
        /**
         * Read state, read count and state are ints that default to 0; their Str companions are
         * set separately and are not derived from them.
         */
        private int B_ReadState;
        private String B_ReadStateStr;
        private int B_ReadCount;
        private String B_ReadTime;
        private int B_State;
        private String B_StateStr;
        /**
         * Counters held as plain ints with no bounds check, so the setters accept negative values.
         */
        private int B_BidCount;
        private int B_NegotiatePriceCount;
        /**
         * Stored flags that default to false; they are not computed from B_State or any other
         * field.
         */
        private boolean B_AllowEdit;
        private boolean B_AllowDelete;
        private String B_MakeDate;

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

        public Object getB_AccountingPeriod() {
            return B_AccountingPeriod;
        }

        public void setB_AccountingPeriod(Object B_AccountingPeriod) {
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

        public void setB_AllowDelete(boolean B_AllowDelete) {
            this.B_AllowDelete = B_AllowDelete;
        }
    }
}
