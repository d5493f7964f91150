/* Stand-in for the Union channel SDK (com.solnevik.core), which cannot be had here. */
package com.solnevik.core.server.login;

public class LoginResponse {
    private final String authorizeCode;
    private final String unionUserAccount;

    public LoginResponse(String authorizeCode, String unionUserAccount) {
        this.authorizeCode = authorizeCode;
        this.unionUserAccount = unionUserAccount;
    }

    public String getAuthorizeCode() {
        return authorizeCode;
    }

    public String getUnionUserAccount() {
        return unionUserAccount;
    }
}
