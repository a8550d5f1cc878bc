/*
 * Shows one text conversation of the chat SDK and sends new text messages into it. The history is
 * loaded once in initDate and marked read, and each sent message is appended to the list straight
 * away. The list is scrolled to the newest message after loading and after each send.
 */
package xiang.ai.chen2.act.msg;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import com.example.x.adapter.BaseAdapter;
import com.example.x.util.ViewUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;

/**
 * The text chat with one user (EXTRA_USER_ID, the conversation id).
 */
public class ChatActivity extends BaseActivity {
    public static final String EXTRA_USER_ID = "userId";
    private String userId;
    private RecyclerView recyclerView;
    private EditText input;
    private ChatAdapter adapter;

    @Override
    protected int getLayooutid() {
        return R.layout.act_chat;
    }

    @Override
    protected void initView() {
        userId = getIntent().getStringExtra(EXTRA_USER_ID);
        // The raw conversation id is shown as the title, with no name lookup.
        setTitle(userId);
        getLeftTitleImage(R.mipmap.ic_arr_left_gray, v -> finish());
        recyclerView = fd(R.id.chat_recyclerView);
        input = fd(R.id.chat_input);
        adapter = new ChatAdapter(this);
        ViewUtil.initRecyclerView(this, recyclerView, false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        fd(R.id.chat_send).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            // Input that is blank after trimming sends nothing and keeps the text field as it is.
            if (TextUtils.isEmpty(text)) return;
            // The second argument is the recipient, which is the same id as the conversation.
            EMMessage message = EMMessage.createTxtSendMessage(text, userId);
            EMClient.getInstance().chatManager().sendMessage(message);
            // The message is shown right away and not updated afterwards, so a failed send still
            // appears in the list.
            adapter.addItem(message);
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            // The input is cleared only after the message has been handed to the SDK and added to
            // the list.
            input.setText("");
        });
    }

    @Override
    protected void initDate() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
        // Only the messages the conversation holds in memory now are shown; messages arriving
        // later are not added while the screen is open.
        adapter.addList(conversation.getAllMessages());
        conversation.markAllMessagesAsRead();
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * One line a message: who sent it, then its text.
     */
    static class ChatAdapter extends BaseAdapter<EMMessage> {
        ChatAdapter(Context context) {
            // The framework layout supplies the text1 view that convert fills.
            super(context, android.R.layout.simple_list_item_1, new ArrayList());
        }

        @Override
        protected void convert(ViewHolder holder, EMMessage item, int position) {
            // Messages whose direction is SEND are prefixed "我：", and all others "对方："; the SDK
            // helper reduces each message to a text digest.
            holder.setText(android.R.id.text1, (item.direct() == EMMessage.Direct.SEND ? "我：" : "对方：")
                    + EaseCommonUtils.getMessageDigest(item, context));
        }
    }
}
