/*
 * Holds one delivery record as plain data: the outer class carries a flat set of D_-prefixed
 * values plus one reference each to a ProjectBean, BidBean, BidBidBean and NegotiatePriceBean, and
 * every class exposes its fields only through matching get/is and set methods with no logic in
 * between. Nothing is computed, validated or converted, so each raw field and its Str-suffixed
 * String counterpart are stored separately and agree only if the caller sets both. Unset fields
 * keep Java defaults: null for references and Strings, 0 for int, 0.0 for double, false for
 * boolean. Setters can be called in any order, and the nested objects are held by reference rather
 * than copied.
 */
package com.garnevik.tender.bean;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one; a fresh instance has
 * Project, Bid, Bid_Bid and NegotiatePrice all null, so a chain such as getProject().getP_Name()
 * throws NullPointerException until setProject has been called with a non-null value.
 */
public class DeliverGoodsDetailsBean {
    /**
     * Stored as the exact object passed to setProject, so later changes made through that object,
     * or through the one returned by getProject, are visible here too.
     */
    private ProjectBean Project;
    private BidBean Bid;
    private BidBidBean Bid_Bid;
    private NegotiatePriceBean NegotiatePrice;
    /**
     * equals and hashCode are not overridden anywhere in this class, so two instances with the
     * same D_Code compare unequal and land in different HashSet slots unless they are the same
     * object.
     */
    private String D_Code;
    private String D_PName;
    /**
     * A double here, while BidBean.B_Number and ProjectBean.P_Number are Strings, so moving a
     * quantity between them needs an explicit conversion: Double.parseDouble("12.5") gives 12.5,
     * and a String such as "12 t" throws NumberFormatException.
     */
    private double D_Number;
    private String D_Unit;
    private String D_Contacts;
    private String D_Tel;
    /**
     * D_Price and D_PriceStr are independent: setD_Price(12.5) leaves D_PriceStr at whatever it
     * held before, null on a new instance, so display code reading the String does not see the new
     * number.
     */
    private double D_Price;
    private String D_PriceStr;
    /**
     * A primitive boolean defaults to false, so a record whose setter was never called cannot be
     * told apart from one explicitly set to false.
     */
    private boolean D_CashSettlement;
    private String D_AccountingPeriod;
    private String D_AccountingPeriodStr;
    private String D_LeadTime;
    private String D_Date;
    /**
     * An int defaulting to 0, so an unset state reads the same as a state set to 0; D_StateStr is
     * not derived from it and must be set on its own.
     */
    private int D_State;
    private String D_StateStr;
    private String D_DeliveryTime;
    private String D_DeliveryTimeStr;
    private int D_SettlementState;
    private String D_SettlementStateStr;
    /**
     * Unlike every other time field in these classes, which are Strings, this one is typed Object,
     * so a reader must check its runtime type with instanceof before casting; a direct cast to the
     * wrong type throws ClassCastException.
     */
    private Object D_SettlementTime;
    private String D_SettlementTimeStr;
    private String D_SettlementRemark;
    private String D_AddTime;
    private String D_AddTimeStr;
    private String D_MakeDate;

    /**
     * Returns the stored reference directly; like every getter in this file it performs no
     * formatting or null replacement.
     */
    public String getD_MakeDate() {
        return D_MakeDate;
    }

    /**
     * The parameter is named d_MakeDate, differing in case from the field D_MakeDate, so the bare
     * assignment reaches the field without needing this.
     */
    public void setD_MakeDate(String d_MakeDate) {
        D_MakeDate = d_MakeDate;
    }

    public ProjectBean getProject() {
        return Project;
    }

    /**
     * The parameter has the same name as the field and shadows it, so this. is required; without
     * it the line would assign the parameter to itself and the field would stay null.
     */
    public void setProject(ProjectBean Project) {
        this.Project = Project;
    }

    public BidBean getBid() {
        return Bid;
    }

    public void setBid(BidBean Bid) {
        this.Bid = Bid;
    }

    /**
     * The accessor name keeps the underscore from the field name Bid_Bid, so code or tools that
     * derive property names from method names see it with that underscore.
     */
    public BidBidBean getBid_Bid() {
        return Bid_Bid;
    }

    public void setBid_Bid(BidBidBean Bid_Bid) {
        this.Bid_Bid = Bid_Bid;
    }

    public NegotiatePriceBean getNegotiatePrice() {
        return NegotiatePrice;
    }

    public void setNegotiatePrice(NegotiatePriceBean NegotiatePrice) {
        this.NegotiatePrice = NegotiatePrice;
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

    /**
     * Uses the is prefix because the field is a primitive boolean, so tools following JavaBeans
     * naming find the property through this method rather than a get method.
     */
    public boolean isD_CashSettlement() {
        return D_CashSettlement;
    }

    /**
     * Accepts only true or false; there is no third value for unknown, so a caller with no
     * information must still pick one.
     */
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

    /**
     * Returns the Object as stored; callers get no type guarantee and must handle null as well as
     * whatever concrete type was set.
     */
    public Object getD_SettlementTime() {
        return D_SettlementTime;
    }

    /**
     * Accepts any object, including a String, a number or a date type, with no check, so two
     * records can hold differently typed values in this field.
     */
    public void setD_SettlementTime(Object D_SettlementTime) {
        this.D_SettlementTime = D_SettlementTime;
    }

    public String getD_SettlementTimeStr() {
        return D_SettlementTimeStr;
    }

    public void setD_SettlementTimeStr(String D_SettlementTimeStr) {
        this.D_SettlementTimeStr = D_SettlementTimeStr;
    }

    public String getD_SettlementRemark() {
        return D_SettlementRemark;
    }

    public void setD_SettlementRemark(String D_SettlementRemark) {
        this.D_SettlementRemark = D_SettlementRemark;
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

    /**
     * Declared static, so it can be created with new DeliverGoodsDetailsBean.ProjectBean() without
     * any outer instance and holds no hidden reference to one.
     */
    public static class ProjectBean {
        private String P_Code;
        private String P_Name;
        private String P_Number;
        /**
         * P_Type is an int and P_TypeName a separate String; changing one through its setter
         * leaves the other untouched.
         */
        private int P_Type;
        private String P_TypeName;
        /**
         * P_CashSettlement and P_AccountSettlement are two independent booleans, so nothing here
         * stops both being true or both false at once.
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
         * Null until setProject_Photos is called; a loop over getProject_Photos() on a new
         * instance throws NullPointerException rather than iterating zero times.
         */
        private List<ProjectPhotosBean> Project_Photos;

        /**
         * Returns the stored list itself, so adding or removing elements through the result
         * changes this bean's contents and those of anyone else holding the same list.
         */
        public List<ProjectPhotosBean> getProject_Photos() {
            return Project_Photos;
        }

        /**
         * Keeps the caller's list reference as is, with no copy and no null check, so passing null
         * clears the field.
         */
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
     * Static nested holder for a bid's values, created independently of the outer class; it shares
     * no fields or base type with the other nested classes, so common names such as Contacts and
     * Tel are separate fields in each.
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
         * Two prices are kept side by side, B_CashPrice and B_AccountPrice, each with its own Str
         * field; setting one price changes neither the other price nor either String.
         */
        private double B_CashPrice;
        private String B_CashPriceStr;
        private double B_AccountPrice;
        private String B_AccountPriceStr;
        private String B_AccountingPeriod;
        private String B_Number;
        private String B_Unit;
        private String B_Contacts;
        private String B_Tel;
        private String B_MakeDate;
        /**
         * B_ReadState, B_ReadCount and B_ReadTime are stored separately; raising the count through
         * setB_ReadCount does not change the state or the time.
         */
        private int B_ReadState;
        private String B_ReadStateStr;
        private int B_ReadCount;
        private String B_ReadTime;
        private int B_State;
        private String B_StateStr;
        /**
         * Plain int counters defaulting to 0; nothing here increments them or keeps them in line
         * with any list size.
         */
        private int B_BidCount;
        private int B_NegotiatePriceCount;
        /**
         * B_AllowEdit and B_AllowDelete are only stored; no setter in this class reads them, so
         * every field can still be changed regardless of their values.
         */
        private boolean B_AllowEdit;
        private boolean B_AllowDelete;

        public String getB_MakeDate() {
            return B_MakeDate;
        }

        /**
         * Same case difference as in setD_MakeDate: the parameter b_MakeDate does not shadow the
         * field B_MakeDate, so no this. is needed.
         */
        public void setB_MakeDate(String b_MakeDate) {
            B_MakeDate = b_MakeDate;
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

        /**
         * Takes any double, including negative values, 0.0 and NaN, without checking.
         */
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

    /**
     * Static nested holder whose BB_ fields match the outer D_ fields in name and type, with
     * double Number and Price, boolean CashSettlement and String dates, plus user-confirmation
     * fields; copying between the two means calling each getter and setter pair by hand.
     */
    public static class BidBidBean {
        private String BB_Code;
        private String BB_PName;
        private double BB_Number;
        private String BB_Unit;
        private String BB_Contacts;
        private String BB_Tel;
        private double BB_Price;
        private String BB_PriceStr;
        private boolean BB_CashSettlement;
        private String BB_AccountingPeriod;
        private String BB_AccountingPeriodStr;
        private String BB_LeadTime;
        private String BB_Date;
        /**
         * BB_UserConfirmState, its Str text and the two time fields are independent; setting the
         * state to a new value leaves BB_UserConfirmTime and BB_UserConfirmTimeStr as they were.
         */
        private int BB_UserConfirmState;
        private String BB_UserConfirmStateStr;
        private String BB_UserConfirmTime;
        private String BB_UserConfirmTimeStr;
        private int BB_State;
        private String BB_StateStr;
        /**
         * Only stored; setBB_UserConfirmState does not consult it, so a confirmation state can be
         * set even while this flag is false.
         */
        private boolean BB_AllowConfirm;
        private String BB_AddTime;
        private String BB_AddTimeStr;
        private String BB_MakeDate;

        public String getBB_MakeDate() {
            return BB_MakeDate;
        }

        /**
         * Unlike the outer setD_MakeDate, the parameter here has exactly the field's name, so
         * this. is what keeps the assignment from being a self-assignment.
         */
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

        /**
         * A double, so arithmetic on it follows binary floating point: 0.1 * 3 evaluates to
         * 0.30000000000000004, while BB_PriceStr keeps whatever text was last set separately.
         */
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
    }

    /**
     * Static nested holder with the same field set and types as BidBidBean under an NP_ prefix;
     * the two classes share no interface or base type, so code handling both must treat each
     * separately.
     */
    public static class NegotiatePriceBean {
        private String NP_Code;
        private String NP_PName;
        private double NP_Number;
        private String NP_Unit;
        private String NP_Contacts;
        private String NP_Tel;
        private double NP_Price;
        private String NP_PriceStr;
        private boolean NP_CashSettlement;
        private String NP_AccountingPeriod;
        private String NP_AccountingPeriodStr;
        private String NP_LeadTime;
        private String NP_Date;
        /**
         * NP_UserConfirmState is an int defaulting to 0 and is not linked to
         * NP_UserConfirmStateStr, NP_UserConfirmTime or NP_UserConfirmTimeStr.
         */
        private int NP_UserConfirmState;
        private String NP_UserConfirmStateStr;
        private String NP_UserConfirmTime;
        private String NP_UserConfirmTimeStr;
        private int NP_State;
        private String NP_StateStr;
        /**
         * Only stored; no setter in this class checks it before changing the confirmation fields.
         */
        private boolean NP_AllowConfirm;
        private String NP_AddTime;
        private String NP_AddTimeStr;
        private String NP_MakeDate;

        public String getNP_MakeDate() {
            return NP_MakeDate;
        }

        /**
         * Here the parameter shares the field's name, so this. is required; the outer
         * setD_MakeDate avoids that need through a case difference instead.
         */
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

        /**
         * Accepts any double without range checks and does not update NP_PriceStr, so after
         * setNP_Price(8.0) the String still holds its earlier value.
         */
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

        /**
         * Uses the is prefix because NP_AllowConfirm is a primitive boolean; it reads false on a
         * new instance.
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
         * Last setter of the file; like NP_AddTime, the Str value is stored only as given and is
         * not derived from the raw time.
         */
        public void setNP_AddTimeStr(String NP_AddTimeStr) {
            this.NP_AddTimeStr = NP_AddTimeStr;
        }
    }
}
