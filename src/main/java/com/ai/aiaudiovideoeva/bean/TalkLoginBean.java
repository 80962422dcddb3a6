/*
 * Holds five token strings from a login response and lists all of them in toString. Each accessor
 * reads or writes one field, with no parsing.
 */
package com.ai.aiaudiovideoeva.bean;

import androidx.annotation.NonNull;

public class TalkLoginBean {


    /**
     * The fields keep capitalized names; every setter except setURLToken has a lower-case
     * parameter, so plain assignment reaches the field.
     */
    private String CookieToken;
    private String URLToken;
    /**
     * TokenTimeout is a String, so any expiry arithmetic needs the caller to parse it first.
     */
    private String TokenTimeout;
    private String AuthToken;
    private String Token;

    public String getAuthToken() {
        return AuthToken;
    }

    public String getCookieToken() {
        return CookieToken;
    }

    public String getToken() {
        return Token;
    }

    public String getTokenTimeout() {
        return TokenTimeout;
    }

    public String getURLToken() {
        return URLToken;
    }

    public void setAuthToken(String authToken) {
        AuthToken = authToken;
    }

    public void setCookieToken(String cookieToken) {
        CookieToken = cookieToken;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setTokenTimeout(String tokenTimeout) {
        TokenTimeout = tokenTimeout;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it the parameter
     * would be assigned to itself and the field would stay unchanged.
     */
    public void setURLToken(String URLToken) {
        this.URLToken = URLToken;
    }

    @NonNull
    @Override
    public String toString() {
        return "TalkLoginBean{" +
                "CookieToken='" + CookieToken + '\'' +
                ", URLToken='" + URLToken + '\'' +
                ", TokenTimeout='" + TokenTimeout + '\'' +
                ", AuthToken='" + AuthToken + '\'' +
                ", Token='" + Token + '\'' +
                '}';
    }
}
