/*
 * A holder with getters only, filled from the server's answer. Being Serializable, it can be
 * passed through an Intent or a Bundle.
 */
package com.belvira.cn.bean;

import java.io.Serializable;

/** The temporary upload credentials of sts-cert and where uploads go. */
public class AliOssBean implements Serializable {
    private String accessKeyId;
    private String accessKeySecret;
    /**
     * The token goes with the key pair above, and all three come from the same answer.
     */
    private String securityToken;
    private String bucketName;
    private String endpoint;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
