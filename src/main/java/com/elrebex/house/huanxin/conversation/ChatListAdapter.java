package com.elrebex.house.huanxin.conversation;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.cache.UserCacheInfo;
import com.hyphenate.easeui.cache.UserCacheManager;
import com.hyphenate.util.DateUtils;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.combinebitmap.CombineBitmap;
import com.elrebex.commonutils.combinebitmap.helper.Builder;
import com.elrebex.commonutils.combinebitmap.layout.WechatLayoutManager;
import com.elrebex.commonutils.combinebitmap.listener.OnSubItemClickListener;
import com.elrebex.house.R;

import java.util.Date;
import java.util.List;

/**
 * Binds each conversation row: title, avatar, unread badge, last-message preview, time and a mark
 * for a failed outgoing message.
 */
public class ChatListAdapter extends BaseQuickAdapter<EMConversation, BaseViewHolder> {


    public ChatListAdapter(int layoutResId, List<EMConversation> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, EMConversation item) {

        // The row is bound from the item at the holder's current adapter position, not from the
        // item argument.
        EMConversation conversation = getItem(helper.getAdapterPosition());
        String huanxinIdOrGroupId = conversation.conversationId();
        // The conversation id is a user id for single chats and a group id for group chats; the
        // cache may hold no entry for it.
        UserCacheInfo userCacheInfo = UserCacheManager.get(huanxinIdOrGroupId);
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            // Any exception in the group branch is printed and swallowed, so the title or avatar
            // may stay unset while the badge, preview and time below are still bound.
            try {
                // Without a cache entry, the group name is fetched from the server inside this
                // bind call.
                helper.setText(R.id.name, userCacheInfo == null ? EMClient.getInstance().groupManager().getGroupFromServer(huanxinIdOrGroupId).getGroupName() : userCacheInfo.getNickName());

                // A comma-separated avatar value is drawn as one combined grid image, e.g.
                // "a.png,b.png,c.png" gives three tiles. A single URL with no comma sets no group
                // avatar here.
                if (!TextUtils.isEmpty(userCacheInfo.getAvatarUrl()) && userCacheInfo.getAvatarUrl().contains(",")) {

                    Builder combineBitmap = CombineBitmap.init(getContext())
                            .setLayoutManager(new WechatLayoutManager())
                            .setSize((int) getContext().getResources().getDimension(R.dimen.qb_px_112))
                            .setGap((int) getContext().getResources().getDimension(R.dimen.qb_px_12))
                            .setGapColor(0xfff0f0f0)
                            .setPlaceholder(R.drawable.ic_moren_touxiang_boy);
                    try {

                        String[] arrayURL = userCacheInfo.getAvatarUrl().split(",");
                        combineBitmap.setUrls(arrayURL);
                        // Splitting a value made only of commas, e.g. ",,", yields an empty array.
                        // One empty URL is then passed instead.
                        if (arrayURL == null || arrayURL.length == 0) {
                            combineBitmap.setUrls("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    combineBitmap.setImgCircle(true)
                            .setImageView((ImageView) helper.getView(R.id.avatar))
                            .setOnSubItemClickListener(new OnSubItemClickListener() {
                                @Override
                                public void onSubItemClick(int position) {

                                }
                            })
                            .build();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                //聊天室
            } else {
                //单聊
                if (userCacheInfo != null) {
                    helper.setText(R.id.name, userCacheInfo.getNickName());
                    String userPhoto = userCacheInfo.getAvatarUrl();
                    // Picasso rejects an empty path, so an empty avatar becomes a non-empty
                    // unloadable path and the error drawable is shown.
                    userPhoto = TextUtils.isEmpty(userPhoto) ? "aaa" : userPhoto;
                    Picasso.with(getContext())
                            .load(userPhoto)
                            .placeholder(R.drawable.ic_moren_touxiang_boy)
                            .error(R.drawable.ic_moren_touxiang_boy)
                            .into((ImageView) helper.getView(R.id.avatar));
                } else {
                    // With no cached user, the title falls back to the raw conversation id.
                    helper.setText(R.id.name, "与 " + conversation.conversationId() + " 的会话");
                }
            }

        }

        if (conversation.getUnreadMsgCount() > 0) {
            // show unread message count
            helper.setText(R.id.unread_msg_number, String.valueOf(conversation.getUnreadMsgCount()));
            helper.getView(R.id.unread_msg_number).setVisibility(View.VISIBLE);

        } else {
            // INVISIBLE keeps the badge's space in the layout, unlike the GONE used for msg_state.
            helper.getView(R.id.unread_msg_number).setVisibility(View.INVISIBLE);

        }

        // Preview, time and failure mark are only updated when the conversation holds at least one
        // message.
        if (conversation.getAllMsgCount() != 0) {
            // show the content of latest message
            EMMessage lastMessage = conversation.getLastMessage();
            String content = lastMessage.getBody().toString();
            String ellipsizeStr = "";
            if (lastMessage.getType() == EMMessage.Type.TXT) {
                // The text body's string form carries the text in double quotes; the preview is
                // the span between the first and last quote, e.g. txt:"hello" gives hello.
                ellipsizeStr = content.substring(content.indexOf('"') + 1, content.lastIndexOf('"'));
                try {
                    // Any bracketed token of 2 or 3 characters, e.g. "[微笑]", is shown as "[表情]".
                    ellipsizeStr = ellipsizeStr.replaceAll("\\[.{2,3}\\]", "[表情]");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                if (lastMessage.getType() == EMMessage.Type.VOICE) {
                    ellipsizeStr = "[语音]";
                } else {
                    if (lastMessage.getType() == EMMessage.Type.IMAGE) {
                        ellipsizeStr = "[图片]";
                    } else {
                        if (lastMessage.getType() == EMMessage.Type.LOCATION) {
                            ellipsizeStr = "[位置]";
                        } else {
                            if (lastMessage.getType() == EMMessage.Type.FILE) {
                                ellipsizeStr = "[文件]";
                            }
                        }
                    }
                }
            }
            // Types not listed above, such as VIDEO, leave the preview empty.
            helper.setText(R.id.message, ellipsizeStr);
            helper.setText(R.id.time, DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
            // Only outgoing messages whose send failed show the state mark.
            if (lastMessage.direct() == EMMessage.Direct.SEND && lastMessage.status() == EMMessage.Status.FAIL) {
                helper.getView(R.id.msg_state).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.msg_state).setVisibility(View.GONE);
            }
        }

    }
}
