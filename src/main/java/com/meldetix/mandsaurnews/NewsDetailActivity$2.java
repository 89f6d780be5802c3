package com.meldetix.mandsaurnews;

import android.view.View;

import com.meldetix.mandsaurnews.utils.CustomerAdEnquiryUtil;

/**
 * Opens the enquiry dialog for the ad whose ID was captured when this listener was built.
 */
class NewsDetailActivity$2 implements View.OnClickListener {
    final /* synthetic */ NewsDetailActivity this$0;
    final /* synthetic */ Long val$adID;

    NewsDetailActivity$2(NewsDetailActivity this$0, Long adID) {
        this.this$0 = this$0;
        this.val$adID = adID;
    }

    @Override
    public void onClick(View v) {
        // Passes code 4; the other ad listener passes 3 instead.
        CustomerAdEnquiryUtil.showEnquiryDialog(this.this$0, this.val$adID, 4);
    }
}
