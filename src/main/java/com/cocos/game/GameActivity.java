/*
 * Gates entry to AppActivity on a flag kept in the private file gamedata.txt. onCreate runs
 * UnzipAssets, delaytoload and AuthApplication before super.onCreate and SDKWrapper init, then
 * reads the file's first line. The text "succeed" schedules a jump to AppActivity after two
 * seconds, while a missing or empty file shows the agreement layout. Agreeing writes the flag so
 * later launches skip that layout.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cocos.service.SDKWrapper;
import com.example.testida.delaytoload;
import com.example.utils.UnzipAssets;
import com.wh.authsdk.AuthApplication;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class GameActivity extends Activity {
    private Handler startappHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UnzipAssets.releaseData(this, "data.zip");
        delaytoload.startup(true);
        AuthApplication.attach(this);
        super.onCreate(savedInstanceState);
        SDKWrapper.shared().init(this);
        // On first launch the file is absent, so openFileInput throws; an empty file throws below.
        // That IOException is the only path that shows the agreement screen.
        try (FileInputStream inputStream = openFileInput("gamedata.txt")) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String result = reader.readLine();
            if (result == null) {
                throw new IOException("gamedata.txt is empty");
            }
            Log.e("GameActivityData", result);
            if (result.equals("succeed")){
                startappHandler = new Handler(Looper.getMainLooper());
                // The handler is bound to the main looper and delays the jump by 2000 ms. It is
                // kept in a field so onDestroy can cancel the post if the activity goes away
                // first.
                startappHandler.postDelayed(() -> jumpToAppActivity(), 2000);
            }
        } catch (IOException e) {
            Log.e("GameActivityData", "失败");
            setContentView(R.layout.activity_game);
            TextView youxieyi = findViewById(R.id.agreement);
            youxieyi.setLinkTextColor(Color.RED);
            youxieyi.setMovementMethod(LinkMovementMethod.getInstance());
            Button agreebtn = findViewById(R.id.agree_btn);
            Button cancelbtn = findViewById(R.id.cancel_btn);
            agreebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // MODE_PRIVATE creates or truncates the file, so its only line becomes exactly
                    // "succeed", the value onCreate compares against. AppActivity is started only
                    // after the write succeeds.
                    try (FileOutputStream outputStream = openFileOutput("gamedata.txt", MODE_PRIVATE)) {
                        outputStream.write("succeed".getBytes());
                        Log.e("GameActivityData", "写入成功");
                        Intent intent = new Intent(GameActivity.this, AppActivity.class);
                        startActivity(intent);
                        finish();
                    } catch (IOException ex) {
                        Log.e("GameActivityData", "写入失败");
                        // Removing the file after a failed write means a partly written flag is
                        // never read back. The next launch finds no file and shows the agreement
                        // again.
                        deleteFile("gamedata.txt");
                    }
                }
            });
            cancelbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 退出游戏
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        if (startappHandler != null) {
            // Passing null removes every pending callback, including the delayed jump, so
            // jumpToAppActivity cannot run after this activity is destroyed.
            startappHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void jumpToAppActivity(){
        Log.e("GameActivityData", "跳转了");
        Intent intent = new Intent(GameActivity.this, AppActivity.class);
        startActivity(intent);
        finish();
    }

}
