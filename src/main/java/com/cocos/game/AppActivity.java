/*
 * Extends the Cocos engine activity and, once the engine has created it, hands itself to three
 * singleton SDK managers in a fixed order.
 */
package com.cocos.game;

import android.os.Bundle;

import com.cocos.game.sdk.HaoYouKuaiBaoManager;
import com.cocos.game.sdk.TaKuManager;
import com.cocos.game.sdk.YouMengManager;
import com.cocos.lib.CocosActivity;

/**
 * The game itself. Its start sets the anti-addiction, ad and analytics SDKs going.
 */
public class AppActivity extends CocosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The engine's own creation runs first, so each manager receives an activity that is
        // already set up.
        super.onCreate(savedInstanceState);
        HaoYouKuaiBaoManager.getInstance().initHaoYouKuaiBaoSDK(this, this);
        TaKuManager.getInstance().initTakuSDK(this, this);
        YouMengManager.getInstance().initYouMengSDK(this, this);
    }
}
