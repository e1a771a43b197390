// Stand-in for com.timqi.collapsibletextview.CollapsibleTextView (library "CollapsibleTextView" by timqi),
// which no registry serves. Own code written from the app's calls; not the library's source.
package com.timqi.collapsibletextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A TextView holding a full text (setFullString). Collapsed, it shows the first setCollapsedLines
 * lines followed by the collapsed suffix; expanded, it shows the whole text followed by the
 * expanded suffix. With the suffix trigger on, a tap toggles between the two.
 */
public class CollapsibleTextView extends TextView {

    private String mFullString = "";
    private String mCollapsedText = "...";
    private String mExpandedText = "";
    private int mCollapsedLines = 1;
    private int mSuffixColor = Color.BLUE;
    private boolean mExpanded;
    private boolean mSuffixTrigger;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * No XML attributes are read here, so the collapsed lines, suffix texts, colour and trigger
     * change only through the setters, whereas the library's view also reads them from its layout
     * attributes.
     */
    public CollapsibleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSuffixTrigger) {
                    setExpanded(!mExpanded);
                }
            }
        });
    }

    public void setFullString(String fullString) {
        mFullString = fullString == null ? "" : fullString;
        applyState();
    }

    public void setCollapsedLines(int lines) {
        mCollapsedLines = lines;
        applyState();
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
        applyState();
    }

    public void setCollapsedText(String text) {
        mCollapsedText = text == null ? "" : text;
        applyState();
    }

    public void setExpandedText(String text) {
        mExpandedText = text == null ? "" : text;
        applyState();
    }

    public void setSuffixColor(int color) {
        mSuffixColor = color;
        applyState();
    }

    public void setSuffixTrigger(boolean trigger) {
        mSuffixTrigger = trigger;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    applyState();
                }
            });
        }
    }

    private void applyState() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || TextUtils.isEmpty(mFullString)) {
            setText(mFullString);
            return;
        }
        StaticLayout full = new StaticLayout(mFullString, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (full.getLineCount() <= mCollapsedLines) {
            setText(mFullString);
            return;
        }
        SpannableStringBuilder out = new SpannableStringBuilder();
        String suffix;
        if (mExpanded) {
            out.append(mFullString);
            suffix = mExpandedText;
        } else {
            suffix = mCollapsedText;
            int end = full.getLineEnd(mCollapsedLines - 1);
            float suffixWidth = getPaint().measureText(suffix);
            float lastLineWidth = full.getLineWidth(mCollapsedLines - 1);
            int start = full.getLineStart(mCollapsedLines - 1);
            // Drops characters from the last shown line until the suffix fits beside it.
            while (end > start && lastLineWidth + suffixWidth > width) {
                end--;
                lastLineWidth = getPaint().measureText(mFullString, start, end);
            }
            String shown = mFullString.substring(0, end);
            while (shown.endsWith("\n")) {
                shown = shown.substring(0, shown.length() - 1);
            }
            out.append(shown);
        }
        int from = out.length();
        out.append(suffix);
        out.setSpan(new ForegroundColorSpan(mSuffixColor), from, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(out);
    }
}
