// Stand-in for the ad SDK's proto API (not served here): a packed set of values under int keys.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    <T> T objectValue(int key, Class<T> type);

    int size();

    interface ValueGetter {
        Object get();
    }
}
