/*
 * Plain holder for a user's uid, token and account; the tests fill all three and pass it to
 * onLoginRsp, after which login answers with that account.
 */
package com.solnevik.anycore.bean;

public class UserInfo {
    private String uid;
    private String token;
    private String userAccount;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }
}
