// Stand-in for the rating dialog library's settings: what the dialog shows, sent in the fragment arguments.
package ratingdialog;

import java.io.Serializable;
import java.util.ArrayList;

public class RatingDialogData implements Serializable {
    public int numberOfStars;
    public int defaultRating;
    public int threshold;
    public int starColor;
    public int noteDescriptionTextColor;
    public int titleTextColor;
    public Text title;
    public Text description;
    public Text positiveButtonText;
    public Text negativeButtonText;
    public Text neutralButtonText;
    public Text hint;
    public ArrayList<String> noteDescriptions;
    public boolean commentInputEnabled;
    public int descriptionTextColor;
    public int hintTextColor;
    public int commentTextColor;
    public int commentBackgroundColor;
    public int windowBackground;
    public int positiveButtonTextColor;
    public int negativeButtonTextColor;
    public int neutralButtonTextColor;
    public int theme;
    public Text defaultComment;
    public Boolean canceledOnTouchOutside;
    public Boolean cancelable;

    // Bit i of mask set: parameter i is ignored and its field takes the default. The marker is unused.
    public RatingDialogData(int numberOfStars, int defaultRating, int threshold, int starColor,
            int noteDescriptionTextColor, int titleTextColor, Text title, Text description,
            Text positiveButtonText, Text negativeButtonText, Text neutralButtonText, Text hint,
            ArrayList<String> noteDescriptions, boolean commentInputEnabled, int descriptionTextColor,
            int hintTextColor, int commentTextColor, int commentBackgroundColor, int windowBackground,
            int positiveButtonTextColor, int negativeButtonTextColor, int neutralButtonTextColor, int theme,
            Text defaultComment, Boolean canceledOnTouchOutside, Boolean cancelable, int mask, Object marker) {
        this.numberOfStars = (mask & 1) != 0 ? 5 : numberOfStars;
        this.defaultRating = (mask & 1 << 1) != 0 ? 3 : defaultRating;
        this.threshold = (mask & 1 << 2) != 0 ? 3 : threshold;
        this.starColor = (mask & 1 << 3) != 0 ? 0 : starColor;
        this.noteDescriptionTextColor = (mask & 1 << 4) != 0 ? 0 : noteDescriptionTextColor;
        this.titleTextColor = (mask & 1 << 5) != 0 ? 0 : titleTextColor;
        this.title = (mask & 1 << 6) != 0 ? new Text() : title;
        this.description = (mask & 1 << 7) != 0 ? new Text() : description;
        this.positiveButtonText = (mask & 1 << 8) != 0 ? new Text() : positiveButtonText;
        this.negativeButtonText = (mask & 1 << 9) != 0 ? new Text() : negativeButtonText;
        this.neutralButtonText = (mask & 1 << 10) != 0 ? new Text() : neutralButtonText;
        this.hint = (mask & 1 << 11) != 0 ? new Text() : hint;
        this.noteDescriptions = (mask & 1 << 12) != 0 ? new ArrayList<>() : noteDescriptions;
        this.commentInputEnabled = (mask & 1 << 13) != 0 ? false : commentInputEnabled;
        this.descriptionTextColor = (mask & 1 << 14) != 0 ? 0 : descriptionTextColor;
        this.hintTextColor = (mask & 1 << 15) != 0 ? 0 : hintTextColor;
        this.commentTextColor = (mask & 1 << 16) != 0 ? 0 : commentTextColor;
        this.commentBackgroundColor = (mask & 1 << 17) != 0 ? 0 : commentBackgroundColor;
        this.windowBackground = (mask & 1 << 18) != 0 ? 0 : windowBackground;
        this.positiveButtonTextColor = (mask & 1 << 19) != 0 ? 0 : positiveButtonTextColor;
        this.negativeButtonTextColor = (mask & 1 << 20) != 0 ? 0 : negativeButtonTextColor;
        this.neutralButtonTextColor = (mask & 1 << 21) != 0 ? 0 : neutralButtonTextColor;
        this.theme = (mask & 1 << 22) != 0 ? 0 : theme;
        this.defaultComment = (mask & 1 << 23) != 0 ? new Text() : defaultComment;
        this.canceledOnTouchOutside = (mask & 1 << 24) != 0 ? null : canceledOnTouchOutside;
        this.cancelable = (mask & 1 << 25) != 0 ? null : cancelable;
    }

    // A text the dialog shows; empty until set.
    public static class Text implements Serializable {
        public String text = "";

        public void setText(String text) {
            this.text = text;
        }
    }
}
