package com.belvira.cn.bean;

import java.io.Serializable;

/** An entry of a system dictionary (hobbies, profile tags...); color is hex without '#'. */
public class TagBean implements Serializable {
    private String id;
    private String name;
    private String color;
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
