package com.meldetix.mandsaurnews;

import android.view.View;

import com.meldetix.mandsaurnews.utils.CustomerAdEnquiryUtil;

class NewsDetailActivity$6 implements View.OnClickListener {
    final /* synthetic */ NewsDetailActivity this$0;
    final /* synthetic */ Long val$adID;

    NewsDetailActivity$6(NewsDetailActivity this$0, Long adID) {
        this.this$0 = this$0;
        this.val$adID = adID;
    }

    @Override
    public void onClick(View v) {
        // Uses the same enquiry dialog as the other ad listener, but passes code 3 and its own
        // captured ad ID.
        CustomerAdEnquiryUtil.showEnquiryDialog(this.this$0, this.val$adID, 3);
    }
}
