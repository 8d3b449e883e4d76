// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which is not served here:
// the screen set of the stand-in, a plain form built in code (no resources) asking for an e-mail,
// a first and a last name. Its views carry the tags TAG_* so that tests can fill and submit it.
// One screen set is shown at a time; its listener gets the submitted data or the cancel.
package com.gigya.android.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gigya.android.sdk.Gigya;

import java.util.HashMap;
import java.util.Map;

public class HostActivity extends Activity {

    public static final String TAG_EMAIL = "gigya_email";
    public static final String TAG_FIRST_NAME = "gigya_first_name";
    public static final String TAG_LAST_NAME = "gigya_last_name";
    public static final String TAG_SUBMIT = "gigya_submit";
    public static final String TAG_CANCEL = "gigya_cancel";

    private static final String EXTRA_SCREEN_SET = "screenSet";

    public interface ScreenSetListener {
        void onSubmit(Map<String, Object> screenData);

        void onCancel();
    }

    private static ScreenSetListener pending;

    public static void present(Context context, String screenSet, ScreenSetListener listener) {
        pending = listener;
        Intent intent = new Intent(context, HostActivity.class).putExtra(EXTRA_SCREEN_SET, screenSet);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private ScreenSetListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Gigya.isSecureActivityWindow()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        listener = pending;
        pending = null;
        setTitle(getIntent().getStringExtra(EXTRA_SCREEN_SET));

        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        form.setPadding(pad, pad, pad, pad);
        EditText email = field(form, TAG_EMAIL, "E-mail",
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        EditText firstName = field(form, TAG_FIRST_NAME, "First name", InputType.TYPE_CLASS_TEXT);
        EditText lastName = field(form, TAG_LAST_NAME, "Last name", InputType.TYPE_CLASS_TEXT);
        button(form, TAG_SUBMIT, "Sign in").setOnClickListener(v -> {
            Map<String, Object> profile = new HashMap<>();
            profile.put("firstName", firstName.getText().toString());
            profile.put("lastName", lastName.getText().toString());
            Map<String, Object> screenData = new HashMap<>();
            screenData.put("email", email.getText().toString());
            screenData.put("profile", profile);
            ScreenSetListener answer = listener;
            listener = null;
            finish();
            if (answer != null) answer.onSubmit(screenData);
        });
        button(form, TAG_CANCEL, "Cancel").setOnClickListener(v -> finish());
        setContentView(form);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closed without submitting (cancel or back): the screen set is canceled.
        if (listener != null && isFinishing()) {
            ScreenSetListener answer = listener;
            listener = null;
            answer.onCancel();
        }
    }

    private EditText field(LinearLayout form, String tag, String label, int inputType) {
        TextView title = new TextView(this);
        title.setText(label);
        form.addView(title);
        EditText field = new EditText(this);
        field.setTag(tag);
        field.setInputType(inputType);
        form.addView(field);
        return field;
    }

    private Button button(LinearLayout form, String tag, String label) {
        Button button = new Button(this);
        button.setTag(tag);
        button.setText(label);
        form.addView(button);
        return button;
    }
}
