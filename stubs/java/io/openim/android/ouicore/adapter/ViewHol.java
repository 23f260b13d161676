// Stand-in for the view holders of the OpenIM IM module's core (io.openim.android.ouicore), which
// is not available here. CasContactItemHolder is one conversation row built in code (no layout
// resource): a footer label, then avatar, name, last message, time and unread badge. Its
// viewBinding field names the row's views the way a generated binding would.
package io.openim.android.ouicore.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.openim.android.ouicore.widget.AvatarImage;

public class ViewHol {

    /** The unread badge, a small round counter. */
    public static class BadgeViews {
        public final TextView badge;

        BadgeViews(TextView badge) {
            this.badge = badge;
        }
    }

    /** The views of one conversation row. */
    public static class ContactItemViews {
        public final LinearLayout root;
        public final TextView tvFooter;
        public final AvatarImage avatar;
        public final TextView nickName;
        public final TextView lastMsg;
        public final TextView time;
        public final BadgeViews badge;

        ContactItemViews(Context context) {
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            tvFooter = text(context, 12, Color.GRAY);
            tvFooter.setText("其他群组");
            tvFooter.setPadding(dp(context, 16), dp(context, 8), dp(context, 16), dp(context, 4));
            root.addView(tvFooter);

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(context, 16), dp(context, 10), dp(context, 16), dp(context, 10));
            root.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            avatar = new AvatarImage(context);
            row.addView(avatar, new LinearLayout.LayoutParams(dp(context, 44), dp(context, 44)));

            LinearLayout middle = new LinearLayout(context);
            middle.setOrientation(LinearLayout.VERTICAL);
            middle.setPadding(dp(context, 12), 0, dp(context, 8), 0);
            nickName = text(context, 16, Color.BLACK);
            lastMsg = text(context, 13, Color.GRAY);
            middle.addView(nickName);
            middle.addView(lastMsg);
            row.addView(middle, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            LinearLayout end = new LinearLayout(context);
            end.setOrientation(LinearLayout.VERTICAL);
            end.setGravity(Gravity.END);
            time = text(context, 12, Color.GRAY);
            TextView badgeText = text(context, 11, Color.WHITE);
            badgeText.setGravity(Gravity.CENTER);
            badgeText.setMinWidth(dp(context, 18));
            GradientDrawable dot = new GradientDrawable();
            dot.setCornerRadius(dp(context, 9));
            dot.setColor(Color.RED);
            badgeText.setBackground(dot);
            end.addView(time);
            end.addView(badgeText);
            row.addView(end);
            badge = new BadgeViews(badgeText);
        }

        private static TextView text(Context context, int sp, int color) {
            TextView view = new TextView(context);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            view.setTextColor(color);
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            return view;
        }

        private static int dp(Context context, int dp) {
            return Math.round(dp * context.getResources().getDisplayMetrics().density);
        }
    }

    public static class CasContactItemHolder extends RecyclerView.ViewHolder {
        public final ContactItemViews viewBinding;

        public CasContactItemHolder(ViewGroup parent) {
            this(new ContactItemViews(parent.getContext()));
        }

        private CasContactItemHolder(ContactItemViews views) {
            super(views.root);
            viewBinding = views;
        }
    }
}
