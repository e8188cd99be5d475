/*
 * Lets the signed-in user edit their profile: avatar, name, gender and a set of hobby tags. On
 * creation it binds the views, builds the gender options and a tag adapter over the shared
 * hobbyList, then posts the stored token to fetch the current profile and fills the views from the
 * reply. The avatar button requests camera and storage permissions, opens a one-image gallery
 * picker and uploads the chosen file, and the returned URL replaces avatarUrl. Submit checks name
 * and gender, rewrites each hobby's is_check flag from the selected tag positions and posts
 * everything back. On success it broadcasts refresh events and closes the screen.
 */
package com.galneza.water.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.bean.CardBean;
import com.galneza.water.bean.MyCenterActivityBean;
import com.galneza.water.bean.PicUpLoadBean;
import com.galneza.water.dialog.LoadingDialog;
import com.galneza.water.utils.Glide.GlideEngine;
import com.galneza.water.utils.Glide.GlideUtil;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.PermissionChecker;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.PictureCropEngine;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.LogUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The fields avatarUrl, gender, hobbyList and selectedHobbies carry the editable profile from the
 * load, through the user's edits, to the submit. The submit reads these fields rather than the
 * views, except for the name, which it reads from the EditText.
 */
public class PersonalInfoEditActivity extends BaseActivity {
    @BindView(R.id.btn_head)
    public ImageView btnHead;
    @BindView(R.id.tv_name)
    public EditText tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.btn_sex)
    public LinearLayout btnSex;
    @BindView(R.id.tv_sex)
    public TextView tvSex;
    @BindView(R.id.id_flowlayout)
    public TagFlowLayout idFlowlayout;
    @BindView(R.id.btn_comit)
    public LinearLayout btnComit;
    /**
     * Set from the loaded profile and replaced after each successful upload. A failed upload
     * leaves the previous value, which the submit then sends.
     */
    public String avatarUrl;
    /**
     * Holds the chosen card id as a string ("1" or "2" with the cards from initViews), or the
     * server's value after loading; if it is empty or null, the submit stops.
     */
    public String gender;
    /**
     * The same list object is given to the TagAdapter in initViews, so it is changed in place with
     * clear and addAll. Reassigning the field would leave the adapter holding the old list.
     */
    public List<MyCenterActivityBean.DataBean.HobbyListBean> hobbyList = new ArrayList<>();
    public List<CardBean> genderCards = new ArrayList<>();
    /**
     * Replaced by a newly built picker on every press of the gender button.
     */
    public OptionsPickerView pickerView;
    /**
     * Holds positions in hobbyList, not hobby ids. It is filled from the is_check flags on load
     * and replaced by the tag layout's listener on each change of selection.
     */
    public Set<Integer> selectedHobbies = new HashSet<>();
    /**
     * Created only when a needed permission is missing and the stored "permissionSave" flag is
     * false; both permission callbacks dismiss it if it exists.
     */
    public LoadingDialog permissionDialog;

    @Override
    public int setBaseView() {
        return R.layout.activity_personalinfo_edit;
    }

    @Override
    public String setTitleText() {
        return "编辑资料";
    }

    /**
     * Takes the first selected item for PictureConfig.CHOOSE_REQUEST results and uploads its
     * compressed path if there is one, otherwise its cropped path, otherwise its plain getPath().
     * Both SDK branches upload the same getPath() value.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            //图片选择结果回调
            //选择回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:// 图片选择
                    List<LocalMedia> localMediasSD = PictureSelector.obtainSelectorList(data);
                    if (localMediasSD.get(0).isCompressed()) {
                        //获取压缩路径
                        uploadAvatar(localMediasSD.get(0).getCompressPath());
                    } else if (localMediasSD.get(0).isCut()) {
                        //获取切图路径
                        uploadAvatar(localMediasSD.get(0).getCutPath());
                    } else if (Build.VERSION.SDK_INT > 28) {
                        uploadAvatar(localMediasSD.get(0).getPath());
                    } else {
                        //普通路径
                        uploadAvatar(localMediasSD.get(0).getPath());
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, which uses idFlowlayout.
        ButterKnife.bind(this);
        // Runs before loadProfile because the load's success callback calls
        // idFlowlayout.getAdapter(), which is only set here.
        initViews();
        //加载个人资料
        loadProfile();
    }

    @OnClick({R.id.btn_head, R.id.btn_sex, R.id.btn_comit})
    public void onViewClicked(View view) {
        // Dispatches on the id of the clicked view: avatar, gender or submit.
        switch (view.getId()) {
            case R.id.btn_head:
                XXPermissions permissions = XXPermissions.with(PersonalInfoEditActivity.this);
                // Android 11是作用域存储
                boolean missing;
                // From API 30 the request asks for the camera plus MANAGE_EXTERNAL_STORAGE; below
                // that, the camera plus read and write external storage. PermissionChecker is
                // given the same list, so missing matches what is actually requested.
                if (Build.VERSION.SDK_INT >= 30) {
                    permissions.permission(Permission.CAMERA)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE);
                    PermissionChecker mPermissionChecker = new PermissionChecker(PersonalInfoEditActivity.this);
                    missing = mPermissionChecker.isAnyMissing(Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE);
                } else {
                    permissions.permission(Permission.CAMERA)
                            .permission(Permission.READ_EXTERNAL_STORAGE)
                            .permission(Permission.WRITE_EXTERNAL_STORAGE);
                    PermissionChecker mPermissionChecker = new PermissionChecker(PersonalInfoEditActivity.this);
                    missing = mPermissionChecker.isAnyMissing(Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE);
                }
                // 展示权限用途说明
                if (missing && !MmkvUtil.getBoolean("permissionSave")) {
                    // The explanation dialog is built before the request starts, so it exists
                    // while the system prompt is open; the callbacks close it.
                    permissionDialog = new LoadingDialog(PersonalInfoEditActivity.this, "当您使用App时会使用存储空间/照片和相机录制视频权限，将用于在编辑资料上传头像、邀请好友保存邀请码、扫一扫等场景中读取和写入相册和文件内容。不授权上述权限，不影响APP其他功能使用。");
                }
                // The picker opens only when every requested permission is granted. When only some
                // are granted, onGranted arrives with allGranted false, shows a toast and stops.
                permissions.request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                        if (!allGranted) {
                            ToastUtils.showToast("请打开权限，否则无法编辑头像");
                            return;
                        }
                        // 结果回调
                        PictureSelectionModel model = PictureSelector.create(PersonalInfoEditActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setMaxSelectNum(1);
                        // One crop engine instance supplies the picker's UI style, and a second
                        // new instance is set as the crop engine. The picker allows a single
                        // image, with preview, and masks further items once the maximum is
                        // reached.
                        PictureCropEngine pictureCropEngine = new PictureCropEngine();
                        model.setSelectorUIStyle(pictureCropEngine.buildStyle(PersonalInfoEditActivity.this))
                                .isPreviewImage(true)
                                .isMaxSelectEnabledMask(true)
                                .setCropEngine(new PictureCropEngine())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        LogUtils.logWithTag("选取图片", result + "requestCode：");
                                        // Only the first result is used. A cropped image uploads
                                        // getCutPath(); otherwise getRealPath() is used, unlike
                                        // the getPath() used in onActivityResult.
                                        LocalMedia media = result.get(0);
                                        if (media.isCut()) {
                                            // 裁剪过
                                            uploadAvatar(media.getCutPath());
                                        } else {
                                            uploadAvatar(media.getRealPath());
                                        }
                                    }

                                    // Cancelling does nothing, so the current avatar and avatarUrl
                                    // stay as they were.
                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // Denial shows a toast and closes the explanation dialog; the picker is
                        // not opened.
                        ToastUtils.showToast("开启读写文件权限失败,无法保存。");
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }
                });
                break;
            case R.id.btn_sex:
                // Hides the keyboard first, since the name EditText may have focus, then builds a
                // new picker bound to tvSex.
                LoginUtils.hideSoftKeyboard(PersonalInfoEditActivity.this);
                showGenderPicker(genderCards, tvSex);
                // Must follow showGenderPicker, which assigns pickerView; before the first press
                // the field is null.
                pickerView.朤灥靐馫馫龘麤鱻朤();
                break;
            case R.id.btn_comit:
                //提交修改
                if (TextUtils.isEmpty(tvName.getText().toString())) {
                    ToastUtils.showToast("请输入名称");
                    return;
                }
                if (TextUtils.isEmpty(gender)) {
                    ToastUtils.showToast("请选择性别");
                    return;
                }
                //处理提交的兴趣
                for (MyCenterActivityBean.DataBean.HobbyListBean hobbyListBean : hobbyList) {
                    // Every flag is reset to "0" first, so hobbies deselected since loading are
                    // sent as unchecked. Then each selected position is set to "1". For example,
                    // four hobbies with selectedHobbies {0, 2} end up flagged 1, 0, 1, 0.
                    hobbyListBean.setIs_check("0");
                }
                if (selectedHobbies.size() > 0) {
                    // The set is copied into a list only so it can be indexed; order does not
                    // matter because each position is set on its own.
                    List<Integer> selectSort = new ArrayList<>();
                    selectSort.addAll(selectedHobbies);
                    for (int i = 0; i < selectSort.size(); i++) {
                        //更换标识
                        hobbyList.get(selectSort.get(i)).setIs_check("1");
                    }
                }
                // Runs after the flags are rewritten, because submitProfile serializes hobbyList
                // as it stands.
                submitProfile();
                break;
        }
    }

    /**
     * Builds a fresh picker over cards each time and stores it in pickerView. On a selection it
     * writes the card's text into tv, and it updates gender only when tv is tvSex. For example,
     * choosing index 1 of genderCards shows "女" and sets gender to "2".
     */
    public final void showGenderPicker(List<CardBean> cards, TextView tv){
        // 性别
        pickerView = new OptionsPickerView.Builder(PersonalInfoEditActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String textGender = cards.get(options1).getPickerViewText();
                if (tv.getId() == R.id.tv_sex) {
                    // The int id is turned into a string, the same form loadProfile reads from the
                    // server and compares with "1".
                    gender = cards.get(options1).getId() + "";
                }
                tv.setText(textGender);
            }
        }).淼飝鱻麤淼麤馫(false).麤馫馫靐靐馫(Color.DKGRAY).淼麤飝淼(20)
                .馫鱻馫朤麤(0x00FFFFFF)
                .朤馫譶(null)
                .龘龘龘龘朤();
        // The same cards list is handed to the picker as its options, so option indexes match
        // indexes in cards.
        pickerView.灥龘(cards);
    }

    /**
     * 加载个人资料
     */
    public final void loadProfile() {
        // Only the token is sent. The reply's Userinfo and hobby list fill the views.
        Map<String, String> params = new HashMap<>();
        //添加token
        params.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        // 日志中不输出token
        Map<String, String> logParams = new HashMap<>(params);
        // The copy keeps the token in params for the request while the logged map leaves it out.
        logParams.remove("token");
        LogUtils.log("map", logParams.toString());
        HttpUtils.postJson(ApiUrls.userIndexUrl, params,
                new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showToast(getResources().getString(R.string.string_neterror));
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.log("取出个人信息", response.body());
                        MyCenterActivityBean mMyCenterActivityBean = new Gson().fromJson(response.body(), MyCenterActivityBean.class);
                        if (Constants.CODE_SUCCESS == mMyCenterActivityBean.getCode()) {
                            // Keeping the loaded URL means a submit without a new upload sends the
                            // current avatar unchanged.
                            avatarUrl = mMyCenterActivityBean.getData().getUserinfo().getAvatar();
                            GlideUtil.ShowCircleImg(context, avatarUrl, btnHead);
                            tvName.setText(mMyCenterActivityBean.getData().getUserinfo().getUsername());
                            tvPhone.setText(mMyCenterActivityBean.getData().getUserinfo().getMobile());
                            gender = mMyCenterActivityBean.getData().getUserinfo().getGender();
                            // A gender of "1" shows 男; any other value, including null, shows 女.
                            tvSex.setText("1".equals(gender) ? "男" : "女");
                            // Cleared and refilled in place so the adapter from initViews sees the
                            // new items.
                            hobbyList.clear();
                            hobbyList.addAll(mMyCenterActivityBean.getData().getHobby_list());
                            // Rebuilt from the server flags and then handed to the tag adapter as
                            // its selection. For example, flags "0", "1", "1" give {1, 2}.
                            selectedHobbies.clear();
                            if (hobbyList.size() > 0) {
                                //查找选中的
                                for (int i = 0; i < hobbyList.size(); i++) {
                                    if ("1".equals(hobbyList.get(i).getIs_check())) {
                                        selectedHobbies.add(i);
                                    }
                                }
                            }
                            //变更展示状态
                            idFlowlayout.getAdapter().setSelectedList(selectedHobbies);
                        } else if (Constants.CODE_LOGIN_EXPIRED == mMyCenterActivityBean.getCode()) {
                            //登录过期
                            LoginUtils.goLogin(context);
                        } else {
                            // Any code other than success or login-expired shows the server's
                            // message.
                            ToastUtils.showToast(mMyCenterActivityBean.getMsg());

                        }
                    }


                });
    }
    public final void initViews() {
        //初始化性别选择
        genderCards.add(new CardBean(1, "男"));
        genderCards.add(new CardBean(2, "女"));
        // Each tag is an item_classname TextView showing the hobby's name. It is inflated against
        // idFlowlayout without attaching, so the flow layout adds it itself.
        idFlowlayout.setAdapter(new TagAdapter<MyCenterActivityBean.DataBean.HobbyListBean>(hobbyList) {
            @Override
            public View getView(FlowLayout parent, int position, MyCenterActivityBean.DataBean.HobbyListBean o) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_classname, idFlowlayout, false);
                tv.setText(o.getName());
                return tv;
            }
        });
        //设置监听
        idFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> choseset) {
                LogUtils.log("选择了", "choose:" + choseset.toString());
                // Replaces the whole set with the layout's current selection, so after each change
                // it matches what is shown on screen.
                selectedHobbies.clear();
                selectedHobbies.addAll(choseset);
            }
        });
    }

    /**
     * 提交个人资料
     */
    public final void submitProfile() {
        Map<String, String> params = new HashMap<>();
        //添加token
        params.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        // The name comes straight from the EditText, while the other fields come from state held
        // by the activity.
        params.put("username", tvName.getText().toString());
        params.put("avatar", avatarUrl);
        params.put("gender", gender);
        // The whole hobby list, including each item's is_check flag set just before the submit, is
        // sent as one JSON string value.
        params.put("hobby_list", new Gson().toJson(hobbyList));
        // 日志中不输出token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        // As in loadProfile, the logged copy leaves out the token.
        LogUtils.log("map", logParams.toString());
        HttpUtils.postJson(ApiUrls.profileUrl, params,
                new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showToast(getResources().getString(R.string.string_neterror));
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.log("更新个人信息", response.body());
                        MyCenterActivityBean mMyCenterActivityBean = new Gson().fromJson(response.body(), MyCenterActivityBean.class);
                        if (Constants.CODE_SUCCESS == mMyCenterActivityBean.getCode()) {
                            // On success the screen shows the server's message and posts an empty
                            // string on three LiveEventBus keys, so observers of those keys can
                            // reload. Then it finishes.
                            ToastUtils.showToast(mMyCenterActivityBean.getMsg());
                            //刷新个人信息
                            LiveEventBus.get().with("updatePersonalInfoActivity").post("");
                            LiveEventBus.get().with("updateMyCenterActivity").post("");
                            LiveEventBus.get().with("updateMainNewActivity").post("");
                            finish();
                        } else if (Constants.CODE_LOGIN_EXPIRED == mMyCenterActivityBean.getCode()) {
                            //登录过期
                            LoginUtils.goLogin(context);
                        } else {
                            // Other codes show the server's message and keep the screen open so
                            // the user can retry.
                            ToastUtils.showToast((mMyCenterActivityBean.getMsg()));
                        }
                    }

                });
    }

    public final void uploadAvatar(String path) {
        // The loading indicator is dismissed in both the error and the success callback.
        LoginUtils.showLoading(context, "");
        // Sends the file as the multipart field "file". The upload alone does not change the
        // profile; the new URL is saved only when the user submits.
        HttpUtils.uploadFile(ApiUrls.qiniuUploadUrl, context, "file",
                new File(path), new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoginUtils.dismissLoading();
                        ToastUtils.showToast(getResources().getString(R.string.string_neterror));
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LoginUtils.dismissLoading();
                        LogUtils.log("上传图片", response.body());
                        PicUpLoadBean bean = new Gson().fromJson(response.body(), PicUpLoadBean.class);
                        // Success here is the literal code 1. The returned full URL becomes
                        // avatarUrl and is shown as a circular image on btnHead.
                        if (1 == bean.getCode()) {
                            avatarUrl = bean.getData().getFullurl();
                            GlideUtil.ShowCircleImg(context, bean.getData().getFullurl(), btnHead);
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

}
