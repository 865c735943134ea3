package com.belvira.cn.bean;

import java.io.Serializable;

public class VoiceReleaseLimitBean implements Serializable {
}
