/*
 * Runs a points screen where the user earns points by watching rewarded video ads, with links to
 * invite, family and task-wall pages. loadTaskData fetches the task list, expands it into one slot
 * per allowed view, and sets watchedCount, totalCount, adAppId and advId, which later calls read.
 * Tapping the video button calls checkWatchable, which asks the server whether another view is
 * allowed and then shows an ad through one of two SDK paths, chosen by adAppId. A reward callback
 * sets rewarded, closing the ad then calls submitReward, and a successful submit reloads the data
 * with pendingDialog set so openAdDialog can prompt the next view.
 */
package com.galneza.water.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cj.mobile.CJMobileAd;
import cj.mobile.CJRewardVideo;
import cj.mobile.listener.CJInitListener;

import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.evsarel.sdk.duotsdk.ExParams;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.briverex.ly_ad.AdConfig;
import com.briverex.ly_ad.RewardAdListener;
import com.galneza.water.MyApplication;
import com.galneza.water.R;
import com.galneza.water.activity.FamilyGroupActivity;
import com.galneza.water.activity.ShareErweimaActivity;
import com.galneza.water.activity.TaskWallActivity;
import com.galneza.water.bean.IntegralGetListActivityBean;
import com.galneza.water.bean.MainActivityBean;
import com.galneza.water.dialog.NativeExpressDialogActivity;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.StatusBarUtil;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.view.AdLifeCycleAdapter;
import com.galneza.water.view.AutoLinLayout;
import com.galneza.water.view.SegmentProgressBar;
import com.galneza.water.view.ViewFlipper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class IntegralFragment extends Fragment implements ViewFlipper.Adapter {
    /**
     * Per-video score from the latest task-list response. It is assigned after openAdDialog has
     * already been called in loadTaskData, so that call gets the previous load's value, or the
     * empty default on the first load.
     */
    public String videoScore = "";
    /**
     * Backing list for the ViewFlipper.Adapter methods getCount and getView.
     */
    public List<String> flipTexts = new ArrayList<>();
    public int retryCount = 0;
    public List<String> pendingIds = new ArrayList<>();
    /**
     * One entry per allowed ad view, rebuilt by loadTaskData. The same bean object is added advnum
     * times, so index watchedCount picks the entry for the next unwatched view.
     */
    public List<IntegralGetListActivityBean.DataBean.ScoreListBean> scoreList = new ArrayList<>();
    public List<IntegralGetListActivityBean.DataBean.ScoreListBean> cachedScores = new ArrayList<>();
    /**
     * Sum of advnum over all task entries. onClick compares it with watchedCount to stop further
     * requests once every view is used.
     */
    public int totalCount = 0;
    /**
     * Sum of check_num over all entries, clamped by loadTaskData to at most totalCount. It also
     * indexes scoreList for the next slot.
     */
    public int watchedCount = 0;
    /**
     * Holds one empty string per ad slot. Its size tells the segment bar how many segments to
     * draw.
     */
    public List<String> videoIds = new ArrayList<>();
    /**
     * Blocks repeated taps on the video button while a checkWatchable request is in flight. Both
     * of that request's callbacks clear it.
     */
    public boolean loading = false;
    /**
     * Set after a successful reward submit so the following loadTaskData opens the next-view
     * prompt. It is cleared only in onHiddenChanged when the fragment is shown again.
     */
    public boolean pendingDialog = false;
    /**
     * Supplies the 0–99 suffix used in submitReward's video_id.
     */
    public Random random = new Random();
    /**
     * Set by whichever SDK reports a reward. The close handlers read it to decide whether to call
     * submitReward, so a user who closes the ad early gets no points.
     */
    public boolean rewarded = false;
    public Unbinder unbinder;
    @BindView(R.id.integral_segment)
    public SegmentProgressBar integralSegment;
    @BindView(R.id.btn_share)
    public TextView btnShare;
    @BindView(R.id.ll_container)
    public AutoLinLayout llContainer;
    @BindView(R.id.integral_video_cl)
    public ConstraintLayout integralVideoCl;
    @BindView(R.id.integral_video_state)
    public TextView integralVideoState;
    @BindView(R.id.integral_invite_state)
    public TextView integralInviteState;
    @BindView(R.id.integral_family_state)
    public TextView integralFamilyState;
    @BindView(R.id.integral_invite_logo)
    public ImageView integralInviteLogo;
    @BindView(R.id.integral_invite_des)
    public TextView integralInviteDes;
    @BindView(R.id.integral_family_logo)
    public ImageView integralFamilyLogo;
    @BindView(R.id.integral_family_des)
    public TextView integralFamilyDes;
    @BindView(R.id.integral_task_cl)
    public ConstraintLayout integralTaskCl;
    @BindView(R.id.integral_fragment_top)
    public RelativeLayout integral_fragment_top;
    @BindView(R.id.integral_video_title)
    public TextView integralVideoTitle;
    @BindView(R.id.intergral_rv)
    public ViewFlipper intergralRv;
    @BindView(R.id.integral_top_double)
    public TextView integral_top_double;


    /**
     * Any stored value other than "0" shows the task-wall block; only "0" hides it.
     */
    public String taskSwitch;
    /**
     * App id of the next ad slot. Equality with AdConfig.appKey selects the CJRewardVideo path;
     * any other value selects the DUOTSDK path.
     */
    public String adAppId = "";
    /**
     * Id of the next ad slot, sent with both checkWatchable and submitReward. While it is empty,
     * submitReward posts nothing.
     */
    public String advId = "";
    /**
     * Lifecycle listener for the DUOTSDK path. Closing the ad submits points only if
     * rewardCallback set rewarded; each failure path dismisses the loading dialog that onClick
     * opened.
     */
    public AdLifeCycleAdapter adCallback = new AdLifeCycleAdapter() {
        @Override
        public void onAdClosed() {
            LogUtils.logInfo("广告", "用户关闭了");
            if (rewarded) {
                LogUtils.logInfo("广告", "添加积分---2222");
                submitReward();
            }
        }

        @Override
        public void onLoadFailed(String msg, String advId) {
            LoginUtils.dismissLoading();
            ToastUtils.showToast("广告加载失败,请稍后再试");
            LogUtils.log("广告", "onLoadFailed:" + msg + "////" + advId);
        }

        @Override
        public void onLoadSuccess() {
            LoginUtils.dismissLoading();
            LogUtils.log("广告", "onLoadSuccess:");
        }

        @Override
        public void onShowFailed(String msg, String advId) {
            LoginUtils.dismissLoading();
            ToastUtils.showToast("广告展示失败,请稍后再试");
        }
    };
    /**
     * Reward listener for the DUOTSDK path. It only marks the reward; the points are submitted
     * when adCallback sees the ad close.
     */
    public DUOTSDK.RewardVideoAdCallback rewardCallback = new DUOTSDK.RewardVideoAdCallback() {
        @Override
        public void onReward() {
            LogUtils.log("广告", "发放奖励");
            rewarded = true;
            ToastUtils.showToast("可关闭广告，领取奖励！");
        }

        @Override // 激励视频广告开始播放
        public void onADShow() {
            LogUtils.log("广告", "开始播放");
        }

        @Override // 激励视频广告播放完毕
        public void onVideoComplete() {
            LogUtils.log("广告", "播放完毕");
        }

        @Override // 激励视频广告跳过
        public void onSkip() {
            LogUtils.log("广告", "播放跳过");
        }
    };
    /**
     * Decides whether onResume restarts the container's animation.
     */
    public boolean isFlipping = false;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }


    @OnClick({R.id.integralVideoState, R.id.integralInviteState, R.id.integralFamilyState, R.id.integralRecord})
    public void onClick(View view) {
        // The video button is gated twice: by the daily count and by the in-flight flag. loading
        // is set before the request goes out, so a second tap is ignored until a response arrives.
        switch (view.getId()) {
            case R.id.integralVideoState:
                // Example: totalCount 5 and watchedCount 5 show the finished toast and send no
                // request. This equality is reachable because loadTaskData clamps watchedCount to
                // totalCount.
                if (watchedCount >= totalCount) {
                    ToastUtils.showToast("视频观看完成，请明天再来！");
                    return;
                }
                if (loading) return;
                loading = true;
                LoginUtils.showLoading(getActivity(), "");
                checkWatchable();
                break;
            case R.id.integralRecord:
                startActivity(new Intent(getActivity(), TaskWallActivity.class));
                break;
            case R.id.integralInviteState:
                startActivity(new Intent(getActivity(), ShareErweimaActivity.class));
                break;
            case R.id.integralFamilyState:
                startActivity(new Intent(getActivity(), FamilyGroupActivity.class));

                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent. The layout params for the top bar are then set by hand below.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_integral, null, false);

        //ButterKnife绑定Fragment
        unbinder = ButterKnife.bind(this, view);
        // Pushes the 50dp top bar below the status bar by using the status-bar height as its top
        // margin.
        int statusHeight = StatusBarUtil.getStatusBarHeight(getActivity());
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                LoginUtils.dpToPx(50.0F, getActivity()));
        titleParams.setMargins(0, statusHeight, 0, 0);
        integral_fragment_top.setLayoutParams(titleParams);

        taskSwitch = MmkvUtil.getString(Constants.TASK_SWITCH_KEY);
        if (!"0".equals(taskSwitch)) {
            //显示任务墙
            integralTaskCl.setVisibility(View.VISIBLE);
        } else {
            //隐藏任务墙
            integralTaskCl.setVisibility(View.GONE);
        }
        // Gives the reward-video singleton the host activity before the SDK is initialized.
        CJRewardVideo.getInstance().setMainActivity(getActivity());

        // On success, init sets AdConfig.enabled and preloads an ad. It loads only when no load is
        // running and no valid ad is cached, so it neither starts a second load nor discards a
        // ready ad.
        CJMobileAd.init(MyApplication.getInstance(), AdConfig.appKey, new CJInitListener() {
            @Override
            public void initSuccess() {
                LogUtils.log("LY", "领页广告初始化：成功");
                AdConfig.enabled = true;
                //初始化成功后预加载广告
                if (!CJRewardVideo.getInstance().isLoading() && !CJRewardVideo.getInstance().isValid()) {
                    CJRewardVideo.getInstance().loadAd(AdConfig.appId);
                }
            }

            @Override
            public void initFailed(String msg) {
                LogUtils.log("LY", "领页广告初始化：失败" + msg);
            }
        });
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again through hide/show, it reloads the data. pendingDialog
        // is cleared first so this reload does not open the next-view prompt.
        if (!hidden) {
            pendingDialog = false;
            loadTaskData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the container's animation while the fragment is paused; onResume restarts it only
        // when isFlipping is set.
        llContainer.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFlipping) {
            llContainer.start2();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Initial load. pendingDialog is false here, so no prompt opens.
        loadTaskData();
        //接收激励广告的回调,用来给用户发积分
        LiveEventBus.get()
                .with("lookAdEnd", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String str) {
                        if ("LY".equals(str)) {
                            if (rewarded) {
                                rewarded = false;
                                submitReward();
                            }

                        } else if ("YOU".equals(str)) {
                            if (rewarded) {
                                rewarded = false;
                                submitReward();
                            }

                        } else if ("LYLOOK".equals(str)) {
                            LoginUtils.showLoading(getActivity(), "");
                            ToastUtils.showToast(".继续观看.");
                            checkWatchable();

                        } else if ("YOULOOK".equals(str)) {
                            LoginUtils.showLoading(getActivity(), "");
                            ToastUtils.showToast("继续观看.");
                            checkWatchable();
                        }
                    }
                });
    }

    /**
     * 开始加载激励视频广告
     */
    public final void startRewardVideo() {
        // Replaces the singleton's listener on every call. onShow resets rewarded so a reward from
        // an earlier ad cannot carry over, and onClose submits points only if onReward fired
        // during this ad.
        CJRewardVideo.getInstance().setListener(new RewardAdListener() {
            @Override
            public void onError(String msg, String advId) {
                super.onError(msg, advId);
                LoginUtils.dismissLoading();
                LogUtils.log("广告", "onError:" + msg + "////" + advId);
                ToastUtils.showToast(advId + "!");
            }

            @Override
            public void onShow() {
                super.onShow();
                LoginUtils.dismissLoading();
                rewarded = false;
            }

            @Override
            public void onReward(String advId) {
                super.onReward(advId);
                rewarded = true;
                LogUtils.log("LY", "发放奖励" + advId);
                ToastUtils.showToast("可关闭广告，领取奖励！");
            }

            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
                LogUtils.log("LY", "onVideoEnd");
            }

            @Override
            public void onClose() {
                super.onClose();
                if (rewarded) {
                    LogUtils.logInfo("广告", "添加积分---2222");
                    submitReward();
                }
            }
        });

        //已加载则展示，否则加载广告
        if (CJRewardVideo.getInstance().isValid()) {
            CJRewardVideo.getInstance()
                    //设置用户id
                    .setUserId("xhb_" + MmkvUtil.getString(Constants.USER_ID_KEY) + "_" + watchedCount + advId)
                    //设置扩展字段
                    .setExtend("可传入扩展信息");
            CJRewardVideo.getInstance().showAd(getActivity());
        } else {
            if (CJRewardVideo.getInstance().isLoading()) {
                ToastUtils.showToast("请稍等3秒，广告正在拉取中");
            } else {
                CJRewardVideo.getInstance().loadAd(AdConfig.appId);
                ToastUtils.showToast("开始加载广告");
            }
        }
    }

    /**
     * 广告完成后给用户添加积分
     */
    public final void submitReward() {
        // Without a slot id, no request is made, for example before the first loadTaskData
        // succeeds.
        if (TextUtils.isEmpty(advId)) {
            return;
        }
        Map<String, String> advMap = new HashMap<>();
        advMap.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        // The parts are joined as strings, not added. Example: watchedCount 2 and nextInt 57 give
        // "357"; nextInt 5 gives "35".
        advMap.put("video_id", "" + (watchedCount + 1) + random.nextInt(100));
        advMap.put("adv_id", advId);
        LogUtils.log("map", advMap.toString());
        HttpUtils.postJson(ApiUrls.addScoreUrl, advMap, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(MyApplication.getInstance().getResources().getString(R.string.request_timeout));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("奖励积分", response.body());
                Gson gson = new Gson();
                MainActivityBean bean = gson.fromJson(response.body(), MainActivityBean.class);
                // A successful submit reloads the task data. The reload recomputes watchedCount
                // and, because pendingDialog is now true, opens the prompt for the next view if
                // any remain.
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    //领取成功，刷新数据后弹出提示
                    pendingDialog = true;
                    loadTaskData();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * Asks the server whether the current advId slot may be watched. This must run after
     * loadTaskData, since it reads the advId and adAppId that loadTaskData sets.
     */
    public final void checkWatchable() {
        Map<String, String> watchableMap = new HashMap<>();
        watchableMap.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        watchableMap.put("adv_id", advId);
        LogUtils.log("map", watchableMap.toString());
        HttpUtils.postJson(ApiUrls.checkVideoUrl, watchableMap, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loading = false;
                LoginUtils.dismissLoading();
                ToastUtils.showToast(MyApplication.getInstance().getResources().getString(R.string.request_timeout));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("判断是否可以继续看视频", response.body());
                loading = false;
                Gson gson = new Gson();
                IntegralGetListActivityBean bean = gson.fromJson(response.body(), IntegralGetListActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // Clears any earlier reward before a new ad starts, so only this ad's reward
                    // callback can trigger a submit.
                    rewarded = false;
                    if (AdConfig.appKey.equals(adAppId)) {
                        // 领页
                        startRewardVideo();
                    } else {
                        // The DUOTSDK path initializes the SDK on every call, then loads and shows
                        // in one step using adCallback and rewardCallback.
                        DUOTSDK.init(MyApplication.getInstance(), Constants.DUOTSDK_APP_ID, Constants.DUOTSDK_APP_KEY, "wisdom_xhb");
                        //调用激励视频广告 参数依次为activity、广告位id、传递给后台的参数、回调
                        DUOTSDK.createRewardVideoAdLoader()
                                .setADLifeCycle(adCallback)
                                .loadAndShowRewardVideoAd(
                                        getActivity(),
                                        Constants.REWARD_VIDEO_SLOT_ID,
                                        new ExParams().setCustomData("getIntegral" + MmkvUtil.getString(Constants.USER_ID_KEY))
                                                .setUserId("IdIntegral" + MmkvUtil.getString(Constants.USER_ID_KEY)),
                                        rewardCallback);
                    }
                } else {
                    // A rejected check closes the loader and shows the server's message.
                    LoginUtils.dismissLoading();
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //activity销毁时，Fragment的视图层其实还存在，所以要在Fragment的视图层销毁后unbind
        unbinder.unbind();
    }

    @Override
    public int getCount() {
        return flipTexts.size();
    }

    @Override
    public View getView(View view, int position) {
        // Reuses the view handed in by the flipper and inflates a new item only when none is
        // given.
        if (view == null) {
            view = View.inflate(getActivity(), R.layout.item_video_task_list, null);
        }
        TextView tv = view.findViewById(R.id.item_tips);
        tv.setText(flipTexts.get(position));
        return view;
    }

    /**
     * 获取后台数据
     */
    public final void loadTaskData() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        LogUtils.log("map", paramsMap.toString());
        HttpUtils.postJson(ApiUrls.advListUrl, paramsMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("取出任务数据", response.body());
                Gson gson = new Gson();
                IntegralGetListActivityBean bean = gson.fromJson(response.body(), IntegralGetListActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // ButterKnife's unbind in onDestroyView clears the bound views. A response
                    // that arrives after that returns here instead of touching views that are
                    // gone.
                    if (integral_top_double == null) {
                        return;
                    }
                    // Only "1" shows the double-points period built from begin and end; any other
                    // value hides the banner.
                    if ("1".equals(bean.getData().getIs_shuang())) {
                        integral_top_double.setText(bean.getData().getBegin() + "至" + bean.getData().getEnd() + "每日完成任务积分翻倍");
                    } else {
                        integral_top_double.setVisibility(View.GONE);
                    }

                    if ("0".equals(bean.getData().getUser_reward_num())) {
                        integralInviteDes.setText("邀请好友可得积分");
                    } else {
                        integralInviteDes.setText("邀请好友可得" + bean.getData().getUser_reward_num() + "积分");
                    }
                    // Everything is reset before rebuilding, so repeated loads do not add to the
                    // previous counts.
                    scoreList.clear();
                    watchedCount = 0;
                    totalCount = 0;
                    videoIds.clear();
                    // Each entry gets the shared video score and is marked watchable while
                    // check_num is below advnum. A non-numeric check_num throws from parseInt.
                    // setVideoId is called on the same object each pass, so every copy ends with
                    // advnum-1. Example: entries A (advnum 2, check_num 2) and B (advnum 3,
                    // check_num 1) give scoreList [A,A,B,B,B], totalCount 5 and watchedCount 3.
                    // The next slot is index 3, which is B.
                    for (IntegralGetListActivityBean.DataBean.ScoreListBean item : bean.getData().getAdvList()) {
                        item.setVideo_score(bean.getData().getVideo_score());
                        item.setAdv_num("" + item.getAdvnum());
                        item.setLook(Integer.parseInt(item.getCheck_num()) < item.getAdvnum());
                        // 广告计数
                        for (int i = 0; i < item.getAdvnum(); i++) {
                            item.setVideoId("" + i);
                            scoreList.add(item);
                            videoIds.add("");
                        }
                        totalCount += item.getAdvnum();
                        watchedCount = watchedCount + Integer.parseInt(item.getCheck_num());
                    }
                    // Clamping handles servers reporting more views than allowed, e.g. check_num 4
                    // with advnum 3 becomes 3 and shows the finished state. In the other branch,
                    // watchedCount is below totalCount, which equals scoreList's size, so the
                    // index is in range.
                    if (totalCount <= watchedCount) {
                        watchedCount = totalCount;
                        integralVideoState.setText("已完成");
                        integralVideoState.setBackgroundResource(R.drawable.border_chushi);
                    } else {
                        adAppId = scoreList.get(watchedCount).getAppid();
                        advId = scoreList.get(watchedCount).getId();
                        openAdDialog(videoScore);
                        integralVideoState.setText("去完成");
                        integralVideoState.setBackgroundResource(R.drawable.border_chujijin);
                    }
                    // The bar is sized to the slot count and filled up to watchedCount.
                    integralSegment.setMax(totalCount);
                    integralSegment.setData(videoIds, watchedCount);
                    videoScore = bean.getData().getVideo_score();
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    // An expired login sends the user to the login screen; other error codes are
                    // not shown.
                    LoginUtils.goLogin(getActivity());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(MyApplication.getInstance().getResources().getString(R.string.request_timeout));
            }
        });

    }


    public final void openAdDialog(String score) {
        // Opens only after a successful reward submit. The "LY" or "YOU" type follows the same
        // adAppId check as checkWatchable, so the prompt names the SDK path the next view will
        // use.
        if (pendingDialog) {
            if (AdConfig.appKey.equals(adAppId)) {
                //弹窗提示观看广告：领页
                startActivity(new Intent(getActivity(), NativeExpressDialogActivity.class).putExtra("type", "LY"));
            } else {
                //弹窗提示观看广告
                startActivity(new Intent(getActivity(), NativeExpressDialogActivity.class).putExtra("type", "YOU"));
            }
        }
    }


}
