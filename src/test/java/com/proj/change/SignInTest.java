package com.proj.change;

import com.proj.change.act.MainActivity;
import com.proj.change.act.NaviActivity;
import com.proj.change.frg.user.LoginFrg;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * From the launcher: a member registered through the app's register screen signs in on LoginFrg
 * with the password, and the "me" tab shows that member.
 */
public class SignInTest extends AppTest {

    @Test
    public void registeredMemberSignsInAndMeTabShowsThem() {
        String phone = newPhone();
        MainActivity main = launch();
        register(main, phone, "secret1");
        GlobalBeans.getSelf().getCurUser().logout();

        tab(main, 3);
        click(main, R.id.loginTv);
        NaviActivity login = nextScreen(main, LoginFrg.class);
        if (login.findViewById(R.id.pwdLayout).getVisibility() != android.view.View.VISIBLE) {
            click(login, R.id.changeLoginTypeTv);
        }
        type(login, R.id.editor_phone, phone);
        type(login, R.id.editorPwd, "secret1");
        click(login, R.id.btn_login);
        waitFor("sign-in", new Callable<Boolean>() {
            public Boolean call() {
                return GlobalBeans.getSelf().getCurUser().getToken() != null;
            }
        });
        assertTrue(login.isFinishing());
        comeBack(main);
        String userId = backend.state().getMember(phone).getUserId();
        assertEquals("邀请码: " + userId, text(main, R.id.inviteCodeTv));
        assertEquals(backend.state().getMember(phone).getNickname(), text(main, R.id.nickNameTv));
    }
}
