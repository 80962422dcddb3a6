/*
 * Groups named equipment items under a heading; each item carries a name and a count that is shown
 * as a capped label.
 */
package com.ai.aiaudiovideoeva.bean;

import java.util.List;

public class EquipGroupBean {


    public String name;
    /**
     * Stored by reference as passed in, so later changes to the caller's list show through here.
     */
    public List<EquipItemBean> child;

    public EquipGroupBean(String name, List<EquipItemBean> child) {
        this.name = name;
        this.child = child;
    }

    public List<EquipItemBean> getChild() {
        return child;
    }

    public String getName() {
        return name;
    }


    public static class EquipItemBean {


        public String name;
        public int num;

        public EquipItemBean(String name, int num) {
            this.name = name;
            this.num = num;
        }

        public String getName() {
            return name;
        }

        /**
         * Caps the label at 99: a count of 100 returns "99+", 99 returns "99", and a negative
         * count prints unchanged.
         */
        public String getNum() {
            return num > 99 ? "99+" : String.valueOf(num);
        }
    }
}
