package xiang.ai.chen2.ww.adapter;

import android.view.View;

import com.example.x.adapter.BaseAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import xiang.ai.chen2.R;
import xiang.ai.chen2.ww.db.DBManager;
import xiang.ai.chen2.ww.entry.UserMsg;
import xiang.ai.chen2.ww.util.TimeUtils;

public class SystemMessageAdapter extends BaseAdapter<UserMsg> {
    public SystemMessageAdapter() {
        super(R.layout.item_main_system_msg);
    }

    @Override
    protected void convert(ViewHolder holder, UserMsg item, int position) {
        // The row's position is read at click time, as earlier removals move it. The row is
        // removed from the list first, then the message is deleted from the local database.
        holder.setOnClickListener(R.id.im_close, v -> {
            delItem(holder.getAdapterPosition());
            DBManager.getInstance(context).deleteUser(item);
        });

        holder.setText(R.id.content,item.getMsg_title());
        // Add time is shown as month-day hour:minute.
        holder.setText(R.id.time,(TimeUtils.formatDateByString(item.getMsg_addtime(), "MM-dd HH:mm")));
    }
}
