/*
 * Shows the profile-completion checklist. Each time the screen resumes, it checks the session user
 * for a birthday, a self-introduction and a past order. It then rebuilds a list of RemainSteps
 * rows with unfinished steps first and finished ones after. The list goes to a new
 * RemainStepsAdapter on a vertical recycler, and the back button finishes the activity.
 */
package cn.lorvedex.ui.activity.me;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorvedex.R;
import cn.lorvedex.db.User;
import cn.lorvedex.util.UserSession;
import cn.lorvedex.ui.BaseActivity;
import cn.lorvedex.ui.adapter.RemainStepsAdapter;

import com.kennyc.view.MultiStateView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 完成资料步骤的actovity
 */

public class RemainStepsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_break)
    ImageButton     ib_break;
    User            mUser;
    /**
     * Rows in display order, built fresh in every onResume.
     */
    List<RemainSteps>        remainSteps;
    private LinearLayoutManager layoutManager;

    @BindView(R.id.v_rclv)
    RecyclerView mRecyclerView;
    private RemainStepsAdapter mRemainStepsAdapter;

    @BindView(R.id.ms_view)
    MultiStateView vMultiStateView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remain_steps);
        init();
    }

    /**
     * Only binds views and wires the back button; the list itself is built in onResume.
     */
    private void init() {
        ButterKnife.bind(this);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setNestedScrollingEnabled(false);

        ib_break.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user is read again and the list rebuilt on every resume, so the rows reflect the
        // session user at that moment.
        mUser = UserSession.getCurrentUser();



        // Each check sends its step either to remainSteps as not done or to doneSteps as done; a
        // null birthday counts the basic info step as unfinished.
        remainSteps=new ArrayList<>();
        List<RemainSteps> doneSteps=new ArrayList<>();
        //判断个人信息是否已经完成
        if(mUser.getBirthday()==null){
            remainSteps.add(new RemainSteps(getString(R.string.basic_info),false));
        }else{
            doneSteps.add(new RemainSteps(getString(R.string.basic_info),true));
        }
        if(mUser.getSelfIntroduction()==null){
            remainSteps.add(new RemainSteps(getString(R.string.Introduction_yourself),false));
        }else{
            doneSteps.add(new RemainSteps(getString(R.string.Introduction_yourself),true));
        }
        if(!mUser.getIsHasOrder()){
            remainSteps.add(new RemainSteps(getString(R.string.frist_stay),false));
        }else{
            doneSteps.add(new RemainSteps(getString(R.string.frist_stay),true));
        }

        // The remain_step heading goes to the front only when at least one step is missing.
        if(remainSteps.size()>0){
            remainSteps.add(0,new RemainSteps(getString(R.string.remain_step),false));
        }
        // After the unfinished steps come a done heading, a title_register row marked done, and
        // then the finished steps. For example, a set birthday with no introduction and no order
        // gives remain_step, Introduction_yourself, frist_stay, done, title_register, basic_info.
        remainSteps.add(new RemainSteps(getString(R.string.done),false));
        remainSteps.add(new RemainSteps(getString(R.string.title_register),true));

        remainSteps.addAll(doneSteps);


        // A new adapter is made on each resume because the list is a new object each time.
        mRemainStepsAdapter = new RemainStepsAdapter(remainSteps,this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mRemainStepsAdapter);


        vMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);



    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_break) {
            finish();
        }

    }

    /**
     * One checklist row: a label and a done flag; heading rows use the same type.
     */
    public class RemainSteps  implements Serializable {
        String txt;
        boolean isDone;

        public RemainSteps(String txt, boolean isDone) {
            this.txt = txt;
            this.isDone = isDone;
        }

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public boolean isDone() {
            return isDone;
        }

        public void setDone(boolean done) {
            isDone = done;
        }
    }

}
