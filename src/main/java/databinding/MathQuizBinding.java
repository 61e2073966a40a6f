/*
 * Inflates activity_math_quiz and finds the question, its count, the answer field and the buttons
 * by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.cashoutapp.R;

/** The quiz screen (activity_math_quiz). */
public class MathQuizBinding {
    public final View root;
    public final ImageView back;
    public final TextView countText, questionText;
    public final EditText answerInput;
    public final Button submitButton;

    /**
     * All lookups are from root, so each id must exist in activity_math_quiz or its field stays
     * null.
     */
    private MathQuizBinding(View root) {
        this.root = root;
        back = root.findViewById(R.id.back);
        countText = root.findViewById(R.id.countText);
        questionText = root.findViewById(R.id.questionText);
        answerInput = root.findViewById(R.id.answerInput);
        submitButton = root.findViewById(R.id.submitButton);
    }

    /**
     * Not attached to a parent; the caller sets root as the content view.
     */
    public static MathQuizBinding inflate(LayoutInflater inflater) {
        return new MathQuizBinding(inflater.inflate(R.layout.activity_math_quiz, null, false));
    }
}
