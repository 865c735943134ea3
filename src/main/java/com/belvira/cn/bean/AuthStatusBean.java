package com.belvira.cn.bean;

import java.io.Serializable;

/**
 * The member's verification application: status 0 in review, 1 passed, 2 refused, 3 unfinished
 * (submitStep is the step to go on with); verifyStep tells which step was refused.
 */
public class AuthStatusBean implements Serializable {
    private int status;
    private int submitStep;
    private String verifyStep;
    private String auditRemark;
    private String realName;
    private String idcardNo;

    public int getStatus() {
        return status;
    }

    public int getSubmitStep() {
        return submitStep;
    }

    public String getVerifyStep() {
        return verifyStep;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdcardNo() {
        return idcardNo;
    }

    /** A photo handed in for verification; verifyResult is true when it passed. */
    public static class AuthPhotoBean implements Serializable {
        private String photoPath;
        private boolean hideAuthStatus;
        private boolean verifyResult;

        public String getPhotoPath() {
            return photoPath;
        }

        public boolean isHideAuthStatus() {
            return hideAuthStatus;
        }

        public boolean isVerifyResult() {
            return verifyResult;
        }
    }
}
