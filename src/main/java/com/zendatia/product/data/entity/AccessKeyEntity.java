/*
 * Serializable bean that holds temporary upload credentials and the storage settings returned by
 * getRoleToke and getVideoRoleToke. Being Serializable, it can travel in an Intent or Bundle to
 * the code doing the upload.
 */
package com.zendatia.product.data.entity;

import java.io.Serializable;

/**
 * description : 图片视频上传AccessKey及配置
 */

public class AccessKeyEntity implements Serializable{
    /**
     * The key id, secret, security token and expiration together form one credential set and
     * should be replaced together. Expiration is kept as an unparsed string.
     */
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    private String Expiration;

    /**
     * These settings name where uploads go. They are separate from the credentials that authorise
     * the upload.
     */
    private String VodBucket;
    private String OssEndpoint;
    private String vodInput;


    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public String getVodBucket() {
        return VodBucket;
    }

    public void setVodBucket(String vodBucket) {
        VodBucket = vodBucket;
    }

    public String getOssEndpoint() {
        return OssEndpoint;
    }

    public void setOssEndpoint(String ossEndpoint) {
        OssEndpoint = ossEndpoint;
    }

    public String getVodInput() {
        return vodInput;
    }

    public void setVodInput(String vodInput) {
        this.vodInput = vodInput;
    }
}
