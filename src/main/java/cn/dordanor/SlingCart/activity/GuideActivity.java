/*
 * Shows a splash screen for one second and then opens either the main screen or the first-run
 * screen, depending on the saved login. onCreate reads the user id, identity and identity check
 * from the "config" preferences; when all three are present it copies them into Constant. A user
 * whose identity is "1", "2" or "3" and whose check is "1" gets that number as
 * SysConstant.user_type and state 1, and every other case leaves state at -1.
 */
package cn.dordanor.SlingCart.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.util.SysConstant;

public class GuideActivity extends AppCompatActivity {

    //用户和存档定义
    private String uid = "";
    private String iden = "";
    private String idenCheck = "";

    //判断登录状态
    private int state = -1;

    /**
     * 实现倒计时操作
     */
    private CountDownTimer timer = new CountDownTimer(1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        // Runs once after one second; state 1 opens MainActivity and anything else opens
        // FirstActivity, and either way the splash is finished so back does not return to it.
        @Override
        public void onFinish() {
            //判断对应的登录
            if (state == 1) {
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
            } else {
                startActivity(new Intent(GuideActivity.this, FirstActivity.class));
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        SharedPreferences data = getSharedPreferences("config", Context.MODE_PRIVATE);
        uid = data.getString("uid", "");
        iden = data.getString("iden", "");
        idenCheck = data.getString("idenCheck", "");


        // Any one of the three saved values missing counts as logged out, and Constant is then
        // left unchanged.
        if (uid.equals("") || iden.equals("") || idenCheck.equals("")) {
            // state is set right after start, but onFinish only runs a second later, so it still
            // sees the new value.
            timer.start();
            state = -1;
        } else {
            Constant.UID = uid;
            Constant.UIden = iden;
            Constant.UidenCheck = idenCheck;


            // The identity check must be "1" for every identity; an unchecked or unknown identity
            // still has its values copied into Constant but goes to the first-run screen.
            if (iden.equals("1") && idenCheck.equals("1")) {
                SysConstant.user_type=1;
                timer.start();
                state = 1;
            } else if (iden.equals("2") && idenCheck.equals("1")) {
                SysConstant.user_type=2;
                timer.start();
                state = 1;
            } else if (iden.equals("3") && idenCheck.equals("1")) {
                SysConstant.user_type=3;
                timer.start();
                state = 1;
            } else {
                timer.start();
                state = -1;
            }
        }


    }
}
