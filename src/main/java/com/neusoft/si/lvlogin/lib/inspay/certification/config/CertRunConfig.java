/*
 * Holds the certification screen options, a visibility int and a click listener, with no setters.
 * Instances are created through the Builder. newBuilder(copy) seeds a builder from an existing
 * config, so a caller can change one field and build a new instance.
 */
package com.neusoft.si.lvlogin.lib.inspay.certification.config;

import android.view.View;

public class CertRunConfig {
    private int isVisible;
    private View.OnClickListener clickListener;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public int getIsVisible() {
        return isVisible;
    }

    private CertRunConfig(Builder builder) {
        isVisible = builder.isVisible;
        clickListener = builder.clickListener;
    }


    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Copies both fields, so the old and new configs share the same listener reference.
     */
    public static Builder newBuilder(CertRunConfig copy) {
        Builder builder = new Builder();
        builder.isVisible = copy.isVisible;
        builder.clickListener = copy.clickListener;
        return builder;
    }


    public static final class Builder {
        private int isVisible;
        private View.OnClickListener clickListener;

        private Builder() {
        }


        public Builder withIsVisible(int val) {
            isVisible = val;
            return this;
        }

        public Builder withClickListener(View.OnClickListener val) {
            clickListener = val;
            return this;
        }

        /**
         * Each call returns a new config, so later builder changes don't affect configs already
         * built.
         */
        public CertRunConfig build() {
            return new CertRunConfig(this);
        }
    }
}
