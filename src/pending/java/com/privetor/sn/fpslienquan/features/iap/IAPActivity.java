package com.privetor.sn.fpslienquan.features.iap;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.view.ViewToolbar;

import java.util.List;

import unnamed.BillingCallback;
import unnamed.BillingListener;
import unnamed.BillingManager;
import unnamed.BaseActivity;
import unnamed.SubscriptionBilling;
import unnamed.SubscriptionCallback;
import unnamed.SubscriptionListener;
import unnamed.ActivityIapBinding;

/**
 * Purchase screen offering a monthly and a yearly plan through BillingManager, plus a special
 * offer through SubscriptionBilling.
 */
public class IAPActivity extends BaseActivity {

    /**
     * Plan used by onClickPurchase: 1 is monthly and 2 is yearly. It starts at 2 so that it
     * matches the yearly row that initViews preselects.
     */
    public int selectedPlan = 2;
    public BillingManager billing;

    /**
     * Selects the yearly row so the screen agrees with the default selectedPlan of 2.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        ((ActivityIapBinding) binding).llYear.setSelected(true);
    }

    /**
     * Inflates the layout and looks up every view the binding needs. Each lookup first records its
     * id, so a missing view is reported by its resource name.
     */
    @Override
    public Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.am, null, false);
        int id = R.id.cv_sub_forever;
        CardView cvSubForever = (CardView) view.findViewById(R.id.cv_sub_forever);
        if (cvSubForever != null) {
            id = R.id.gl_center_month;
            Guideline glCenterMonth = (Guideline) view.findViewById(R.id.gl_center_month);
            if (glCenterMonth != null) {
                id = R.id.gl_center_year;
                Guideline glCenterYear = (Guideline) view.findViewById(R.id.gl_center_year);
                if (glCenterYear != null) {
                    id = R.id.iv_icon_app;
                    AppCompatImageView ivIconApp = (AppCompatImageView) view.findViewById(R.id.iv_icon_app);
                    if (ivIconApp != null) {
                        id = R.id.iv_tick_month;
                        AppCompatImageView ivTickMonth = (AppCompatImageView) view.findViewById(R.id.iv_tick_month);
                        if (ivTickMonth != null) {
                            id = R.id.iv_tick_year;
                            AppCompatImageView ivTickYear = (AppCompatImageView) view.findViewById(R.id.iv_tick_year);
                            if (ivTickYear != null) {
                                id = R.id.ll_month;
                                ConstraintLayout llMonth = (ConstraintLayout) view.findViewById(R.id.ll_month);
                                if (llMonth != null) {
                                    id = R.id.ll_sub_special;
                                    LinearLayoutCompat llSubSpecial = (LinearLayoutCompat) view.findViewById(R.id.ll_sub_special);
                                    if (llSubSpecial != null) {
                                        id = R.id.ll_year;
                                        ConstraintLayout llYear = (ConstraintLayout) view.findViewById(R.id.ll_year);
                                        if (llYear != null) {
                                            id = R.id.toolbar;
                                            ViewToolbar toolbar = (ViewToolbar) view.findViewById(R.id.toolbar);
                                            if (toolbar != null) {
                                                id = R.id.tv_content_buy;
                                                TextView tvContentBuy = (TextView) view.findViewById(R.id.tv_content_buy);
                                                if (tvContentBuy != null) {
                                                    id = R.id.tv_cost_month;
                                                    TextView tvCostMonth = (TextView) view.findViewById(R.id.tv_cost_month);
                                                    if (tvCostMonth != null) {
                                                        id = R.id.tv_cost_year;
                                                        TextView tvCostYear = (TextView) view.findViewById(R.id.tv_cost_year);
                                                        if (tvCostYear != null) {
                                                            id = R.id.tv_month;
                                                            TextView tvMonth = (TextView) view.findViewById(R.id.tv_month);
                                                            if (tvMonth != null) {
                                                                id = R.id.tv_purchase;
                                                                TextView tvPurchase = (TextView) view.findViewById(R.id.tv_purchase);
                                                                if (tvPurchase != null) {
                                                                    id = R.id.tv_special;
                                                                    TextView tvSpecial = (TextView) view.findViewById(R.id.tv_special);
                                                                    if (tvSpecial != null) {
                                                                        id = R.id.tv_year;
                                                                        TextView tvYear = (TextView) view.findViewById(R.id.tv_year);
                                                                        if (tvYear != null) {
                                                                            return new ActivityIapBinding((ConstraintLayout) view, cvSubForever,
                                                                                    glCenterMonth, glCenterYear, ivIconApp, ivTickMonth,
                                                                                    ivTickYear, llMonth, llSubSpecial, llYear, toolbar,
                                                                                    tvContentBuy, tvCostMonth, tvCostYear, tvMonth, tvPurchase,
                                                                                    tvSpecial, tvYear);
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
        // Reached only when a lookup returned null. At that point id still holds the view that was
        // not found.
        String resourceName = view.getResources().getResourceName(id);
        // Fails at once instead of building a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Switches to the monthly plan. It updates selectedPlan, the row selection and both tick icons
     * together, so exactly one tick stays visible.
     */
    public void onClickBuyMonth(View view) {
        selectedPlan = 1;
        ((ActivityIapBinding) binding).llYear.setSelected(false);
        ((ActivityIapBinding) binding).llMonth.setSelected(true);
        ((ActivityIapBinding) binding).ivTickMonth.setVisibility(View.VISIBLE);
        ((ActivityIapBinding) binding).ivTickYear.setVisibility(View.GONE);
    }

    /**
     * Switches to the yearly plan. It mirrors onClickBuyMonth, so the two handlers must change the
     * same four things.
     */
    public void onClickBuyYear(View view) {
        selectedPlan = 2;
        ((ActivityIapBinding) binding).llYear.setSelected(true);
        ((ActivityIapBinding) binding).llMonth.setSelected(false);
        ((ActivityIapBinding) binding).ivTickMonth.setVisibility(View.GONE);
        ((ActivityIapBinding) binding).ivTickYear.setVisibility(View.VISIBLE);
    }

    public SkuDetails selectedSku;
    public SubscriptionBilling billingClient;

    /**
     * Any selectedPlan other than 1 or 2 starts no purchase. The product ids go to BillingManager
     * unchanged.
     */
    public void onClickPurchase(View view) {
        switch (selectedPlan) {
            case 1:
                billing.purchase(IAPActivity.this, "pro_month_new");
                break;
            case 2:
                billing.purchase(IAPActivity.this, "pro_year_new");
                break;
        }
    }

    /**
     * Ignores the tap until selectedSku has been set, so no special-offer purchase can start
     * without SKU details.
     */
    public void onClickBuySpecial(View view) {
        if (selectedSku == null) {
            return;
        }
        billingClient.launchPurchase(this, selectedSku);
    }

    @Override
    public int getContainerId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setting listener replaces whatever listener these shared instances held before. The
        // callbacks are added to them afterwards.
        billing = BillingManager.getInstance();
        billingClient = SubscriptionBilling.getInstance();
        billingClient.listener = new SubscriptionListener(this);

        billing.listener = new BillingListener(this);

        billing.addCallback(new BillingCallback(this));
        billingClient.addCallback(new SubscriptionCallback(this));
        List<Purchase> purchases = billingClient.purchases;

    }
}
