/*
 * Serializable holder for seven string values that are only stored and returned. It does no
 * parsing, checking or formatting, so Expiration stays whatever text was set. Every field is a
 * String, so each one goes into the serialized form without any extra handling.
 */
package com.zendatia.hxsdhx.data.entity;

import java.io.Serializable;

public class AccessKeyEntity implements Serializable {
    /**
     * The first six fields start with a capital letter, so their setters can assign them without
     * this. The field vodInput is lower-case and shares its setter parameter's name, so that
     * setter needs this. to avoid assigning the parameter to itself.
     */
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    private String Expiration;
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
