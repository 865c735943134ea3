package com.belvira.cn.adapter;

/**
 * Has no members or behavior; nothing refers to it here.
 */
public class SearchAdadpter{
}
