/*
 * Lists video-watching tasks fetched from the server, runs a countdown for the rest period between
 * batches of videos, and plays a rewarded video ad when an unfinished row is tapped. After the
 * view is created, setupViews wires the pull-to-refresh layout and the adapter, then loadScoreList
 * fills scoreList and the banners and restarts the countdown. A tap on an unfinished row stores
 * videoId and calls requestRewardAd, which asks the server whether another video is allowed and,
 * if so, clears rewardPending and shows the ad. The ad SDK's onReward sets rewardPending, and
 * closing the ad then calls reportVideoWatched, which reloads the list after a successful report.
 * Every request carries the token read from MMKV.
 */
package com.galneza.water.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.galneza.water.R;
import com.galneza.water.activity.ShareErweimaActivity;
import com.galneza.water.adapter.JIfenGetAdapter;
import com.galneza.water.bean.IntegralGetListActivityBean;
import com.galneza.water.bean.MainActivityBean;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.CountDownHelper;
import com.galneza.water.utils.Constants;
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

/**
 * 赚取积分（看视频）
 */
public class ThreeFragment extends Fragment {

    @BindView(R.id.tv_context)
    public TextView tvContext;
    @BindView(R.id.tv_daojishi)
    public TextView tvDaojishi;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.recycleView)
    public RecyclerView recycleView;
    @BindView(R.id.refresh)
    public TwinklingRefreshLayout refresh;
    @BindView(R.id.progress)
    public ProgressBar progress;
    @BindView(R.id.progress_item)
    public LinearLayout progressItem;
    @BindView(R.id.tv_jiaben)
    public TextView tvJiaben;
    @BindView(R.id.btn_share)
    public TextView btnShare;
    /**
     * Saved in onAttach and used for toasts, resource strings, the header and footer views and the
     * adapter, so those calls assume the fragment is attached.
     */
    public Context context;
    public JIfenGetAdapter adapter;
    /**
     * The adapter is built from this list, and loadScoreList clears and refills it in place before
     * notifying the adapter.
     */
    public List<IntegralGetListActivityBean.DataBean.ScoreListBean> scoreList = new ArrayList<>();
    public Unbinder unbinder;
    /**
     * Reset to 1 on pull-down and incremented on pull-up.
     */
    public int page = 1;
    /**
     * One-based number of the tapped row, e.g. tapping the third row (position 2) sets 3;
     * reportVideoWatched sends it as video_id.
     */
    public int videoId = 1;

    /**
     * Only one countdown runs at a time: loadScoreList cancels any previous one before starting a
     * new one, and onDestroyView cancels it so its ticks stop touching views.
     */
    public CountDownHelper countDownTimer;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container; the fragment manager attaches the returned
        // view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_three, null, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // After unbind the ButterKnife fields are null, which is why the server callbacks check
        // refresh and tvJiaben before using views.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews must run first because loadScoreList's callbacks use the adapter it creates.
        setupViews();
        loadScoreList();
    }

    private void onShareClick(View view) {
        startActivity(new Intent(context, ShareErweimaActivity.class));
    }

    /**
     * Set only by the SDK's onReward and cleared before each new ad, so closing an ad that was
     * skipped before its reward does not report a watched video.
     */
    public boolean rewardPending = false;

    /**
     * Ad lifecycle listener; only onAdClosed drives the task flow, by reporting the video once a
     * reward has been granted.
     */
    public AdLifeCycleAdapter adListener = new AdLifeCycleAdapter() {
        @Override
        public void onLoadSuccess() {
            LoginUtils.dismissLoading();
        }

        @Override
        public void onLoadFailed(String errorCode, String errorMsg) {
            ToastUtils.showToast("广告加载失败,请稍后再试");
        }

        @Override
        public void onShowFailed(String errorCode, String errorMsg) {
            ToastUtils.showToast("广告展示失败,请稍后再试");
        }

        @Override
        public void onAdClosed() {
            if (rewardPending) {
                reportVideoWatched();
            }
        }
    };

    /**
     * Playback callbacks from the ad SDK; apart from logging, only onReward changes state.
     */
    public DUOTSDK.RewardVideoAdCallback rewardCallback = new DUOTSDK.RewardVideoAdCallback() {
        @Override
        public void onADShow() {
            LogUtils.log("广告", "开始播放");
        }

        @Override
        public void onVideoComplete() {
            LogUtils.log("广告", "播放完毕");
        }

        @Override
        public void onSkip() {
            LogUtils.log("广告", "播放跳过");
        }

        @Override
        public void onReward() {
            LogUtils.log("广告", "发放奖励");
            rewardPending = true;
        }
    };

    /**
     * 判断是否可以继续看视频，可以则加载并展示激励视频广告
     */
    public final void requestRewardAd() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        LogUtils.log("map", map.toString());
        HttpUtils.postJson(ApiUrls.checkVideoUrl, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("判断是否可以继续看视频", response.body());
                IntegralGetListActivityBean bean =
                        new Gson().fromJson(response.body(), IntegralGetListActivityBean.class);
                // When the server rejects the check, for example because the rest period is still
                // running, its message is shown and no ad is loaded.
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // Cleared before loading so a reward from an earlier ad cannot trigger a
                    // second report.
                    rewardPending = false;
                    DUOTSDK.createRewardVideoAdLoader()
                            .setADLifeCycle(adListener)
                            .loadAndShowRewardVideoAd(getActivity(), Constants.REWARD_VIDEO_AD_ID,
                                    new ExParams().setCustomData("custom data").setUserId("testUid"),
                                    rewardCallback);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(context.getResources().getString(R.string.string_net_error));
            }
        });
    }

    /**
     * Fetches the task list and display settings, updates the double-points banner, the
     * rest-period header and the countdown, then refreshes the list. It runs on first view
     * creation, on each pull-up or pull-down and after a successful reward report.
     */
    public final void loadScoreList() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        LogUtils.log("map", map.toString());
        HttpUtils.postJson(ApiUrls.videoIndexUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(context.getResources().getString(R.string.string_net_error));
                /*
                 * 刷新适配器
                 * */
                adapter.notifyDataSetChanged();
                /*
                 * 结束刷新
                 * */
                if (refresh != null) {
                    // Both finish calls are made because this one callback serves both the refresh
                    // header and the load-more footer.
                    refresh.finishRefreshing();
                    refresh.finishLoadmore();
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("取出任务数据", response.body());
                IntegralGetListActivityBean bean =
                        new Gson().fromJson(response.body(), IntegralGetListActivityBean.class);
                // 结束刷新
                if (refresh != null) {
                    refresh.finishRefreshing();
                    refresh.finishLoadmore();
                }

                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // Returns early when the view has been destroyed and its bindings cleared.
                    if (tvJiaben == null) {
                        return;
                    }
                    // 是否为双倍奖励的日子
                    if ("1".equals(bean.getData().getIs_shuang())) {
                        tvJiaben.setVisibility(View.VISIBLE);
                        tvJiaben.setText(bean.getData().getBegin() + "至" + bean.getData().getEnd() + "每日完成任务积分翻倍");
                    } else {
                        tvJiaben.setVisibility(View.GONE);
                    }
                    // endtime is the remaining wait in seconds; agentminute is the rest length in
                    // seconds, shown divided by 60 as minutes.
                    String endtime = bean.getData().getEndtime();
                    String agentminute = bean.getData().getAgentminute();
                    // 没有剩余等待时间
                    if ("0".equals(endtime)) {
                        // With no wait left, the rest hint is hidden once the number of tasks
                        // equals agentnum, compared as text; e.g. agentnum "5" with five items
                        // hides it, four items show it.
                        progressItem.setVisibility(View.GONE);
                        if (bean.getData().getAgentnum().equals("" + bean.getData().getScore_list().size())) {
                            llTop.setVisibility(View.GONE);
                        } else {
                            llTop.setVisibility(View.VISIBLE);
                            tvContext.setText("每观看" + bean.getData().getAgentnum() + "段视频后需要休息" + NumberUtils.divide(bean.getData().getAgentminute(), "60", 0) + "分钟哦");
                        }
                    } else {
                        // 等待中，显示倒计时进度
                        progressItem.setVisibility(View.VISIBLE);
                        llTop.setVisibility(View.GONE);
                    }
                    // The bar runs from 0 to 100 as a percentage of the rest period still left.
                    progress.setMax(100);
                    // 启动倒计时
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    // The server's endtime is the remaining wait in whole seconds, so it is scaled
                    // to milliseconds here. "0" still creates and starts a timer. The timer's
                    // onFinished then applies the same layout as the no-wait branch above.
                    countDownTimer = new CountDownHelper(Long.parseLong(endtime) * 1000L, 1000L, new CountDownHelper.TimerCallback() {
                        @Override
                        public void onTimeChanged(String time) {
                            // Ticks are expected as "mm:ss"; only strings with a colon update the
                            // bar.
                            tvDaojishi.setText("看视频倒计时：" + time);
                            if (time.contains(":")) {
                                String[] split = time.split(":");
                                String minuteSeconds = NumberUtils.multiply(split[0], "60", 0);
                                String secondsLeft = NumberUtils.add(split[1], minuteSeconds, 0);
                                String secondsLeftTimes100 = NumberUtils.multiply(secondsLeft, "100", 0);
                                // Worked example: "02:30" gives 2*60+30 = 150 seconds; 150*100 =
                                // 15000; divided by agentminute "300" gives progress 50, so the
                                // bar shrinks as time runs out.
                                String percentLeft = NumberUtils.divide(secondsLeftTimes100, agentminute, 0);
                                progress.setProgress(Integer.parseInt(percentLeft));
                            }
                        }

                        @Override
                        public void onFinished(String time) {
                            // Captures bean from this response, so the layout applied when the
                            // countdown ends uses the data that started it.
                            tvDaojishi.setText("看视频倒计时：" + time);
                            progressItem.setVisibility(View.GONE);

                            if (bean.getData().getAgentnum().equals("" + bean.getData().getScore_list().size())) {
                                llTop.setVisibility(View.GONE);
                            } else {
                                llTop.setVisibility(View.VISIBLE);
                                tvContext.setText("每观看" + bean.getData().getAgentnum() + "段视频后需要休息" + NumberUtils.divide(bean.getData().getAgentminute(), "60", 0) + "分钟哦");
                            }
                        }
                    });
                    countDownTimer.start();

                    // Refilled only after the countdown starts, so a failed response leaves the
                    // previous rows in place.
                    scoreList.clear();
                    scoreList.addAll(bean.getData().getScore_list());
                    // 设置积分数量
                    adapter.setPoints(bean.getData().getVideo_score());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 设置初始化
     */
    public final void setupViews() {
        // 设置头部视图
        ProgressLayout header = new ProgressLayout(context);
        // Pull-down header drawn with the primary color; the footer class below supplies the
        // load-more view.
        header.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(header);
        refresh.setBottomView(new u98cdu9c7bu8b76u9c7bu9f98u6dfcu6724(context));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            // 上拉加载
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Both gestures reload through loadScoreList, whose callbacks end the refresh or
                // load-more animation.
                page += 1;
                loadScoreList();
            }

            // 下拉刷新
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                loadScoreList();
            }
        });
        adapter = new JIfenGetAdapter(scoreList, context);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(adapter);

        // 设置Item点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int potion) {
                // Only rows whose checked value is "0" can start a video; any other value counts
                // as already done.
                if ("0".equals(scoreList.get(potion).getChecked())) {
                    // videoId is set before the click throttle check, so it holds the last tapped
                    // unfinished row even when the ad request is skipped.
                    videoId = (potion + 1);
                    // The eligibility check is sent only when LoginUtils.isFastClick(3000L)
                    // returns true.
                    if (LoginUtils.isFastClick(3000L)) {
                        requestRewardAd();// 判断是否可以领取
                    }
                } else {
                    ToastUtils.showToast("已经完成");
                }
            }
        });

        // 设置监听器
        btnShare.setOnClickListener(view -> onShareClick(view));
    }

    // 请求奖励积分
    public final void reportVideoWatched() {
        // Called from the ad listener after a rewarded ad closes; sends the token and the stored
        // videoId.
        Map map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("video_id", "" + videoId);
        LogUtils.log("map", map.toString());
        HttpUtils.postJson(ApiUrls.addScoreUrl, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("奖励积分", response.body());
                MainActivityBean bean =
                        new Gson().fromJson(response.body(), MainActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    ToastUtils.showToast("恭喜获得" + bean.getData().getScore() + "积分");
                    // Notifies subscribers of "updateMainNewActivity" with an empty payload so
                    // other screens can refresh after points are awarded.
                    LiveEventBus.get().with("updateMainNewActivity").post("");
                    // 重新加载数据
                    loadScoreList();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(context.getResources().getString(R.string.string_net_error));
            }
        });
    }
}
