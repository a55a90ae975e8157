package com.elrebex.easechat.fragment;

import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * The chat module's chat screen: EaseUI's chat fragment as it is.
 */
public class ChatFragment extends EaseChatFragment {
}
