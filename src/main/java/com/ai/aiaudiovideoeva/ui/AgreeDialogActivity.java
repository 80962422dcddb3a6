/*
 * Shows the privacy-consent screen that LoadingActivity opens while the stored agreement flag is
 * unset. onCreate turns the consent HTML into a spannable through linkifyHtml, and its link opens
 * WebActivity on the policy address. Pressing yes stores the flag through PrefsUtils and launches
 * LoadingActivity again. Pressing no only closes the screen.
 */
package com.ai.aiaudiovideoeva.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.Constant;

import app.util.PrefsUtils;

public class AgreeDialogActivity extends Activity implements View.OnClickListener {
    public TextView licenseView;


    // 将HTML中的链接替换为打开隐私政策页面的点击事件
    public SpannableStringBuilder linkifyHtml(Context context, String html) {
        // Parses the HTML and replaces each URLSpan with a ClickableSpan over the same range.
        // Empty input, or a parse result that is not a SpannableStringBuilder, falls through to
        // the last line, which wraps the raw string unparsed with its tags still in it.
        if (!TextUtils.isEmpty(html)) {
            Spanned spanned = Html.fromHtml(html);
            if (spanned instanceof SpannableStringBuilder) {
                SpannableStringBuilder spannable = (SpannableStringBuilder) spanned;
                int end = spannable.length();
                URLSpan[] urlSpans = spannable.getSpans(0, end, URLSpan.class);
                // With no links, the parsed text is returned unchanged.
                if (urlSpans == null || urlSpans.length == 0) {
                    return spannable;
                } else {
                    for (Object span : urlSpans) {
                        // The span's range is read before removeSpan, because a removed span no
                        // longer reports a position. From here on, end holds this span's end
                        // rather than the full text length.
                        int start = spannable.getSpanStart(span);
                        end = spannable.getSpanEnd(span);
                        if ((span instanceof URLSpan)) {
                            String url = ((URLSpan) span).getURL();
                            spannable.removeSpan(span);
                            // Text inserted at a link's start joins the link.
                            spannable.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View view) {
                                    // Every replaced link opens the same Constant.POLICY_URL page,
                                    // whatever href the HTML gave it.
                                    Intent intent = new Intent(AgreeDialogActivity.this, WebActivity.class);

                                    intent.putExtra(Constant.INTENT_WEB_URL, Constant.POLICY_URL);
                                    startActivity(intent);
                                }
                            }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                    return spannable;
                }

            }
        }
        return new SpannableStringBuilder(html);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Closes without storing consent. LoadingActivity treats any result other than
            // RESULT_OK for request 1 as a refusal and finishes as well.
            case R.id.btn_no:
                finish();
                setResult(RESULT_CANCELED);
                break;
            case R.id.btn_yes:
                // LoadingActivity.onCreate reads this flag, and once it is true later launches
                // skip this screen.
                PrefsUtils.put(this, Constant.KEY_AGREE, true);
                Intent intent = new Intent(this, LoadingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_agree_layout);
        licenseView = findViewById(R.id.tv_license);
        findViewById(R.id.btn_no).setOnClickListener(this);
        findViewById(R.id.btn_yes).setOnClickListener(this);
        licenseView.setText(linkifyHtml(this, "您可阅读<a href='http://privacy.example/'>《隐私政策》</a>了解详细信息。如您同意，请点击“同意”开始接受我们的服务。"));
        // LinkMovementMethod is what passes taps on the text to the ClickableSpan set in
        // linkifyHtml; without it the link does nothing.
        licenseView.setMovementMethod(LinkMovementMethod.getInstance());

    }


}
