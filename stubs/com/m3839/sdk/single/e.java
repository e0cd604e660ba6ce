// Stand-in for the HYKB single-game SDK's init listener.
package com.m3839.sdk.single;

public interface e {
    void a(d result);

    void onFailed(int code, String message);
}
