/*
 * Runs a feedback screen's logic: it tracks the chosen mood and animates the mood icons, sends
 * feedback or a problem report through WrapperService, and tells a FeedbackListener how each
 * attempt ended. Replies go to static handlers. A successful HAPPY submission asks the listener to
 * request a rating, other successes finish at once, and failures call onFeedbackFailed.
 * requestReview runs the in-app review sequence and always ends in finishWithRating. The mood must
 * be set through setMood before sendFeedback, or the rating sent is 1.
 */
package feedback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bugsnag.android.o_2;
import com.evroria.vpn.MainApplication;
import com.evroria.vpn.consumer.SettingsStore;
import com.evroria.vpn.network.FeedbackResult;
import com.evroria.vpn.network.WrapperService;

import java.util.ArrayList;
import java.util.Iterator;

public final class FeedbackController {
    private final FeedbackListener listener;
    /**
     * Null until the first setMood call. sendFeedback then sends rating 1, the same as ANGRY.
     */
    private Mood mood;
    /**
     * Replaced by each sendFeedback or sendProblemReport call, so getSubscription returns only the
     * latest one.
     */
    private w2.b_2 subscription;
    /**
     * Callers fill this list through getMoodViews. setMood casts each entry to ImageView.
     */
    private ArrayList<View> moodViews = new ArrayList<>();
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(e3.h_2 defaultConstructorMarker) {
            this();
        }
    }

    public enum Mood {
        ANGRY,
        NEUTRAL,
        HAPPY;

        private static final W2.a_2 $ENTRIES = W2.b_2.a(values());
    }

    public FeedbackController(FeedbackListener listener) {
        e3.m_2.g(listener, "listener");
        this.listener = listener;
    }

    /**
     * Runs after a successful problem report. It resets only the next feedback date and leaves the
     * connections counter as it was.
     */
    private final void finishWithoutRating() {
        SettingsStore settings;
        MainApplication application = MainApplication.Companion.getApplication();
        if (application != null && (settings = application.getSettings()) != null) {
            settings.resetNextFeedbackDate();
        }
        this.listener.setSubmitting(false);
        notifyDone();
    }

    /**
     * Ends a rated flow by resetting the connections counter and setting the next prompt to now
     * plus 3,888,000,000 ms. Each settings step is skipped when the application or its settings
     * are null, but onFinished is still called.
     */
    private final void finishWithRating() {
        SettingsStore dateSettings;
        SettingsStore counterSettings;
        this.listener.setSubmitting(false);
        MainApplication application = MainApplication.Companion.getApplication();
        if (application != null && (counterSettings = application.getSettings()) != null) {
            counterSettings.resetConnectionsCounter();
        }
        MainApplication currentApplication = MainApplication.Companion.getApplication();
        if (currentApplication != null && (dateSettings = currentApplication.getSettings()) != null) {
            // Next feedback prompt in 45 days
            dateSettings.setNextFeedbackDate(System.currentTimeMillis() + 3888000000L);
        }
        notifyDone();
    }

    private final void notifyDone() {
        this.listener.onFinished();
    }

    /**
     * Both branches end in finishWithRating, the in-app one through onReviewFlowDone. So the
     * counter and next prompt date are reset whether or not the review UI could be shown.
     */
    private final void onReviewRequested(E1.c_2 manager, Fragment fragment, i1.d_2 request) {
        e3.m_2.g(request, "request");
        if (request.g()) {
            E1.b_2 reviewInfo = (E1.b_2) request.d();
            i1.d_2 launchFlow = manager.a(fragment.B1(), reviewInfo);
            e3.m_2.f(launchFlow, "launchReviewFlow(...)");
            launchFlow.a(result -> this.onReviewFlowDone((i1.d_2) result));
            return;
        }
        // In-app review unavailable: open the store page instead
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.evroria.vpn"));
        fragment.O1(intent);
        finishWithRating();
    }

    private final void onReviewFlowDone(i1.d_2 it) {
        e3.m_2.g(it, "it");
        finishWithRating();
    }

    /**
     * Only starts the request. Everything after that runs in onReviewRequested when the request's
     * callback fires.
     */
    public final void requestReview(Fragment fragment) {
        e3.m_2.g(fragment, "fragment");
        E1.c_2 reviewManager = E1.d_2.a(fragment.C1());
        e3.m_2.f(reviewManager, "create(...)");
        i1.d_2 reviewRequest = reviewManager.b();
        e3.m_2.f(reviewRequest, "requestReviewFlow(...)");
        reviewRequest.a(result -> this.onReviewRequested(reviewManager, fragment, (i1.d_2) result));
    }

    public final w2.b_2 getSubscription() {
        return this.subscription;
    }

    public final ArrayList<View> getMoodViews() {
        return this.moodViews;
    }

    /**
     * Picking the current mood again returns early, so repeated taps don't restart the animations.
     * Otherwise, views that fail the e3.m_2.b comparison with the given view return to scale 1.0,
     * and the given view grows to 1.4.
     */
    public final void setMood(View view, Mood value) {
        e3.m_2.g(view, "view");
        e3.m_2.g(value, "value");
        if (this.mood == value) {
            return;
        }
        this.mood = value;
        Iterator iterator = Q2.o_2.K(this.moodViews).iterator();
        while (iterator.hasNext()) {
            ImageView moodView = (ImageView) iterator.next();
            if (!e3.m_2.b(view, moodView)) {
                scaleDown(moodView);
            }
        }
        scaleUp(view);
    }

    /**
     * Animates both axes to 1.4 over 100 ms. scaleDown returns to 1.0 the same way.
     */
    private final void scaleUp(View view) {
        view.animate().scaleY(1.4f).scaleX(1.4f).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(100L);
    }

    private final void scaleDown(View view) {
        view.animate().scaleY(1.0f).scaleX(1.0f).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(100L);
    }

    /**
     * A successful submission with mood HAPPY asks the listener to rate. NEUTRAL, ANGRY or no mood
     * finish directly. A reply that isn't ok reports failure without finishing, so the settings
     * stay unchanged.
     */
    private static final P2.u_2 onFeedbackResult(FeedbackController controller, FeedbackResult result) {
        if (result.isOk()) {
            if (controller.mood == Mood.HAPPY) {
                controller.listener.onRateRequested();
            } else {
                controller.finishWithRating();
            }
        } else {
            n4.a_2.a.a("Network sendFeedback: not ok");
            controller.listener.onFeedbackFailed();
        }
        return P2.u_2.a;
    }

    /**
     * Errors of type R3.u_2 skip the o_2.c call, but every error still reaches the listener and is
     * printed.
     */
    private static final P2.u_2 onFeedbackError(FeedbackController controller, Throwable error) {
        n4.a_2.a.a("Network sendFeedback: error");
        controller.listener.onFeedbackFailed();
        if (!(error instanceof R3.u_2)) {
            o_2.c(error);
        }
        error.printStackTrace();
        return P2.u_2.a;
    }

    /**
     * A successful report finishes without a rating request, whatever mood is set.
     */
    private static final P2.u_2 onReportResult(FeedbackController controller, FeedbackResult result) {
        if (result.isOk()) {
            controller.finishWithoutRating();
        } else {
            n4.a_2.a.a("Network sendProblemReport: not ok");
            controller.listener.onFeedbackFailed();
        }
        return P2.u_2.a;
    }

    private static final P2.u_2 onProblemReportError(FeedbackController controller, Throwable error) {
        n4.a_2.a.a("Network sendProblemReport: error");
        controller.listener.onFeedbackFailed();
        if (!(error instanceof R3.u_2)) {
            o_2.c(error);
        }
        error.printStackTrace();
        return P2.u_2.a;
    }

    /**
     * The rating sent is the mood's ordinal plus one: ANGRY 1, NEUTRAL 2, HAPPY 3, and 1 when no
     * mood was chosen. The outcome arrives in onFeedbackResult or onFeedbackError.
     */
    public final void sendFeedback(CharSequence body, CharSequence email) {
        try {
            e3.m_2.g(body, "body");
            e3.m_2.g(email, "email");
            String versionName = MainApplication.Companion.getAppContext().getPackageManager().getPackageInfo(MainApplication.Companion.getAppContext().getPackageName(), 0).versionName;
            WrapperService companion = WrapperService.Companion.getInstance();
            Mood mood = this.mood;
            t2.k_2 feedbackCall = companion.sendFeedback("android", versionName, (mood != null ? mood.ordinal() : 0) + 1, body, email).w(N2.a_2.a()).o(v2.a_2.a());
            this.subscription = feedbackCall.t(result -> onFeedbackResult(this, (FeedbackResult) result), error -> onFeedbackError(this, (Throwable) error));
        } catch (Throwable error) {
            // getPackageInfo declares a checked exception. It and any other failure are passed on
            // unchanged.
            throw sneakyThrow(error);
        }
    }

    /**
     * Builds the same request as sendFeedback, but its results go to onReportResult and
     * onProblemReportError.
     */
    public final void sendProblemReport(CharSequence body, CharSequence email) {
        try {
            e3.m_2.g(body, "body");
            e3.m_2.g(email, "email");
            String versionName = MainApplication.Companion.getAppContext().getPackageManager().getPackageInfo(MainApplication.Companion.getAppContext().getPackageName(), 0).versionName;
            // A rating of -1 marks a problem report
            t2.k_2 reportCall = WrapperService.Companion.getInstance().sendFeedback("android", versionName, -1, body, email).w(N2.a_2.a()).o(v2.a_2.a());
            this.subscription = reportCall.t(result -> onReportResult(this, (FeedbackResult) result), error -> onProblemReportError(this, (Throwable) error));
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
