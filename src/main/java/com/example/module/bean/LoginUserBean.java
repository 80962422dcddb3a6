package com.example.module.bean;

/**
 * One cached account (name and password) offered on the login screen.
 */
public class LoginUserBean {
    private String account;
    private String passWord;

    public LoginUserBean(String account, String passWord) {
        this.account = account;
        this.passWord = passWord;
    }

    public String getAccount() {
        return account;
    }

    public String getPassWord() {
        return passWord;
    }
}
