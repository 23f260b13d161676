// Stand-in for the IM main screen of the OpenIM demo module
// (io.openim.android.demo.ui.main.MainActivity), which is not available here. A plain screen built
// in code: the logged-in IM user, the conversations held by the OpenIM SDK stand-in (name, last
// message, time; refreshed on every change) and a logout button. Opened with a cached certificate
// while the SDK is not logged in, it logs in with that certificate first.
package io.openim.android.demo.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import io.openim.android.demo.ui.login.ImLoginActivity;
import io.openim.android.ouicore.base.BaseApp;
import io.openim.android.ouicore.entity.LoginCertificate;
import io.openim.android.ouicore.im.IMUtil;
import io.openim.android.ouicore.utils.TimeUtil;
import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.listener.OnConversationListener;
import io.openim.android.sdk.models.ConversationInfo;

public class MainActivity extends Activity {
    private TextView userText;
    private TextView conversationText;
    private final OnConversationListener listener = list -> runOnUiThread(() -> show(list));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("即时通讯");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        userText = new TextView(this);
        conversationText = new TextView(this);
        conversationText.setPadding(0, pad, 0, pad);
        Button logout = new Button(this);
        logout.setText("退出登录");
        logout.setOnClickListener(v -> logout());
        root.addView(userText);
        root.addView(conversationText);
        root.addView(logout);
        setContentView(root);

        LoginCertificate certificate = LoginCertificate.getCache(this);
        if (!IMUtil.isLogged("") && certificate != null) {
            OpenIMClient.getInstance().login(new OnBase<String>() {
                @Override
                public void onError(int code, String error) {
                    Toast.makeText(MainActivity.this, "登录失败:" + error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(String data) {
                    BaseApp.inst().loginCertificate = certificate;
                }
            }, certificate.userID, certificate.imToken);
        }
        OpenIMClient.getInstance().conversationManager.addConversationListener(listener);
        show(OpenIMClient.getInstance().conversationManager.getConversationList());
    }

    @Override
    protected void onDestroy() {
        OpenIMClient.getInstance().conversationManager.removeConversationListener(listener);
        super.onDestroy();
    }

    private void show(List<ConversationInfo> list) {
        String user = OpenIMClient.getInstance().getLoginUserID();
        userText.setText("当前用户：" + (user == null ? "未登录" : user));
        StringBuilder text = new StringBuilder();
        for (ConversationInfo info : list) {
            if (info.getLatestMsg() == null) continue;
            text.append(info.getShowName()).append("：")
                    .append(IMUtil.getMsgParse(info.getLatestMsg())).append("  ")
                    .append(TimeUtil.getTimeString(info.getLatestMsgSendTime())).append('\n');
        }
        conversationText.setText(text.length() == 0 ? "暂无会话" : text.toString().trim());
    }

    private void logout() {
        OpenIMClient.getInstance().logout(new OnBase<String>() {
            @Override
            public void onError(int code, String error) {
                Toast.makeText(MainActivity.this, "退出失败:" + error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String data) {
                LoginCertificate.clear();
                BaseApp.inst().loginCertificate = null;
                startActivity(new Intent(MainActivity.this, ImLoginActivity.class));
                finish();
            }
        });
    }
}
