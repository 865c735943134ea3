package com.belvira.cn.bean;

import java.io.Serializable;

/** What sharing my promotion page carries; ShareDialog reads it. */
public class ShareVo implements Serializable {
}
