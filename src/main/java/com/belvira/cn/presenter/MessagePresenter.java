package com.belvira.cn.presenter;

import com.belvira.cn.base.BasePresenter;
import com.belvira.cn.contract.MessageContract;

/** The conversation list comes from the IM SDK; the Message tab asks the server for nothing. */
public class MessagePresenter extends BasePresenter<MessageContract.MessageView> {
}
