/*
 * Mutable holder for a login answer, the authorize code and account name that the tests read from
 * the object channel login passes to onSuccess.
 */
package com.solnevik.anycore.bean;

public class LoginResponse {
    private String authorizeCode;
    private String unionUserAccount;

    public String getAuthorizeCode() {
        return authorizeCode;
    }

    public void setAuthorizeCode(String authorizeCode) {
        this.authorizeCode = authorizeCode;
    }

    public String getUnionUserAccount() {
        return unionUserAccount;
    }

    public void setUnionUserAccount(String unionUserAccount) {
        this.unionUserAccount = unionUserAccount;
    }
}
