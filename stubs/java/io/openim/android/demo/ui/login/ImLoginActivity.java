// Stand-in for the IM login screen of the OpenIM demo module
// (io.openim.android.demo.ui.login.ImLoginActivity), which is not available here. A plain screen
// built in code: IM user ID and token fields and a login button. A successful login through the
// OpenIM SDK stand-in caches the certificate, keeps it in BaseApp and opens the IM main screen.
package io.openim.android.demo.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import io.openim.android.demo.ui.main.MainActivity;
import io.openim.android.ouicore.base.BaseApp;
import io.openim.android.ouicore.entity.LoginCertificate;
import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.listener.OnBase;

public class ImLoginActivity extends Activity {
    private EditText userIdInput;
    private EditText tokenInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("即时通讯登录");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        userIdInput = new EditText(this);
        userIdInput.setHint("用户ID");
        userIdInput.setSingleLine(true);
        tokenInput = new EditText(this);
        tokenInput.setHint("Token");
        tokenInput.setSingleLine(true);
        Button login = new Button(this);
        login.setText("登录");
        login.setOnClickListener(v -> login());
        root.addView(userIdInput);
        root.addView(tokenInput);
        root.addView(login);
        setContentView(root);

        LoginCertificate cached = LoginCertificate.getCache(this);
        if (cached != null) {
            userIdInput.setText(cached.userID);
            tokenInput.setText(cached.imToken);
        }
    }

    private void login() {
        String userID = userIdInput.getText().toString().trim();
        String token = tokenInput.getText().toString().trim();
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(token)) {
            Toast.makeText(this, "请输入用户ID和Token", Toast.LENGTH_SHORT).show();
            return;
        }
        OpenIMClient.getInstance().login(new OnBase<String>() {
            @Override
            public void onError(int code, String error) {
                Toast.makeText(ImLoginActivity.this, "登录失败:" + error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String data) {
                LoginCertificate certificate = new LoginCertificate();
                certificate.userID = userID;
                certificate.imToken = token;
                certificate.cache(ImLoginActivity.this);
                BaseApp.inst().loginCertificate = certificate;
                startActivity(new Intent(ImLoginActivity.this, MainActivity.class));
                finish();
            }
        }, userID, token);
    }
}
