// Stand-in for the rating dialog library's listener: the host activity gets the button callbacks.
package rating;

public interface RatingListener {
    void onPositiveClicked();

    void onNegativeClicked();

    void onNeutralClicked();

    void onRatingSubmitted();
}
