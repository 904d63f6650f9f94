/*
 * Gates the deep-sleep feature on two permissions, drawing over other apps and the accessibility
 * service, and on a purchase. Each onResume checks both grants. When both hold, it opens
 * IAPActivity if nothing is purchased, otherwise DeepSleepActivity, and finishes. The two
 * permission icons show the current grant through their selected state. initView attaches click
 * handlers to three section headers and both icons, and createBinding builds the view binding by
 * hand.
 */
package com.privetor.sn.fpslienquan.features.deep_sleep;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.features.iap.IAPActivity;
import com.privetor.sn.fpslienquan.view.ViewToolbar;

import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.ClickTitleOne;
import unnamed.ClickTitleThree;
import unnamed.ClickTitleTwo;
import unnamed.MemoryUtils;
import unnamed.ActivityFirstDeepSleepBinding;
import unnamed.TogglePermissionDrawClick;
import unnamed.ToggleAccessibilityClick;

public class FirstDeepSleepActivity extends BaseActivity
{
    @Override
    public Object createBinding() {
        // Inflated with no parent, so the root is returned unattached and then cast to the
        // binding's root type.
        View view = getLayoutInflater().inflate(R.layout.ah, null, false);
        // missingId always names the view about to be looked up, so a failure reports the first
        // absent one. For example, if cl_title_four and cl_title_one exist but cl_title_three does
        // not, the exception names cl_title_three.
        int missingId = R.id.cl_title_four;
        ConstraintLayout clTitleFour = (ConstraintLayout) view.findViewById(R.id.cl_title_four);
        if (clTitleFour != null) {
            missingId = R.id.cl_title_one;
            ConstraintLayout clTitleOne = (ConstraintLayout) view.findViewById(R.id.cl_title_one);
            if (clTitleOne != null) {
                missingId = R.id.cl_title_three;
                ConstraintLayout clTitleThree = (ConstraintLayout) view.findViewById(R.id.cl_title_three);
                if (clTitleThree != null) {
                    missingId = R.id.cl_title_two;
                    ConstraintLayout clTitleTwo = (ConstraintLayout) view.findViewById(R.id.cl_title_two);
                    if (clTitleTwo != null) {
                        missingId = R.id.iv_affect;
                        AppCompatImageView ivAffect = (AppCompatImageView) view.findViewById(R.id.iv_affect);
                        if (ivAffect != null) {
                            missingId = R.id.iv_affect_collap;
                            AppCompatImageView ivAffectCollap = (AppCompatImageView) view.findViewById(R.id.iv_affect_collap);
                            if (ivAffectCollap != null) {
                                missingId = R.id.iv_difficut;
                                AppCompatImageView ivDifficut = (AppCompatImageView) view.findViewById(R.id.iv_difficut);
                                if (ivDifficut != null) {
                                    missingId = R.id.iv_difficut_collap;
                                    AppCompatImageView ivDifficutCollap = (AppCompatImageView) view.findViewById(R.id.iv_difficut_collap);
                                    if (ivDifficutCollap != null) {
                                        missingId = R.id.iv_doing;
                                        AppCompatImageView ivDoing = (AppCompatImageView) view.findViewById(R.id.iv_doing);
                                        if (ivDoing != null) {
                                            missingId = R.id.iv_doing_collap;
                                            AppCompatImageView ivDoingCollap = (AppCompatImageView) view.findViewById(R.id.iv_doing_collap);
                                            if (ivDoingCollap != null) {
                                                missingId = R.id.iv_permission_accessibility;
                                                AppCompatImageView ivPermissionAccessibility = (AppCompatImageView) view.findViewById(R.id.iv_permission_accessibility);
                                                if (ivPermissionAccessibility != null) {
                                                    missingId = R.id.iv_permission_draw;
                                                    AppCompatImageView ivPermissionDraw = (AppCompatImageView) view.findViewById(R.id.iv_permission_draw);
                                                    if (ivPermissionDraw != null) {
                                                        missingId = R.id.iv_warning;
                                                        AppCompatImageView ivWarning = (AppCompatImageView) view.findViewById(R.id.iv_warning);
                                                        if (ivWarning != null) {
                                                            missingId = R.id.ll_content_affect;
                                                            LinearLayoutCompat llContentAffect = (LinearLayoutCompat) view.findViewById(R.id.ll_content_affect);
                                                            if (llContentAffect != null) {
                                                                missingId = R.id.ll_content_difference;
                                                                LinearLayoutCompat llContentDifference = (LinearLayoutCompat) view.findViewById(R.id.ll_content_difference);
                                                                if (llContentDifference != null) {
                                                                    missingId = R.id.ll_content_doing;
                                                                    LinearLayoutCompat llContentDoing = (LinearLayoutCompat) view.findViewById(R.id.ll_content_doing);
                                                                    if (llContentDoing != null) {
                                                                        missingId = R.id.toolbar;
                                                                        ViewToolbar toolbar = (ViewToolbar) view.findViewById(R.id.toolbar);
                                                                        if (toolbar != null) {
                                                                            missingId = R.id.tv_affect;
                                                                            TextView tvAffect = (TextView) view.findViewById(R.id.tv_affect);
                                                                            if (tvAffect != null) {
                                                                                missingId = R.id.tv_difference;
                                                                                TextView tvDifference = (TextView) view.findViewById(R.id.tv_difference);
                                                                                if (tvDifference != null) {
                                                                                    missingId = R.id.tv_doing;
                                                                                    TextView tvDoing = (TextView) view.findViewById(R.id.tv_doing);
                                                                                    if (tvDoing != null) {
                                                                                        missingId = R.id.tv_title_permission;
                                                                                        TextView tvTitlePermission = (TextView) view.findViewById(R.id.tv_title_permission);
                                                                                        if (tvTitlePermission != null) {
                                                                                            missingId = R.id.tv_warning;
                                                                                            TextView tvWarning = (TextView) view.findViewById(R.id.tv_warning);
                                                                                            if (tvWarning != null) {
                                                                                                // Reached only when all 22 views were found. Any
                                                                                                // null along the nested checks skips straight to the
                                                                                                // throw below.
                                                                                                return new ActivityFirstDeepSleepBinding((ConstraintLayout) view, clTitleFour,
                                                                                                        clTitleOne, clTitleThree, clTitleTwo, ivAffect, ivAffectCollap,
                                                                                                        ivDifficut, ivDifficutCollap, ivDoing, ivDoingCollap, ivPermissionAccessibility,
                                                                                                        ivPermissionDraw, ivWarning, llContentAffect, llContentDifference, llContentDoing,
                                                                                                        toolbar, tvAffect, tvDifference, tvDoing, tvTitlePermission,
                                                                                                        tvWarning);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name of the absent view, which goes
        // into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so a permission granted elsewhere is noticed when this screen
        // returns to the foreground. Forwarding needs both the overlay permission and the
        // accessibility flag.
        if(MemoryUtils.hasOverlayPermission(FirstDeepSleepActivity.this) && AppConfig.getInstance().isAccessibilityEnabled()){
            // Without a purchase the user is sent to IAPActivity instead, and the return skips the
            // DeepSleepActivity launch.
            if(!AppConfig.getInstance().isPurchased()){
                startActivity(new Intent(FirstDeepSleepActivity.this, IAPActivity.class));
                finish();
                return;
            }
            // Reached only when both permissions are granted and a purchase exists.
            startActivity(new Intent(FirstDeepSleepActivity.this, DeepSleepActivity.class));
            finish();
        }
        ((ActivityFirstDeepSleepBinding) binding).ivPermissionDraw.setSelected(MemoryUtils.hasOverlayPermission(FirstDeepSleepActivity.this));
        ((ActivityFirstDeepSleepBinding) binding).ivPermissionAccessibility.setSelected(AppConfig.getInstance().isAccessibilityEnabled());
    }

    /**
     * Each listener gets this activity, so the handlers can act on the screen that created them.
     */
    @Override
    public void initView(Bundle bundle) {
        ((ActivityFirstDeepSleepBinding) binding).clTitleOne.setOnClickListener(new ClickTitleOne(FirstDeepSleepActivity.this));
        ((ActivityFirstDeepSleepBinding) binding).clTitleTwo.setOnClickListener(new ClickTitleTwo(FirstDeepSleepActivity.this));
        ((ActivityFirstDeepSleepBinding) binding).clTitleThree.setOnClickListener(new ClickTitleThree(FirstDeepSleepActivity.this));
        ((ActivityFirstDeepSleepBinding) binding).ivPermissionDraw.setOnClickListener(new TogglePermissionDrawClick(FirstDeepSleepActivity.this));
        ((ActivityFirstDeepSleepBinding) binding).ivPermissionAccessibility.setOnClickListener(new ToggleAccessibilityClick(FirstDeepSleepActivity.this));
    }
}
