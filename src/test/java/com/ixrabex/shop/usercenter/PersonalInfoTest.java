/*
 * Drives the personal-information screens under Robolectric against the rule's shop server, with
 * member 8001 logged in and a stored user whose nickname is 小依 and mobile is 13800000001. Each
 * test starts screens through the Screens helpers and follows the Intent each screen starts into
 * the next one. It acts through taps, typed text and dialog buttons. Results are checked in three
 * places: what the screens show, what PublicDataUtils stores locally, and what the server answers
 * through userCentre, the app's own user-centre call. The SMS codes the server issued are read
 * back from AccountApi to fill the verification fields.
 */
package com.ixrabex.shop.usercenter;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.quademex.http.subscriber.ApiSubscriber;
import cn.com.quademex.logout.LogoutUtils;
import cn.com.quademex.utils.Constants;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.TimeUtil;
import cn.com.quademex.utils.galleryfinal.GalleryFinal;

import com.google.gson.Gson;
import com.ixrabex.shop.R;
import com.ixrabex.shop.ShopServerRule;
import com.ixrabex.shop.usercenter.model.api.AccountServiceImpl;
import com.ixrabex.shop.usercenter.model.bean.UserCenterBean;
import com.ixrabex.shop.usercenter.view.activity.BindMobileActivity;
import com.ixrabex.shop.usercenter.view.activity.NickNameActivity;
import com.ixrabex.shop.usercenter.view.activity.PersonalCenterActivity;
import com.ixrabex.shop.usercenter.view.activity.PersonalInformationActivity;
import com.ixrabex.shop.usercenter.view.activity.VerifyIdentityActivity;
import com.ixrabex.shop.usercenter.view.dialog.LoginDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import shopserver.AccountApi;
import shopserver.ShopServer;

import static com.ixrabex.shop.Screens.await;
import static com.ixrabex.shop.Screens.logIn;
import static com.ixrabex.shop.Screens.shows;
import static com.ixrabex.shop.Screens.smsLogIn;
import static com.ixrabex.shop.Screens.start;
import static com.ixrabex.shop.Screens.tap;
import static com.ixrabex.shop.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** personal information (nickname, sex, birthday, avatar) and the bound mobile, from the personal centre */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    @Rule
    public final ShopServerRule rule = new ShopServerRule();
    /**
     * Taken from the rule when the test instance is built; every helper call in the tests passes
     * this one server.
     */
    private final ShopServer server = rule.server;
    private Application app;
    private PublicDataUtils data;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        data = PublicDataUtils.getInstance(app);
        logIn(server, "8001");
        data.setLoginSuccessMode(1);
        // The stored user JSON supplies what the screens show before any server answer: the
        // nickname tapped as 小依 in the first test, and the mobile masked on the identity-check
        // screen.
        data.setUser("{\"nickName\":\"小依\",\"mobile\":\"13800000001\"}");
    }

    @Test
    public void aMemberChangesNicknameSexAndBirthdayWhichTheUserCentreShows() {
        PersonalCenterActivity centre = start(PersonalCenterActivity.class, new Intent(app, PersonalCenterActivity.class));
        tap(centre.getWindow().getDecorView(), "个人信息");
        // Each screen is started by hand from the Intent the previous one asked for;
        // getNextStartedActivity also removes that Intent, so a later check sees only newer ones.
        PersonalInformationActivity info = start(PersonalInformationActivity.class, shadowOf(centre).getNextStartedActivity());
        View root = info.getWindow().getDecorView();

        // The nickname row is found by its current text, which the stored user set to 小依.
        tap(root, "小依");
        NickNameActivity nickName = start(NickNameActivity.class, shadowOf(info).getNextStartedActivity());
        ((EditText) nickName.findViewById(R.id.et_nickname)).setText("依依不舍");
        tap(nickName.getWindow().getDecorView(), "保存");
        // Waits for the nickname screen to close after saving, which is when the earlier screens
        // should carry the new name; both the information screen and the still-running centre are
        // checked.
        await(nickName::isFinishing);
        assertEquals("依依不舍", ((TextView) info.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("依依不舍", ((TextView) centre.findViewById(R.id.tv_nickname)).getText().toString());

        tap(root, "性别");
        // The sex choice comes up as a dialog, and 女 is picked from the latest one.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女");
        await(() -> shows(root, "女"));

        tap(root, "生日");
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May and the row should read 1995-05-20.
        birthday.updateDate(1995, 4, 20);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shows(root, "1995-05-20"));

        // Read back from the server, not from the screens: the sex 女 is stored as 2, and the
        // birthday as a millisecond count, formatted here with TimeUtil.sdf1 to compare with the
        // date shown.
        UserCenterBean.UserBean user = userCentre();
        assertEquals("依依不舍", user.getNickName());
        assertEquals("2", user.getSex());
        assertEquals("1995-05-20", TimeUtil.parseLongDateToString(Long.parseLong(user.getBirthday()), TimeUtil.sdf1));
    }

    @Test
    public void aPhotoTakenForTheAvatarIsUploadedAndBecomesTheMembersAvatar() throws Exception {
        // The avatar path needs the app's permission set, the camera permission and mounted
        // external storage before the camera Intent is started.
        shadowOf(app).grantPermissions(Constants.permissions);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PersonalInformationActivity info = start(PersonalInformationActivity.class, new Intent(app, PersonalInformationActivity.class));
        tap(info.getWindow().getDecorView(), "头像");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        // No camera runs; the test takes the Intent the app started for a result and plays the
        // camera's part itself.
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // the camera saves its picture where the app asked, then answers
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 40 by 30 JPEG is written into GalleryFinal's take-photo folder, under the name that
        // ends the output Uri, so the app finds a real picture when the result arrives.
        File photo = new File(GalleryFinal.getCoreConfig().getTakePhotoFolder(), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK is sent with no data Intent, since the picture is already in the output file.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        // The upload finishes later, so the test polls the server's user-centre answer until it
        // carries an avatar.
        await(() -> userCentre().getMemberAvatar() != null);

        String avatar = userCentre().getMemberAvatar();
        // The same avatar address must also be in the user JSON stored locally.
        assertEquals(avatar, new Gson().fromJson(data.getUser(), UserCenterBean.UserBean.class).getMemberAvatar());
        // Fetching the address and decoding it gives width 40, which ties the uploaded image to
        // the photo written above.
        try (InputStream in = new URL(avatar).openStream()) {
            assertEquals(40, BitmapFactory.decodeStream(in).getWidth());
        }
    }

    @Test
    public void theBoundMobileChangesAfterTheIdentityCheckAndTheMemberLogsInByIt() {
        PersonalCenterActivity centre = start(PersonalCenterActivity.class, new Intent(app, PersonalCenterActivity.class));
        tap(centre.getWindow().getDecorView(), "更换绑定手机");
        VerifyIdentityActivity verify = start(VerifyIdentityActivity.class, shadowOf(centre).getNextStartedActivity());
        // The identity screen shows the stored mobile 13800000001 with its middle four digits
        // masked, keeping 138 and 0001.
        assertEquals("138****0001", ((TextView) verify.findViewById(R.id.login_phone)).getText().toString());
        touch(verify.getWindow().getDecorView(), "获取验证码");
        // The server issues the code; the test waits until AccountApi holds one for the old
        // mobile.
        await(() -> AccountApi.smsCode(server, "13800000001") != null);
        String code = AccountApi.smsCode(server, "13800000001");

        // a wrong identity code is refused
        type(verify, R.id.login_verification, code.substring(0, 5) + (code.charAt(5) == '1' ? "2" : "1"));
        verify.findViewById(R.id.text_user_submit).performClick();
        await(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must not move on to the next screen.
        assertNull(shadowOf(verify).getNextStartedActivity());

        type(verify, R.id.login_verification, code);
        verify.findViewById(R.id.text_user_submit).performClick();
        // peek leaves the Intent in place, so that getNextStartedActivity can take it to start the
        // bind screen.
        await(() -> shadowOf(verify).peekNextStartedActivity() != null);
        BindMobileActivity bind = start(BindMobileActivity.class, shadowOf(verify).getNextStartedActivity());
        type(bind, R.id.login_phone, "13900000007");
        bind.findViewById(R.id.login_get_verification).performClick();
        await(() -> AccountApi.smsCode(server, "13900000007") != null);
        type(bind, R.id.login_verification, AccountApi.smsCode(server, "13900000007"));
        bind.findViewById(R.id.text_user_submit).performClick();
        await(() -> shadowOf(bind).peekNextStartedActivity() != null);
        // Binding returns to the personal centre, and the locally stored user now carries the new
        // mobile.
        assertEquals(PersonalCenterActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13900000007", new Gson().fromJson(data.getUser(), UserCenterBean.UserBean.class).getMobile());

        // the member logs in by the new mobile
        LogoutUtils.logout(app);
        // The login dialog is shown on the centre screen with a callback that does nothing, since
        // only the stored login state is checked.
        new LoginDialog(centre, centre, user -> { }).showLoginDialog();
        Dialog login = ShadowDialog.getLatestDialog();
        smsLogIn(login, server, "13900000007");
        await(() -> data.getLoginState());
        // Logging in by the new mobile reaches the same member id 8001 that setUp logged in.
        assertEquals("8001", data.getMemberId());
    }

    @Test
    public void aNewMobileThatAnotherMemberHoldsIsRefusedWithTheServersMessage() {
        // The bind screen is started directly, without the identity check before it.
        BindMobileActivity bind = start(BindMobileActivity.class, new Intent(app, BindMobileActivity.class));
        type(bind, R.id.login_phone, "13800000016");
        bind.findViewById(R.id.login_get_verification).performClick();
        await(() -> "该手机号已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        // No code exists for that mobile after the refusal, and the send button reads 重新发送
        // afterwards.
        assertNull(AccountApi.smsCode(server, "13800000016"));
        assertEquals("重新发送", ((TextView) bind.findViewById(R.id.login_get_verification)).getText().toString());
    }

    /** what the user centre reads: the member's user-centre answer, through the app's own call */
    private UserCenterBean.UserBean userCentre() {
        // onNext may run on another thread, so the answer is handed over in an AtomicReference and
        // polled until set; only onNext is overridden, so the first delivered answer is the one
        // returned.
        AtomicReference<UserCenterBean> answer = new AtomicReference<>();
        new AccountServiceImpl().loadUserCenter(new ApiSubscriber<UserCenterBean>() {
            @Override
            public void onNext(UserCenterBean bean) {
                answer.set(bean);
            }
        });
        await(() -> answer.get() != null);
        return answer.get().getUser();
    }

    /**
     * Fills the EditText with the given id on the given screen, as typing would leave it.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
