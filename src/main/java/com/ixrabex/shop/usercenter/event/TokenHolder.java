/*
 * Mutable holder for one token string, null until setToken is called.
 */
package com.ixrabex.shop.usercenter.event;

public class TokenHolder {

    private String token;

    public TokenHolder() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
