package com.belvira.cn.bean;

import java.io.Serializable;

/** A grade ("1".."20") and the experience it needs. */
public class GradeIntroduceBean implements Serializable {
    private String grade;
    private int experience;

    public String getGrade() {
        return grade;
    }

    public int getExperience() {
        return experience;
    }
}
