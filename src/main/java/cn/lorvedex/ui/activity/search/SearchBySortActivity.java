package cn.lorvedex.ui.activity.search;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.lorvedex.R;

/**
 * Shows the activity_search_by_sort layout and adds no behaviour of its own.
 */
public class SearchBySortActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_by_sort);
    }
}
