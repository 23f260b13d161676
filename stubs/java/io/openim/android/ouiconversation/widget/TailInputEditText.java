// Stand-in for the chat input field of the OpenIM IM conversation module
// (io.openim.android.ouiconversation.widget.TailInputEditText), which is not available here. It is a
// plain EditText that can be inflated from XML (layout_input_cote's chatInput); the data binding
// fills and reads its text.
package io.openim.android.ouiconversation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class TailInputEditText extends EditText {
    public TailInputEditText(Context context) {
        super(context);
    }

    public TailInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TailInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
