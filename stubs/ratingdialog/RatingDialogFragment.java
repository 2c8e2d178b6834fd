// Stand-in for the rating dialog library's fragment: an AlertDialog with stars, notes, a comment box and three buttons.
package ratingdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import rating.RatingListener;

/**
 * Builds the dialog from the serialized "data" argument: a vertical layout holding a star bar, a
 * note line that follows the current rating, and an optional comment box, set inside an
 * AlertDialog. The positive button calls onRatingSubmitted when the rating reaches the threshold
 * and onPositiveClicked otherwise. The hosting activity must implement RatingListener, and a zero
 * colour resource keeps the default colour.
 */
public class RatingDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    @Override
    protected Dialog createDialog(Activity activity) {
        RatingDialogData data = arguments.getSerializable("data", RatingDialogData.class);
        RatingListener listener = (RatingListener) activity;

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(data.numberOfStars);
        ratingBar.setStepSize(1);
        ratingBar.setRating(data.defaultRating);
        if (data.starColor != 0) {
            ratingBar.setProgressTintList(ColorStateList.valueOf(activity.getColor(data.starColor)));
        }
        layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView note = new TextView(activity);
        if (data.noteDescriptionTextColor != 0) {
            note.setTextColor(activity.getColor(data.noteDescriptionTextColor));
        }
        showNote(note, data, ratingBar.getRating());
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> showNote(note, data, rating));
        layout.addView(note);
        if (data.commentInputEnabled) {
            EditText comment = new EditText(activity);
            comment.setHint(data.hint.text);
            comment.setText(data.defaultComment.text);
            if (data.hintTextColor != 0) {
                comment.setHintTextColor(activity.getColor(data.hintTextColor));
            }
            if (data.commentTextColor != 0) {
                comment.setTextColor(activity.getColor(data.commentTextColor));
            }
            if (data.commentBackgroundColor != 0) {
                comment.setBackgroundColor(activity.getColor(data.commentBackgroundColor));
            }
            layout.addView(comment);
        }

        AlertDialog dialog = new AlertDialog.Builder(activity, data.theme)
                .setTitle(colored(activity, data.title.text, data.titleTextColor))
                .setMessage(colored(activity, data.description.text, data.descriptionTextColor))
                .setView(layout)
                .setPositiveButton(colored(activity, data.positiveButtonText.text, data.positiveButtonTextColor), (d, which) -> {
                    if (ratingBar.getRating() >= data.threshold) {
                        listener.onRatingSubmitted();
                    } else {
                        listener.onPositiveClicked();
                    }
                })
                .setNegativeButton(colored(activity, data.negativeButtonText.text, data.negativeButtonTextColor),
                        (d, which) -> listener.onNegativeClicked())
                .setNeutralButton(colored(activity, data.neutralButtonText.text, data.neutralButtonTextColor),
                        (d, which) -> listener.onNeutralClicked())
                .create();
        if (data.windowBackground != 0) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(activity.getColor(data.windowBackground)));
        }
        if (data.cancelable != null) {
            dialog.setCancelable(data.cancelable);
        }
        if (data.canceledOnTouchOutside != null) {
            dialog.setCanceledOnTouchOutside(data.canceledOnTouchOutside);
        }
        return dialog;
    }

    private static void showNote(TextView note, RatingDialogData data, float rating) {
        int index = (int) rating - 1;
        note.setText(index >= 0 && index < data.noteDescriptions.size() ? data.noteDescriptions.get(index) : "");
    }

    private static CharSequence colored(Activity activity, String text, int colorRes) {
        if (colorRes == 0) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(activity.getColor(colorRes)), 0, text.length(), 0);
        return span;
    }
}
