/*
 * Carries one intercom audio request: the constructor sets serial, channel, code and audio, while
 * format and timeout start at preset values.
 */
package com.ai.aiaudiovideoeva.bean;

public class TalkBodyBean {
    private String serial;
    private String channel;
    private String code;
    /**
     * A new instance always starts with "pcm" here and 15 for timeout, because the constructor
     * never touches these two fields; only the setters change them.
     */
    private String format="pcm";
    private int timeout=15;
    private String audio;

    /**
     * @param serial 通话流水号
     * @param channel 穿透通道号
     * @param code
     * @param audio base64对讲数据
     */

    public TalkBodyBean(String serial, String channel, String code, String audio) {
        // Stores all four arguments as given, including null, with no encoding or length check on
        // audio.
        this.serial = serial;
        this.channel = channel;
        this.code = code;
        this.audio = audio;
    }


    public String getAudio() {
        return audio;
    }

    public String getChannel() {
        return channel;
    }

    public String getCode() {
        return code;
    }

    public String getFormat() {
        return format;
    }

    public String getSerial() {
        return serial;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    /**
     * Takes any int, including zero or negative values, without checks.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
