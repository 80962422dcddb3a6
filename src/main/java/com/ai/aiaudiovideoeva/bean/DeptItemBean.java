/*
 * Describes one department entry as a tree node: an id, a link to another entry in pId, a name and
 * a title, and three flags. Only plain getters and setters, with no logic.
 */
package com.ai.aiaudiovideoeva.bean;

public class DeptItemBean {


    /**
     * id : 7
     * pId : 0
     * name : 管理员2
     * title : 管理员2
     * checked : false
     * nocheck : false
     * open : true
     */

    private int id;
    /**
     * Refers to another entry's id, which lets a flat list be arranged as a tree; its accessors
     * spell it PId.
     */
    private int pId;
    private String name;
    private String title;
    /**
     * Unless they are set, checked, nocheck and open all read false, and id and pId read 0.
     */
    private boolean checked;
    private boolean nocheck;
    private boolean open;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPId() {
        return pId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isNocheck() {
        return nocheck;
    }

    public boolean isOpen() {
        return open;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNocheck(boolean nocheck) {
        this.nocheck = nocheck;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setPId(int pId) {
        this.pId = pId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
