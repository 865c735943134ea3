/*
 * Finds the required ConversationLayout in the fragment's layout root and stores it in
 * mConversationLayout. unbind clears it, and because it nulls the target first, a second call
 * throws.
 */
package com.belvira.cn.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.belvira.cn.R;

public class MessageItemFragment_ViewBinding implements Unbinder {
  private MessageItemFragment target;

  public MessageItemFragment_ViewBinding(MessageItemFragment target, View source) {
    this.target = target;

    target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
  }

  @Override
  public void unbind() {
    MessageItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConversationLayout = null;
  }
}
