/*
 * Shared string constants for intent extras, preference keys, the policy page address and a date
 * pattern.
 */
package com.ai.aiaudiovideoeva.bean;

/**
 * 常量
 */
public class Constant {

    /**
     * intent上一个界面传递的h5 url参数的key
     */
    public final static String INTENT_WEB_URL = "intent_web";


    /**
     * 保存隐私政策是否同意sp的key
     */
    public static final String KEY_AGREE = "agree";

    /**
     * 保存极光推送开关是否开启的sp的key
     */
    public static final String JPUSH_SWTICH = "jpush";


    /**
     * 隐私政策URL
     */
    public static final String POLICY_URL = "http://privacy.example/";


    /**
     * Pattern of a four-digit year, two-digit month and two-digit day joined by hyphens; unlike
     * the other members it is not final.
     */
    public static String TFORMATE_YMD = "yyyy-MM-dd";




}
