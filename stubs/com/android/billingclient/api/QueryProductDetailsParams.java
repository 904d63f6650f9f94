/* Stand-in for the Google Play Billing library (not served by any registry). There is no Play Store here: see unnamed/PlayBilling.kt. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class QueryProductDetailsParams {
    public final List<Product> productList;

    public QueryProductDetailsParams(Builder builder) {
        this.productList = new ArrayList<>(builder.productList);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        List<Product> productList = new ArrayList<>();

        public Builder setProductList(List<Product> productList) {
            this.productList = productList;
            return this;
        }

        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(this);
        }
    }

    public static class Product {
        public final String productId;
        public final String productType;

        Product(Builder builder) {
            this.productId = builder.productId;
            this.productType = builder.productType;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            public String productId;
            public String productType;

            public Builder setProductId(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder setProductType(String productType) {
                this.productType = productType;
                return this;
            }

            public Product build() {
                return new Product(this);
            }
        }
    }
}
