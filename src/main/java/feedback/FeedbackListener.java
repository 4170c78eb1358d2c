/*
 * Callbacks through which FeedbackController reports submitting state, failure, rating requests
 * and completion.
 */
package feedback;

public interface FeedbackListener {
    void onFeedbackFailed();

    void onFinished();

    void onRateRequested();

    void setSubmitting(boolean submitting);
}
