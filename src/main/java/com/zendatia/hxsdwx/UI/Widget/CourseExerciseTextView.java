/*
 * A text view whose drawable state carries one custom attribute per score grade, so a state-list
 * drawable or colour in its style can change with the grade. setStateScore stores the grade and
 * refreshes the state. The refresh makes Android call onCreateDrawableState, which merges in the
 * matching attribute.
 */
package com.zendatia.hxsdwx.UI.Widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.zendatia.hxsdwx.R;

public class CourseExerciseTextView extends AppCompatTextView {
    private static final int[] exercise_score_state_A = {R.attr.exercise_score_state_A};
    private static final int[] exercise_score_state_B = {R.attr.exercise_score_state_B};
    private static final int[] exercise_score_state_C = {R.attr.exercise_score_state_C};
    private static final int[] exercise_score_state_D = {R.attr.exercise_score_state_D};
    private static final int[] exercise_score_state_E = {R.attr.exercise_score_state_E};
    private static final int[] exercise_score_state_F = {R.attr.exercise_score_state_F};
    private static final int[] exercise_score_state_G = {R.attr.exercise_score_state_G};
    private static final int[] exercise_score_state_AA = {R.attr.exercise_score_state_AA};
    /**
     * Starts at "A", so the A state applies before any grade has been set.
     */
    private String stateScore = "A";


    public CourseExerciseTextView(Context context) {
        super(context);
    }


    public CourseExerciseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public CourseExerciseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot, which mergeDrawableStates then fills with the grade's single
        // attribute.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (!TextUtils.isEmpty(stateScore)) {
            // Matches are exact: "B" adds exercise_score_state_B, while an unknown grade such as
            // "H" adds no score state at all.
            if (stateScore.equals("AA")) {
                mergeDrawableStates(drawableState, exercise_score_state_AA);
            }else if (stateScore.equals("A")) {
                mergeDrawableStates(drawableState, exercise_score_state_A);
            } else if (stateScore.equals("B")) {
                mergeDrawableStates(drawableState, exercise_score_state_B);
            } else if (stateScore.equals("C")) {
                mergeDrawableStates(drawableState, exercise_score_state_C);
            } else if (stateScore.equals("D")) {
                mergeDrawableStates(drawableState, exercise_score_state_D);
            } else if (stateScore.equals("E")) {
                mergeDrawableStates(drawableState, exercise_score_state_E);
            } else if (stateScore.equals("F")) {
                mergeDrawableStates(drawableState, exercise_score_state_F);
            } else if (stateScore.equals("G")) {
                mergeDrawableStates(drawableState, exercise_score_state_G);
            }
        }else {
            // A null or empty grade falls back to the G state.
            mergeDrawableStates(drawableState, exercise_score_state_G);
        }

        return drawableState;
    }


    public void setStateScore(String stateScore) {

        if (this.stateScore != stateScore) {
            this.stateScore = stateScore;

            // Makes Android rebuild the state through onCreateDrawableState and redraw with the
            // new grade's attribute.
            refreshDrawableState();
        }

    }

}
