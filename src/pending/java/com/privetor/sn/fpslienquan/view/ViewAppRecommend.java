/*
 * Shows a single recommended-app card that fills itself from an online list. The constructor
 * inflates and checks the card's five child views and sets a first click listener. It starts the
 * fetch only when the network is available. When the response arrives, the callback picks one
 * entry by device country, loads its icon and picture, sets its texts and replaces the click
 * listener with one that carries the chosen entry.
 */
package com.privetor.sn.fpslienquan.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.model.LocalContentAppRecommend;

import java.util.List;
import java.util.Locale;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.ImageLoader;
import unnamed.RecommendBinding;
import unnamed.RecommendClickListener;
import unnamed.RecommendViewClickListener;
import unnamed.ViewUtils;
import unnamed.MemoryUtils;

public class ViewAppRecommend extends FrameLayout {
    public RecommendBinding binding;

    public ViewAppRecommend(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        View rootView = LayoutInflater.from(this.getContext()).inflate(R.layout.en, null, false);

        // Each lookup first stores its id in i, so the exception below names the first child that
        // is missing.
        int i = R.id.iv_app;
        AppCompatImageView ivApp = rootView.findViewById(R.id.iv_app);
        if (ivApp != null) {
            i = R.id.iv_image;
            AppCompatImageView ivImage = rootView.findViewById(R.id.iv_image);
            if (ivImage != null) {
                i = R.id.tv_content;
                TextView tvContent = rootView.findViewById(R.id.tv_content);
                if (tvContent != null) {
                    i = R.id.tv_install;
                    TextView tvInstall = rootView.findViewById(R.id.tv_install);
                    if (tvInstall != null) {
                        i = R.id.tv_title;
                        TextView tvTitle = rootView.findViewById(R.id.tv_title);
                        if (tvTitle != null) {
                            ConstraintLayout root = (ConstraintLayout) rootView;
                            binding = new RecommendBinding(root, ivApp, ivImage, tvContent, tvInstall, tvTitle);

                            this.addView(root);
                            // This listener stays in place if no data arrives: when offline, on
                            // failure, or when the list is empty or too short.
                            binding.root.setOnClickListener(new RecommendViewClickListener(this));
                            if (ViewUtils.isNetworkAvailable(this.getContext())) {
                                getDataOnline();
                            }
                            return;
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    private void getDataOnline() {
        // The callback updates the card's views directly and relies on being called where touching
        // views is allowed.
        MemoryUtils.getInstance().loadAppRecommend().execute(new ApiCallback<List<LocalContentAppRecommend>>() {
            @Override
            public void onResponse(ApiCall<List<LocalContentAppRecommend>> call, ApiResponse<List<LocalContentAppRecommend>> apiResponse) {
                List<LocalContentAppRecommend> model = apiResponse.body;
                if (model == null) {
                    return;
                }
                // An empty list leaves the card as inflated, with no title, content or images set
                // here.
                if (model.size() == 0) {
                    return;
                }
                LocalContentAppRecommend appRecommendModel;
                // Entry 0 is used for the country code VN and entry 1 for every other country, so
                // the list is expected to hold those two in that order. A one-item list outside VN
                // returns without changes.
                if (Locale.getDefault().getCountry().equals("VN")) {
                    appRecommendModel = model.get(0);
                } else {
                    if (model.size() < 2) {
                        return;
                    }
                    appRecommendModel = model.get(1);
                }

                // The view's context is cast to Activity, so the card must be created with an
                // Activity context. Images load only while that Activity is neither finishing nor
                // destroyed.
                Activity mActivity = (Activity) ViewAppRecommend.this.getContext();
                if (ViewAppRecommend.this.getContext() != null && mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    // The application context is given to ImageLoader rather than the Activity, so
                    // image requests are not tied to the Activity itself.
                    ImageLoader.with(ViewAppRecommend.this.getContext().getApplicationContext())
                            .load(appRecommendModel.getAppIcon())
                            .into(binding.appIcon);
                    ImageLoader.with(ViewAppRecommend.this.getContext().getApplicationContext())
                            .load(appRecommendModel.getPicture())
                            .into(binding.picture);
                }

                // Texts are set even if the image step was skipped for a finishing Activity.
                binding.title.setText(appRecommendModel.getTitle());
                binding.content.setText(appRecommendModel.getContent());

                binding.root.setOnClickListener(new RecommendClickListener(ViewAppRecommend.this, appRecommendModel));
            }

            @Override
            public void onFailure(ApiCall<List<LocalContentAppRecommend>> call, Throwable throwable) {
            }
        });
    }

}
