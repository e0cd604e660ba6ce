// Stand-in for TopOn's ad error: the text of what went wrong.
package com.anythink.core.api;

/**
 * Holds only the full error text, where TopOn's AdError also gives a code and a description.
 */
public class AdError {
    private final String fullErrorInfo;

    public AdError(String fullErrorInfo) {
        this.fullErrorInfo = fullErrorInfo;
    }

    public String getFullErrorInfo() {
        return fullErrorInfo;
    }
}
