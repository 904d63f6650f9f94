/*
 * A custom FrameLayout that inflates its own layout, checks that every required child exists,
 * wraps them in a BoostRamBinding, and adds the layout root as its only child. Once built, it
 * wires a click handler on the app-name text. It schedules a one-off BoostRamRunnable on the main
 * thread and fills the RAM line right away. Later callers refresh the RAM text either from the
 * device, through updateRamInfo, or from a RamInfo snapshot, through setRamModel, which also sets
 * the ping text.
 */
package com.privetor.sn.fpslienquan.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privetor.sn.fpslienquan.R;
import com.gauravbhola.ripplepulsebackground.RipplePulseLayout;
import com.github.florent37.arclayout.ArcLayout;

import unnamed.AppConfig;
import unnamed.BoostRamBinding;
import unnamed.BoostRamClickListener;
import unnamed.BoostRamRunnable;
import unnamed.MemoryUtils;
import unnamed.RamInfo;

/**
 * Boost Ram, đây là 1 custom view extends từ FrameLayout.
 */
public class ViewBtnBoostRam extends FrameLayout {

    /**
     * Set only when every child lookup in the constructor succeeds; all other methods dereference
     * it without a null check.
     */
    public BoostRamBinding binding;

    public ViewBtnBoostRam(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with no parent, so the view is attached by hand below with addView.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.e4, null, false);

        //tìm các view con, id của view đang tìm được giữ lại để báo lỗi nếu thiếu
        int missingId = R.id.ctv_background;
        // Each lookup first stores its ID in missingId, so the exception at the end names the
        // first view that was not found. For example, if iv_logo is absent, missingId still holds
        // R.id.iv_logo when control falls through.
        ArcLayout ctvBackground = (ArcLayout) root.findViewById(R.id.ctv_background);
        if (ctvBackground != null) {
            missingId = R.id.iv_border;
            AppCompatImageView ivBorder = (AppCompatImageView) root.findViewById(R.id.iv_border);
            if (ivBorder != null) {
                missingId = R.id.iv_logo;
                AppCompatImageView ivLogo = (AppCompatImageView) root.findViewById(R.id.iv_logo);
                if (ivLogo != null) {
                    missingId = R.id.ripple_boost_two;
                    RipplePulseLayout rippleBoostTwo = (RipplePulseLayout) root.findViewById(R.id.ripple_boost_two);
                    if (rippleBoostTwo != null) {
                        missingId = R.id.tv_app_name;
                        TextView tvAppName = (TextView) root.findViewById(R.id.tv_app_name);
                        if (tvAppName != null) {
                            missingId = R.id.tv_pro;
                            TextView tvPro = (TextView) root.findViewById(R.id.tv_pro);
                            if (tvPro != null) {
                                missingId = R.id.tv_ram;
                                TextView tvRam = (TextView) root.findViewById(R.id.tv_ram);
                                if (tvRam != null) {
                                    missingId = R.id.tv_slogan;
                                    TextView tvSlogan = (TextView) root.findViewById(R.id.tv_slogan);
                                    if (tvSlogan != null) {
                                        missingId = R.id.tv_value_ping;
                                        TextView tvValuePing = (TextView) root.findViewById(R.id.tv_value_ping);
                                        if (tvValuePing != null) {
                                            missingId = R.id.tv_value_ram;
                                            TextView tvValueRam = (TextView) root.findViewById(R.id.tv_value_ram);
                                            if (tvValueRam != null) {
                                                // The layout root must be a ConstraintLayout, or
                                                // this cast throws ClassCastException.
                                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                binding = new BoostRamBinding(rootLayout, ctvBackground, ivBorder, ivLogo,
                                                        rippleBoostTwo, tvAppName, tvPro, tvRam, tvSlogan, tvValuePing,
                                                        tvValueRam);
                                                // The view is attached before the listener, label
                                                // and timer are set up, so they act on a view that
                                                // is already in the hierarchy.
                                                addView(rootLayout);

                                                //setup giao diện mặc định của boost ram
                                                binding.tvAppName.setOnClickListener(new BoostRamClickListener(this));

                                                //thay đổi tên boost ram khi user là pro
                                                if (AppConfig.getInstance().isProUser()) binding.tvAppName.setText(R.string.hr);

                                                //delay 1.5s
                                                new Handler(Looper.getMainLooper()).postDelayed(new BoostRamRunnable(this), 1500L);

                                                //update trạng thái thiết bị
                                                updateRamInfo();
                                                return;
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
        // Reached only when a lookup returned null. getResourceName gives the full
        // "package:id/name" form of the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    //Set lại trạng thái của Ram
    @SuppressLint("SetTextI18n")
    public void updateRamInfo() {
        // Used memory is total minus available. For 4 GB total and 1.5 GB available, the text
        // reads about "2.5 GB/ 4.0 GB - " followed by the value MemoryUtils.getUsagePercent
        // returns.
        long totalMemory = MemoryUtils.getTotalMemory();
        long availableMemory = MemoryUtils.getAvailableMemory(getContext());
        String usedMemStr = Formatter.formatShortFileSize(getContext(), totalMemory - availableMemory);
        String totalMemStr = Formatter.formatShortFileSize(getContext(), totalMemory);
        binding.tvValueRam.setText(usedMemStr + "/ " + totalMemStr + " - " + MemoryUtils.getUsagePercent(getContext()) + "%");
    }


    /**
     * Cập nhật RAM và ping từ model.
     */
    @SuppressLint("SetTextI18n")
    public void setRamModel(RamInfo model) {
        long totalMem = model.total;
        // Despite the name, this holds used memory (total minus available), which is what is shown
        // as the first figure.
        long freeMem = model.total - model.available;
        String usedMemStr = Formatter.formatShortFileSize(getContext(), freeMem);
        String totalMemStr = Formatter.formatShortFileSize(getContext(), totalMem);
        // The sizes come from the model, but the percentage is still read live from MemoryUtils
        // rather than from the model.
        binding.tvValueRam.setText(usedMemStr + "/ " + totalMemStr + " - " + MemoryUtils.getUsagePercent(getContext()) + "%");

        // The ping is shown as given, with " ms" appended, for example 45 gives "45 ms".
        binding.tvValuePing.setText(model.ping + " ms");
    }
}
