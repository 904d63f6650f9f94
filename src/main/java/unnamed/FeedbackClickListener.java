package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.features.lienquan.feedbackLq.FeedBackLqActivity;

/** Sends the typed feedback by e-mail, with the device, app version and API level shown on the form. */
public class FeedbackClickListener implements View.OnClickListener {
    public final FeedBackLqActivity activity;

    public FeedbackClickListener(FeedBackLqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityFeedbackBinding b = (ActivityFeedbackBinding) activity.binding;
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        mail.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
        mail.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.old_feedback_subject));
        mail.putExtra(Intent.EXTRA_TEXT, b.etFeedback.getText() + "\n\nDevice: " + b.tvNameDevice.getText()
                + "\nApp version: " + b.tvVersionApp.getText() + "\nAndroid API: " + b.tvVersionDevice.getText());
        activity.startActivity(Intent.createChooser(mail, null));
    }
}
