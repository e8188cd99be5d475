/*
 * Screen that lists reward-video tasks, shows a countdown, and awards points after a rewarded ad
 * is watched. loadTaskList posts the stored token and rebuilds scoreList from the reply, sets up
 * the bonus banner, rest notice and countdown bar, and replaces any running countdown. Tapping an
 * unchecked row stores a 1-based videoId and calls loadRewardVideo, which asks the server for
 * permission and then loads and shows an ad. rewardCallback.onReward sets rewardPending, and
 * adListener.onAdClosed then calls claimReward, which posts videoId, announces the change on
 * LiveEventBus and reloads the list.
 */
package com.galneza.water.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.evsarel.sdk.duotsdk.ExParams;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.adapter.JIfenGetAdapter;
import com.galneza.water.bean.IntegralGetListActivityBean;
import com.galneza.water.bean.MainActivityBean;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.CountDownHelper;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.NumberUtils;
import com.galneza.water.utils.OnItemClickListener;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.view.AdLifeCycleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralGetListActivity extends BaseActivity {

    @BindView(R.id.recycle_view)
    public RecyclerView recycleView;

    public JIfenGetAdapter adapter;
    /**
     * Filled in place by clear and addAll in loadTaskList and handed to the adapter once, so the
     * list reference is never reassigned.
     */
    public List<IntegralGetListActivityBean.DataBean.ScoreListBean> scoreList = new ArrayList<>();
    /**
     * Set to 1 on pull-down refresh and increased on load-more.
     */
    public int page = 1;
    @BindView(R.id.refresh)
    public TwinklingRefreshLayout refresh;

    @BindView(R.id.progress)
    public ProgressBar progress;//进度条
    @BindView(R.id.tv_daojishi)
    public TextView tvDaojishi;//倒计时
    @BindView(R.id.tv_jiaben)
    public TextView tvJiaben;//翻倍活动
    @BindView(R.id.progress_item)
    public LinearLayout progressItem;//显示倒计时进度条和文字
    @BindView(R.id.ll_top)
    public LinearLayout llTop;//当没有时间限制试显示
    @BindView(R.id.tv_context)
    public TextView tvContext;//当没有时间限制试显示

    @Override
    public int setBaseView() {
        return R.layout.activity_ji_fen_get_list;
    }

    @Override
    public String setTitleText() {
        return "积分获取";
    }

    /**
     * 积分获取
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initViews and the request, because both use the @BindView
        // fields.
        ButterKnife.bind(this);

        initViews();
        // initViews runs first so that adapter is set before the response callback calls
        // adapter.setPoints.
        loadTaskList();

    }
    /**
     * 1-based index of the last tapped unchecked row, sent as video_id by claimReward.
     */
    public int videoId=1;
    public final void initViews() {
        ProgressLayout headerView = new ProgressLayout(context);
        headerView.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // Pull-down refresh and load-more both end up in loadTaskList, and only page differs
        // between them.
        refresh.setFloatRefresh(true);

        refresh.setHeaderView(headerView);
        refresh.setBottomView(new u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724(context));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                loadTaskList();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                loadTaskList();
            }
        });

        adapter = new JIfenGetAdapter(scoreList, context);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                // A checked value of "0" marks a task as not yet done, and any other value only
                // shows the finished toast.
                if ("0".equals(scoreList.get(postion).getChecked())) {
                    // Position 0 gives videoId 1. It is assigned before the interval check, so a
                    // tap that the check blocks still changes the id that a later claim sends.
                    videoId=postion+1;
                    // loadRewardVideo runs only when LoginUtils.isIntervalPassed(3000) returns
                    // true.
                    if (LoginUtils.isIntervalPassed(3000)){
                        loadRewardVideo();
                    }
                } else {
                    ToastUtils.showToast("已经完成");
                }


            }
        });

    }

    /**
     * 获取任务列表
     */
    public final void loadTaskList() {
        // The request body carries only the stored token.
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        LogUtils.log("map", map.toString());
        HttpUtils.postJson(ApiUrls.videoIndexUrl, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("取出任务数据", response.body());

                IntegralGetListActivityBean bean = new Gson().fromJson(response.body(), IntegralGetListActivityBean.class);
                // Both spinners are stopped before the code is checked, so they end even when the
                // server reports failure.
                if (refresh != null) {
                    refresh.finishRefreshing();
                    refresh.finishLoadmore();
                }
                if (Constants.CODE_SUCCESS==bean.getCode()){

                    // Is_shuang equal to "1" shows the banner with the begin and end values joined
                    // into one sentence, and any other value hides it.
                    if ("1".equals(bean.getData().getIs_shuang())) {
                        //在时间内,
                        tvJiaben.setVisibility(View.VISIBLE);
                        tvJiaben.setText(bean.getData().getBegin() + "至" + bean.getData().getEnd() + "每日完成任务积分翻倍");
                    } else {
                        tvJiaben.setVisibility(View.GONE);
                    }


                    String endTime = bean.getData().getEndtime();//非0就是是视频单位秒，0是不用显示寻欢
                    String agentMinute = bean.getData().getAgentminute();
                    // An endtime of "0" hides the countdown bar and may show the rest notice. Any
                    // other value shows the bar and hides the notice.
                    if ("0".equals(endTime)) {//不倒计时

                        progressItem.setVisibility(View.GONE);
                        String agentnum = bean.getData().getAgentnum();
                        String allCount = bean.getData().getScore_list().size() + "";
                        // The rest notice is hidden when agentnum equals the number of returned
                        // tasks. For example, agentnum "5" with 5 list items hides it, and 3 items
                        // shows it.
                        if (agentnum.equals(allCount + "")) {
                            llTop.setVisibility(View.GONE);  //完成了，所以要隐藏
                        } else {
                            llTop.setVisibility(View.VISIBLE);
                            // Agentminute is divided by 60 for the notice text, so "600" is shown
                            // as 10 minutes.
                            String divide = NumberUtils.divide(bean.getData().getAgentminute(), "60", 0);
                            tvContext.setText("每观看" + bean.getData().getAgentnum() + "段视频后需要休息" + divide + "分钟哦");

                        }

                    } else {
                        progressItem.setVisibility(View.VISIBLE);

                        llTop.setVisibility(View.GONE);
                    }

                    //进度条
                    progress.setMax(100);

                    // The previous countdown is cancelled first, so repeated loads after a refresh
                    // or a reward do not leave two timers writing to the same views.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }

                    //倒计时
                    countDownTimer = new CountDownHelper(Long.parseLong(endTime) * 1000, 1000, new CountDownHelper.TimerCallback() {
                        @Override
                        public void onTimeChanged(String time) {
                            tvDaojishi.setText("看视频倒计时：" + time);
                            if (time.contains(":")) {
                                String[] split = time.split(":");
                                // The tick string is split on ":" and the part before it is scaled
                                // by 60. split[1] plus that product is passed on as the seconds
                                // left, so this only holds for the format CountDownHelper
                                // produces.
                                String minuteSeconds = NumberUtils.multiply(split[0], "60", 0);
                                //还剩下多少秒
                                String secondsLeft = NumberUtils.add(split[1], minuteSeconds, 0);
                                //还剩下百分之多少
                                String secondsLeftTimes100 = NumberUtils.multiply(secondsLeft, "100", 0);
                                // The bar shows the seconds left as a share of agentMinute. For
                                // "05:00" with agentMinute "600": 5×60=300, ×100=30000, ÷600=50,
                                // so the bar is set to 50 out of 100.
                                String percentLeft = NumberUtils.divide(secondsLeftTimes100, agentMinute, 0);
                                progress.setProgress(Integer.parseInt(percentLeft));
                            }

                        }

                        @Override
                        public void onFinished(String time) {
                            tvDaojishi.setText("看视频倒计时：" + time);
                            // When the countdown ends, the bar and its text are hidden. They
                            // appear again only after a later load returns a non-zero endtime.
                            progressItem.setVisibility(View.GONE);
                        }
                    });

                    countDownTimer.start();

                    scoreList.clear();
                    scoreList.addAll(bean.getData().getScore_list());
                    // The points value goes to the adapter before notifyDataSetChanged, so the
                    // redraw uses it together with the new rows.
                    adapter.setPoints(bean.getData().getVideo_score());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.error));
                // Redraws with scoreList unchanged. The list is cleared only on a successful
                // response.
                adapter.notifyDataSetChanged();

                if (refresh != null) {
                    refresh.finishRefreshing();
                    refresh.finishLoadmore();
                }
            }
        });

    }

    /**
     * Held across loads so that each new response can cancel the timer from the one before.
     */
    public CountDownHelper countDownTimer;
    /**
     * Set only by onReward and read in onAdClosed, so a score claim needs a reward callback during
     * the current ad.
     */
    public boolean rewardPending = false;
    public AdLifeCycleAdapter adListener = new AdLifeCycleAdapter() {
        @Override
        public void onLoadSuccess() {
            // Dismisses the loading indicator through LoginUtils once an ad has loaded.
            LoginUtils.dismissLoading();

        }

        @Override
        public void onAdClosed() {
            // Closing an ad without a reward callback sends no claim.
            if (rewardPending) {
                claimReward();
            }

        }

        @Override
        public void onLoadFailed(String code, String msg) {
            ToastUtils.showToast("广告加载失败,请稍后再试");
        }

        @Override
        public void onShowFailed(String code, String msg) {
            ToastUtils.showToast("广告展示失败,请稍后再试");

        }
    };

    public DUOTSDK.RewardVideoAdCallback rewardCallback = new DUOTSDK.RewardVideoAdCallback() {
        @Override
        public void onADShow() {
            LogUtils.log("广告", "开始播放");
        }

        @Override
        public void onReward() {
            LogUtils.log("广告", "发放奖励");
            // Only sets the flag. The claim request waits until onAdClosed, after the ad has been
            // dismissed.
            rewardPending = true;

        }

        @Override
        public void onSkip() {
            LogUtils.log("广告", "播放跳过");
        }

        @Override
        public void onVideoComplete() {
            LogUtils.log("广告", "播放完毕");

        }
    };

    public final void loadRewardVideo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));

        LogUtils.log("map", map.toString());
        HttpUtils.postJson(ApiUrls.checkVideoUrl, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("判断是否可以继续看视频", response.body());
                IntegralGetListActivityBean bean = new Gson().fromJson(response.body(), IntegralGetListActivityBean.class);
                // The ad is loaded only when the check endpoint returns CODE_SUCCESS. Otherwise
                // the server's message is shown.
                if (Constants.CODE_SUCCESS == bean.getCode()) {//通过
                    // Clearing the flag before each ad stops a reward from an earlier ad from
                    // causing a claim when this one closes.
                    rewardPending = false;
                    DUOTSDK.createRewardVideoAdLoader()

                            .setADLifeCycle(adListener)

                            .loadAndShowRewardVideoAd(IntegralGetListActivity.this, Constants.REWARD_AD_ID, new ExParams().setCustomData("custom data").setUserId("testUid"), rewardCallback);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.error));

            }
        });

    }

    /**
     * Sends the token with videoId from the last tapped row. It is reached only from onAdClosed
     * after a reward.
     */
    public final void claimReward() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("video_id", videoId+"");//看视频的id
        LogUtils.log("map", map.toString());
        HttpUtils.postJson(ApiUrls.addScoreUrl, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("奖励积分", response.body());
                MainActivityBean bean = new Gson().fromJson(response.body(), MainActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {//通过
                    Toast.makeText(IntegralGetListActivity.this, "恭喜获得" + bean.getData().getScore() + "积分", Toast.LENGTH_SHORT).show();
                    // Posts an empty string on the updateMainNewActivity channel, then reloads the
                    // task list so the row state and countdown come from the server.
                    LiveEventBus.get().with("updateMainNewActivity").post("");//更新首页
                    loadTaskList();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.error));

            }
        });

    }

}
