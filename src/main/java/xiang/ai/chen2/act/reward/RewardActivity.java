/*
 * Hosts the reward activities screen as two swipeable tabs, in progress and history, each backed
 * by its own list fragment. initView builds the fragment list and hands it to the inner pager
 * adapter. The adapter also reads tab labels from titles, so position i in the fragment list and
 * in titles must describe the same tab. The tab strip then mirrors the pager through
 * setupWithViewPager.
 */
package xiang.ai.chen2.act.reward;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.example.x.click.BackClick;

import java.util.ArrayList;
import java.util.List;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;

/**
 * 奖励活动
 */

public class RewardActivity extends BaseActivity {

    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Labels are indexed by page position: 0 is the in-progress tab, 1 the history tab, matching
     * the order fragments are added in initView.
     */
    private String[] titles = {"进行中",  "历史活动"};
    @Override
    protected int getLayooutid() {
        return R.layout.activity_reward;
    }

    @Override
    protected void initView() {
        // Adding a fragment here without also adding a title would make getPageTitle index past
        // the end of titles.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new RewardingFragment());
        fragments.add(new HistoryFragment());
        CouponFragmentPagerAdapter fragmentPagerAdapter = new CouponFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        // 设置ViewPager适配器
        viewPager.setAdapter(fragmentPagerAdapter);
        // Creates one tab per adapter page and takes each tab's text from getPageTitle, so it must
        // come after setAdapter.
        tabTitle.setupWithViewPager(viewPager);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // reload either list.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setTitle("奖励活动");
        getLeftTitleImage(R.mipmap.ic_arr_left_white,new BackClick(this));
    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Serves fragments straight from the list it was given; count and positions come from that
     * list, and labels from the outer titles array.
     */
    class CouponFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public CouponFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
