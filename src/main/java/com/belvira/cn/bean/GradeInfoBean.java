package com.belvira.cn.bean;

import java.io.Serializable;

/** My grade ("1".."20"), my experience and what the next grade needs. */
public class GradeInfoBean implements Serializable {
    private String grade;
    private int experience;
    private int nextExperience;

    public String getGrade() {
        return grade;
    }

    public int getExperience() {
        return experience;
    }

    public int getNextExperience() {
        return nextExperience;
    }
}
