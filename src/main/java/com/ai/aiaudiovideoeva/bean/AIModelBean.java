package com.ai.aiaudiovideoeva.bean;

/**
 * An AI model (alarm type) as the model list call returns it.
 */
public class AIModelBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
