/*
 * Lists the news of one category. onCreate reads the title and category ID from the intent, binds
 * newsList to the adapter, wires row taps to the detail screen and requests that category's list
 * from the server. The string callback then parses the reply into newsList and redraws.
 */
package com.meldetix.mandsaurnews;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meldetix.mandsaurnews.adapters.NewsDataAdapter;
import com.meldetix.mandsaurnews.interfaces.listeners.OnTaskCompleted;
import com.meldetix.mandsaurnews.utils.database.NewsDatabaseUtil;
import com.meldetix.mandsaurnews.utils.database.ReadJsonDataFromServer;
import com.meldetix.mandsaurnews.utils.recyclerview.RecyclerItemClickListener;

import java.util.ArrayList;

/**
 * All the news of the category named by the extras "category_id" and "category".
 */
public class NewsActivity extends AppCompatActivity implements OnTaskCompleted {

    private ArrayList<Object> newsList = new ArrayList<Object>();
    private NewsDataAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        setTitle(getIntent().getStringExtra("category"));
        // A missing extra gives 0, so the request then asks for category_id=0.
        long categoryId = getIntent().getLongExtra("category_id", 0);

        RecyclerView recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NewsDataAdapter(this, newsList, 1);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tap position indexes newsList directly, so list order must match row order.
                // open acts only on NewsItem entries, so taps on any other kind of row do nothing.
                NewsDetailActivity.open(NewsActivity.this, newsList.get(position));
            }
        }));

        // For category ID 7 the path is "app/newslist.php?category_id=7&".
        new ReadJsonDataFromServer(this, this, "app/newslist.php?category_id=" + categoryId + "&", 1, getString(R.string.msg_news_loading), 1).execute();
    }

    @Override
    public void onTaskCompleted(String result, int requestFor) {
        // Fills newsList in place, the same object the adapter holds, before the redraw.
        new NewsDatabaseUtil(this).ParseJsonNewsListExtended(result, newsList, true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTaskCompleted(int success, String message) {
    }
}
