/*
 * Holds one user's profile, company, settlement account and login details in private fields with
 * plain getters and setters. A token and its validity period are kept as two text values.
 * Certificate images are kept in two separate lists: one of plain strings, and one of nested
 * CertificatesPhotosBean items that each pair a url with a pic_url. No method here computes,
 * validates or links one value to another.
 */
package com.garnevik.tender.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested CertificatesPhotosBean implements Serializable. UserBean itself does not, so
 * writing a UserBean with ObjectOutputStream throws NotSerializableException.
 */
public class UserBean {

    private int U_ID;
    private String U_Name;
    private String U_WeiXinOpenID;
    private String U_Code;
    private boolean U_Validation;
    private int U_Type;
    /**
     * The three material flags are independent booleans, so any mix, including all false, is
     * stored as given.
     */
    private boolean U_RawMaterials;
    private boolean U_Excipients;
    private boolean U_PackingMaterials;
    private String U_CoName;
    private String U_CertificatesCode;
    private String U_Contacts;
    private String U_Tel;
    private String U_Address;
    private String U_SettlementAccountBank;
    private String U_SettlementAccountName;
    private String U_SettlementAccount;
    private String U_Certificates;
    /**
     * U_Type and U_NameState accept any int with no range check, and both read 0 until set.
     */
    private int U_NameState;
    /**
     * Token and validity period are both Strings. Nothing here parses the period or compares it
     * with the current time, so expiry must be checked by whatever reads these values.
     */
    private String User_Token;
    private String User_TokenValidityPeriod;
    /**
     * Certificates_Photo and Certificates_Photos are separate lists. Setting one does not fill the
     * other, and both stay null until their setters are called.
     */
    private List<String> Certificates_Photo;
    private String U_Validation_Tips;
    private List<CertificatesPhotosBean> Certificates_Photos;

    public List<CertificatesPhotosBean> getCertificates_Photos() {
        return Certificates_Photos;
    }

    public void setCertificates_Photos(List<CertificatesPhotosBean> certificates_Photos) {
        Certificates_Photos = certificates_Photos;
    }

    public String getU_Validation_Tips() {
        return U_Validation_Tips;
    }

    public void setU_Validation_Tips(String u_Validation_Tips) {
        U_Validation_Tips = u_Validation_Tips;
    }

    public int getU_ID() {
        return U_ID;
    }

    /**
     * Assigns without this., relying on the parameter's lower-case u_ prefix; renaming the
     * parameter to U_ID would make this line assign the parameter to itself and leave the field at
     * 0.
     */
    public void setU_ID(int u_ID) {
        U_ID = u_ID;
    }

    public String getU_Name() {
        return U_Name;
    }

    public void setU_Name(String u_Name) {
        U_Name = u_Name;
    }

    public String getU_WeiXinOpenID() {
        return U_WeiXinOpenID;
    }

    public void setU_WeiXinOpenID(String u_WeiXinOpenID) {
        U_WeiXinOpenID = u_WeiXinOpenID;
    }

    public String getU_Code() {
        return U_Code;
    }

    public void setU_Code(String U_Code) {
        this.U_Code = U_Code;
    }

    public boolean isU_Validation() {
        return U_Validation;
    }

    public void setU_Validation(boolean U_Validation) {
        this.U_Validation = U_Validation;
    }

    public int getU_Type() {
        return U_Type;
    }

    public void setU_Type(int U_Type) {
        this.U_Type = U_Type;
    }

    public boolean isU_RawMaterials() {
        return U_RawMaterials;
    }

    public void setU_RawMaterials(boolean u_RawMaterials) {
        U_RawMaterials = u_RawMaterials;
    }

    public boolean isU_Excipients() {
        return U_Excipients;
    }

    public void setU_Excipients(boolean u_Excipients) {
        U_Excipients = u_Excipients;
    }

    public boolean isU_PackingMaterials() {
        return U_PackingMaterials;
    }

    public void setU_PackingMaterials(boolean u_PackingMaterials) {
        U_PackingMaterials = u_PackingMaterials;
    }

    public String getU_CoName() {
        return U_CoName;
    }

    public void setU_CoName(String u_CoName) {
        U_CoName = u_CoName;
    }

    public String getU_CertificatesCode() {
        return U_CertificatesCode;
    }

    public void setU_CertificatesCode(String u_CertificatesCode) {
        U_CertificatesCode = u_CertificatesCode;
    }

    public String getU_Contacts() {
        return U_Contacts;
    }

    public void setU_Contacts(String u_Contacts) {
        U_Contacts = u_Contacts;
    }

    public String getU_Tel() {
        return U_Tel;
    }

    public void setU_Tel(String u_Tel) {
        U_Tel = u_Tel;
    }

    public String getU_Address() {
        return U_Address;
    }

    public void setU_Address(String u_Address) {
        U_Address = u_Address;
    }

    public String getU_SettlementAccountBank() {
        return U_SettlementAccountBank;
    }

    public void setU_SettlementAccountBank(String u_SettlementAccountBank) {
        U_SettlementAccountBank = u_SettlementAccountBank;
    }

    public String getU_SettlementAccountName() {
        return U_SettlementAccountName;
    }

    public void setU_SettlementAccountName(String u_SettlementAccountName) {
        U_SettlementAccountName = u_SettlementAccountName;
    }

    public String getU_SettlementAccount() {
        return U_SettlementAccount;
    }

    public void setU_SettlementAccount(String u_SettlementAccount) {
        U_SettlementAccount = u_SettlementAccount;
    }

    public String getU_Certificates() {
        return U_Certificates;
    }

    public void setU_Certificates(String u_Certificates) {
        U_Certificates = u_Certificates;
    }

    public int getU_NameState() {
        return U_NameState;
    }

    public void setU_NameState(int u_NameState) {
        U_NameState = u_NameState;
    }

    public String getUser_Token() {
        return User_Token;
    }

    public void setUser_Token(String user_Token) {
        User_Token = user_Token;
    }

    public String getUser_TokenValidityPeriod() {
        return User_TokenValidityPeriod;
    }

    public void setUser_TokenValidityPeriod(String user_TokenValidityPeriod) {
        User_TokenValidityPeriod = user_TokenValidityPeriod;
    }

    public List<String> getCertificates_Photo() {
        return Certificates_Photo;
    }

    public void setCertificates_Photo(List<String> certificates_Photo) {
        Certificates_Photo = certificates_Photo;
    }

    /**
     * Static nested type holding two String fields, so Java's default serialization can write it
     * as is. It carries no link back to the UserBean that lists it.
     */
    public static class CertificatesPhotosBean implements Serializable {
        private String url;
        private String pic_url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }
    }
}
