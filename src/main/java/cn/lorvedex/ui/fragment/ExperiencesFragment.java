/*
 * Shows experience lists in a view pager whose pages and tab titles come from categories fetched
 * from the server, with a "featured" entry of id 0 put first. onCreateView inflates the view once
 * and reuses it, and registers this fragment on EventBus there; onDestroy unregisters it. init
 * binds the views, wires the clicks and page listener, and requests the categories. On success the
 * callback builds the child list fragments, the titles, the pager adapter and both tab strips,
 * then shows the content. On failure the state view becomes clickable, so a tap on it, or resuming
 * the fragment, requests the categories again.
 */
package cn.lorvedex.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.bean.BaseResponse;
import cn.lorvedex.bean.experience.ExperienceCategoryBase;
import cn.lorvedex.net2.ApiClient;
import cn.lorvedex.net2.ApiCallback;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseFragment;
import cn.lorvedex.ui.activity.experiences.PublishExperiencesActivity;
import cn.lorvedex.ui.activity.experiences.SearchExperienceActivity;
import cn.lorvedex.ui.activity.loginregister.RegisterActivity;
import cn.lorvedex.ui_business.widget.MyViewPagerIndicator;

import com.androidkun.xtablayout.XTabLayout;
import com.kennyc.view.MultiStateView;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExperiencesFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.myViewPager)
    ViewPager vViewPager;
    @BindView(R.id.ms_view)
    MultiStateView vMsView;
    @BindView(R.id.rela_send_experiences)
    RelativeLayout vRelaSendExperiences;
    @BindView(R.id.rela_search)
    RelativeLayout vRelaSearch;
    @BindView(R.id.information_myIndicator)
    MyViewPagerIndicator myIndicator;
    private List<String> titles;
    private List<ExperiencesListFragment> mExperiencesListFragmentList;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;

    private List<Fragment> mFragmentlist;
    private FragmentPagerAdapter adapter;

    List<ExperienceCategoryBase> mCategoryBaseList;

    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached in a field, so EventBus registration and init run once per fragment
        // instance even when onCreateView is called again. That is why unregistering happens in
        // onDestroy rather than onDestroyView.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_experiences, container, false);
            //注册广播
            EventBus.getDefault().register(this);
            init(view);
        }
        return view;
    }

    private void init(View view) {
        ButterKnife.bind(this, view);

        mExperiencesListFragmentList = new ArrayList<>();

        vRelaSendExperiences.setOnClickListener(this);
        vRelaSearch.setOnClickListener(this);
        vMsView.setOnClickListener(this);
        // The state view stays non-clickable until a load fails, so taps on normal content never
        // trigger a reload.
        vMsView.setClickable(false);


        vViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the choose flags in step with swiping: selecting page i marks category i
                // as chosen and all others as not chosen. The pager only has pages after onSuccess
                // has set mCategoryBaseList.
                for (int j = 0; j < mCategoryBaseList.size(); j++) {
                    if (i == j) {
                        mCategoryBaseList.get(i).setChoose(true);
                    } else {
                        mCategoryBaseList.get(j).setChoose(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The category result is delivered to ExperienceCategoryBaseCallback, which builds the
        // pages.
        addCall(ApiClient.getService().getExperienceCategories()).enqueue(ExperienceCategoryBaseCallback);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rela_send_experiences:
                // Logged-out users are sent to registration instead of the publish screen.
                if (UserSession.isLoggedIn()) {

                    startActivity(new Intent(getActivity(), PublishExperiencesActivity.class));

                } else {
                    startActivity(new Intent(getActivity(), RegisterActivity.class));
                }
                break;
            case R.id.rela_search:
                startActivity(new Intent(getActivity(), SearchExperienceActivity.class));

                break;

            // This case is reachable only while the state view is clickable, which means after a
            // failed load. It shows loading and repeats the category request.
            case R.id.ms_view:
                vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                addCall(ApiClient.getService().getExperienceCategories()).enqueue(ExperienceCategoryBaseCallback);
                break;
        }
    }

    private ApiCallback<BaseResponse<List<ExperienceCategoryBase>>> ExperienceCategoryBaseCallback = new ApiCallback<BaseResponse<List<ExperienceCategoryBase>>>(this) {
        @Override
        public void onFailure(Response<BaseResponse<List<ExperienceCategoryBase>>> call, Throwable t) {
            // Enabling clicks here lets the user tap the error view to retry.
            vMsView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            vMsView.setClickable(true);

        }

        @Override
        public void onSuccess(BaseResponse<List<ExperienceCategoryBase>> response) {
            mCategoryBaseList = response.getResult();

            // The featured entry, with id 0, is inserted at the head, so it takes the first title
            // and the indicator's first tab. onEvent matches categories by id, so any category
            // with id 0 also matches this entry.
            ExperienceCategoryBase featured = new ExperienceCategoryBase();
            featured.setId(0);
            featured.setName(getActivity().getString(R.string.featured));
            mCategoryBaseList.add(0, featured);


            List<ExperienceCategoryBase> categoryBaseList = response.getResult();

            mFragmentlist = new ArrayList<>();
            for (int i = 0; i < categoryBaseList.size(); i++) {
                ExperiencesListFragment fragment = new ExperiencesListFragment();
                // Each child list fragment gets its category id and name before the pager attaches
                // it.
                fragment.mType = categoryBaseList.get(i).getId();
                fragment.mTypeName = categoryBaseList.get(i).getName();
                mFragmentlist.add(fragment);
                mExperiencesListFragmentList.add(fragment);
            }


            titles = new ArrayList<>();
            // The first category starts out chosen, matching the pager's initial page 0.
            // getPageTitle indexes this titles list by page position.
            if (mCategoryBaseList.size() > 0) {
                mCategoryBaseList.get(0).setChoose(true);
                for (ExperienceCategoryBase base : mCategoryBaseList) {
                    titles.add(base.getName());
                }

            }



            adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public int getCount() {
                    return mFragmentlist.size();
                }

                @Override
                public Fragment getItem(int position) {
                    return mFragmentlist.get(position);
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return titles.get(position);
                }
            };

            //设置标题
            initTitleView();
            // initTitleView has already filled the indicator's titles, so attaching the adapter
            // now shows pages and tab names together.
            vViewPager.setAdapter(adapter);

            // The custom indicator and the XTabLayout both follow the same pager. The indicator
            // starts at tab 0, in line with the first category being chosen.
            myIndicator.setViewPager(vViewPager, 0);
            xTablayout.setupWithViewPager(vViewPager);

            // Content is showing, so clicks are turned off again and further taps do not reload.
            vMsView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            vMsView.setClickable(false);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the fragment after a failed load retries automatically. Loading and
        // content states are left alone.
        if (vMsView.getViewState() == MultiStateView.VIEW_STATE_ERROR) {
            vMsView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            addCall(ApiClient.getService().getExperienceCategories()).enqueue(ExperienceCategoryBaseCallback);

        }
    }

    private void initTitleView() {
        List<String> title = new ArrayList<>();
        if (mCategoryBaseList.size() > 0) {
            mCategoryBaseList.get(0).setChoose(true);
            for (ExperienceCategoryBase base : mCategoryBaseList) {
                title.add(base.getName());
            }

            // Sets six visible tabs on the indicator, then the titles in category order.
            myIndicator.setVisibleTabCount(6);
            myIndicator.setTabItemTitles(title);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExperienceCategoryBase base) {
        // Moves the pager to the page whose category id matches the posted one. If nothing
        // matches, the page stays the same; if several match, the last one wins.
        for (int i = 0; i < mCategoryBaseList.size(); i++) {
            if (base.getId() == mCategoryBaseList.get(i).getId()) {
                vViewPager.setCurrentItem(i);
            }
        }

    }
}
