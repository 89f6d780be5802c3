/*
 * Binds the fields of NewsDetailActivity to views found by id in a layout, connects the like and
 * dislike buttons to the activity's click handlers, and loads a loading-message string. The
 * constructor does every lookup. unbind undoes that work: it nulls the activity's view fields and
 * detaches both click listeners. unbind can run once per binding, because a second call throws.
 * The two View fields keep the like and dislike buttons so their listeners can still be removed
 * after the activity's own references are cleared.
 */
package com.meldetix.mandsaurnews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.meldetix.mandsaurnews.utils.recyclerview.EmptyRecyclerView;

public class NewsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null value marks bindings that are already
     * cleared.
     */
    private NewsDetailActivity target;
    /**
     * Holds the btnLike view so unbind can detach its click listener. The next field does the same
     * for btnDislike.
     */
    private View view2131230765;
    private View view2131230763;

    @UiThread
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
        // Searches from the window's decor view, so ids resolve anywhere in the activity window,
        // and the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the quoted text names the field in that error.
        target._emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field '_emptyView'", ImageView.class);
        target._myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field '_myRecyclerView'", EmptyRecyclerView.class);
        target._rlBottomAd = Utils.findRequiredViewAsType(source, R.id.rlBottomAd, "field '_rlBottomAd'", RelativeLayout.class);
        target._tvHeadline = Utils.findRequiredViewAsType(source, R.id.tvHeadline, "field '_tvHeadline'", TextView.class);
        target._tvReporter = Utils.findRequiredViewAsType(source, R.id.tvReporter, "field '_tvReporter'", TextView.class);
        target._tvReportingDate = Utils.findRequiredViewAsType(source, R.id.tvReportingDate, "field '_tvReportingDate'", TextView.class);
        target._imgCoverPhoto = Utils.findRequiredViewAsType(source, R.id.imgCoverPhoto, "field '_imgCoverPhoto'", ImageView.class);
        // Found as a plain View first because this one view both fills _btnLike and receives the
        // listener, and castView then checks that it is a Button.
        View view = Utils.findRequiredView(source, R.id.btnLike, "field '_btnLike' and method 'OnLikeClick'");
        target._btnLike = Utils.castView(view, R.id.btnLike, "field '_btnLike'", Button.class);
        this.view2131230765 = view;
        // The debouncing listener filters rapid repeat clicks before doClick forwards one to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnLikeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDislike, "field '_btnDislike' and method 'OnDislikeClick'");
        target._btnDislike = Utils.castView(view, R.id.btnDislike, "field '_btnDislike'", Button.class);
        this.view2131230763 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnDislikeClick();
            }
        });
        target._tvNews = Utils.findRequiredViewAsType(source, R.id.tvNews, "field '_tvNews'", TextView.class);
        target._youtube_thumbnail = Utils.findRequiredViewAsType(source, R.id.youtube_thumbnail, "field '_youtube_thumbnail'", YouTubeThumbnailView.class);
        target._relativeLayout_over_youtube_thumbnail = Utils.findRequiredViewAsType(source, R.id.relativeLayout_over_youtube_thumbnail, "field '_relativeLayout_over_youtube_thumbnail'", RelativeLayout.class);
        target._imgBannerPhoto = Utils.findRequiredViewAsType(source, R.id.imgBannerPhoto, "field '_imgBannerPhoto'", ImageView.class);
        target._btnBannerInquiry = Utils.findRequiredViewAsType(source, R.id.btnBannerInquiry, "field '_btnBannerInquiry'", Button.class);
        target._btnYoutube_player = Utils.findRequiredViewAsType(source, R.id.btnYoutube_player, "field '_btnYoutube_player'", ImageView.class);
        target._btnVideoAdInquiry = Utils.findRequiredViewAsType(source, R.id.btnVideoAdInquiry, "field '_btnVideoAdInquiry'", Button.class);
        // This is a string resource read through the source view's context rather than a view
        // lookup.
        target.msgLoadingProgress = source.getContext().getResources().getString(R.string.msg_news_loading);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsDetailActivity target = this.target;
        // A repeated unbind fails loudly instead of nulling fields a second time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its fields, so the clearing work happens at most once.
        this.target = null;
        target._emptyView = null;
        target._myRecyclerView = null;
        target._rlBottomAd = null;
        target._tvHeadline = null;
        target._tvReporter = null;
        target._tvReportingDate = null;
        target._imgCoverPhoto = null;
        target._btnLike = null;
        target._btnDislike = null;
        target._tvNews = null;
        target._youtube_thumbnail = null;
        target._relativeLayout_over_youtube_thumbnail = null;
        target._imgBannerPhoto = null;
        target._btnBannerInquiry = null;
        target._btnYoutube_player = null;
        target._btnVideoAdInquiry = null;
        // Removing the listeners stops the button views from keeping the anonymous listeners,
        // which capture the activity.
        this.view2131230765.setOnClickListener(null);
        this.view2131230765 = null;
        this.view2131230763.setOnClickListener(null);
        this.view2131230763 = null;
    }
}
