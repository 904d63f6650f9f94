/*
 * Lets the user pick Free Fire settings (version, resolution, graphics, FPS, style, shadow), shows
 * each current choice and offers remember, reset and boost actions. inflateBinding checks that 27
 * views exist and wraps them in ActivityFreeFireBinding. initData then clears the six saved
 * choices from KvStore unless the remember flag is set, attaches a click listener to each setting
 * row and to the remember, boost and reset controls, and finally calls refreshSettingLabels. The
 * six preference keys are the shared state: every listener is given this activity, and
 * refreshSettingLabels re-reads every key, so the labels show whatever is stored at the time of
 * the call.
 */
package com.privetor.sn.fpslienquan.features.free_base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import unnamed.ActivityFreeFireBinding;
import unnamed.KvStore;
import com.privetor.sn.fpslienquan.features.BaseActivity;
import unnamed.BoostClickListener;
import unnamed.FpsClickListener;
import unnamed.GraphicsClickListener;
import unnamed.RememberClickListener;
import unnamed.ResetClickListener;
import unnamed.ResolutionClickListener;
import unnamed.ShadowClickListener;
import unnamed.StyleClickListener;
import unnamed.VersionGameClickListener;

public class FreeFireActivity extends BaseActivity {

    @Override
    public Object inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.old2_activity_free_fire, null, false);
        // missingId always holds the id of the view about to be looked up. Each lookup sits inside
        // the previous null check, so the first missing view stops the chain and its id reaches
        // the exception below; with all 27 present the method returns before that point.
        int missingId = R.id.ctl_toolbar;
        // The collapsing toolbar is checked first; if the layout lacks it, the message names
        // ctl_toolbar and no other view is looked up.
        CollapsingToolbarLayout ctlToolbar = view.findViewById(R.id.ctl_toolbar);
        if (ctlToolbar != null) {
            missingId = R.id.fl_free_fire;
            // fl_free_fire is also the id that getContainerId returns.
            FrameLayout flFreeFire = view.findViewById(R.id.fl_free_fire);
            if (flFreeFire != null) {
                missingId = R.id.iv_fps;
                // The six icon views, from iv_fps to iv_version_game, are checked in alphabetical
                // id order, the same order in which they are passed to the binding.
                AppCompatImageView ivFps = view.findViewById(R.id.iv_fps);
                if (ivFps != null) {
                    missingId = R.id.iv_graphics;
                    AppCompatImageView ivGraphics = view.findViewById(R.id.iv_graphics);
                    if (ivGraphics != null) {
                        missingId = R.id.iv_resolution;
                        AppCompatImageView ivResolution = view.findViewById(R.id.iv_resolution);
                        if (ivResolution != null) {
                            missingId = R.id.iv_shadow;
                            AppCompatImageView ivShadow = view.findViewById(R.id.iv_shadow);
                            if (ivShadow != null) {
                                missingId = R.id.iv_style;
                                AppCompatImageView ivStyle = view.findViewById(R.id.iv_style);
                                if (ivStyle != null) {
                                    missingId = R.id.iv_version_game;
                                    AppCompatImageView ivVersionGame = view.findViewById(R.id.iv_version_game);
                                    if (ivVersionGame != null) {
                                        missingId = R.id.ll_fps;
                                        // The seven ll_ rows are the clickable areas; initData
                                        // gives six of them a setting listener and gives
                                        // ll_remember the RememberClickListener.
                                        LinearLayout llFps = view.findViewById(R.id.ll_fps);
                                        if (llFps != null) {
                                            missingId = R.id.ll_graphics;
                                            LinearLayout llGraphics = view.findViewById(R.id.ll_graphics);
                                            if (llGraphics != null) {
                                                missingId = R.id.ll_remember;
                                                LinearLayout llRemember = view.findViewById(R.id.ll_remember);
                                                if (llRemember != null) {
                                                    missingId = R.id.ll_resolution;
                                                    LinearLayout llResolution = view.findViewById(R.id.ll_resolution);
                                                    if (llResolution != null) {
                                                        missingId = R.id.ll_shadow;
                                                        LinearLayout llShadow = view.findViewById(R.id.ll_shadow);
                                                        if (llShadow != null) {
                                                            missingId = R.id.ll_style;
                                                            LinearLayout llStyle = view.findViewById(R.id.ll_style);
                                                            if (llStyle != null) {
                                                                missingId = R.id.ll_version_game;
                                                                LinearLayout llVersionGame = view.findViewById(R.id.ll_version_game);
                                                                if (llVersionGame != null) {
                                                                    missingId = R.id.toolbar;
                                                                    // Because findViewById is generic, a view with this
                                                                    // id but of another type throws ClassCastException
                                                                    // on this assignment instead of reaching the
                                                                    // NullPointerException below.
                                                                    ViewToolbar toolbar = view.findViewById(R.id.toolbar);
                                                                    if (toolbar != null) {
                                                                        missingId = R.id.tv_boost;
                                                                        // tv_boost is the control that initData wires to
                                                                        // BoostClickListener.
                                                                        TextView tvBoost = view.findViewById(R.id.tv_boost);
                                                                        if (tvBoost != null) {
                                                                            missingId = R.id.tv_content;
                                                                            TextView tvContent = view.findViewById(R.id.tv_content);
                                                                            if (tvContent != null) {
                                                                                missingId = R.id.tv_free_fire_fps;
                                                                                TextView tvFreeFireFps = view.findViewById(R.id.tv_free_fire_fps);
                                                                                if (tvFreeFireFps != null) {
                                                                                    missingId = R.id.tv_free_fire_graphics;
                                                                                    TextView tvFreeFireGraphics = view.findViewById(R.id.tv_free_fire_graphics);
                                                                                    if (tvFreeFireGraphics != null) {
                                                                                        missingId = R.id.tv_free_fire_reset;
                                                                                        // tv_free_fire_reset is the control that initData
                                                                                        // wires to ResetClickListener.
                                                                                        TextView tvFreeFireReset = view.findViewById(R.id.tv_free_fire_reset);
                                                                                        if (tvFreeFireReset != null) {
                                                                                            missingId = R.id.tv_free_fire_resolution;
                                                                                            TextView tvFreeFireResolution = view.findViewById(R.id.tv_free_fire_resolution);
                                                                                            if (tvFreeFireResolution != null) {
                                                                                                missingId = R.id.tv_free_fire_shadow;
                                                                                                TextView tvFreeFireShadow = view.findViewById(R.id.tv_free_fire_shadow);
                                                                                                if (tvFreeFireShadow != null) {
                                                                                                    missingId = R.id.tv_free_fire_style;
                                                                                                    TextView tvFreeFireStyle = view.findViewById(R.id.tv_free_fire_style);
                                                                                                    if (tvFreeFireStyle != null) {
                                                                                                        missingId = R.id.tv_free_fire_version;
                                                                                                        // Together with the fps, graphics, resolution,
                                                                                                        // shadow and style labels, this version label is one
                                                                                                        // of the six texts that refreshSettingLabels fills
                                                                                                        // from prefs.
                                                                                                        TextView tvFreeFireVersion = view.findViewById(R.id.tv_free_fire_version);
                                                                                                        if (tvFreeFireVersion != null) {
                                                                                                            missingId = R.id.tv_remember;
                                                                                                            // tv_remember only has its selected state set, which
                                                                                                            // mirrors isFreeFireRemembered.
                                                                                                            TextView tvRemember = view.findViewById(R.id.tv_remember);
                                                                                                            if (tvRemember != null) {
                                                                                                                missingId = R.id.tv_title;
                                                                                                                TextView tvTitle = view.findViewById(R.id.tv_title);
                                                                                                                if (tvTitle != null) {
                                                                                                                    // The root is cast to FrameLayout, so the layout's
                                                                                                                    // top element must be one; the 27 children are
                                                                                                                    // passed in the order the binding's constructor
                                                                                                                    // takes them, which is also the order in which they
                                                                                                                    // were checked.
                                                                                                                    return new ActivityFreeFireBinding((FrameLayout) view, ctlToolbar,
                                                                                                                            flFreeFire, ivFps, ivGraphics, ivResolution, ivShadow,
                                                                                                                            ivStyle, ivVersionGame, llFps, llGraphics, llRemember,
                                                                                                                            llResolution, llShadow, llStyle, llVersionGame,
                                                                                                                            toolbar, tvBoost, tvContent, tvFreeFireFps, tvFreeFireGraphics,
                                                                                                                            tvFreeFireReset, tvFreeFireResolution, tvFreeFireShadow,
                                                                                                                            tvFreeFireStyle, tvFreeFireVersion, tvRemember, tvTitle);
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if tv_title alone is missing, all
        // 26 earlier checks pass, missingId is R.id.tv_title and the message names it.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getContainerId() {
        // Returns the id of the FrameLayout verified in inflateBinding, so this view is known to
        // exist in this layout.
        return R.id.fl_free_fire;
    }

    /**
     * Order matters here: stale choices are removed first, then listeners are attached, and
     * refreshSettingLabels runs last so the first display reflects the cleared or remembered
     * values.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        /**
         * clear saved values when they are not remembered
         */
        if (!KvStore.getInstance().isFreeFireRemembered()) {
            // appConfig is the same singleton tested in the condition. Each of the six keys below
            // is the exact key refreshSettingLabels reads, so after removal every label falls back
            // to its default.
            KvStore appConfig = KvStore.getInstance();
            // Example: with remember off and a version saved earlier, this removal makes
            // tvFreeFireVersion show "Free Fire" once refreshSettingLabels runs.
            appConfig.prefs.remove("key_free_fire_version");
            appConfig.prefs.remove("key_free_fire_resolution");
            appConfig.prefs.remove("key_free_fire_graphics");
            // With remember off, a saved FPS choice is dropped here and tvFreeFireFps then shows
            // R.string.old2_ff_default instead.
            appConfig.prefs.remove("key_free_fire_fps");
            appConfig.prefs.remove("key_free_fire_style");
            appConfig.prefs.remove("key_free_fire_shadow");
        }

        ((ActivityFreeFireBinding) binding).llVersionGame.setOnClickListener(new VersionGameClickListener(this));
        ((ActivityFreeFireBinding) binding).llResolution.setOnClickListener(new ResolutionClickListener(this));
        ((ActivityFreeFireBinding) binding).llGraphics.setOnClickListener(new GraphicsClickListener(this));
        ((ActivityFreeFireBinding) binding).llFps.setOnClickListener(new FpsClickListener(this));
        ((ActivityFreeFireBinding) binding).llStyle.setOnClickListener(new StyleClickListener(this));
        ((ActivityFreeFireBinding) binding).llShadow.setOnClickListener(new ShadowClickListener(this));

        ((ActivityFreeFireBinding) binding).llRemember.setOnClickListener(new RememberClickListener(this));
        ((ActivityFreeFireBinding) binding).tvBoost.setOnClickListener(new BoostClickListener(this));

        /**
         * reset
         */
        ((ActivityFreeFireBinding) binding).tvFreeFireReset.setOnClickListener(new ResetClickListener(this));
        // Labels are set only inside this method, so a later change to any of the six keys shows
        // on screen only after another call to it.
        refreshSettingLabels();
    }

    /**
     * Reads every value from prefs on each call, so calling it again after a change updates all
     * labels. A missing key shows "Free Fire" for the version and R.string.old2_ff_default for the other five.
     */
    public final void refreshSettingLabels(){

        ((ActivityFreeFireBinding) binding).tvRemember.setSelected(KvStore.getInstance().isFreeFireRemembered());
        ((ActivityFreeFireBinding) binding).tvFreeFireVersion.setText(KvStore.getInstance().prefs.getString("key_free_fire_version", "Free Fire"));
        ((ActivityFreeFireBinding) binding).tvFreeFireResolution.setText(KvStore.getInstance().prefs.getString("key_free_fire_resolution", getString(R.string.old2_ff_default)));
        ((ActivityFreeFireBinding) binding).tvFreeFireGraphics.setText(KvStore.getInstance().prefs.getString("key_free_fire_graphics", getString(R.string.old2_ff_default)));
        ((ActivityFreeFireBinding) binding).tvFreeFireFps.setText(KvStore.getInstance().prefs.getString("key_free_fire_fps", getString(R.string.old2_ff_default)));
        ((ActivityFreeFireBinding) binding).tvFreeFireStyle.setText(KvStore.getInstance().prefs.getString("key_free_fire_style", getString(R.string.old2_ff_default)));
        ((ActivityFreeFireBinding) binding).tvFreeFireShadow.setText(KvStore.getInstance().prefs.getString("key_free_fire_shadow", getString(R.string.old2_ff_default)));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
