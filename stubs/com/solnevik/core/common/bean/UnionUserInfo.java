/* Stand-in for the Union channel SDK (com.solnevik.core), which cannot be had here. */
package com.solnevik.core.common.bean;

public class UnionUserInfo {
    private String union_user_id;
    private String access_token;
    private String union_user_account;

    public void setUnion_user_id(String union_user_id) {
        this.union_user_id = union_user_id;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getUnion_user_account() {
        return union_user_account;
    }

    public void setUnion_user_account(String union_user_account) {
        this.union_user_account = union_user_account;
    }
}
