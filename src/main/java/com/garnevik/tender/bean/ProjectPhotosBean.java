package com.garnevik.tender.bean;

/**
 * One project photo: the same url/pic_url pair as a certificate photo. Serializable through its
 * parent, because it travels inside BiddingBean.ListBean in an Intent.
 */
public class ProjectPhotosBean extends UserBean.CertificatesPhotosBean {
}
