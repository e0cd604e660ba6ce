// Stand-in for the Cocos engine's CocosActivity, which is not rebuilt here: a plain Activity with no game view.
package com.cocos.lib;

import android.app.Activity;

/**
 * Runs no engine, where Cocos's CocosActivity loads the native library and hosts the game's
 * surface.
 */
public class CocosActivity extends Activity {
}
