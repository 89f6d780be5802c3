/*
 * Shows one news story on its own screen. The launching intent supplies the id, category, headline
 * and cover, and three server reads fill in the rest. onCreate starts the story read, the category
 * list read and one ad read, and each reply comes back through onTaskCompleted, which switches on
 * the request code. The related list shares relatedNews with its adapter, and a tap on a row
 * reopens this same screen for that story through open. The story reply is kept in newsItem for
 * the like and dislike labels, and a video ad's thumbnail loader is held until onDestroy releases
 * it.
 */
package com.meldetix.mandsaurnews;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.meldetix.mandsaurnews.adapters.NewsDataAdapter;
import com.meldetix.mandsaurnews.datamodel.BannerAdItem;
import com.meldetix.mandsaurnews.datamodel.NewsItem;
import com.meldetix.mandsaurnews.datamodel.VideoAdItem;
import com.meldetix.mandsaurnews.interfaces.listeners.OnTaskCompleted;
import com.meldetix.mandsaurnews.utils.CustomerAdEnquiryUtil;
import com.meldetix.mandsaurnews.utils.database.BannerAdDatabaseUtil;
import com.meldetix.mandsaurnews.utils.database.DatabaseUtil;
import com.meldetix.mandsaurnews.utils.database.NewsDatabaseUtil;
import com.meldetix.mandsaurnews.utils.database.ReadJsonDataFromServer;
import com.meldetix.mandsaurnews.utils.database.VideoAdDatabaseUtil;
import com.meldetix.mandsaurnews.utils.recyclerview.EmptyRecyclerView;
import com.meldetix.mandsaurnews.utils.recyclerview.RecyclerItemClickListener;
import com.meldetix.mandsaurnews.viewHolders.NewsDataViewHolder;

import java.util.ArrayList;
import java.util.Random;

/**
 * One news with its like and dislike counts, the other news of its category and an ad at the
 * bottom. The views are bound by NewsDetailActivity_ViewBinding.
 */
public class NewsDetailActivity extends AppCompatActivity implements OnTaskCompleted {

    /**
     * The underscore view fields are filled by ButterKnife.bind in onCreate and set back to null
     * by unbind in onDestroy.
     */
    ImageView _emptyView;
    EmptyRecyclerView _myRecyclerView;
    RelativeLayout _rlBottomAd;
    TextView _tvHeadline;
    TextView _tvReporter;
    TextView _tvReportingDate;
    ImageView _imgCoverPhoto;
    Button _btnLike;
    Button _btnDislike;
    TextView _tvNews;
    YouTubeThumbnailView _youtube_thumbnail;
    RelativeLayout _relativeLayout_over_youtube_thumbnail;
    ImageView _imgBannerPhoto;
    Button _btnBannerInquiry;
    ImageView _btnYoutube_player;
    Button _btnVideoAdInquiry;
    String msgLoadingProgress;
    private Unbinder unbinder;
    private YouTubeThumbnailLoader thumbnailLoader;
    /**
     * Comes from the "news_id" extra, or 0 when it is missing; it builds the story URL, keys the
     * like and dislike counts and filters the story itself out of the related list.
     */
    private Long newsId;
    /**
     * Stays null until the story reply parses; the like and dislike handlers check for this.
     */
    private NewsItem newsItem;
    /**
     * Related rows are only ever appended to this list, in the order the category reply lists
     * them.
     */
    private ArrayList<Object> relatedNews = new ArrayList<Object>();

    // requestFor of the reads: 1 the news, 2 its category's news, 3 a banner ad, 4 a video ad
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        unbinder = ButterKnife.bind(this);

        Intent intent = getIntent();
        newsId = intent.getLongExtra("news_id", 0);
        int categoryId = intent.getIntExtra("category_id", 0);
        // The headline and cover from the extras show before any reply arrives; a parsed story
        // reply overwrites them.
        _tvHeadline.setText(intent.getStringExtra("headline"));
        showCoverPhoto(intent.getStringExtra("cover_photo"));

        _myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        _myRecyclerView.setEmptyView(_emptyView);
        // This same list instance is passed to the adapter, so rows appended later show after
        // notifyDataSetChanged.
        _myRecyclerView.setAdapter(new NewsDataAdapter(this, relatedNews, 1));
        _myRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position indexes relatedNews directly, so the rows must keep this
                // list's order.
                open(NewsDetailActivity.this, relatedNews.get(position));
            }
        }));

        new ReadJsonDataFromServer(this, this, "app/newsdetail.php?news_id=" + newsId + "&", 1, msgLoadingProgress, 1).execute();
        new ReadJsonDataFromServer(this, this, "app/newslist.php?category_id=" + categoryId + "&", 1, "", 2).execute();
        // As in the news lists, the ad is a video ad or a banner ad, each half the time.
        if ((new Random().nextInt(70) + 10) % 2 == 0) {
            new ReadJsonDataFromServer(this, this, "app/videoad.php?", 1, "", 4).execute();
        } else {
            new ReadJsonDataFromServer(this, this, "app/bannerad.php?", 1, "", 3).execute();
        }
    }

    @Override
    protected void onDestroy() {
        // The loader is set only after a video ad's thumbnail view has initialized, so it is null
        // for banner ads or a failed initialization.
        if (thumbnailLoader != null) {
            thumbnailLoader.release();
        }
        // After unbind the view fields are null, and the guard at the top of onTaskCompleted
        // depends on that.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Opens the detail screen of a tapped news row with the extras CategoryDataViewHolder sends;
     * rows of other kinds do nothing.
     */
    static void open(Activity activity, Object item) {
        if (item instanceof NewsItem) {
            NewsItem newsItem = (NewsItem) item;
            Intent intent = new Intent(activity, NewsDetailActivity.class);
            intent.putExtra("news_id", newsItem.getNewsId());
            intent.putExtra("category_id", newsItem.getCategoryId());
            intent.putExtra("headline", newsItem.getHeadline());
            intent.putExtra("cover_photo", newsItem.getCoverPhoto());
            activity.startActivity(intent);
            // Runs only after the activity has started, so the new screen slides in from the
            // right.
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    private void showCoverPhoto(String coverPhoto) {
        // A null cover, an empty string and the literal text "null" all hide the image.
        if (coverPhoto == null || coverPhoto.length() < 1 || "null".equals(coverPhoto)) {
            _imgCoverPhoto.setVisibility(View.GONE);
        } else {
            _imgCoverPhoto.setVisibility(View.VISIBLE);
            NewsDataViewHolder.loadPhoto(this, "http://media.newsportal.example/img/newsimage/" + coverPhoto, _imgCoverPhoto);
        }
    }

    public void OnLikeClick() {
        // The count is sent even before the story has loaded. The label shows the loaded count
        // plus one, and newsItem is not updated, so a second tap shows the same number.
        DatabaseUtil.setCount(this, newsId, "news_like");
        if (newsItem != null) {
            _btnLike.setText(String.valueOf(newsItem.getLike() + 1));
        }
    }

    public void OnDislikeClick() {
        // Mirrors OnLikeClick for the dislike count and its button.
        DatabaseUtil.setCount(this, newsId, "news_dislike");
        if (newsItem != null) {
            _btnDislike.setText(String.valueOf(newsItem.getDislike() + 1));
        }
    }

    @Override
    public void onTaskCompleted(String result, int requestFor) {
        // A reply that arrives after onDestroy finds the views unbound.
        if (_tvNews == null) {
            return;
        }
        if (requestFor == 1) {
            // If the parse returns null, the views keep the headline and cover from the extras.
            newsItem = new NewsDatabaseUtil(this).ParseJsonNewsData(result);
            if (newsItem != null) {
                _tvHeadline.setText(newsItem.getHeadline());
                _tvReporter.setText(newsItem.getReporterName());
                _tvReportingDate.setText(newsItem.getReportedDate());
                // The story body is HTML and is shown as styled text.
                _tvNews.setText(Html.fromHtml(newsItem.getNews()));
                _btnLike.setText(String.valueOf(newsItem.getLike()));
                _btnDislike.setText(String.valueOf(newsItem.getDislike()));
                // This swaps in the story's own cover, which can hide the image view if the reply
                // carries none.
                showCoverPhoto(newsItem.getCoverPhoto());
            }
        } else if (requestFor == 2) {
            // Only the category's other news are listed.
            for (Object item : new NewsDatabaseUtil(this).ParseJsonNewsListExtended(result, new ArrayList<Object>(), false)) {
                // For example, with newsId 42 and a reply holding news 42, news 43 and an ad
                // entry, only news 43 is kept.
                if (item instanceof NewsItem && !newsId.equals(((NewsItem) item).getNewsId())) {
                    relatedNews.add(item);
                }
            }
            // The adapter is notified once, after the whole reply has been appended.
            _myRecyclerView.getAdapter().notifyDataSetChanged();
        } else if (requestFor == 3) {
            ArrayList<Object> ads = new BannerAdDatabaseUtil(this).ParseJsonBannerAdList(result, new ArrayList<Object>());
            // Only the first parsed entry is used, and only if it is a banner ad. Otherwise the
            // bottom ad area is left as the layout set it.
            if (!ads.isEmpty() && ads.get(0) instanceof BannerAdItem) {
                BannerAdItem bannerAd = (BannerAdItem) ads.get(0);
                _rlBottomAd.setVisibility(View.VISIBLE);
                _imgBannerPhoto.setVisibility(View.VISIBLE);
                NewsDataViewHolder.loadPhoto(this, "http://media.newsportal.example/img/banneradimage/" + bannerAd.getBannerPhoto(), _imgBannerPhoto);
                // The enquiry button appears only when the flag is exactly 1.
                if (bannerAd.getIsInquiryFormRequired() == 1) {
                    _btnBannerInquiry.setVisibility(View.VISIBLE);
                    _btnBannerInquiry.setOnClickListener(new BannerAdEnquiryClickListener(bannerAd.getBannerAdId()));
                }
            }
        } else if (requestFor == 4) {
            ArrayList<Object> ads = new VideoAdDatabaseUtil(this).ParseJsonVideoAdList(result, new ArrayList<Object>());
            if (!ads.isEmpty() && ads.get(0) instanceof VideoAdItem) {
                VideoAdItem videoAd = (VideoAdItem) ads.get(0);
                String videoId = videoAd.getYouTubeVideoId();
                _rlBottomAd.setVisibility(View.VISIBLE);
                // The thumbnail and its play overlay show once the thumbnail has loaded.
                _youtube_thumbnail.initialize("YOUR_YOUTUBE_API_KEY", new ThumbnailInitializedListener(videoId, new ThumbnailLoadedListener()));
                // The play button works as soon as the ad arrives, whether or not the thumbnail
                // has loaded.
                _btnYoutube_player.setOnClickListener(new PlayVideoClickListener(videoId));
                if (videoAd.getIsInquiryFormRequired() == 1) {
                    _btnVideoAdInquiry.setVisibility(View.VISIBLE);
                    _btnVideoAdInquiry.setOnClickListener(new VideoAdEnquiryClickListener(videoAd.getVideoAdId()));
                }
            }
        }
    }

    /**
     * Nothing here starts a send task, so this callback is left empty.
     */
    @Override
    public void onTaskCompleted(int success, String message) {
    }

    class VideoAdEnquiryClickListener implements View.OnClickListener {
        private final Long adId;

        VideoAdEnquiryClickListener(Long adId) {
            this.adId = adId;
        }

        @Override
        public void onClick(View v) {
            // The enquiry is tagged with a fixed adFor of 4, the same number as the video ad read.
            CustomerAdEnquiryUtil.showEnquiryDialog(NewsDetailActivity.this, adId, 4);
        }
    }

    class ThumbnailLoadedListener implements YouTubeThumbnailLoader.OnThumbnailLoadedListener {

        @Override
        public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
            // This reveals the thumbnail view and the play overlay drawn over it. onThumbnailError
            // reveals nothing, so a failed thumbnail stays as the layout left it.
            youTubeThumbnailView.setVisibility(View.VISIBLE);
            _relativeLayout_over_youtube_thumbnail.setVisibility(View.VISIBLE);
        }

        @Override
        public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
        }
    }

    /**
     * Once the thumbnail view has initialized, this points its loader at the captured video and
     * attaches the listener that reveals the thumbnail views. The activity keeps the loader to release
     * it when destroyed.
     */
    class ThumbnailInitializedListener implements YouTubeThumbnailView.OnInitializedListener {
        private final YouTubeThumbnailLoader.OnThumbnailLoadedListener thumbnailLoadedListener;
        private final String videoId;

        ThumbnailInitializedListener(String videoId, YouTubeThumbnailLoader.OnThumbnailLoadedListener thumbnailLoadedListener) {
            this.videoId = videoId;
            this.thumbnailLoadedListener = thumbnailLoadedListener;
        }

        @Override
        public void onInitializationSuccess(YouTubeThumbnailView thumbnailView, YouTubeThumbnailLoader thumbnailLoader) {
            // The loader is stored on the activity so onDestroy can release it. The row holders in
            // VideoDataViewHolder instead release theirs after loading.
            NewsDetailActivity.this.thumbnailLoader = thumbnailLoader;
            thumbnailLoader.setVideo(videoId);
            thumbnailLoader.setOnThumbnailLoadedListener(thumbnailLoadedListener);
        }

        @Override
        public void onInitializationFailure(YouTubeThumbnailView thumbnailView, YouTubeInitializationResult youTubeInitializationResult) {
        }
    }

    class PlayVideoClickListener implements View.OnClickListener {
        private final String videoId;

        PlayVideoClickListener(String videoId) {
            this.videoId = videoId;
        }

        @Override
        public void onClick(View v) {
            // The standalone player opens at 0 ms with autoplay and lightbox mode both on.
            startActivity(YouTubeStandalonePlayer.createVideoIntent(NewsDetailActivity.this, "YOUR_YOUTUBE_API_KEY", videoId, 0, true, true));
        }
    }

    class BannerAdEnquiryClickListener implements View.OnClickListener {
        private final Long adId;

        BannerAdEnquiryClickListener(Long adId) {
            this.adId = adId;
        }

        @Override
        public void onClick(View v) {
            // The enquiry is tagged with a fixed adFor of 3, the same number as the banner ad
            // read.
            CustomerAdEnquiryUtil.showEnquiryDialog(NewsDetailActivity.this, adId, 3);
        }
    }
}
