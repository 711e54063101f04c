/*
 * Runs a two-choice quiz. A random Tab2 question is shown with its first two options, and the
 * tapped choice is marked right or wrong while the answer text is revealed. One second later a new
 * question replaces it. showQuestion draws the question and clears the state, and the click
 * listeners grade the tap and call showAnswer. showAnswer schedules the runnable, whose message
 * makes the handler call showQuestion again. The field answered is the flag that ignores further
 * taps until the next question.
 */
package com.branevan.audit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ResourceUtils;
import com.branevan.audit.bean.Tab2;
import com.branevan.page_wsyq.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.util.List;
import java.util.Random;

public class TabFragment2 extends Fragment {


    private TextView question;
    private TextView choiceA;
    private TextView choiceB;
    private TextView answer;
    private ImageView ansNo;

    private Tab2 tab2;
    private List<Tab2> tab2List;
    private Context context;

    public TabFragment2(List<Tab2> tab2List, Context context) {
        this.tab2List = tab2List;
        this.context=context;
    }

    /**
     * 0 while the current question is unanswered; set to 1 after tapping A or 2 after tapping B,
     * and reset to 0 by showQuestion.
     */
    int answered = 0;
    /**
     * Option text of the correct answer, cached by showQuestion for the click listeners and
     * showAnswer.
     */
    String ansContent = "";

    /**
     * Returns the second element of the option whose first element equals tab2.answer; for answer
     * "B" and options [["A","x"],["B","y"]] it returns "y". With no match it returns a single
     * space.
     */
    private String getAns(){
        String letter = tab2.answer;
        for (int i = 0; i < tab2.option.size(); i++) {
            if (letter.equals(tab2.option.get(i).get(0))){
                return tab2.option.get(i).get(1);
            }
        }
        return " ";
    }

    private void showQuestion(){

        // The list must not be empty, and each Tab2 needs at least two options of at least two
        // elements each, or the get calls below throw.
        int num = tab2List.size();
        int index =new Random().nextInt(num);
        tab2=tab2List.get(index);

        question.setText(tab2.question);

        ansNo.setVisibility(View.VISIBLE);
        answer.setVisibility(View.INVISIBLE);
        // This text stays hidden and is replaced by ansContent in showAnswer before it is shown.
        answer.setText(tab2.answer);

        choiceA.setText(tab2.option.get(0).get(1));
        choiceB.setText(tab2.option.get(1).get(1));
        // Both choices go back to the neutral background, clearing the mark left by the previous
        // question.
        choiceA.setBackground(ResourceUtils.getDrawable(R.mipmap.ans_a));
        choiceB.setBackground(ResourceUtils.getDrawable(R.mipmap.ans_a));

        ansContent = getAns();
        answered=0;
    }

    private void showAnswer(){
        ansNo.setVisibility(View.INVISIBLE);
        answer.setVisibility(View.VISIBLE);
        answer.setText(ansContent);

        // Keeps the answer showing for one second before the next question is drawn.
        handler.postDelayed(runnable,1000);

    }

    /**
     * Bound to the looper of the thread that constructs the fragment; any message it receives
     * draws a new question.
     */
    Handler handler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            showQuestion();
        }
    };
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.sendMessage(new Message());
        }
    };



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.tab2, container, false);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        question = view.findViewById(R.id.question);
        choiceA = view.findViewById(R.id.ans_a);
        choiceB = view.findViewById(R.id.ans_b);
        answer = view.findViewById(R.id.answer_letter);
        ansNo = view.findViewById(R.id.answer_no_img);

        showQuestion();



        choiceA.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Only the first tap on a question is graded. A and B share the flag, so tapping B
                // after A does nothing either.
                if (answered==0){
                    if (ansContent.equals(tab2.option.get(0).get(1))){
                        choiceA.setBackground(ResourceUtils.getDrawable(R.mipmap.ans_true));
                    }else{
                        choiceA.setBackground(ResourceUtils.getDrawable(R.mipmap.ans_false_bg));
                    }
                    showAnswer();
                    answered=1;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        choiceB.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                if (answered==0){
                    if (ansContent.equals(tab2.option.get(1).get(1))){
                        choiceB.setBackground(ResourceUtils.getDrawable(R.mipmap.ans_true));
                    }else{
                        choiceB.setBackground(ResourceUtils.getDrawable(R.mipmap.ans_false_bg));
                    }
                    showAnswer();
                    answered=2;

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending next question; onViewCreated draws a fresh one for the new view.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
