/*
 * Stand-in for the youth Banner library's old click listener (the library is not served by Maven
 * Central): the position it gets counts from 1.
 */
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
