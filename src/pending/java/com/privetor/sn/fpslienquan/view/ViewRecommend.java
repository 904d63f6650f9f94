/*
 * A custom FrameLayout that inflates a layout holding a ViewAppRecommend and a RecyclerView and
 * fails fast if either is missing. It then adds the root and fills the list with two fixed
 * RecommendItem entries built from drawable and string resources. Those entries are handed to a
 * RecommendAdapter, and the list order is the display order.
 */
package com.privetor.sn.fpslienquan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privetor.sn.fpslienquan.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.RecommendAdapter;
import unnamed.RecommendItem;

public class ViewRecommend extends FrameLayout {

    public List<RecommendItem> items;

    public ViewRecommend(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.em, null, false);
        int missingId = R.id.ctv_app_recommend;
        // The ViewAppRecommend is only checked for presence and not kept. If the view has another
        // type, this cast throws ClassCastException.
        if ((ViewAppRecommend) root.findViewById(R.id.ctv_app_recommend) != null) {
            missingId = R.id.rv_recommend;
            RecyclerView rvRecommend = (RecyclerView) root.findViewById(R.id.rv_recommend);
            if (rvRecommend != null) {
                addView((ConstraintLayout) root);

                // Each entry pairs a drawable with two resolved strings and an integer tag, 1 or
                // 2.
                items = new ArrayList<>();
                items.add(new RecommendItem(R.drawable.hy, getText(R.string.m_), getText(R.string.m9), 1));
                items.add(new RecommendItem(R.drawable.hx, getText(R.string.aw), getText(R.string.av), 2));

                rvRecommend.setAdapter(new RecommendAdapter(getContext(), items));
                return;
            }
        }
        // Names the first ID whose lookup returned null, in the "package:id/name" form.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Resolves a string resource through the view's context. It is used to turn the resource IDs
     * above into text for the items.
     */
    public String getText(int resId) {
        return getContext().getString(resId);
    }
}
