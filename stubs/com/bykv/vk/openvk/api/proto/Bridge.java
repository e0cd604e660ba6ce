// Stand-in for the ad SDK's proto API (not served here): a call under a code with a value set.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int code, ValueSet params, Class<T> type);
}
