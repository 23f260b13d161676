// Stand-in for androidx.databinding.DataBinderMapperImpl, the layout-to-binding mapper the
// data-binding compiler generates in a normal build; there is no such compiler step here.
// DataBindingUtil creates it in its static initializer and asks it for the binding of an inflated
// layout. It knows the IM conversation module's two data-binding layouts: activity_chat gives
// ActivityChatBindingImpl, layout_input_cote gives LayoutInputCoteBindingImpl. The layout's root
// must carry the tag "layout/<name>_0", as a compiled data-binding layout does.
package androidx.databinding;

import android.view.View;

import io.openim.android.ouiconversation.BR;
import io.openim.android.ouiconversation.R;
import io.openim.android.ouiconversation.databinding.ActivityChatBindingImpl;
import io.openim.android.ouiconversation.databinding.LayoutInputCoteBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TAG_ACTIVITY_CHAT = "layout/activity_chat_0";
    private static final String TAG_LAYOUT_INPUT_COTE = "layout/layout_input_cote_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.activity_chat && layoutId != R.layout.layout_input_cote) {
            return null;
        }
        Object tag = view.getTag();
        if (layoutId == R.layout.activity_chat) {
            if (TAG_ACTIVITY_CHAT.equals(tag)) return new ActivityChatBindingImpl(component, view);
            throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        if (TAG_LAYOUT_INPUT_COTE.equals(tag)) return new LayoutInputCoteBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for layout_input_cote is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Neither layout has a <merge> root, so there is never more than one root view.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (TAG_ACTIVITY_CHAT.equals(tag)) return R.layout.activity_chat;
        if (TAG_LAYOUT_INPUT_COTE.equals(tag)) return R.layout.layout_input_cote;
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        if (id == BR._all) return "_all";
        if (id == BR.ChatVM) return "ChatVM";
        return null;
    }
}
