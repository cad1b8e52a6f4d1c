package cn.dordanor.SlingCart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.Backend;
import backend.Store;
import cn.dordanor.SlingCart.activity.LaborCertificationActivity;
import cn.dordanor.SlingCart.activity.LoginActivity;
import cn.dordanor.SlingCart.activity.MainActivity;
import cn.dordanor.SlingCart.activity.MainCertificationActivity;
import cn.dordanor.SlingCart.activity.ProjectCertificationActivity;
import cn.dordanor.SlingCart.activity.TeamCertificationActivity;
import cn.dordanor.SlingCart.util.SysConstant;

/** Choosing an identity and certifying as labourer, team or company, with photos from camera or album. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    private static final String MOBILE = "13800000001";
    private Backend backend;
    private Store.Account account;

    @Before
    public void setUp() throws Exception {
        // Each test has its own external storage; FileProvider keeps the roots it resolved for the process.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        backend = App.fresh();
        account = backend.store.addAccount(MOBILE, Backend.pwd("secret1"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Logs in with the password from the start's login link; returns the login screen. */
    private static Activity logIn() {
        Activity first = App.start();
        App.click(first, R.id.titleRight);
        Activity login = App.next(first, LoginActivity.class);
        App.type(login, R.id.et_usertel, MOBILE);
        App.type(login, R.id.et_userpwd, "secret1");
        App.click(login, R.id.click_login);
        Wait.until(() -> App.started(login) != null);
        return login;
    }

    /** The account, without identity yet, logs in and lands on the identity choice. */
    private static Activity identityChoice() {
        return App.next(logIn(), MainCertificationActivity.class);
    }

    /** The host's part: a photo as the camera, gallery or cropper writes it, a small PNG of one colour. */
    private static byte[] png(int rgb) throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, rgb);
        File f = File.createTempFile("photo", ".png");
        ImageIO.write(image, "png", f);
        return Files.readAllBytes(f.toPath());
    }

    /** The file behind a Uri the app hands out: a file Uri, or one of its FileProvider's roots (res/xml/file_paths.xml). */
    private static File file(Uri uri) {
        String path = uri.getPath();
        return "file".equals(uri.getScheme()) ? new File(path)
                : path.startsWith("/certification_photos/") ? new File(cache(), path.substring("/certification_photos/".length()))
                : new File(Environment.getExternalStorageDirectory(), path.replaceFirst("^/external_storage_root/", ""));
    }

    /** The app's own cache folder, where the identity photos must stay instead of the storage root other apps read. */
    private static File cache() {
        return RuntimeEnvironment.getApplication().getExternalCacheDir();
    }

    /** The intent the screen started for a result (camera, gallery, cropper), taken off both started lists. */
    private static Intent asked(ShadowActivity host) {
        host.getNextStartedActivity();
        return host.getNextStartedActivityForResult().intent;
    }

    /**
     * Taps a photo tile, takes the camera or the album from the menu, then plays the host: the camera
     * writes its photo where asked (or the gallery hands back a picked file), the cropper copies the
     * picture it was given to its output. Gives the bytes of the cropped photo.
     */
    private static byte[] photo(Activity form, int tile, boolean camera, int rgb) throws Exception {
        App.click(form, tile);
        App.popup(camera ? R.id.btnTakePhoto : R.id.btnChooseFromAlbum);
        ShadowActivity host = shadowOf(form);
        Intent asked = asked(host);
        Intent answer = null;
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
            File shot = file(asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
            assertEquals(cache(), shot.getParentFile());
            Files.write(shot.toPath(), png(rgb));
        } else {
            assertEquals(Intent.ACTION_PICK, asked.getAction());
            File picked = new File(Environment.getExternalStorageDirectory(), "DCIM/picked" + rgb + ".png");
            picked.getParentFile().mkdirs();
            Files.write(picked.toPath(), png(rgb));
            answer = new Intent().setData(Uri.fromFile(picked));
        }
        host.receiveResult(asked, Activity.RESULT_OK, answer);
        App.idle();

        Intent crop = asked(host);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        byte[] cropped = Files.readAllBytes(file(crop.getData()).toPath());
        File out = file(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        assertEquals(cache(), out.getParentFile());
        Files.write(out.toPath(), cropped);
        host.receiveResult(crop, Activity.RESULT_OK, new Intent());
        App.idle();
        return cropped;
    }

    /** The bytes the backend keeps for an uploaded photo, by its URL. */
    private byte[] uploaded(String url) {
        return backend.store.files.get(url.substring((backend.url() + "files/").length())).bytes;
    }

    @Test
    public void identityChoiceOpensEachCertificationWithItsUserType() {
        Activity choice = identityChoice();
        int[] buttons = {R.id.click_person, R.id.click_group, R.id.click_company};
        Class<?>[] screens = {LaborCertificationActivity.class, TeamCertificationActivity.class, ProjectCertificationActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            App.click(choice, buttons[i]);
            assertEquals(screens[i].getName(), App.started(choice));
            shadowOf(choice).getNextStartedActivity();
            assertEquals(i + 1, SysConstant.user_type);
        }
    }

    @Test
    public void labourerCertifiesWithTwoPhotosThenSeesTheRefusalReason() throws Exception {
        Activity choice = identityChoice();
        App.click(choice, R.id.click_person);
        Activity form = App.next(choice, LaborCertificationActivity.class);
        App.toast("请填写认证信息");
        person(form, R.id.et_idcarenum);
        assertEquals("男", App.text(form, R.id.tv_sex));
        byte[] front = photo(form, R.id.click_idcard1, true, 0xff0000);
        byte[] back = photo(form, R.id.click_idcard2, false, 0x00ff00);
        submit(form, "1");
        assertEquals("110101198001011234", account.c("idNum"));
        assertArrayEquals(front, uploaded(account.c("idFrontPhoto")));
        assertArrayEquals(back, uploaded(account.c("idBackPhoto")));

        backend.operator.refuseCertification(account.uid, "照片不清晰");
        Activity again = App.next(logIn(), LaborCertificationActivity.class);
        Wait.until(() -> App.text(again, R.id.tv_reason).endsWith("照片不清晰"));
        assertEquals("李四", App.text(again, R.id.et_name));
        assertEquals("男", App.text(again, R.id.tv_sex));
    }

    /** Name, ID number (its field's id differs per screen), phone and sex: the person part of each form. */
    private static void person(Activity form, int idNumField) {
        App.type(form, R.id.et_name, "李四");
        App.type(form, idNumField, "110101198001011234");
        App.type(form, R.id.et_tel, "13900000009");
        App.click(form, R.id.click_sex);
        App.popup(R.id.btn_men);
    }

    /** Submits the form; the screen closes and the login screen opens, the account waits for review. */
    private void submit(Activity form, String iden) {
        App.click(form, R.id.click_commit);
        Wait.until(() -> LoginActivity.class.getName().equals(App.started(form)));
        shadowOf(form).getNextStartedActivity();
        assertEquals(iden, account.iden);
        assertEquals(Store.REVIEW, account.idenCheck);
        assertEquals("1", account.c("gender"));
    }

    @Test
    public void teamCertifiesAndAfterApprovalLogsInAsATeam() throws Exception {
        Activity choice = identityChoice();
        App.click(choice, R.id.click_group);
        Activity form = App.next(choice, TeamCertificationActivity.class);
        person(form, R.id.et_idcarenum);
        App.type(form, R.id.et_teamname, "一队");
        byte[] front = photo(form, R.id.click_idcard1, false, 0x0000ff);
        byte[] back = photo(form, R.id.click_idcard2, true, 0xffff00);
        submit(form, "2");
        assertEquals("一队", account.c("groupName"));
        assertArrayEquals(front, uploaded(account.c("idFrontPhoto")));
        assertArrayEquals(back, uploaded(account.c("idBackPhoto")));

        backend.operator.approveCertification(account.uid);
        App.next(logIn(), MainActivity.class);
        assertEquals(2, SysConstant.user_type);
    }

    @Test
    public void companyCertifiesWithAreasAndFourPhotosThenSeesItBack() throws Exception {
        Activity choice = identityChoice();
        App.click(choice, R.id.click_company);
        Activity form = App.next(choice, ProjectCertificationActivity.class);
        person(form, R.id.et_idcardnum);
        App.type(form, R.id.et_companyname, "建设公司");
        App.type(form, R.id.et_creditcode, "91330100MA0000000X");
        App.area(form, R.id.click_companyregisteredarea, "浙江省", "杭州市");
        App.area(form, R.id.click_companyarea, "江苏省", "苏州市");
        assertEquals("浙江省杭州市", App.text(form, R.id.tv_companyregisteredarea));
        assertEquals("江苏省苏州市", App.text(form, R.id.tv_companyarea));
        App.type(form, R.id.et_companyadress, "工业路1号");
        int[] tiles = {R.id.click_idcard1, R.id.click_idcard2, R.id.click_business, R.id.click_certification};
        for (int i = 0; i < tiles.length; i++) {
            photo(form, tiles[i], i % 2 == 0, 0x102030 * (i + 1));
        }
        submit(form, "3");
        App.repeatedToast("您的申请已提交，请耐心等待审核，当前您仍为游客身份");
        assertEquals("330100", account.c("companyRegisterAddr"));
        assertEquals("320500", account.c("companyAddress"));
        assertEquals("工业路1号", account.c("companyDetailAddress"));
        assertEquals(4, backend.store.files.size());

        backend.operator.refuseCertification(account.uid, "营业执照过期");
        Activity again = App.next(logIn(), ProjectCertificationActivity.class);
        Wait.until(() -> App.text(again, R.id.tv_reason).endsWith("营业执照过期"));
        assertEquals("建设公司", App.text(again, R.id.et_companyname));
        assertEquals("江苏省苏州市", App.text(again, R.id.tv_companyarea));
    }
}
