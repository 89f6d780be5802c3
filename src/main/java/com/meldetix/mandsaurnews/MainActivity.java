/*
 * Shows the top-level category list. onCreate builds the recycler view over categoryList and then
 * starts an asynchronous server read. When the reply arrives, the string callback parses it into
 * that same list and redraws, while the status callback does nothing.
 */
package com.meldetix.mandsaurnews;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.meldetix.mandsaurnews.adapters.CategoryDataAdapter;
import com.meldetix.mandsaurnews.interfaces.listeners.OnTaskCompleted;
import com.meldetix.mandsaurnews.utils.AppRater;
import com.meldetix.mandsaurnews.utils.database.CategoryDatabaseUtil;
import com.meldetix.mandsaurnews.utils.database.ReadJsonDataFromServer;

import java.util.ArrayList;

/**
 * The start: the categories, each with its news, from the news portal.
 */
public class MainActivity extends AppCompatActivity implements OnTaskCompleted {

    /**
     * Shared with the adapter by reference, so it must be filled in place. Replacing the object
     * would leave the adapter showing the old one.
     */
    private ArrayList<Object> categoryList = new ArrayList<Object>();
    private CategoryDataAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppRater.app_init(this);

        RecyclerView recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Assigned before the read starts because the reply callback redraws through mAdapter.
        mAdapter = new CategoryDataAdapter(this, categoryList, 1);
        recyclerView.setAdapter(mAdapter);

        new ReadJsonDataFromServer(this, this, "app/categorylist.php?", 1, getString(R.string.msg_news_loading), 1).execute();
    }

    @Override
    public void onTaskCompleted(String result, int requestFor) {
        new CategoryDatabaseUtil(this).ParseJsonCategoryList(result, categoryList, true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTaskCompleted(int success, String message) {
    }
}
