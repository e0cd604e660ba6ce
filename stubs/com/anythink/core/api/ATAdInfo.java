// Stand-in for TopOn's ad info: the stand-in ads carry none.
package com.anythink.core.api;

/**
 * Carries no getters, unlike TopOn's ATAdInfo, which reports the network and revenue of an ad.
 */
public class ATAdInfo {
}
