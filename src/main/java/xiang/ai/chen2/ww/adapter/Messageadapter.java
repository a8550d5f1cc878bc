/*
 * Lists chat conversations, keyed by conversation id. Each row uses that id to look up the
 * nickname and avatar, and to open ChatActivity on tap. It also previews the latest message, with
 * its time and a failure mark.
 */
package xiang.ai.chen2.ww.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.example.x.adapter.BaseAdapter;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Date;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.msg.ChatActivity;
import xiang.ai.chen2.ww.util.TimeUtils;

public class Messageadapter extends BaseAdapter<EMConversation> {
    public Messageadapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(ViewHolder holder, EMConversation item, int position) {
        // The conversation id serves as the user id for the nickname lookup, the avatar and the
        // chat screen's extra.
        holder.setText(R.id.name, EaseUserUtils.getUserInfo( item.conversationId()).getNick());


        LogUtils.e(EaseUserUtils.getUserInfo( item.conversationId()));
        TextView message = holder.getView(R.id.message);
        ImageView avatar = holder.getView(R.id.avatar);
        ImageView msg_state = holder.getView(R.id.msg_state);
        EaseUserUtils.setUserAvatar(context, item.conversationId(), avatar);
        holder.getConvertView().setOnClickListener(v ->{
            Bundle bundle = new Bundle();
            bundle.putString(ChatActivity.EXTRA_USER_ID,item.conversationId());
            startActivity(ChatActivity.class,bundle);
        });
        // With no messages, the message text, time and failure icon are emptied.
        if (item.getAllMsgCount() != 0) {
            // 把最后一条消息的内容作为item的message内容
            EMMessage lastMessage = item.getLastMessage();
            // The last message's digest goes through the smiley converter and is set as spannable,
            // so the spans it produces are kept.
            message.setText(EaseSmileUtils.getSmiledText(getContext(), EaseCommonUtils.getMessageDigest(lastMessage, this.getContext())), TextView.BufferType.SPANNABLE);
            // The pattern starts with a space, so the time is shown as, for example, " 14:05".
            holder.setText(R.id.time,TimeUtils.getTimeByFormat(new Date(item.getLastMessage().getMsgTime()), " HH:mm"));
            // The failure mark shows only for a message this side sent that failed. Received
            // messages never show it.
            if (lastMessage.direct() == EMMessage.Direct.SEND && lastMessage.status() == EMMessage.Status.FAIL) {
                msg_state.setVisibility(View.VISIBLE);
            } else {
                msg_state.setVisibility(View.GONE);
            }
        } else {
            message.setText("");
            holder.setText(R.id.time, "");
            msg_state.setVisibility(View.GONE);
        }

    }
}
