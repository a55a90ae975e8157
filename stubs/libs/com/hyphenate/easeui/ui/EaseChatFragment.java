/*
 * Stand-in for the EaseUI chat UI module (com.hyphenate.easeui.ui.EaseChatFragment), a plain
 * stand-in: the chat screen with one user or group, as an androidx Fragment. Its arguments name
 * the chat (EaseConstant.EXTRA_USER_ID) and its type (EaseConstant.EXTRA_CHAT_TYPE). It lists the
 * conversation's messages, marks them read, and sends text typed in its input and videos picked
 * from the device, through the chat SDK. The layout is built in code.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {

    protected static final int REQUEST_CODE_SELECT_VIDEO = 11;

    protected int chatType = EaseConstant.CHATTYPE_SINGLE;
    /** The user (or group) chatted with. */
    protected String toChatUsername;
    protected EMConversation conversation;
    protected ListView messageListView;
    protected EditText inputView;
    private ArrayAdapter<EMMessage> messageAdapter;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                if (message.conversationId() != null && message.conversationId().equals(toChatUsername)) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> {
                            if (conversation != null) {
                                conversation.markAllMessagesAsRead();
                            }
                            refreshMessages();
                        });
                    }
                    return;
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        messageListView = new ListView(context);
        root.addView(messageListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // The input bar holds only a text field, a video button and a send button in this stub,
        // unlike EaseUI, whose chat input menu also offers voice, emoji and an extend menu.
        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputView = new EditText(context);
        inputBar.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button videoButton = new Button(context);
        videoButton.setText("视频");
        videoButton.setOnClickListener(v -> selectVideoFromLocal());
        inputBar.addView(videoButton);
        Button sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> {
            String text = inputView.getText().toString();
            if (!text.trim().isEmpty()) {
                sendTextMessage(text);
                inputView.setText("");
            }
        });
        inputBar.addView(sendButton);
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            chatType = arguments.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
            toChatUsername = arguments.getString(EaseConstant.EXTRA_USER_ID);
        }
        conversation = EMClient.getInstance().chatManager()
                .getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        messageAdapter = new ArrayAdapter<EMMessage>(requireContext(), 0, new ArrayList<>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                row.setText(describe(getItem(position)));
                return row;
            }
        };
        messageListView.setAdapter(messageAdapter);
        refreshMessages();
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refreshMessages();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /** Shows the conversation's messages again, newest last. */
    protected void refreshMessages() {
        if (messageAdapter == null) {
            return;
        }
        messageAdapter.clear();
        if (conversation != null) {
            messageAdapter.addAll(conversation.getAllMessages());
        }
        messageAdapter.notifyDataSetChanged();
        if (!messageAdapter.isEmpty()) {
            messageListView.setSelection(messageAdapter.getCount() - 1);
        }
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    /** Sends a video on this device, with its preview image and length. */
    protected void sendVideoMessage(Uri videoUri, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoUri, thumbPath, videoLength, toChatUsername));
    }

    /** Adds the message's extra attributes before it is sent; subclasses add their own. */
    protected void addMessageAttributes(EMMessage message) {
    }

    protected void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        addMessageAttributes(message);
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        refreshMessages();
    }

    /** Lets the user pick a video on the device; the pick comes back in onActivityResult. */
    protected void selectVideoFromLocal() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        startActivityForResult(intent, REQUEST_CODE_SELECT_VIDEO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_SELECT_VIDEO || resultCode != Activity.RESULT_OK || data == null
                || data.getData() == null) {
            return;
        }
        Uri videoUri = data.getData();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(requireContext(), videoUri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            Bitmap frame = retriever.getFrameAtTime();
            File thumb = new File(PathUtil.getInstance().getVideoPath(), "thvideo" + System.currentTimeMillis() + ".jpeg");
            if (frame != null) {
                try (FileOutputStream out = new FileOutputStream(thumb)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            }
            sendVideoMessage(videoUri, thumb.getAbsolutePath(), duration == null ? 0 : (int) (Long.parseLong(duration) / 1000));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing was opened
            }
        }
    }

    /** Back leaves the chat screen. */
    public void onBackPressed() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Each message shows as one plain text line of sender, body and failure mark in this stub,
     * unlike EaseUI, whose chat screen draws each message as a bubble row with an avatar in its
     * own message list view.
     */
    private String describe(EMMessage message) {
        String sender;
        if (message.direct() == EMMessage.Direct.SEND) {
            sender = "我";
        } else {
            sender = message.getFrom();
            EaseUserProfileProvider provider = EaseUI.getInstance().getUserProvider();
            EaseUser user = provider == null ? null : provider.getUser(message.getFrom());
            if (user != null && user.getNickname() != null && !user.getNickname().isEmpty()) {
                sender = user.getNickname();
            }
        }
        String content;
        if (message.getType() == EMMessage.Type.TXT) {
            content = ((EMTextMessageBody) message.getBody()).getMessage();
        } else if (message.getType() == EMMessage.Type.VIDEO) {
            content = "[视频]";
        } else {
            content = String.valueOf(message.getBody());
        }
        String failed = message.status() == EMMessage.Status.FAIL ? " (发送失败)" : "";
        return sender + ": " + content + failed;
    }
}
