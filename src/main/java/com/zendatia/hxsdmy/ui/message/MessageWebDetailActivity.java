package com.zendatia.hxsdmy.ui.message;

import com.zendatia.commonbusiness.ui.other.WebDetailActivity;

/**
 * 消息详情 (网页): the route "Intent2MessageWebDetailActivity" opens it with extra "url"; the
 * common web detail page shows it.
 */
public class MessageWebDetailActivity extends WebDetailActivity {
}
