/*
 * Lists reward activities by name. Tapping a row opens RewardDetailActivity with the whole
 * activity serialized into the bundle.
 */
package xiang.ai.chen2.ww.adapter;

import android.os.Bundle;
import android.view.View;

import com.example.x.adapter.BaseAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.reward.RewardDetailActivity;
import xiang.ai.chen2.ww.entry.CarhailingActivityDriver;

/**
 * 奖励列表
 */
public class RewardAdaper extends BaseAdapter<CarhailingActivityDriver> {
    public RewardAdaper(boolean formHestory) {
        super(R.layout.item_reward_list);
        this.formHestory=formHestory;
    }
    /**
     * Set only by the constructor; it decides whether the history flag goes into the detail
     * bundle.
     */
    private boolean formHestory;


    @Override
    protected void convert(ViewHolder holder, CarhailingActivityDriver item, int position) {
        holder.setText(R.id.activity_name, item.getActivity_name());
        holder.getConvertView().setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable(RewardDetailActivity.CActivityDriver, item);
            // The flag is put only when true, so for current activities the bundle holds no
            // formHestory key at all.
            if (formHestory){
               bundle.putBoolean(RewardDetailActivity.formHestory,formHestory);
            }
            startActivity(RewardDetailActivity.class, bundle);
        });

    }

    public void setFormHestory(boolean formHestory) {
    }
}
